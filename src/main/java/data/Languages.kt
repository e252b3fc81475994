/*
 * Lists the languages offered, English first. Each one has a locale code, a display name and a
 * flag drawable. The list's first entry is the defaultLanguage object itself.
 */
package data

import com.jaltarex.magicfluid.livefluid.R
import model.Language

/** The languages the language screen offers, each under its own name. */
object Languages {
    @JvmField val defaultLanguage = Language("en", "English", R.drawable.icon_flag_english)

    @JvmField val all = listOf(
        defaultLanguage,
        Language("fr", "Français", R.drawable.icon_flag_french),
        Language("es", "Español", R.drawable.icon_flag_spanish),
        Language("pt", "Português", R.drawable.icon_flag_portuguese),
        Language("de", "Deutsch", R.drawable.icon_flag_german)
    )
}
