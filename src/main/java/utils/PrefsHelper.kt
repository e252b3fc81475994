/*
 * Typed reads and writes over the AppPreferences store.
 */
package utils

import android.content.SharedPreferences
import prefs.AppPreferences

object PrefsHelper {
    /**
     * Throws until AppPreferences.init has run, so every method here needs it first.
     */
    val sharePref: SharedPreferences
        get() = AppPreferences.sharedPreferences ?: throw UninitializedPropertyAccessException("sharePref")

    fun prefs() = sharePref

    /**
     * The value's type picks the setter; any other type, for example 1.5f, is stored as its string
     * "1.5" and must be read back with getString.
     */
    fun put(value: Any, key: String) {
        val editor = sharePref.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes in the background; reads see the new value at once.
        editor.apply()
    }

    fun getBoolean(key: String, default: Boolean) = sharePref.getBoolean(key, default)

    /** A wallpaper unlocked by watching an ad is stored under its name. */
    fun isUnlocked(name: String) = sharePref.getBoolean(name, false)
}
