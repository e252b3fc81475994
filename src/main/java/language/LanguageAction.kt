/*
 * Applies and stores the app language and drives the language screen's choice and buttons.
 * applyLocale changes the default locale and the app resources' configuration. chooseLanguage
 * records a choice on the activity and moves the mark between the current-language row and the
 * list. LanguageAction runs back, a row tap, done or the back check, chosen by case.
 */
package language

import android.content.Context
import android.content.res.Configuration
import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.ui.intro.IntroActivity
import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity
import data.Languages
import java.util.Locale
import model.Language
import utils.PrefsHelper
import utils.openActivity

/** Set by the settings screen: the language screen was opened from there, so back returns. */
const val EXTRA_FROM_SETTINGS = "fromSetting"

/** Makes the language with that code the app's; a blank code leaves the device's. */
fun applyLocale(context: Context, code: String) {
    if (code.isBlank()) return
    // The code is taken as a bare language, so "fr" gives French with no country.
    val locale = Locale(code)
    Locale.setDefault(locale)
    val resources = context.resources
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    // This changes only these resources; views already inflated keep their text until recreated.
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/**
 * Chooses a language: the current-language row when fromList is false, else a row of the list; the
 * chosen row is marked, the other is not.
 */
fun chooseLanguage(activity: LanguageActivity, language: Language?, fromList: Boolean) {
    val binding = LanguageActivity.getLanguageBinding(activity)
    activity.selectedLanguage = language
    activity.hasChosenLanguage = true
    binding.llCurrent.setBackgroundResource(if (fromList) R.drawable.bg_default_item_language else R.drawable.bg_selected_item_language)
    binding.imgCheckBox.setBackgroundResource(if (fromList) R.drawable.ic_check_box_item_flag_false else R.drawable.ic_check_box_item_flag_true)
    // Passing null clears the list's mark, because no list row equals null.
    activity.languageAdapter.select(if (fromList) language else null)
    LanguageActivity.updateButtons(activity)
}

/** 0 back, 1 the current-language row, 2 done, 3 whether back may leave the screen. */
class LanguageAction(private val activity: LanguageActivity, private val case: Int) : () -> Any {
    override fun invoke(): Any {
        val binding = LanguageActivity.getLanguageBinding(activity)
        when (case) {
            0 -> activity.onBack()
            // Looks up the entry whose display name equals the row's text. If none matches, null
            // is chosen, and done then does nothing.
            1 -> chooseLanguage(activity, Languages.all.firstOrNull { it.name == binding.txtName.text.toString() }, false)
            2 -> {
                // With no language chosen, done returns at once without saving or changing
                // anything.
                val code = activity.selectedLanguage?.code ?: return Unit
                PrefsHelper.put(code, "getLanguageCode")
                applyLocale(activity.applicationContext, code)
                // When canGoBack is true the screen just closes; otherwise the user goes on to the
                // intro.
                if (activity.canGoBack.value as Boolean) activity.finish()
                else openActivity(activity, IntroActivity::class.java, true)
            }
            // Only this case returns something other than Unit, so callers must cast the result to
            // Boolean.
            3 -> return activity.intent.getBooleanExtra(EXTRA_FROM_SETTINGS, false)
        }
        return Unit
    }
}
