/*
 * Robolectric checks of the main screen's tabs, favourites and offline view; openMain, defined
 * here, is also used by MainDialogsTest.
 */
package app

import android.view.View
import adapter.WallpaperAdapter
import androidx.core.content.ContextCompat
import com.jaltarex.magicfluid.livefluid.BaseApplication
import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.ui.main.MainActivity
import com.jaltarex.magicfluid.livefluid.ui.main.MainActivity.Companion.selectTab
import database.WallpaperDatabase
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen over the catalogue the splash loads. */
fun openMain(): MainActivity {
    // The catalogue is loaded on a worker thread and joined, so the database holds it before the
    // screen opens.
    thread { WallpaperDatabase.loadCatalogue(BaseApplication.context) }.join()
    val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Both lists must show all eight catalogue wallpapers before any test goes on.
    runUntil { screen.binding.rcyAllWallpaper.adapter!!.itemCount == 8 && screen.binding.rcyTrending.adapter!!.itemCount == 8 }
    return screen
}

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Test
    fun listsShowTheDatabaseTabsSwitchAndAFavouriteTapReachesTheFavouritesTab() {
        val screen = openMain()
        val binding = screen.binding
        // Favourites start empty, so the empty view shows.
        assertEquals(View.VISIBLE, binding.llEmptyFavorite.root.visibility)
        binding.llTabWallpaper.performClick()
        assertEquals(View.VISIBLE, binding.rcyAllWallpaper.visibility)
        assertEquals(View.GONE, binding.rlTrending.visibility)
        // The selected tab's label turns white.
        assertEquals(ContextCompat.getColor(screen, R.color.white), binding.txtTabWallpaper.currentTextColor)
        runUntil { binding.rcyAllWallpaper.findViewHolderForAdapterPosition(2) != null }
        // Marks the third wallpaper, fluid_03, as a favourite.
        binding.rcyAllWallpaper.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.imgFavorite).performClick()
        // The database change lands in the background, so the test waits on the query until it
        // returns one row.
        val favourites = WallpaperDatabase.userDao.queryFavorite().await { it.size == 1 }
        assertEquals("fluid_03", favourites.single().name)
        binding.llTabFavourite.performClick()
        assertEquals(View.VISIBLE, binding.rlFavorite.visibility)
        runUntil { binding.rcyFavorite.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, binding.llEmptyFavorite.root.visibility)
        assertEquals("fluid_03", (binding.rcyFavorite.adapter as WallpaperAdapter).currentList.single().name)
        runUntil { binding.rcyFavorite.findViewHolderForAdapterPosition(0) != null }
        // Tapping the heart again removes the favourite; the empty view comes back and the list
        // drains to zero.
        binding.rcyFavorite.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgFavorite).performClick()
        runUntil { binding.llEmptyFavorite.root.visibility == View.VISIBLE }
        runUntil { binding.rcyFavorite.adapter!!.itemCount == 0 }
    }

    @Test
    fun selectTabIgnoresTheCurrentTabAndAnUnknownOneHidesEveryList() {
        val screen = openMain()
        val binding = screen.binding
        // Tab 0 is already selected after openMain, so selecting it again keeps trending shown.
        screen.selectTab(0)
        assertEquals(View.VISIBLE, binding.rlTrending.visibility)
        // 5 is not a tab: every list is hidden, while trending's label stays white.
        screen.selectTab(5)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(binding.rlTrending, binding.rcyAllWallpaper, binding.rlFavorite).map { it.visibility })
        assertEquals(ContextCompat.getColor(screen, R.color.white), binding.txtTabTrending.currentTextColor)
    }

    @Test
    fun noInternetViewShowsOfflineAndRetryComesBackOnline() {
        val screen = openMain()
        val binding = screen.binding
        // false puts the screen in its offline state.
        screen.actionInterNet(false)
        assertEquals(View.VISIBLE, binding.llNoInternet.viewAll.visibility)
        assertEquals(View.GONE, binding.viewContent.visibility)
        // Lets pending work settle before retry is tapped.
        runUntil { true }
        // Retry hides the offline view and brings the content back.
        binding.llNoInternet.txtRetry.performClick()
        assertEquals(View.GONE, binding.llNoInternet.viewAll.visibility)
        assertEquals(View.VISIBLE, binding.viewContent.visibility)
    }
}
