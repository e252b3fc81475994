/*
 * Reuses the wallpaper list with the trending row layout. A lock tap calls onUnlockClick, without
 * the wallpaper, instead of the row click.
 */
package adapter

import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.db.entity.WallpaperEntity

/** The trending carousel: a WallpaperAdapter whose lock asks the screen to unlock. */
class TrendingAdapter : WallpaperAdapter(R.layout.item_trending) {
    var onUnlockClick: () -> Unit = {}

    override fun onLockClick(wallpaper: WallpaperEntity) = onUnlockClick()
}
