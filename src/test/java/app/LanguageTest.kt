/*
 * Robolectric checks of the language screen: storing and applying a choice, keeping done and back
 * locked on first run, and which language shows as current.
 */
package app

import android.view.View
import com.jaltarex.magicfluid.livefluid.BaseApplication
import com.jaltarex.magicfluid.livefluid.ui.intro.IntroActivity
import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import utils.PrefsHelper

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * setup takes the screen through create, start and resume.
     */
    private fun open() = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()

    /**
     * The row must be laid out; otherwise !! fails the test.
     */
    private fun LanguageActivity.row(position: Int): View =
        LanguageActivity.getLanguageBinding(this).rcyLanguage.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun choosingALanguageAndDoneStoresItAndOpensTheIntro() {
        val screen = open()
        // Loading must be done before done is enabled, as the next test shows.
        BaseApplication.instance.events.value = BaseApplication.LOADING_DONE
        runUntil { true }
        // Row 0 is expected to be French here.
        screen.row(0).performClick()
        LanguageActivity.getLanguageBinding(screen).txtDone.performClick()
        // The code goes under getLanguageCode, the key goNext reads to skip this screen later.
        assertEquals("fr", PrefsHelper.sharePref.getString("getLanguageCode", ""))
        // Choosing also changes the default locale.
        assertEquals("fr", Locale.getDefault().language)
        assertOpened(IntroActivity::class.java)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun doneAndBackStayDisabledUntilLoadingIsDoneAndALanguageChosen() {
        val screen = open()
        val binding = LanguageActivity.getLanguageBinding(screen)
        // Choosing alone does not unlock done or back while loading is still running.
        binding.llCurrent.performClick()
        assertFalse(binding.txtDone.isEnabled)
        assertFalse(binding.imgBack.isEnabled)
        BaseApplication.instance.events.value = BaseApplication.LOADING_DONE
        runUntil { true }
        assertTrue(binding.txtDone.isEnabled)
        assertTrue(binding.imgBack.isEnabled)
        // On first run back does not leave the screen.
        screen.onBack()
        assertFalse(screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "fr")
    fun withNothingStoredTheDeviceLanguageIsTheCurrentRow() {
        val binding = LanguageActivity.getLanguageBinding(open())
        assertEquals("Français", binding.txtName.text.toString())
        // With French as the device language, the list holds four rows.
        assertEquals(4, binding.rcyLanguage.adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "fr")
    fun aStoredCodeWinsOverTheDeviceLanguage() {
        // Stored before open, so the screen reads it while it is being created.
        PrefsHelper.put("es", "getLanguageCode")
        assertEquals("Español", LanguageActivity.getLanguageBinding(open()).txtName.text.toString())
    }
}
