/*
 * Robolectric checks that each settings row starts the right intent, and that the language screen
 * opened from settings finishes on done.
 */
package app

import android.content.Intent
import android.view.View
import bindings.ActivitySettingBinding
import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity
import com.jaltarex.magicfluid.livefluid.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Test
    fun eachRowStartsItsIntentAndBackFinishes() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The binding is reached through the base activity's generic binding.
        val binding = (screen as base.BaseActivity<*>).binding as ActivitySettingBinding
        val store = "https://play.google.com/store/apps/details?id=" + screen.packageName
        // Each tap takes exactly one started intent off the queue.
        fun tap(row: View): Intent = row.performClick().let { nextStarted()!! }

        // The language row marks its intent as coming from settings.
        assertTrue(tap(binding.llLanguage).getBooleanExtra("fromSetting", false))
        // Rate us opens the app's own store link.
        assertEquals(store, tap(binding.llRateUs).dataString)
        val share = tap(binding.llShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent, whose text is that same store link.
        assertEquals(store, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("mailto:feedback@example.com", tap(binding.llFeedback).dataString)
        assertEquals("https://example.com/privacy-policy", tap(binding.llPrivacyPolicy).dataString)
        // Back only finishes the screen.
        binding.imgBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theLanguageScreenOpenedFromSettingsReturnsOnDone() {
        val intent = Intent().putExtra("fromSetting", true)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // Choosing the current row alone is not enough to enable done.
        LanguageActivity.getLanguageBinding(language).llCurrent.performClick()
        // Set directly so done is enabled without waiting for loading.
        language.hasCurrentLanguage = true
        // The buttons are updated only here, after the flag is set.
        LanguageActivity.updateButtons(language)
        LanguageActivity.getLanguageBinding(language).txtDone.performClick()
        assertTrue(language.isFinishing)
        // From settings, done starts nothing; it only finishes the screen.
        assertEquals(null, nextStarted())
    }
}
