/*
 * Runs the wallpaper home screen: three tabs (a trending carousel, all wallpapers, favourites) fed
 * by live database queries, plus banner and interstitial ads, an exit dialog, a rate prompt and an
 * overlay-permission prompt. Clicks from every adapter go to onWallpaperClick, which opens
 * DetailActivity with the wallpaper's name, sometimes after an interstitial, or shows the unlock
 * dialog for a locked wallpaper. Favourite toggles write the entity back to the database on the IO
 * dispatcher, and the query observers then repopulate the lists. Shared preferences hold prompt
 * state, unlock flags, ad switches and the real screen size, and onResume decides each time
 * whether the rate dialog or the overlay dialog is offered.
 */
package com.jaltarex.magicfluid.livefluid.ui.main

import adapter.TrendingAdapter
import adcallbacks.LoadedCallback
import adunits.BannerAdLoader
import adunits.InterstitialAdHolder
import adapter.WallpaperAdapter
import ads.InterAds
import ads.NativeAds
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.bumptech.glide.Glide
import com.jaltarex.magicfluid.livefluid.BaseApplication
import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.custom.CenterZoomLayoutManager
import com.jaltarex.magicfluid.livefluid.db.entity.WallpaperEntity
import com.jaltarex.magicfluid.livefluid.ui.detail.DetailActivity
import com.jaltarex.magicfluid.livefluid.ui.setting.SettingActivity
import config.DebugFlags
import database.WallpaperDatabase
import databinding.ActivityMainBinding
import databinding.EmptyFavoriteBinding
import databinding.NoInternetBinding
import dialog.ExitDialog
import dialog.OverlayPermissionDialog
import dialog.RateAppDialog
import dialog.UnlockDialog
import dialog.UnlockDialogHolder
import errorcallbacks.FailedCallback
import extensions.setClick
import extensions.setDebouncedClick
import extensions.setTextColorRes
import extensions.setVisibleIf
import extensions.showViewIf
import extensions.startActivityWithExtras
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ScrollListener
import nativead.showNativeAd
import settingactions.storeUri
import utils.PrefsHelper
import utils.isNetworkAvailable

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val wallpaperAdapter by lazy {
        WallpaperAdapter()
    }
    private val trendingAdapter by lazy {
        TrendingAdapter()
    }
    private val favoriteAdapter by lazy {
        WallpaperAdapter()
    }
    /**
     * currentTab starts at 0 and drives selectTab's early exit, so the first selectTab(0) changes
     * nothing; the layout's initial visibility must already match tab 0.
     */
    private var initialTab: Int = 1
    private var currentTab = 0
    private var lastPosition = -1
    private val exitDialog by lazy {
        ExitDialog(this)
    }

    private val rateAppDialog by lazy {
        RateAppDialog(this)
    }

    private val unlockDialog by lazy {
        UnlockDialog(this)
    }
    private val unlockDialogHolder by lazy {
        UnlockDialogHolder(this)
    }

    private val overlayPermissionDialog by lazy {
        OverlayPermissionDialog(this)
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, which the
     * result API requires; the result only dismisses the overlay dialog.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onOverlayPermissionResult(result)
        }

    /**
     * The permission result is ignored; granting or denying changes nothing on this screen.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * Returns at once when the tab is already selected. Otherwise it shows exactly one
         * underline, one content view and one white label for index 0, 1 or 2. Any other index
         * hides all three content views and leaves every label colour unchanged.
         */
        fun MainActivity.selectTab(tabIndex: Int) {
            if (currentTab != tabIndex) {
                currentTab = tabIndex
                binding.lineTabTrending.showViewIf { currentTab == 0 }
                binding.lineTabWallpaper.showViewIf { currentTab == 1 }
                binding.lineTabFavourite.showViewIf { currentTab == 2 }

                binding.rlTrending.setVisibleIf(currentTab == 0)
                binding.rcyAllWallpaper.setVisibleIf(currentTab == 1)
                binding.rlFavorite.setVisibleIf(currentTab == 2)
                when (tabIndex) {
                    0 -> {
                        binding.txtTabTrending.setTextColorRes(R.color.white)
                        binding.txtTabWallpaper.setTextColorRes(R.color.color_text_tab_no_choose)
                        binding.txtTabFavourite.setTextColorRes(R.color.color_text_tab_no_choose)
                    }

                    1 -> {
                        binding.txtTabTrending.setTextColorRes(R.color.color_text_tab_no_choose)
                        binding.txtTabWallpaper.setTextColorRes(R.color.white)
                        binding.txtTabFavourite.setTextColorRes(R.color.color_text_tab_no_choose)
                    }

                    2 -> {
                        binding.txtTabTrending.setTextColorRes(R.color.color_text_tab_no_choose)
                        binding.txtTabWallpaper.setTextColorRes(R.color.color_text_tab_no_choose)
                        binding.txtTabFavourite.setTextColorRes(R.color.white)
                    }
                }
            }
        }

        /**
         * Mutates the adapter's entity in place and stamps timeFavorite with the current epoch
         * milliseconds on both favouriting and unfavouriting, then persists it.
         */
        fun MainActivity.toggleFavorite(element: WallpaperEntity) {
            element.isFavorite = !element.isFavorite
            element.timeFavorite = System.currentTimeMillis().toString()
            saveWallpaper(element)
        }

        /**
         * Runs the DAO update on the IO dispatcher inside lifecycleScope, so the write is
         * cancelled if the activity is destroyed first.
         */
        private fun MainActivity.saveWallpaper(element: WallpaperEntity) {
            lifecycleScope.launch(Dispatchers.IO) {
                WallpaperDatabase.userDao.update(element)
            }
        }
    }

    override fun onBack() {
        showExitDialog()
    }

    /**
     * Prepares the shared ExitDialog on each back press: clears its exit flag, requests the exit
     * native ad into the dialog's container, rebinds the buttons and shows the dialog only if it
     * is not already visible.
     */
    private fun MainActivity.showExitDialog() {
        val dialog = exitDialog
        dialog.setExitFlag(false)
        showNativeAd(
            activity = dialog.activity,
            broadcastKey = "native_exit_status",
            adUnitId = NativeAds.NativeExit,
            adContainer = dialog.binding.nativeContainer,
            adView = dialog.binding.nativeView,
            onLoaded = { dialog.onNativeLoaded() },
            onFailed = { dialog.onNativeFailed() }
        )
        // Four seconds after every call, dismissDelayed is asked of the dialog, whether or not the
        // user has answered.
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismissDelayed()
        }, 4000)
        dialog.binding.txtNo.setDebouncedClick {
            dialog.onNo()
        }
        dialog.binding.txtYes.setDebouncedClick {
            dialog.onYes(this@MainActivity)
        }
        if (!dialog.dialog.isShowing) dialog.dialog.show()
    }

    override fun actionInterNet(isNet: Boolean) {
        // Swaps the no-internet view and the main content so exactly one of the two is visible.
        binding.llNoInternet.viewAll.setVisibleIf(!isNet)
        binding.viewContent.setVisibleIf(isNet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // adsState is observed with this activity as owner, so each emitted value reloads the
        // banner while the activity is at least started.
        BaseApplication.instance.adsState.observe(this) {
            loadBannerAds()
        }

        binding.rcyTrending.layoutManager = CenterZoomLayoutManager()
        binding.rcyTrending.adapter = trendingAdapter
        binding.rcyAllWallpaper.adapter = wallpaperAdapter
        binding.rcyFavorite.adapter = favoriteAdapter
        // Each trending list is submitted twice in a row, e.g. [a, b, c] becomes [a, b, c, a, b,
        // c], so carousel positions index this doubled list; an empty or null result keeps the
        // previous list.
        WallpaperDatabase.userDao.queryTrending().observe(this) {
            if (it.isNullOrEmpty()) return@observe
            trendingAdapter.submitList(it + it)
        }
        // An empty or null result is skipped, so the all-wallpapers list keeps whatever it showed
        // before.
        WallpaperDatabase.userDao.queryAll().observe(this) {
            if (it.isNullOrEmpty()) return@observe
            wallpaperAdapter.submitList(it)
        }
        // Unlike the other two queries, an empty favourite result clears the adapter and shows the
        // empty placeholder, so unfavouriting the last item empties the tab.
        WallpaperDatabase.userDao.queryFavorite().observe(this) {
            if (it.isNullOrEmpty()) {
                binding.llEmptyFavorite.root.visibility = View.VISIBLE
                favoriteAdapter.submitList(emptyList())
            } else {
                binding.llEmptyFavorite.root.visibility = View.GONE
                favoriteAdapter.submitList(it)
            }
        }
        binding.llTabTrending.setClick {
            selectTab(0)
        }
        binding.llTabWallpaper.setClick {
            selectTab(1)
        }
        binding.llTabFavourite.setClick {
            selectTab(2)
        }
        binding.imgSetting.setClick {
            openSettings()
        }
        binding.llNoInternet.txtRetry.setDebouncedClick {
            onRetry()
        }

        // The all-wallpapers tab passes false, so it never shows an interstitial; the favourite
        // and trending tabs pass true.
        wallpaperAdapter.onItemClick = {
            onWallpaperClick(it, false)
        }
        wallpaperAdapter.onFavoriteClick = {
            toggleFavorite(it)
        }
        favoriteAdapter.onItemClick = {
            onWallpaperClick(it, true)
        }
        favoriteAdapter.onFavoriteClick = {
            toggleFavorite(it)
        }

        trendingAdapter.onItemClick = {
            onWallpaperClick(it, true)
        }
        trendingAdapter.onFavoriteClick = {
            toggleFavorite(it)
        }
        trendingAdapter.onUnlockClick = {
            onUnlock()
        }
        // ScrollListener receives this activity; its behaviour is defined outside this class.
        binding.rcyTrending.addOnScrollListener(ScrollListener(this))
        // The flag is set before the request, so once it is true the notification request is not
        // attempted again; any exception is swallowed.
        if (!DebugFlags.notificationAsked) {
            try {
                DebugFlags.notificationAsked = true
                // SDK levels above S_V2 are API 33 and later, where POST_NOTIFICATIONS is a
                // runtime permission.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // When the system says a rationale should be shown, no request is made and
                        // no rationale is shown either.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
            } catch (ex: Exception) {
            }
        }
        try {
            // Measures only when edge_width is unset (-1) or holds the fallback 1; a stored width
            // of 2 or more skips it. After a failure both keys become 1, so the measurement is
            // retried on the next onCreate.
            if (PrefsHelper.prefs().getInt("edge_width", -1) < 2) {
                val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val metrics = DisplayMetrics()
                display.getRealMetrics(metrics)
                PrefsHelper.put(metrics.widthPixels, "edge_width")
                val edgeHeight = getEdgeHeight(wm)
                PrefsHelper.put(edgeHeight, "edge_height")
            }
        } catch (ex: Exception) {
            PrefsHelper.put(1, "edge_width")
            PrefsHelper.put(1, "edge_height")
            ex.printStackTrace()
        }
    }

    /**
     * The braceless if at the top pairs with the else below, so a wallpaper of type 0, or one
     * whose name is unlocked in prefs, opens the detail screen and any other wallpaper shows the
     * unlock dialog. An interstitial is considered only when ads are enabled, the caller passed
     * true, the network is up, flow_ads is 1 and inter_select_status is 1.
     */
    fun onWallpaperClick(wall: WallpaperEntity, forTrending: Boolean) {
        if (wall.type == 0 || PrefsHelper.isUnlocked(wall.name))
            if (BaseApplication.instance.adsEnabled && forTrending) {
                // A NullPointerException from the network check is treated as offline, which skips
                // the ad and opens the detail screen directly.
                val isNet = try {
                    isNetworkAvailable(this)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    false
                }
                if (isNet && getAdsConfigUtils().isEnabled) {
                    // Show Interstitial Ad first
                    showInterAdsSingleGlobal(
                        "inter_select_status",
                        InterAds.InterSelect
                    ) {
                        openDetail(wall)
                    }
                } else {
                    openDetail(wall)
                }
            } else {
                openDetail(wall)
            }
        else {
            val name = wall.name
            val dialog = unlockDialog
            // The dialog cannot be cancelled by back or outside touch, so the close icon or the
            // watch-ad button are the only ways out.
            dialog.dialog.setCancelable(false)
            dialog.binding.textView.text = dialog.activity.getString(R.string.unlock_watch_ad_1)
            // Listeners are reassigned on every show so the captured name is always the wallpaper
            // that was just clicked.
            dialog.binding.llWatchAd.setDebouncedClick(after = 1000) {
                // unlock
                unlockAfterAd(name)
            }
            dialog.binding.imgClose.setClick {
                dialog.dismissDialog()
            }
            // The preview is loaded from the app's assets as image/<name>.webp; a missing asset
            // surfaces only through Glide's own failure handling.
            Glide.with(dialog.binding.imgCollection.context)
                .load("file:///android_asset/image/$name.webp")
                .centerCrop()
                .dontAnimate()
                .into(dialog.binding.imgCollection)
            if (!dialog.dialog.isShowing) {
                dialog.dialog.show()
            }
        }
    }

    private fun openDetail(wall: WallpaperEntity) {
        // DetailActivity receives only the wallpaper name under nameWallpaper, so the detail
        // screen must look the entity up again.
        startActivityWithExtras(
            activity = this,
            destinationActivity = DetailActivity::class.java,
            extras = bundleOf(
                "nameWallpaper" to wall.name
            )
        )
    }

    /**
     * Builds the binding by hand; every listed view must exist or inflation fails with a
     * NullPointerException naming the missing resource. rlPreviewTrending, tabMain and vpgMain are
     * checked but not kept, and the root must be a LinearLayout or the cast throws.
     */
    override fun inflateViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        val rootView = inflater.inflate(R.layout.activity_main, null, false)
        // A required view that is absent fails with its resource name
        fun missingView(parent: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id)
        )
        val frameBanner = rootView.findViewById<FrameLayout>(R.id.frameBanner)
            ?: throw missingView(rootView, R.id.frameBanner)
        val imgSetting = rootView.findViewById<ImageView>(R.id.imgSetting)
            ?: throw missingView(rootView, R.id.imgSetting)
        val lineTabFavourite = rootView.findViewById<ImageView>(R.id.lineTabFavourite)
            ?: throw missingView(rootView, R.id.lineTabFavourite)
        val lineTabTrending = rootView.findViewById<ImageView>(R.id.lineTabTrending)
            ?: throw missingView(rootView, R.id.lineTabTrending)
        val lineTabWallpaper = rootView.findViewById<ImageView>(R.id.lineTabWallpaper)
            ?: throw missingView(rootView, R.id.lineTabWallpaper)
        val llEmptyFavorite = rootView.findViewById<LinearLayout>(R.id.llEmptyFavorite)
            ?: throw missingView(rootView, R.id.llEmptyFavorite)
        // The empty-favourite layout serves both as the binding's root and as its only view.
        val emptyFavoriteBinding = EmptyFavoriteBinding(llEmptyFavorite, llEmptyFavorite)
        val llNoInternet = rootView.findViewById<LinearLayout>(R.id.llNoInternet)
            ?: throw missingView(rootView, R.id.llNoInternet)
        // txtRetry is looked up inside llNoInternet rather than the whole tree, so it must be a
        // descendant of that layout.
        val txtRetry = llNoInternet.findViewById<TextView>(R.id.txtRetry)
            ?: throw missingView(llNoInternet, R.id.txtRetry)
        val noInternetBinding = NoInternetBinding(llNoInternet, txtRetry, llNoInternet)

        val llTabFavourite = rootView.findViewById<LinearLayout>(R.id.llTabFavourite)
            ?: throw missingView(rootView, R.id.llTabFavourite)
        val llTabTrending = rootView.findViewById<LinearLayout>(R.id.llTabTrending)
            ?: throw missingView(rootView, R.id.llTabTrending)
        val llTabWallpaper = rootView.findViewById<LinearLayout>(R.id.llTabWallpaper)
            ?: throw missingView(rootView, R.id.llTabWallpaper)
        val previewTrending = rootView.findViewById<ImageView>(R.id.previewTrending)
            ?: throw missingView(rootView, R.id.previewTrending)
        val rcyAllWallpaper = rootView.findViewById<RecyclerView>(R.id.rcyAllWallpaper)
            ?: throw missingView(rootView, R.id.rcyAllWallpaper)
        val rcyFavorite = rootView.findViewById<RecyclerView>(R.id.rcyFavorite)
            ?: throw missingView(rootView, R.id.rcyFavorite)
        val rcyTrending = rootView.findViewById<RecyclerView>(R.id.rcyTrending)
            ?: throw missingView(rootView, R.id.rcyTrending)
        val rlFavorite = rootView.findViewById<RelativeLayout>(R.id.rlFavorite)
            ?: throw missingView(rootView, R.id.rlFavorite)
        rootView.findViewById<RelativeLayout>(R.id.rlPreviewTrending)
            ?: throw missingView(rootView, R.id.rlPreviewTrending)
        val rlTrending = rootView.findViewById<RelativeLayout>(R.id.rlTrending)
            ?: throw missingView(rootView, R.id.rlTrending)
        rootView.findViewById<LinearLayout>(R.id.tabMain)
            ?: throw missingView(rootView, R.id.tabMain)
        val txtTabFavourite = rootView.findViewById<TextView>(R.id.txtTabFavourite)
            ?: throw missingView(rootView, R.id.txtTabFavourite)
        val txtTabTrending = rootView.findViewById<TextView>(R.id.txtTabTrending)
            ?: throw missingView(rootView, R.id.txtTabTrending)
        val txtTabWallpaper = rootView.findViewById<TextView>(R.id.txtTabWallpaper)
            ?: throw missingView(rootView, R.id.txtTabWallpaper)
        val viewContent = rootView.findViewById<RelativeLayout>(R.id.viewContent)
            ?: throw missingView(rootView, R.id.viewContent)
        rootView.findViewById<RelativeLayout>(R.id.vpgMain)
            ?: throw missingView(rootView, R.id.vpgMain)
        return ActivityMainBinding(
            rootView as LinearLayout,
            frameBanner,
            imgSetting,
            lineTabFavourite,
            lineTabTrending,
            lineTabWallpaper,
            emptyFavoriteBinding,
            noInternetBinding,
            llTabFavourite,
            llTabTrending,
            llTabWallpaper,
            previewTrending,
            rcyAllWallpaper,
            rcyFavorite,
            rcyTrending,
            rlFavorite,
            rlTrending,
            txtTabFavourite,
            txtTabTrending,
            txtTabWallpaper,
            viewContent
        )
    }

    override fun onResume() {
        super.onResume()
        // All three adapters are fully redrawn on every resume, so favourite icons and lock states
        // changed on other screens are refreshed.
        trendingAdapter.notifyDataSetChanged()
        wallpaperAdapter.notifyDataSetChanged()
        favoriteAdapter.notifyDataSetChanged()
        // Only one dialog is attempted per resume: the rate dialog when it is due, otherwise the
        // overlay prompt.
        if (DebugFlags.isEnabled || PrefsHelper.sharePref.getBoolean(
                "isRateNoReady",
                false
            )
        ) {
            if (PrefsHelper.getBoolean("isShowRateApp", true)) {
                val getDayShowedRateApp =
                    PrefsHelper.sharePref.getInt("getDayShowedRateApp", 0)
                val getYearShowedRateApp =
                    PrefsHelper.sharePref.getInt("getYearShowedRateApp", 0)
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                // Rate dialog is offered again after at least 3 days
                val check = if (currentYear == getYearShowedRateApp) {
                    currentDay - getDayShowedRateApp >= 3
                } else {
                    if (currentYear > getYearShowedRateApp) {
                        (365 - getDayShowedRateApp + currentDay) >= 3
                    } else {
                        false
                    }
                }
                // The day and year are saved before showing, so the three-day gap counts from this
                // showing whatever the user answers.
                if (check) {
                    PrefsHelper.put(
                        Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
                        "getDayShowedRateApp"
                    )
                    PrefsHelper.put(
                        Calendar.getInstance().get(Calendar.YEAR),
                        "getYearShowedRateApp"
                    )
                    rateAppDialog.show(onYes = {
                        onRateYes()
                    }, onNo = {
                        onRateNo()
                    })
                } else {
                    showOverlayPermissionDialog()
                }
            } else {
                showOverlayPermissionDialog()
            }
        } else {
            showOverlayPermissionDialog()
        }
        // Connectivity is re-read on every resume; a NullPointerException from the check counts as
        // offline.
        actionInterNet(
            try {
                isNetworkAvailable(this)
            } catch (e: NullPointerException) {
                e.printStackTrace()
                false
            }
        )
    }

    /**
     * Does nothing when overlay permission is already granted or canShowOverlayPermission is
     * false. With isFirstShowOverlayPermission still true it also returns, unless debug is on.
     */
    fun showOverlayPermissionDialog() {
        if (!Settings.canDrawOverlays(this@MainActivity)) {
            if (PrefsHelper.getBoolean(
                    "canShowOverlayPermission",
                    true
                )
            ) {
                if (PrefsHelper.getBoolean(
                        "isFirstShowOverlayPermission",
                        true
                    ) && !DebugFlags.isEnabled
                ) { // Kiem tra xem co phai la lan dau tien hay khong
                    return
                } else {
                    // A cancel count of exactly 2 stops the prompt; the count is raised after
                    // every showing.
                    if (PrefsHelper.prefs().getInt("getCountCancelOverlay", 0) == 2) {
                        return
                    }
                    // Both flags are cleared before showing, so this branch is not reached again
                    // while canShowOverlayPermission stays false.
                    PrefsHelper.put(false, "canShowOverlayPermission")
                    PrefsHelper.put(false, "isFirstShowOverlayPermission")
                    val overlayDialog = overlayPermissionDialog.apply {
                        dialog.setCancelable(false)
                    }
                    overlayDialog.binding.txtNo.setDebouncedClick {
                        overlayDialog.onNo()
                    }
                    overlayDialog.binding.txtYes.setDebouncedClick {
                        onOverlayYes()
                    }
                    if (!overlayDialog.dialog.isShowing) overlayDialog.dialog.show()

                    PrefsHelper.put(
                        PrefsHelper.prefs().getInt("getCountCancelOverlay", 0) + 1,
                        "getCountCancelOverlay"
                    )
                }
            }
        }
    }

    private fun loadBannerAds() {
        // The frame becomes visible only after a load and is hidden on failure; the numeric
        // arguments of the callbacks are passed through unexplained here.
        BannerAdLoader(this, false, "YOUR_HOME_BANNER_AD_UNIT_ID").load(
            binding.frameBanner,
            LoadedCallback({ binding.frameBanner.setVisibleIf(true) }, 0),
            FailedCallback({ binding.frameBanner.setVisibleIf(false) }, 6)
        )
    }

    fun openSettings() = startActivity(Intent(this, SettingActivity::class.java))

    /** The no-internet view's retry: checks the connection again. */
    fun onRetry() = actionInterNet(isNetworkAvailable(this))

    /** The trending lock: the wallpaper at the centre of the carousel. */
    fun onUnlock() {
        val position = (binding.rcyTrending.layoutManager as CenterZoomLayoutManager).centerPosition()
        trendingAdapter.currentList.getOrNull(position)?.let { onWallpaperClick(it, true) }
    }

    /** The ads config the splash cached: flow_ads 1 lets interstitials into the flow. */
    private fun getAdsConfigUtils() = object {
        val isEnabled = getSharedPreferences("AdsConfigUtils", MODE_PRIVATE).getInt("flow_ads", 0) == 1
    }

    /**
     * Shows an interstitial only when the given key is 1 in AdsConfigUtils prefs; otherwise onDone
     * runs at once. When an ad is shown, onDone is handed to InterstitialAdHolder.show.
     */
    private fun showInterAdsSingleGlobal(key: String, adUnitId: String, onDone: () -> Unit) {
        if (getSharedPreferences("AdsConfigUtils", MODE_PRIVATE).getInt(key, 0) == 1) {
            InterstitialAdHolder(this, adUnitId).show(this, onDone)
        } else {
            onDone()
        }
    }

    /**
     * Reports the real display height, including system bars, in pixels.
     */
    private fun getEdgeHeight(wm: WindowManager): Int {
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    /** The rewarded ad is a stand-in that shows none: the wallpaper is unlocked and opened. */
    private fun unlockAfterAd(name: String) {
        // Stores true under the wallpaper's name as key, then opens the detail screen with the
        // same extra that openDetail sends.
        PrefsHelper.put(true, name)
        unlockDialog.dismissDialog()
        startActivityWithExtras(this, DetailActivity::class.java, bundleOf("nameWallpaper" to name))
    }

    private fun onRateYes() {
        // Clearing isShowRateApp makes the onResume check skip the rate dialog from then on;
        // choosing No leaves it set, so the prompt returns after the next three-day gap.
        PrefsHelper.put(false, "isShowRateApp")
        rateAppDialog.dismissDialog()
        startActivity(Intent(Intent.ACTION_VIEW, storeUri(packageName)))
    }

    private fun onRateNo() = rateAppDialog.dismissDialog()

    /**
     * Opens the system overlay-permission screen for this package; the outcome is not read, and
     * the result callback dismisses the dialog whether or not permission was granted.
     */
    private fun onOverlayYes() = overlayPermissionLauncher.launch(
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
    )

    private fun onOverlayPermissionResult(result: ActivityResult) = overlayPermissionDialog.dismissDialog()
}
