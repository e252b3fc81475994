/*
 * Runs the steps of the splash screen. The ads loader's result and the offline delay both lead to
 * fetchRemoteConfig; the fetch's complete listener caches the config, sets fetchDone and asks for
 * the interstitial. ResumeTask also asks for the interstitial after setting canShowAd. The ad's
 * close, the no-ad path and the 10 s timeout all end in goNext, which opens the next screen
 * exactly once. LoadWallpapersTask fills the database and posts LOADING_DONE, which the intro and
 * language screens wait for.
 */
package splashflow

import adunits.InterstitialAdHolder
import android.util.Log
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jaltarex.magicfluid.livefluid.BaseApplication
import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity
import com.jaltarex.magicfluid.livefluid.ui.main.MainActivity
import com.jaltarex.magicfluid.livefluid.ui.splash.SplashActivity
import appcore.AppInstance
import bindings.ActivitySplashBinding
import database.WallpaperDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import remoteconfig.RemoteConfigRegistry
import utils.PrefsHelper
import utils.openActivity
import utils.visibleIf

/**
 * Where the splash goes next, decided once: the language screen while no language is stored (the
 * first run goes on from there to intro and get started), else the main screen.
 */
fun goNext(activity: SplashActivity) {
    // openActivity below finishes the splash, so any later caller, for example the timeout after
    // an ad has closed, does nothing.
    if (activity.isFinishing) return
    // Drops the pending timeout so that it cannot reach goNext again.
    activity.timeoutTask?.let { activity.handler?.removeCallbacks(it) }
    // A missing or blank code counts as no language; for example, a stored "  " still leads to the
    // language screen.
    val languageStored = PrefsHelper.sharePref.getString("getLanguageCode", "").orEmpty().isNotBlank()
    // The overlay offer is skipped on the first run and made from the next one on.
    if (languageStored) PrefsHelper.put(false, "isFirstShowOverlayPermission")
    // Passing true finishes the splash, so back does not return to it.
    openActivity(activity, if (languageStored) MainActivity::class.java else LanguageActivity::class.java, true)
}

/** Loops the intro video until the splash moves on. */
class PlayerListener(private val activity: SplashActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Seeking to 0 on STATE_ENDED starts the video again; a null player is skipped.
        if (playbackState == Player.STATE_ENDED) activity.player?.seekTo(0)
    }
}

/** 0: offline, go on after 2 s with the default ads config; 1: the 10 s online timeout. */
class SplashRunnable(private val activity: SplashActivity, private val case: Int) : Runnable {
    /**
     * Any case other than 0 is treated as the timeout.
     */
    override fun run() = if (case == 0) SplashActivity.fetchRemoteConfig(activity) else goNext(activity)
}

/** 2, 3: the ads loader loaded or failed; 4, 5: the splash banner loaded or failed. */
class SplashCallback(private val activity: SplashActivity, private val case: Int) : () -> Unit {
    override fun invoke() {
        when (case) {
            2, 3 -> {
                val application = BaseApplication.instance
                // Case 2 turns ads on and case 3 turns them off; either way, the fetch follows.
                application.adsEnabled = case == 2
                application.adsState.value = case == 2
                SplashActivity.fetchRemoteConfig(activity)
            }
            else -> visibleIf((activity.binding as ActivitySplashBinding).frameBanner, case == 4)
        }
    }
}

/** The splash can show its interstitial once it is in the foreground. */
class ResumeTask(private val activity: SplashActivity, cont: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the call so that showInterstitialSplash sees the splash as in the foreground.
        activity.canShowAd = true
        activity.showInterstitialSplash()
    }
}

class ShowInterstitialTask(
    private val activity: SplashActivity,
    private val ad: InterstitialAdHolder,
    cont: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * goNext is handed to the ad as its callback.
     */
    override suspend fun invoke(scope: CoroutineScope) = ad.show(activity) { goNext(activity) }
}

class ContinueWithoutAdTask(private val activity: SplashActivity, cont: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = goNext(activity)
}

/** Caches every remote-config key (active, else default, else 0), then goes on to the interstitial step. */
class FetchCompleteListener(private val activity: SplashActivity) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val client = AppInstance.getInstance().get(RemoteConfigRegistry::class.java).getDefault()
        // peek does not wait; with no defaults loaded, nothing is cached.
        client.defaultsCache.peek()?.values?.keys()?.forEach { activity.cacheRemoteValue(it) }
        Log.e("splash_flow", "fetchRemoteDone")
        // Set before the call so that showInterstitialSplash sees the fetch as finished.
        activity.fetchDone = true
        activity.showInterstitialSplash()
    }
}

/** Puts the wallpaper catalogue into the database, then tells the app that loading is done. */
class LoadWallpapersTask(cont: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The rows are written first so that screens woken by LOADING_DONE find them.
        WallpaperDatabase.loadCatalogue(BaseApplication.context)
        BaseApplication.instance.events.postValue(BaseApplication.LOADING_DONE)
    }
}
