/*
 * Sets up process-wide state before any screen starts. onCreate publishes this object through the
 * companion's context and instance, initialises preferences, the database and the platform app,
 * creates the ads loader, and applies the saved language. Preferences are initialised before the
 * last step because the language code is read from them.
 */
package com.jaltarex.magicfluid.livefluid

import adloader.NekoAdsLoader
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import database.WallpaperDatabase
import language.applyLocale
import prefs.AppPreferences

class BaseApplication : Application() {
    /** Application-wide events; the splash posts LOADING_DONE once the wallpapers are in the database. */
    @JvmField val events = MutableLiveData<Any>()
    @JvmField val adsState = MutableLiveData<Boolean>()
    @JvmField var adsEnabled = false
    @JvmField var nekoAdsLoader: NekoAdsLoader? = null

    override fun onCreate() {
        super.onCreate()
        context = this
        instance = this
        AppPreferences.init(this)
        WallpaperDatabase.init(this)
        platform.AppInstance.initializeApp(this)
        nekoAdsLoader = NekoAdsLoader()
        // A code that was never saved reads as an empty string, which applyLocale treats as blank,
        // so the device language is kept.
        applyLocale(this, AppPreferences.sharedPreferences!!.getString("getLanguageCode", "")!!)
    }

    companion object {
        const val LOADING_DONE = "loading_done"
        lateinit var context: Context
        lateinit var instance: BaseApplication
    }
}
