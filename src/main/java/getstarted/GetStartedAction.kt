/*
 * A function object keyed by case. Case 0 returns a new ScreenHelper for the activity without
 * starting it, and any other case opens the main screen.
 */
package getstarted

import com.jaltarex.magicfluid.livefluid.ui.get_start.GetStartedActivity
import com.jaltarex.magicfluid.livefluid.ui.main.MainActivity
import helpers.ScreenHelper
import utils.openActivity

/** 0 the screen helper, 2 apply: on to the main screen. */
class GetStartedAction(private val activity: GetStartedActivity, private val case: Int) : () -> Any {
    override fun invoke(): Any =
        if (case == 0) ScreenHelper(activity) else openActivity(activity, MainActivity::class.java, true)
}
