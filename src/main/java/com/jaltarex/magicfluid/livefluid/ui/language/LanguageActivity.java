/*
 * Shows the language picker. The selected language is pinned in a separate current row, and the
 * remaining languages fill the adapter list. onCreate reads the stored language code from shared
 * preferences, uses the device locale's language when none is stored, and falls back to
 * Languages.defaultLanguage when no code matches. Done and back start disabled and dimmed.
 * updateButtons enables them from the hasCurrentLanguage and hasChosenLanguage flags. Back
 * finishes the activity only when canGoBack is true.
 */
package com.jaltarex.magicfluid.livefluid.ui.language;

import adapter.LanguageAdapter;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;
import base.EventObserver;

import com.jaltarex.magicfluid.livefluid.BaseApplication;
import com.jaltarex.magicfluid.livefluid.R;

import common.Initializers;

import data.Languages;

import databinding.ActivityLanguageBinding;

import handlers.ActivityEventHandler;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import language.LanguageAction;

import listeners.ItemSelectListener;

import model.Language;

import prefs.AppPreferences;

import utils.ViewExtensions;

public final class LanguageActivity extends BaseActivity {
    /**
     * Built on the first getLanguageAdapter call and reused afterwards.
     */
    public final Lazy adapterLazy = LazyKt.lazy(Initializers.ADAPTER_FACTORY);
    /**
     * Computed once and cached; it decides both whether the back arrow is visible and whether
     * onBack finishes.
     */
    public final Lazy canGoBack = LazyKt.lazy(new LanguageAction(this, 3));
    public Language selectedLanguage;
    public final static int REQUEST_DEFAULT = 0;
    /**
     * Both flags start false; updateButtons reads them to decide which controls to enable.
     */
    public boolean hasCurrentLanguage ;
    public boolean hasChosenLanguage;

    public final LanguageAdapter getLanguageAdapter() {
        return (LanguageAdapter) this.adapterLazy.getValue();
    }

    public static final void updateButtons(LanguageActivity languageActivity) {
        // Done needs both flags, back needs only hasCurrentLanguage. This method only enables
        // controls and never disables them again.
        if (languageActivity.hasCurrentLanguage && languageActivity.hasChosenLanguage) {
            ((ActivityLanguageBinding) languageActivity.getBinding()).txtDone.setEnabled(true);
            ((ActivityLanguageBinding) languageActivity.getBinding()).txtDone.setAlpha(1.0f);
        }
        if (languageActivity.hasCurrentLanguage) {
            ((ActivityLanguageBinding) languageActivity.getBinding()).imgBack.setEnabled(true);
            ((ActivityLanguageBinding) languageActivity.getBinding()).imgBack.setAlpha(1.0f);
        }
    }

    public static final ActivityLanguageBinding getLanguageBinding(LanguageActivity languageActivity) {
        return (ActivityLanguageBinding) languageActivity.getBinding();
    }

    @Override
    public ViewBinding inflateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLanguageBinding.inflate(layoutInflater);
    }

    @Override
    public void onBack() {
        // When canGoBack is false the back press is swallowed and the activity stays open.
        if ((Boolean) this.canGoBack.getValue()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageBinding binding = (ActivityLanguageBinding) getBinding();
        // Done and back begin disabled at alpha 0.2 until updateButtons sets them to 1.0.
        binding.txtDone.setEnabled(false);
        binding.txtDone.setAlpha(0.2f);
        binding.imgBack.setEnabled(false);
        binding.imgBack.setAlpha(0.2f);
        binding.rcyLanguage.setAdapter(getLanguageAdapter());
        ImageView imgBack = binding.imgBack;
        Intrinsics.checkNotNullExpressionValue(imgBack, "imgBack");
        ViewExtensions.visibleIf(imgBack, (Boolean) this.canGoBack.getValue());
        // A separate list, so removing the pinned language leaves Languages.all unchanged.
        ArrayList newList = new ArrayList();
        newList.addAll(Languages.all);
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        if (sharedPreferences == null) {
            // This always throws UninitializedPropertyAccessException naming sharePref, so the
            // throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("sharePref");
            throw null;
        }
        // A missing key yields "", and the value is trimmed, so a stored " fr " is looked up as
        // "fr".
        String storedLanguage = sharedPreferences.getString("getLanguageCode", "");
        String currentLanguage = storedLanguage == null ? "" : StringsKt.trim(storedLanguage).toString();
        // Only the language part of the system locale is used, for example "en" from en_US.
        String deviceLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        // With no stored code, the search key becomes the device language instead.
        if (Intrinsics.areEqual(currentLanguage, "")) {
            Iterator it = newList.iterator();
            Object next = null;
            // Linear search for the first Language whose code equals the key; next is reset to
            // null when the list runs out, so no match reads as null.
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                Language candidate = (Language) next;
                if (Intrinsics.areEqual(candidate.code, deviceLanguage)) {
                    break;
                }
            }
            Language lang = (Language) next;
            if (lang != null) {
                this.selectedLanguage = lang;
                // remove(Object) drops the matched entry, so the pinned language is not also
                // listed below it.
                newList.remove(lang);
            } else {
                this.selectedLanguage = Languages.defaultLanguage;
                // No match pins the default language and removes whatever entry is at index 0; if
                // newList were empty, this remove would throw IndexOutOfBoundsException.
                Language removed = (Language) newList.remove(0);
                Intrinsics.checkNotNullExpressionValue(removed, "run(...)");
            }
        } else {
            Iterator it = newList.iterator();
            Object next = null;
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                Language candidate = (Language) next;
                if (Intrinsics.areEqual(candidate.code, currentLanguage)) {
                    break;
                }
            }
            Language match = (Language) next;
            if (match != null) {
                this.selectedLanguage = match;
                newList.remove(match);
            } else {
                this.selectedLanguage = Languages.defaultLanguage;
                Language removed = (Language) newList.remove(0);
                Intrinsics.checkNotNullExpressionValue(removed, "run(...)");
            }
        }
        // The current row starts with the default background and an unchecked box.
        binding.llCurrent.setBackgroundResource(R.drawable.bg_default_item_language);
        binding.imgCheckBox.setBackgroundResource(R.drawable.ic_check_box_item_flag_false);
        Language language = this.selectedLanguage;
        // Every branch above sets selectedLanguage, so the English fallback applies only when
        // Languages.defaultLanguage is null.
        if (language != null) {
            binding.imgFlag.setImageResource(language.flagRes);
            binding.txtName.setText(language.name);
        } else {
            binding.imgFlag.setImageResource(R.drawable.icon_flag_english);
            binding.txtName.setText("English");
        }
        // The adapter receives the list without the pinned language.
        getLanguageAdapter().setItems(newList);
        ViewExtensions.click(imgBack, new LanguageAction(this, 0));
        // Taps on list items are routed to an ItemSelectListener bound to this activity.
        getLanguageAdapter().onItemClick = new ItemSelectListener(this, 1);
        LinearLayout llCurrent = binding.llCurrent;
        Intrinsics.checkNotNullExpressionValue(llCurrent, "llCurrent");
        ViewExtensions.click(llCurrent, new LanguageAction(this, 1));
        TextView txtDone = binding.txtDone;
        Intrinsics.checkNotNullExpressionValue(txtDone, "txtDone");
        ViewExtensions.click(txtDone, new LanguageAction(this, 2));

        BaseApplication application = BaseApplication.instance;
        ActivityEventHandler eventHandler = new ActivityEventHandler(this, 5);
        // The event subscription takes this activity as its owner, the same way as in the other
        // screens.
        application.events.observe(this, new EventObserver(4, eventHandler));
    }

}
