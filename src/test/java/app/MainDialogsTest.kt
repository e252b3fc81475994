/*
 * Robolectric checks of the main and detail screens: free and locked wallpapers, applying the live
 * wallpaper, the exit dialog, when the rate dialog comes back, and how often the overlay offer is
 * made. Every main screen opens over the catalogue through openMain. The rate and overlay rules
 * are driven only by the preferences keys set here.
 */
package app

import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.service.NewWallpaperService
import com.jaltarex.magicfluid.livefluid.ui.detail.DetailActivity
import com.jaltarex.magicfluid.livefluid.ui.main.MainActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.PrefsHelper
import wallpaper.FluidEngine

@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {
    /**
     * Switches to the all-wallpapers tab and waits until the row is bound before tapping it.
     */
    private fun MainActivity.tapWallpaper(position: Int) {
        binding.llTabWallpaper.performClick()
        runUntil { binding.rcyAllWallpaper.findViewHolderForAdapterPosition(position) != null }
        binding.rcyAllWallpaper.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aFreeWallpaperOpensAndALockedOneOpensOnceTheAdUnlocksIt() {
        val screen = openMain()
        screen.tapWallpaper(0)
        // Position 0 holds fluid_01, which is free and opens at once.
        assertEquals("fluid_01", assertOpened(DetailActivity::class.java).getStringExtra("nameWallpaper"))
        screen.tapWallpaper(1)
        // Position 1 is locked, so tapping it shows a dialog instead.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.llWatchAd).performClick()
        // Watching the ad stores fluid_02 as unlocked under its own name and then opens it.
        assertTrue(PrefsHelper.isUnlocked("fluid_02"))
        assertEquals("fluid_02", assertOpened(DetailActivity::class.java).getStringExtra("nameWallpaper"))
    }

    @Test
    fun detailAppliesTheWallpaperThroughTheSystemChooser() {
        // The detail screen reads the wallpaper's name from the nameWallpaper extra.
        val intent = android.content.Intent().putExtra("nameWallpaper", "fluid_04")
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        detail.findViewById<View>(R.id.txtApply).performClick()
        // Apply stores the name under the key FluidEngine reads when its surface is created.
        assertEquals("fluid_04", PrefsHelper.sharePref.getString(FluidEngine.APPLIED_KEY, null))
        // Applying also sets isRateNoReady, the flag rateDialogShows sets to allow the rate
        // dialog.
        assertTrue(PrefsHelper.getBoolean("isRateNoReady", false))
        val chooser = nextStarted()!!
        // The system change-wallpaper screen is asked for NewWallpaperService by its component.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(ComponentName(detail, NewWallpaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
    }

    @Test
    fun backShowsTheExitDialogAndYesLeaves() {
        val screen = openMain()
        // Back goes through the dispatcher, so the screen's callback shows the dialog instead of
        // finishing at once.
        screen.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.txtYes).performClick()
        assertTrue(screen.isFinishing)
    }

    /** Resumes main with the rate dialog last shown on that day; yes on a shown dialog must open the store page. */
    private fun rateDialogShows(year: Int, day: Int): Boolean {
        // These three writes allow the dialog and record its last showing as the given year and
        // day of the year.
        PrefsHelper.put(true, "isRateNoReady")
        PrefsHelper.put(year, "getYearShowedRateApp")
        PrefsHelper.put(day, "getDayShowedRateApp")
        val screen = openMain()
        // Only a dialog that is still showing counts; a dismissed one from an earlier open is
        // ignored.
        val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.txtYes)
        shown?.performClick()
        // Yes must lead to an intent whose data ends with the package, as the store link does.
        return shown != null && shadowOf(screen).nextStartedActivity?.data.toString().endsWith(screen.packageName)
    }

    @Test
    fun theRateDialogComesBackAfterThreeDaysAcrossTheYear() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val day = now.get(Calendar.DAY_OF_YEAR)
        // Two days after the last showing is too soon.
        assertEquals(false, rateDialogShows(year, day - 2))
        // Three days after, the dialog shows, and showing it clears isShowRateApp.
        assertEquals(true, rateDialogShows(year, day - 3))
        assertEquals(false, PrefsHelper.getBoolean("isShowRateApp", true))
        // Set back, so the later cases can show again.
        PrefsHelper.put(true, "isShowRateApp")
        // The test expects a year to count as 365 days. With today as day 10, the last showing is
        // day 373 of the year before, 10 + 365 − 373 = 2 days ago, which is too soon; day + 362
        // gives 3 days and shows.
        assertEquals(false, rateDialogShows(year - 1, day + 363))
        assertEquals(true, rateDialogShows(year - 1, day + 362))
        // A last showing dated next year gives a negative gap and never shows.
        assertEquals(false, rateDialogShows(year + 1, 0))
    }

    @Test
    fun theOverlayOfferIsMadeTwiceAtMost() {
        // Marks the run as past the first one, so the offer may be made.
        PrefsHelper.put(false, "isFirstShowOverlayPermission")
        openMain()
        repeat(3) {
            // Allows the offer again before each of the three further opens.
            PrefsHelper.put(true, "canShowOverlayPermission")
            Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Four opens in all, but the cancel count stops at 2.
        assertEquals(2, PrefsHelper.prefs().getInt("getCountCancelOverlay", 0))
    }
}
