/*
 * Robolectric checks of the intro pager's controls against the loading event, and of the
 * get-started screen's delayed apply button.
 */
package app

import android.view.View
import com.jaltarex.magicfluid.livefluid.BaseApplication
import com.jaltarex.magicfluid.livefluid.ui.get_start.GetStartedActivity
import com.jaltarex.magicfluid.livefluid.ui.intro.IntroActivity
import com.jaltarex.magicfluid.livefluid.ui.main.MainActivity
import databinding.ActivityGetStartedBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    /**
     * Posts LOADING_DONE on the app's events, then runs the looper once so that observers receive
     * it.
     */
    private fun loadingDone() {
        BaseApplication.instance.events.value = BaseApplication.LOADING_DONE
        runUntil { true }
    }

    @Test
    fun nextGoesThroughTheStepsAndStartShowsOnceLoadingIsDone() {
        val screen = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val binding = IntroActivity.getIntroBinding(screen)
        // Two nexts move from step 0 to step 2, the last.
        binding.txtNext.performClick()
        binding.txtNext.performClick()
        assertEquals(2, screen.currentStep)
        assertEquals(View.GONE, binding.txtNext.visibility)
        assertEquals(View.GONE, binding.txtStart.visibility)
        // Loading is not done yet, so only the indicator shows.
        assertEquals(View.VISIBLE, binding.prgLoading.visibility)
        loadingDone()
        // Start appears without any page change once loading is done.
        assertEquals(View.VISIBLE, binding.txtStart.visibility)
        assertEquals(View.GONE, binding.prgLoading.visibility)
        binding.txtStart.performClick()
        assertOpened(GetStartedActivity::class.java)
    }

    @Test
    fun loadingDoneBeforeTheLastStepShowsStartOnReachingIt() {
        val screen = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val binding = IntroActivity.getIntroBinding(screen)
        loadingDone()
        // Loading done on an earlier page changes nothing there.
        assertEquals(View.GONE, binding.txtStart.visibility)
        // Reaching the last page must then show start, not the indicator.
        binding.vpgTutorial.currentItem = 2
        assertEquals(View.VISIBLE, binding.txtStart.visibility)
        assertEquals(View.GONE, binding.prgLoading.visibility)
    }

    @Test
    fun getStartedShowsApplyAfterItsDelayAndApplyOpensMain() {
        val screen = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        val apply = (screen.binding as ActivityGetStartedBinding).rlApply
        assertEquals(View.INVISIBLE, apply.visibility)
        // Waits out the screen's delay in 100 ms looper steps.
        runUntil { apply.visibility == View.VISIBLE }
        apply.performClick()
        assertOpened(MainActivity::class.java)
    }
}
