package listeners

import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity
import model.Language

/** 1: a row of the language list is chosen; it is marked and the current-language row is not. */
class ItemSelectListener(private val activity: LanguageActivity, private val case: Int) : (Language) -> Unit {
    override fun invoke(language: Language) {
        val binding = LanguageActivity.getLanguageBinding(activity)
        activity.selectedLanguage = language
        activity.hasChosenLanguage = true
        binding.llCurrent.setBackgroundResource(R.drawable.bg_default_item_language)
        binding.imgCheckBox.setBackgroundResource(R.drawable.ic_check_box_item_flag_false)
        activity.languageAdapter.select(language)
        LanguageActivity.updateButtons(activity)
    }
}
