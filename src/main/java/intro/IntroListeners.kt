/*
 * Click and event handlers for the intro screen.
 */
package intro

import android.view.View
import com.jaltarex.magicfluid.livefluid.ui.intro.IntroActivity

/** 0 next (to the following step), 1 start. */
class IntroClickListener(private val activity: IntroActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // On the last step this index is one past the end, and ViewPager2 clamps it to the last
        // page.
        if (case == 0) IntroActivity.getIntroBinding(activity).vpgTutorial.currentItem = activity.currentStep + 1
        else activity.onStartClicked()
    }
}

/** 2: the application says loading is done. */
class IntroCallback(private val activity: IntroActivity, private val case: Int) : (Any?) -> Unit {
    /**
     * Ignores both case and the event value.
     */
    override fun invoke(event: Any?) = activity.showStartButton()
}
