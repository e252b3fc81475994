/*
 * Binds the language screen: done, back, the list, and the current-language row made of llCurrent
 * with its own check box, flag and name. Those row fields are looked up from the screen root once,
 * before any list item exists, so they never point at the list rows' views that share the same
 * ids.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaltarex.magicfluid.livefluid.R

class ActivityLanguageBinding(private val rootView: View) : ViewBinding {
    @JvmField val txtDone: TextView = rootView.findViewById(R.id.txtDone)
    @JvmField val imgBack: ImageView = rootView.findViewById(R.id.imgBack)
    @JvmField val rcyLanguage: RecyclerView = rootView.findViewById(R.id.rcyLanguage)
    @JvmField val llCurrent: LinearLayout = rootView.findViewById(R.id.llCurrent)
    @JvmField val imgCheckBox: ImageView = rootView.findViewById(R.id.imgCheckBox)
    @JvmField val imgFlag: ImageView = rootView.findViewById(R.id.imgFlag)
    @JvmField val txtName: TextView = rootView.findViewById(R.id.txtName)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null, false))
    }
}
