/*
 * Runs SplashActivity under Robolectric and checks what it leaves behind: the screen it opens, the
 * values it copies into the AdsConfigUtils preferences, the wallpapers in WallpaperDatabase and
 * the application's loading state. Remote Config here reads published values from the
 * remote_config_server preferences, so a test publishes a value by writing it there before the
 * activity starts. Network state and a stored language code choose the path. The last test fills
 * the client's snapshots by hand to trace how cacheRemoteValue falls back.
 */
package app

import android.content.Context
import android.net.ConnectivityManager
import appcore.AppInstance
import com.jaltarex.magicfluid.livefluid.BaseApplication
import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity
import com.jaltarex.magicfluid.livefluid.ui.main.MainActivity
import com.jaltarex.magicfluid.livefluid.ui.splash.SplashActivity
import configdata.ConfigSnapshot
import database.WallpaperDatabase
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigRegistry
import utils.PrefsHelper

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this handle reads the current test's
     * application.
     */
    private val adsConfig = app.getSharedPreferences("AdsConfigUtils", Context.MODE_PRIVATE)

    @Test
    fun firstRunOnlineFetchesTheConfigLoadsTheWallpapersAndOpensTheLanguageScreen() {
        // FetchHandler publishes every entry as its string form, so this is fetched as "2" and
        // checked below as the int 2.
        app.getSharedPreferences("remote_config_server", Context.MODE_PRIVATE).edit().putString("def_network", "2").commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        runUntil { adsConfig.contains("time_show_ads") }
        assertOpened(LanguageActivity::class.java)
        // The fetched value wins over its default; the others keep the defaults from the XML.
        assertEquals(2, adsConfig.getInt("def_network", 0))
        assertEquals(20000, adsConfig.getInt("time_show_ads", 0))
        // A first run leaves 22 entries, so adding or dropping a cached key changes this count.
        assertEquals(22, adsConfig.all.size)
        assertEquals(8, WallpaperDatabase.userDao.queryAll().await { it.size == 8 }.size)
        runUntil { BaseApplication.instance.events.value == BaseApplication.LOADING_DONE }
    }

    @Test
    fun offlineLaterRunSavesTheDefaultsAndOpensMainAfterTwoSeconds() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        PrefsHelper.put("fr", "getLanguageCode")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        runUntil { adsConfig.contains("time_show_ads") }
        assertOpened(MainActivity::class.java)
        // No value is published in this test, so def_network keeps its default of 1.
        assertEquals(1, adsConfig.getInt("def_network", 0))
        assertEquals(false, PrefsHelper.getBoolean("isFirstShowOverlayPermission", true))
    }

    @Test
    fun cacheRemoteValueTakesTheActiveValueThenTheDefaultThenZero() {
        // Only create() runs here; cacheRemoteValue is then called directly.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        // AppInstance and the registry each hold a single client, so the activity reads these same
        // caches.
        val client = AppInstance.getInstance().get(RemoteConfigRegistry::class.java).getDefault()
        fun snapshot(values: String) = ConfigSnapshot(JSONObject(values), Date(), JSONArray(), JSONObject(), 0L, JSONArray())
        client.valueReader.activeCache.put(snapshot("""{"a": "4294967301"}"""))
        client.defaultsCache.put(snapshot("""{"a": "1", "b": "2"}"""))
        // The check below reads with -1 as the fallback, so it shows that c was written as 0
        // rather than left out.
        listOf("a", "b", "c").forEach(splash::cacheRemoteValue)
        // The active 2^32 + 5 keeps its low 32 bits.
        assertEquals(listOf(5, 2, 0), listOf("a", "b", "c").map { adsConfig.getInt(it, -1) })
    }
}
