/*
 * Runs the splash screen: plays a muted intro clip from raw resources and starts wallpaper loading
 * on an IO coroutine. With a network, it loads a banner and an interstitial, arms a 10-second
 * timeout and starts the application ad loader; with no network, it posts a SplashRunnable after
 * two seconds. fetchRemoteConfig loads XML defaults, then fetches and activates remote values;
 * without a network it writes fixed ad settings to the AdsConfigUtils preferences.
 * cacheRemoteValue copies one resolved remote value into those same preferences, and onCreate
 * reads def_network from them. The fetchDone and canShowAd flags gate showInterstitialSplash,
 * which either shows the interstitial or continues without one.
 */
package com.jaltarex.magicfluid.livefluid.ui.splash;

import adcallbacks.LoadedCallback;

import adloader.NekoAdsLoader;

import adunits.BannerAdLoader;
import adunits.InterstitialAdHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appcore.AppInstance;

import appflags.AppFlags;

import baseui.BaseActivity;

import bindings.ActivitySplashBinding;

import com.jaltarex.magicfluid.livefluid.BaseApplication;
import com.jaltarex.magicfluid.livefluid.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.FetchSettings;
import common.ListenerTask;
import common.MaxBannerLoader;

import configdata.ConfigSnapshot;
import configdata.FetchHandler;
import configdata.FetchMetadata;
import configdata.ValueReader;

import errorcallbacks.FailedCallback;

import execution.ImmediateExecutor;

import fetchsteps.FetchStep;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import listeners.FailureListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import player.MediaItemBuilder;
import player.PlayableItem;
import player.PlayerBuilder;
import player.VideoPlayer;
import player.VolumeEvent;

import prefs.PrefStore;

import remoteconfig.ActivateStep;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigRegistry;

import settingstasks.ApplySettingsCall;

import splashflow.ContinueWithoutAdTask;
import splashflow.FetchCompleteListener;
import splashflow.LoadWallpapersTask;
import splashflow.PlayerListener;
import splashflow.ResumeTask;
import splashflow.ShowInterstitialTask;
import splashflow.SplashCallback;
import splashflow.SplashRunnable;

import tasksteps.TaskStep;

import utils.NetworkKt;

import viewsupport.ViewSupport;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {
    /**
     * Assigned only in the network branch of onCreate; while it is null, showInterstitialSplash
     * continues without an ad.
     */
    public InterstitialAdHolder interstitialAd;
    /**
     * Set true on the no-network path of fetchRemoteConfig; together with canShowAd it gates
     * showInterstitialSplash.
     */
    public boolean fetchDone;
    /**
     * Starts false; showInterstitialSplash does nothing until both this flag and fetchDone are
     * true.
     */
    public boolean canShowAd;

    /**
     * handler and timeoutTask are assigned only when isNetworkAvailable(this) is true in onCreate. Otherwise
     * they stay null.
     */
    public Handler handler;
    public SplashRunnable timeoutTask;
    public boolean adsEnabled;
    /**
     * Holds the intro player built in onCreate; it stays null if an exception is thrown before the
     * assignment.
     */
    public VideoPlayer player;

    @Override
    public final boolean canShowOpenAd() {
        return false;
    }

    @Override
    public final void onBack(){}

    @Override
    public final void onResume() {
        super.onResume();
        // Launches a new ResumeTask on the lifecycle scope on every resume, so it runs again each
        // time the activity returns to the foreground.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeTask(this, null));
    }

    @Override
    public final boolean isShowActionNoInternet() {
        return false;
    }

    @Override
    public final ViewBinding inflateViewBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_splash, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported.
        int missingId = R.id.frameBanner;
        // missingId is updated before each lookup so the throw names the first absent view;
        // prgLoading and txtThisAction are only checked and are not stored in the binding.
        FrameLayout frameBanner = ViewBindings.findChildViewById(view, R.id.frameBanner);
        if (frameBanner != null) {
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.prgLoading;
            if (ViewBindings.findChildViewById(view, R.id.prgLoading) != null) {
                missingId = R.id.txtThisAction;
                if (ViewBindings.findChildViewById(view, R.id.txtThisAction) != null) {
                    missingId = R.id.vdResult;
                    PlayerView vdResult = ViewBindings.findChildViewById(view, R.id.vdResult);
                    if (vdResult != null) {
                        return new ActivitySplashBinding(root, frameBanner, vdResult);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes TRUE under the canShowOverlayPermission key through PrefStore on every splash
        // launch; the value comes first and the key second.
        PrefStore.put(Boolean.TRUE, "canShowOverlayPermission");
        ((ActivitySplashBinding)getBinding()).vdResult.setControllerAutoShow(false);
        ((ActivitySplashBinding)getBinding()).vdResult.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        PlayerView vdResult = ((ActivitySplashBinding)getBinding()).vdResult;
        Intrinsics.checkNotNullExpressionValue(vdResult, "vdResult");
        ViewSupport.makeVisible(vdResult);
        try {
            PlayerBuilder playerBuilder = new PlayerBuilder(this);
            // checkState rejects a builder that has already produced a player; setting built right
            // after makes this builder single-use.
            ViewSupport.checkState(!playerBuilder.built);
            playerBuilder.built = true;
            VideoPlayer videoPlayer = new VideoPlayer(playerBuilder);
            ((ActivitySplashBinding)getBinding()).vdResult.setPlayer(videoPlayer);
            ((ActivitySplashBinding)getBinding()).vdResult.setUseController(false);
            player = videoPlayer;
            PlayerListener playerListener = new PlayerListener(this);
            videoPlayer.listeners.add(playerListener);
            // Addresses the intro clip in res/raw by package name and resource id.
            String uri = "android.resource://" + getPackageName() + "/" + R.raw.intro;
            MediaItemBuilder itemBuilder = new MediaItemBuilder();
            itemBuilder.uri = Uri.parse(uri);
            PlayableItem introItem = itemBuilder.build();
            VideoPlayer current = player;
            if (current != null) {
                current.setMediaItem(introItem);
                current.verifyThread();
                // constrainValue clamps 0.0 into the range 0 to 1, which gives 0, so the intro
                // plays muted; the renderer message and event 22 are sent only when the player's
                // volume actually changes.
                float volume = Util.constrainValue(0.0f, 0.0f, 1.0f);
                if (current.volume != volume) {
                    current.volume = volume;
                    current.sendRendererMessage(1, 2, Float.valueOf(current.audioFocus.volumeMultiplier * volume));
                    VolumeEvent volumeEvent = new VolumeEvent(volume);
                    current.listeners.sendEvent(22, volumeEvent);
                }
                // prepare runs after the media item and volume are set, and the audio focus
                // request follows it.
                current.prepare();
                current.verifyThread();
                int focusResult = current.audioFocus.updateFocus(current.getPlaybackState(), true);
                // The second argument maps the focus result: a result of 1 stays 1, and any other
                // result becomes 2.
                current.updatePlayWhenReady(focusResult, focusResult != 1 ? 2 : 1, true);
            }
        } catch (Exception e) {
            // Any failure while building or starting the player is logged, and the splash
            // continues without the video.
            Log.e("TAG", "Error : " + e);
        }
        AppFlags.uploadMode = false;

        try {
            // launch returns at once, so this catch covers only failures while starting the
            // coroutine, not errors thrown inside LoadWallpapersTask.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadWallpapersTask(null));
        } catch (Exception e) {
            Log.e("splash_flow", "addAllWallpaper: Fail");
        }

        // With a network, the ad path runs under a 10-second timeout; without one, SplashRunnable
        // (0) runs after 2 seconds.
        boolean isNetworkAdsConnected = NetworkKt.isNetworkAvailable(this);
        if (isNetworkAdsConnected) {
            handler = new Handler(Looper.getMainLooper());
            timeoutTask = new SplashRunnable(this, 1);
            // Posts timeoutTask (SplashRunnable index 1) on the main looper to run after 10000 ms;
            // both it and the handler are kept in fields.
            handler.postDelayed(timeoutTask, 10000L);
            FrameLayout frameBanner = ((ActivitySplashBinding)getBinding()).frameBanner;
            Intrinsics.checkNotNullExpressionValue(frameBanner, "frameBanner");
            // SplashCallback indices 4 and 5 are shared by both banner sources; only the wrapper
            // indices differ between the two cases.
            SplashCallback onBannerLoaded = new SplashCallback(this, 4);
            SplashCallback onBannerFailed = new SplashCallback(this, 5);
            SharedPreferences prefs = getSharedPreferences("AdsConfigUtils", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            // def_network selects the banner source and defaults to 1 when it was never saved; 1
            // uses BannerAdLoader, 2 uses MaxBannerLoader, and any other value loads no banner.
            int status = prefs.getInt("def_network", 1);

            switch (status) {
                case 1: {
                    new BannerAdLoader(this, false, "YOUR_SPLASH_BANNER_AD_UNIT_ID")
                            .load(frameBanner,
                                    new LoadedCallback(onBannerLoaded, 0),
                                    new FailedCallback(onBannerFailed, 6));
                    break;
                }

                case 2: {
                    new MaxBannerLoader(this)
                            .load(frameBanner,
                                    new LoadedCallback(onBannerLoaded, 1),
                                    new FailedCallback(onBannerFailed, 7));
                }
            }


            interstitialAd = new InterstitialAdHolder(this, "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID");

            BaseApplication application = BaseApplication.instance;

            NekoAdsLoader loader = application.nekoAdsLoader;
            // An unset loader always ends in an exception: `throw null` raises
            // NullPointerException if throwUninitializedPropertyAccessException returns.
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nekoAdsLoader");
                throw null;
            }
            // Starts the application-wide loader with SplashCallback indices 2 and 3 for its two
            // outcomes.
            loader.load(this,
                    new SplashCallback(this, 2),
                    new SplashCallback(this, 3));

        } else {
            // With no network, no ads are requested and SplashRunnable (0) is posted after 2000
            // ms.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 0), 2000L);
        }
    }

    /**
     * If isNetworkAvailable is true, this applies settings, loads defaults from XML, then fetches and
     * activates. Otherwise it stores default ads values and moves straight on to the interstitial
     * step.
     */
    public static final void fetchRemoteConfig(SplashActivity splashActivity) {
        // Shared executor for the TaskStep continuations below.
        ImmediateExecutor dispatcher = ImmediateExecutor.INSTANCE;
        if (NetworkKt.isNetworkAvailable(splashActivity)) {
            RemoteConfigClient remoteConfig = AppInstance.getInstance().get(RemoteConfigRegistry.class).getDefault();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
            FetchSettings settingsBuilder = new FetchSettings();
            // minimumFetchInterval is set to 0 on the builder, and the finished settings are
            // applied on remoteConfig's executor through Tasks.call, which returns without waiting
            // for that call to finish.
            settingsBuilder.minimumFetchInterval = 0L;
            FetchSettings settings = new FetchSettings(settingsBuilder);
            ApplySettingsCall applySettings = new ApplySettingsCall(4, remoteConfig, settings);
            Executor executor = remoteConfig.executor;
            Tasks.call(executor, applySettings);
            Context context = remoteConfig.context;
            // Collects key/value strings from the XML; a later entry with the same key overwrites
            // an earlier one.
            HashMap<String, String> defaults = new HashMap<>();
            // Read the default values from res/xml/remote_config_defaults.
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String currentTag = null;
                    String key = null;
                    String value = null;
                    // Walks the parser events: a start tag records its name, text inside a key or
                    // value tag fills that slot, and the end of an entry stores the pair; e.g. an
                    // entry with key a and value 5 yields a mapped to "5".
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            currentTag = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Both slots are reset after each entry, so a half-filled entry
                                // never carries into the next one.
                                key = null;
                                value = null;
                            }
                            // Clearing currentTag on every end tag keeps text found between tags
                            // from being taken as a key or value.
                            currentTag = null;
                        } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                            switch (currentTag) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                default:
                                    // Text under any tag other than key or value only logs a
                                    // warning and is otherwise ignored.
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse or read error is logged, and any pairs read before it are still used
                // below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            // The labeled block lets a JSON failure skip storing the defaults while the fetch
            // below still runs.
            applyDefaults: {
                ConfigSnapshot defaultsSnapshot;
                try {
                    Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                    JSONArray emptyEntries = new JSONArray();
                    JSONObject emptyMetadata = new JSONObject();
                    JSONArray emptyExtras = new JSONArray();
                    JSONObject values = new JSONObject(defaults);
                    // The defaults become a snapshot with the fixed default fetch time, empty
                    // arrays and metadata, and 0 in the numeric field.
                    defaultsSnapshot = new ConfigSnapshot(values, fetchTime, emptyEntries, emptyMetadata, 0L, emptyExtras);
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    Tasks.forResult(null);
                    break applyDefaults;
                }
                // Stores the defaults snapshot in defaultsCache, which cacheRemoteValue falls back
                // to when the active config has no value for a key.
                remoteConfig.defaultsCache.put(defaultsSnapshot).onSuccessTask(dispatcher, new TaskStep(13));
            }
            FetchHandler fetchHandler = remoteConfig.fetchHandler;
            FetchMetadata metadata = fetchHandler.metadata;
            long defaultInterval = FetchHandler.DEFAULT_MIN_FETCH_INTERVAL;
            // Reads the stored minimum fetch interval and falls back to DEFAULT_MIN_FETCH_INTERVAL
            // when none was saved.
            long minimumInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            // Copies the custom headers, so adding the fetch-type header leaves the handler's own
            // map unchanged.
            HashMap headers = new HashMap<>(fetchHandler.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            Task fetchedTask = fetchHandler.fetchedCache.get();
            FetchStep fetchStep = new FetchStep(fetchHandler, minimumInterval, headers);
            // The chain runs in order: read the fetched cache, run FetchStep, then TaskStep 14,
            // then activate; completion goes to a FetchCompleteListener tied to the activity, and
            // failures go to a FailureListener.
            fetchedTask.continueWithTask(fetchHandler.executor, fetchStep).onSuccessTask(dispatcher, new TaskStep(14))
                    .onSuccessTask(executor, new ActivateStep(remoteConfig))
                    .addOnCompleteListener(splashActivity, new FetchCompleteListener(splashActivity))
                    .addOnFailureListener(new FailureListener(splashActivity, 7));
        } else {
            Log.e("splash_flow", "fetchRemoteConfig isNetworkAdsConnected false");
            // Without a network, the default ad settings are written, fetchDone is set, and
            // showInterstitialSplash runs, which still returns unless canShowAd is true.
            splashActivity.saveDefaultAdsConfig();
            Log.e("splash_flow", "fetchRemoteDone");
            splashActivity.fetchDone = true;
            splashActivity.showInterstitialSplash();
        }
    }

    /**
     * Writes 22 values to AdsConfigUtils: 1 for each of 21 ad keys, including def_network so
     * onCreate picks BannerAdLoader, and 20000 for time_show_ads. Each call opens the preferences
     * and applies its own edit.
     */
    public final void saveDefaultAdsConfig() {
        saveAdsConfig(1, "open_splash_status");
        saveAdsConfig(1, "def_network");
        saveAdsConfig(1, "flow_ads");
        saveAdsConfig(1, "open_resume_status");
        saveAdsConfig(1, "native_language_status");
        saveAdsConfig(1, "native_intro_status");
        saveAdsConfig(1, "banner_intro_status");
        saveAdsConfig(1, "banner_home_status");
        saveAdsConfig(1, "banner_getstarted_status");
        saveAdsConfig(1, "native_home_status");
        saveAdsConfig(1, "native_download_status");
        saveAdsConfig(1, "banner_preview_status");
        saveAdsConfig(1, "inter_apply_status");
        saveAdsConfig(1, "reward_unlock_status");
        saveAdsConfig(1, "inter_back_status");
        saveAdsConfig(1, "inter_select_status");
        saveAdsConfig(1, "native_setting_status");
        saveAdsConfig(1, "native_exit_status");
        saveAdsConfig(1, "inter_getstarted_status");
        saveAdsConfig(1, "banner_t_splash_status");
        saveAdsConfig(1, "inter_t_splash_status");
        saveAdsConfig(20000, "time_show_ads");
    }

    /**
     * The value comes first and the key second; apply commits in memory at once for later reads of
     * the same preferences and writes to disk in the background.
     */
    public final void saveAdsConfig(int value, String key) {
        SharedPreferences prefs = getSharedPreferences("AdsConfigUtils", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Resolves key as a Long from the active config, then from the defaults, then falls back to 0,
     * and stores the result as an int in AdsConfigUtils.
     */
    public final void cacheRemoteValue(String key) {
        ValueReader rc = AppInstance.getInstance().get(RemoteConfigRegistry.class).getDefault().valueReader;
        ConfigSnapshot activeConfig = rc.activeCache.peek();
        Long defaultsValue = null;
        Long value;
        if (activeConfig != null) {
            try {
                // getLong throws JSONException when the key is missing or not numeric, and that
                // case is turned into null.
                value = activeConfig.values.getLong(key);
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        long resolvedValue;
        if (value != null) {
            // Listeners are notified only when the active config holds the value; each one gets a
            // ListenerTask on rc.executor while the listeners lock is held.
            ConfigSnapshot listenerConfig = rc.activeCache.peek();
            if (listenerConfig != null) {
                synchronized (rc.listeners) {
                    for (BiConsumer listener : rc.listeners) {
                        rc.executor.execute(new ListenerTask(16, listener, key, listenerConfig));
                    }
                }
            }
            resolvedValue = value;
        } else {
            ConfigSnapshot defaultsConfig = rc.defaultsCache.peek();
            if (defaultsConfig != null) {
                try {
                    // Default values were stored as strings from the XML; getLong parses a numeric
                    // string such as "20000" into 20000.
                    defaultsValue = defaultsConfig.values.getLong(key);
                } catch (JSONException e) {
                    defaultsValue = null;
                }
            }
            if (defaultsValue != null) {
                resolvedValue = defaultsValue;
            } else {
                // When neither source holds the key, a warning is logged and 0 is stored.
                String format = String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key);
                Log.w("FirebaseRemoteConfig", format);
                resolvedValue = 0L;
            }
        }
        Log.e("key", String.valueOf(resolvedValue));
        SharedPreferences prefs = getSharedPreferences("AdsConfigUtils", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = prefs.edit();
        // The long is narrowed to an int: 20000 stays 20000, but values beyond the int range wrap
        // around.
        editor.putInt(key, (int) resolvedValue);
        editor.apply();
    }

    public final void showInterstitialSplash() {
        // Both gates must be true; calls made before that point return without doing anything.
        if (!canShowAd || !fetchDone) return;
        InterstitialAdHolder ad = interstitialAd;
        // interstitialAd is null when onCreate took the no-network branch, so that path continues
        // without an ad.
        if (ad != null) {
            Log.e("splash_flow", "showAdInterSplash Ok");
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowInterstitialTask(this, ad, null));
        } else {
            Log.e("splash_flow", "showAdInterSplash kotlin.run");
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinueWithoutAdTask(this, null));
        }
    }
}
