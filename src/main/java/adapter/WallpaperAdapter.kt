/*
 * Binds wallpaper entities to rows through ListAdapter, which diffs each submitted list off the
 * main thread and redraws only the rows that changed. Rows with the same name count as one item,
 * which is redrawn only when its favourite state or type differs. Taps on the row, the favourite
 * icon and the lock go to the callbacks. By default a lock tap does the same as a row tap, and
 * subclasses may redirect it.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.db.entity.WallpaperEntity
import extensions.setVisibleIf

/** Shows the bundled preview of a wallpaper. */
fun loadPreview(view: ImageView, name: String) {
    // The preview is read from the app's bundled assets by Glide and cropped to fill the view.
    Glide.with(view.context).load("file:///android_asset/image/$name.webp").centerCrop().into(view)
}

/** A list of wallpapers: preview, favourite toggle, and a lock on those not free. */
open class WallpaperAdapter(private val itemLayout: Int = R.layout.item_wallpaper) :
    ListAdapter<WallpaperEntity, WallpaperAdapter.Holder>(Diff) {
    var onItemClick: (WallpaperEntity) -> Unit = {}
    var onFavoriteClick: (WallpaperEntity) -> Unit = {}

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.imgPreview)
        val favorite: ImageView = view.findViewById(R.id.imgFavorite)
        val lock: ImageView = view.findViewById(R.id.imgLock)
    }

    object Diff : DiffUtil.ItemCallback<WallpaperEntity>() {
        override fun areItemsTheSame(old: WallpaperEntity, new: WallpaperEntity) = old.name == new.name
        override fun areContentsTheSame(old: WallpaperEntity, new: WallpaperEntity) =
            old.isFavorite == new.isFavorite && old.type == new.type
    }

    /** The lock of a wallpaper that is not free. */
    open fun onLockClick(wallpaper: WallpaperEntity) = onItemClick(wallpaper)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallpaper = getItem(position)
        loadPreview(holder.preview, wallpaper.name)
        holder.favorite.setImageResource(if (wallpaper.isFavorite) R.drawable.ic_favorite_true else R.drawable.ic_favorite_false)
        // Type 0 hides the lock with GONE; any other type shows it.
        holder.lock.setVisibleIf(wallpaper.type != 0)
        holder.itemView.setOnClickListener { onItemClick(wallpaper) }
        holder.lock.setOnClickListener { onLockClick(wallpaper) }
        holder.favorite.setOnClickListener {
            onFavoriteClick(wallpaper)
            // Redraws the tapped row right after the callback, without waiting for a new list. If
            // the callback changed isFavorite on this entity, the icon flips at once.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
