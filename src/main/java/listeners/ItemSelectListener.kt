/*
 * Adapts a language row's selection callback to chooseLanguage.
 */
package listeners

import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity
import language.chooseLanguage
import model.Language

/** 1: a row of the language list is chosen. */
class ItemSelectListener(private val activity: LanguageActivity, private val case: Int) : (Language) -> Unit {
    /**
     * Every selection passes true along with the chosen language.
     */
    override fun invoke(language: Language) = chooseLanguage(activity, language, true)
}
