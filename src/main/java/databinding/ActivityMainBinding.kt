/*
 * Holds the main screen's views, passed in already found. They include three tabs, each with a
 * container, a label and an underline; the three lists; the trending preview; and two nested
 * holders for the empty-favourites and no-internet blocks. These properties are not @JvmField, so
 * Java reaches them through getters. The nested holders are plain classes, not ViewBinding, and
 * expose root as a property.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ActivityMainBinding(
    private val rootView: LinearLayout,
    val frameBanner: FrameLayout,
    val imgSetting: ImageView,
    val lineTabFavourite: ImageView,
    val lineTabTrending: ImageView,
    val lineTabWallpaper: ImageView,
    val llEmptyFavorite: EmptyFavoriteBinding,
    val llNoInternet: NoInternetBinding,
    val llTabFavourite: LinearLayout,
    val llTabTrending: LinearLayout,
    val llTabWallpaper: LinearLayout,
    val previewTrending: ImageView,
    val rcyAllWallpaper: RecyclerView,
    val rcyFavorite: RecyclerView,
    val rcyTrending: RecyclerView,
    val rlFavorite: RelativeLayout,
    val rlTrending: RelativeLayout,
    val txtTabFavourite: TextView,
    val txtTabTrending: TextView,
    val txtTabWallpaper: TextView,
    val viewContent: RelativeLayout
) : ViewBinding {
    override fun getRoot(): View = rootView
}

class EmptyFavoriteBinding(val root: LinearLayout, val llEmptyFavorite: LinearLayout)

class NoInternetBinding(val root: LinearLayout, val txtRetry: TextView, val viewAll: LinearLayout)
