/*
 * A Runnable keyed by case. Only case 26 does anything, and it requires the activity to be a
 * GetStartedActivity whose binding is an ActivityGetStartedBinding, or the casts throw.
 */
package common

import android.app.Activity
import com.jaltarex.magicfluid.livefluid.ui.get_start.GetStartedActivity
import databinding.ActivityGetStartedBinding
import utils.visible

/** 26: the get-started screen shows its apply button. */
class ActivityRunnable(private val activity: Activity, private val case: Int) : Runnable {
    override fun run() {
        if (case == 26) visible(((activity as GetStartedActivity).binding as ActivityGetStartedBinding).rlApply)
    }
}
