/*
 * Reacts to an application event by case and ignores the event value itself.
 */
package handlers

import android.app.Activity
import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity

/** What a screen does on an application event: 4 get started, 5 language, 6 settings. */
open class ActivityEventHandler(private val activity: Activity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Loading done: the language screen's back and done may now be enabled. Get started and
        // settings have nothing waiting for it.
        if (case == 5) {
            // The cast throws unless case 5 is only ever built with the language screen.
            val language = activity as LanguageActivity
            language.hasCurrentLanguage = true
            LanguageActivity.updateButtons(language)
        }
    }
}
