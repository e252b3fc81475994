/*
 * Updates the intro's step and its bottom controls whenever the pager settles on a page.
 */
package pager

import androidx.viewpager2.widget.ViewPager2
import com.jaltarex.magicfluid.livefluid.ui.intro.IntroActivity
import extensions.setVisibleIf

/** 2: keeps the intro's step; the last step shows start once loading is done, else the loading indicator. */
class PageCallback(private val activity: IntroActivity, private val case: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentStep = position
        val binding = IntroActivity.getIntroBinding(activity)
        // Pages are indexed from 0, so position 2 is the last step.
        val last = position == 2
        binding.txtNext.setVisibleIf(!last)
        // Start and loading are opposites on the last step, so exactly one of next, start or
        // loading shows on any page.
        binding.txtStart.setVisibleIf(last && activity.loadingDone)
        binding.prgLoading.setVisibleIf(last && !activity.loadingDone)
    }
}
