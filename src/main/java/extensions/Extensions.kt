/*
 * Small View and Activity helpers shared by the screens: click wiring with or without a debounce,
 * colour and visibility setters, and an explicit-intent launcher.
 */
package extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.setClick(action: () -> Unit) = setOnClickListener { action() }

/** Clicks closer than after ms to the last one taken are dropped. */
fun View.setDebouncedClick(after: Long = 500L, action: () -> Unit) {
    // last lives in the closure, so each view debounces on its own. For example, with after 500 a
    // tap at 1000 ms runs, one at 1300 is dropped and one at 1500 runs. elapsedRealtime ignores
    // changes to the wall clock.
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= after) {
            last = now
            action()
        }
    }
}

fun TextView.setTextColorRes(res: Int) = setTextColor(ContextCompat.getColor(context, res))

fun View.setVisibleIf(visible: Boolean) {
    // GONE frees the view's space, unlike the INVISIBLE used by showViewIf.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hides without giving up the space, so a tab's underline keeps the row's height. */
fun View.showViewIf(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.INVISIBLE
}

fun startActivityWithExtras(activity: Activity, destinationActivity: Class<*>, extras: Bundle) =
    activity.startActivity(Intent(activity, destinationActivity).putExtras(extras))
