/*
 * Builds the settings screen: inflates activity_setting, confirms that each view the screen needs
 * is present, and packs those views into an ActivitySettingBinding. onCreate then attaches a
 * SettingAction to the back button and to each settings row. It also subscribes to the
 * application-wide events source, passing this activity as the owner. onCreate reads views through
 * getBinding() only after super.onCreate has run.
 */
package com.jaltarex.magicfluid.livefluid.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appcallbacks.ActivityCallback;

import baseui.BaseActivity;
import baseui.ObserverAdapter;

import bindings.ActivitySettingBinding;

import com.jaltarex.magicfluid.livefluid.BaseApplication;
import com.jaltarex.magicfluid.livefluid.R;
import com.gianghv.libads.NativeAdsLargeDownloadView;
import com.gianghv.max.MaxNativeAdBannerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import settingactions.SettingAction;

import viewsupport.ViewSupport;

public final class SettingActivity extends BaseActivity {

    /**
     * Created through LazyKt.lazy on first access, not when the activity is constructed.
     */
    public final Lazy binding = LazyKt.lazy(new SettingAction(this, 0));

    @Override
    public final ViewBinding inflateViewBinding(LayoutInflater layoutInflater) {
        // Inflated with no parent (null, false), so the inflated root becomes the binding root
        // instead of being attached to a container here.
        View view = layoutInflater.inflate(R.layout.activity_setting, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported.
        int missingId = R.id.imgBack;
        // Each lookup sets missingId first, so an absent view falls through the nested ifs to the
        // throw below with that view's id; e.g. if imgBack and imgFlag exist but layoutNativeAds
        // does not, the message names layoutNativeAds.
        ImageView imgBack = ViewBindings.findChildViewById(view, R.id.imgBack);
        if (imgBack != null) {
            missingId = R.id.imgFlag;
            // imgFlag is only checked for presence; it is not passed to the binding.
            if (ViewBindings.findChildViewById(view, R.id.imgFlag) != null) {
                missingId = R.id.layoutNativeAds;
                FrameLayout layoutNativeAds = ViewBindings.findChildViewById(view, R.id.layoutNativeAds);
                if (layoutNativeAds != null) {
                    missingId = R.id.llFeedback;
                    LinearLayout llFeedback = ViewBindings.findChildViewById(view, R.id.llFeedback);
                    if (llFeedback != null) {
                        missingId = R.id.llLanguage;
                        LinearLayout llLanguage = ViewBindings.findChildViewById(view, R.id.llLanguage);
                        if (llLanguage != null) {
                            missingId = R.id.llPrivacyPolicy;
                            LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(view, R.id.llPrivacyPolicy);
                            if (llPrivacyPolicy != null) {
                                missingId = R.id.llRateUs;
                                LinearLayout llRateUs = ViewBindings.findChildViewById(view, R.id.llRateUs);
                                if (llRateUs != null) {
                                    missingId = R.id.llShare;
                                    LinearLayout llShare = ViewBindings.findChildViewById(view, R.id.llShare);
                                    if (llShare != null) {
                                        // The inflated root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        LinearLayout root = (LinearLayout) view;
                                        missingId = R.id.nativeAds;
                                        NativeAdsLargeDownloadView nativeAds = ViewBindings.findChildViewById(view, R.id.nativeAds);
                                        if (nativeAds != null) {
                                            missingId = R.id.nativeMaxAds;
                                            MaxNativeAdBannerView nativeMaxAds = ViewBindings.findChildViewById(view, R.id.nativeMaxAds);
                                            if (nativeMaxAds != null) {
                                                return new ActivitySettingBinding(root, imgBack, layoutNativeAds, llFeedback,
                                                        llLanguage, llPrivacyPolicy, llRateUs, llShare, nativeAds, nativeMaxAds);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication application = BaseApplication.instance;
        // Registers an ObserverAdapter (6) that wraps ActivityCallback (6) on the shared
        // application events, with this activity as the owner.
        application.events.observe(this, new ObserverAdapter(6, new ActivityCallback(this, 6)));
        // Each view is read from the binding and checked with checkNotNullExpressionValue before a
        // handler is attached; the back button uses setOnClick, while the rows use
        // setOnSingleClick.
        ImageView imgBack = ((ActivitySettingBinding) getBinding()).imgBack;
        Intrinsics.checkNotNullExpressionValue(imgBack, "imgBack");
        ViewSupport.setOnClick(imgBack, new SettingAction(this, 1));
        LinearLayout llLanguage = ((ActivitySettingBinding) getBinding()).llLanguage;
        Intrinsics.checkNotNullExpressionValue(llLanguage, "llLanguage");
        // The language and rate-us rows pass 0L with flag 7, while the share, feedback and privacy
        // rows below pass 1000L with flag 3.
        ViewSupport.setOnSingleClick(llLanguage, 0L, new SettingAction(this, 2), 7);
        LinearLayout llRateUs = ((ActivitySettingBinding) getBinding()).llRateUs;
        Intrinsics.checkNotNullExpressionValue(llRateUs, "llRateUs");
        ViewSupport.setOnSingleClick(llRateUs, 0L, new SettingAction(this, 5), 7);
        LinearLayout llShare = ((ActivitySettingBinding) getBinding()).llShare;
        Intrinsics.checkNotNullExpressionValue(llShare, "llShare");
        ViewSupport.setOnSingleClick(llShare, 1000L, new SettingAction(this, 6), 3);
        LinearLayout llFeedback = ((ActivitySettingBinding) getBinding()).llFeedback;
        Intrinsics.checkNotNullExpressionValue(llFeedback, "llFeedback");
        ViewSupport.setOnSingleClick(llFeedback, 1000L, new SettingAction(this, 7), 3);
        LinearLayout llPrivacyPolicy = ((ActivitySettingBinding) getBinding()).llPrivacyPolicy;
        Intrinsics.checkNotNullExpressionValue(llPrivacyPolicy, "llPrivacyPolicy");
        ViewSupport.setOnSingleClick(llPrivacyPolicy, 1000L, new SettingAction(this, 8), 3);
    }
}
