/*
 * Hides the activity window's status and navigation bars through the compat insets controller;
 * nothing happens until start is called.
 */
package helpers

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Shows the screen full screen: the system bars hide until swiped in. */
class ScreenHelper(private val activity: Activity) {
    fun start() = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        .hide(WindowInsetsCompat.Type.systemBars())
}
