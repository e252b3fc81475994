/*
 * Runs the intro tutorial pager and the hand-off to the get-started screen. onCreate attaches a
 * pager adapter, click listeners for the next and start texts, and an observer of application
 * events. The page-change listener is attached only between onResume and onPause. currentStep and
 * loadingDone are shared state: showStartButton records that loading finished and swaps the
 * spinner for the start text only when the step is already 2. onStartClicked logs an analytics
 * event and opens GetStartedActivity.
 */
package com.jaltarex.magicfluid.livefluid.ui.intro;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsHolder;

import base.BaseActivity;
import base.EventObserver;

import com.jaltarex.magicfluid.livefluid.BaseApplication;
import com.jaltarex.magicfluid.livefluid.ui.get_start.GetStartedActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.ActivityRunnable;

import control.IntroController;

import databinding.ActivityIntroBinding;

import intro.IntroCallback;
import intro.IntroClickListener;
import intro.IntroPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import pager.PageCallback;

import platform.AppInstance;

import utils.ViewExtensions;

public final class IntroActivity extends BaseActivity {

    public static final int INITIAL_STEP = 0;
    public int currentStep;
    public boolean loadingDone;

    public ActivityRunnable pageCallback;

    public Handler handler;
    public IntroController controller;
    public boolean firstRun = true;
    public final PageCallback pageChangeListener;

    /**
     * The listener is created once, so the same instance is registered in onResume and
     * unregistered in onPause.
     */
    public IntroActivity() {
        pageChangeListener = new PageCallback(this, 2);
    }

    /**
     * Static accessor, so code that holds only an IntroActivity reference can reach its binding.
     */
    public static final ActivityIntroBinding getIntroBinding(IntroActivity activity) {
        return (ActivityIntroBinding) activity.getBinding();
    }

    public final void onStartClicked() {
        // Lazily creates the shared analytics instance
        if (AnalyticsHolder.instance == null) {
            synchronized (AnalyticsHolder.lock) {
                // Second check inside the lock: two threads that both saw null outside it cannot
                // each create an instance.
                if (AnalyticsHolder.instance == null) {
                    AppInstance app = AppInstance.getInstance();
                    app.ensureNotDeleted();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.instance;
        // Throws if the holder is still null after the lazy setup above.
        Intrinsics.checkNotNull(analytics);
        Bundle bundle = new Bundle();
        // The event is sent with an empty parameter bundle.
        analytics.logEvent("click_start_intro", bundle);
        ViewExtensions.openActivity(this, GetStartedActivity.class, true);
    }

    public void showStartButton() {
        this.loadingDone = true;
        // When loading ends before step 2, only loadingDone is recorded and the views stay as they
        // are.
        if (this.currentStep == 2) {
            ViewExtensions.gone(((ActivityIntroBinding) getBinding()).prgLoading);
            ViewExtensions.visible(((ActivityIntroBinding) getBinding()).txtStart);
        }
    }

    @Override
    public ViewBinding inflateViewBinding(LayoutInflater layoutInflater) {
        return ActivityIntroBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every onCreate starts at step 0, whatever step was reached before.
        this.currentStep = INITIAL_STEP;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        // The adapter is built from this activity's fragment manager and lifecycle.
        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(supportFragmentManager, lifecycle);

        ((ActivityIntroBinding) getBinding()).vpgTutorial.setAdapter(pagerAdapter);
        ((ActivityIntroBinding) getBinding()).txtNext.setOnClickListener(new IntroClickListener(this, 0));
        ((ActivityIntroBinding) getBinding()).txtStart.setOnClickListener(new IntroClickListener(this, 1));

        BaseApplication application = BaseApplication.instance;
        IntroCallback introCallback = new IntroCallback(this, 2);
        application.events.observe(this, new EventObserver(3, introCallback));
    }

    @Override
    public void onPause() {
        // Removed on pause so page changes are not reported while the activity is in the
        // background.
        super.onPause();
        ((ActivityIntroBinding) getBinding()).vpgTutorial.unregisterOnPageChangeCallback(this.pageChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityIntroBinding) getBinding()).vpgTutorial.registerOnPageChangeCallback(this.pageChangeListener);
    }

    @Override
    public void onBack() {
    }

}
