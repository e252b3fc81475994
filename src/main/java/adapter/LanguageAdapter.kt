/*
 * Shows a list of languages and marks at most one row as chosen, by equality with selected.
 * setItems and select both redraw every row, because a change of selection can move the mark
 * between any two rows. A tap only hands the language to onItemClick and leaves selected as it is,
 * so the caller must call select to move the mark.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltarex.magicfluid.livefluid.R
import model.Language

/** The languages list: flag and name a row; the chosen row is marked. */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private var languages: List<Language> = emptyList()
    var selected: Language? = null
        private set
    @JvmField var onItemClick: ((Language) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.imgFlag)
        val name: TextView = view.findViewById(R.id.txtName)
        val check: ImageView = view.findViewById(R.id.imgCheckBox)
    }

    fun setItems(items: List<Language>) {
        languages = items
        notifyDataSetChanged()
    }

    fun select(language: Language?) {
        selected = language
        notifyDataSetChanged()
    }

    override fun getItemCount() = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = languages[position]
        // When selected is null no row matches, so every row shows the default background and an
        // empty check box.
        val chosen = language == selected
        holder.flag.setImageResource(language.flagRes)
        holder.name.text = language.name
        holder.itemView.setBackgroundResource(if (chosen) R.drawable.bg_selected_item_language else R.drawable.bg_default_item_language)
        holder.check.setBackgroundResource(if (chosen) R.drawable.ic_check_box_item_flag_true else R.drawable.ic_check_box_item_flag_false)
        holder.itemView.setOnClickListener { onItemClick?.invoke(language) }
    }
}
