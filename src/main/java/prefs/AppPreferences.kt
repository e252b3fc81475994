/*
 * Holds the app's shared preferences once init has run.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's one preferences store; utils.PrefsHelper and PrefStore read and write it. */
object AppPreferences {
    /**
     * Null until init; PrefsHelper.sharePref throws while it is.
     */
    @JvmField var sharedPreferences: SharedPreferences? = null

    fun init(context: Context) {
        // Private mode keeps the file to this app.
        sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }
}
