/*
 * Reads the wallpaper name from the launching intent and shows its bundled preview. On apply it
 * stores the name and hands the system's live-wallpaper chooser one of two service components. The
 * apply tap is debounced, so quick repeated taps open the chooser once.
 */
package com.jaltarex.magicfluid.livefluid.ui.detail

import adapter.loadPreview
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.service.NewWallpaperService
import com.jaltarex.magicfluid.livefluid.service.NewWallpaperServiceV2
import extensions.setClick
import extensions.setDebouncedClick
import utils.PrefsHelper
import wallpaper.FluidEngine

/** Shows the wallpaper named by "nameWallpaper" and applies it as the live wallpaper. */
class DetailActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        // A missing extra becomes an empty name rather than null.
        val name = intent.getStringExtra("nameWallpaper").orEmpty()
        loadPreview(findViewById(R.id.imgPreview), name)
        findViewById<View>(R.id.imgBack).setClick { finish() }
        findViewById<View>(R.id.txtApply).setDebouncedClick { applyWallpaper(name) }
    }

    /**
     * Stores the name where the wallpaper engine reads it, and asks the system's chooser for the
     * wallpaper service; for the other one when the first is already set, so the system reloads it.
     */
    fun applyWallpaper(name: String) {
        PrefsHelper.put(name, FluidEngine.APPLIED_KEY)
        PrefsHelper.put(true, "isRateNoReady")
        // current is null when no live wallpaper is set, which differs from first, so the first
        // service is offered. The V2 component is offered only when the first service is the one
        // already set.
        val current = WallpaperManager.getInstance(this).wallpaperInfo?.component
        val first = ComponentName(this, NewWallpaperService::class.java)
        val service = if (current == first) ComponentName(this, NewWallpaperServiceV2::class.java) else first
        startActivity(
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, service)
        )
    }
}
