/*
 * Keeps the trending preview in step with scrolling: on every scroll event it takes the centred
 * position from the layout manager, looks up that item in the adapter's list and loads its
 * preview.
 */
package listener

import adapter.TrendingAdapter
import adapter.loadPreview
import androidx.recyclerview.widget.RecyclerView
import com.jaltarex.magicfluid.livefluid.custom.CenterZoomLayoutManager
import com.jaltarex.magicfluid.livefluid.ui.main.MainActivity

/** Shows the trending wallpaper nearest the centre in the large preview. */
class ScrollListener(private val activity: MainActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Both casts assume a CenterZoomLayoutManager and a TrendingAdapter; any other type throws
        // ClassCastException.
        val position = (recyclerView.layoutManager as CenterZoomLayoutManager).centerPosition()
        // An out-of-range position or an empty list gives null and leaves the preview unchanged.
        val wallpaper = (recyclerView.adapter as TrendingAdapter).currentList.getOrNull(position) ?: return
        loadPreview(activity.binding.previewTrending, wallpaper.name)
    }
}
