/*
 * Binds the intro layout: the tutorial pager, the next and start labels and a loading bar, each
 * found by id once when the binding is built. inflate passes no parent, so the root's own layout
 * attributes are not applied at inflation.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.jaltarex.magicfluid.livefluid.R

class ActivityIntroBinding(private val rootView: View) : ViewBinding {
    @JvmField val vpgTutorial: ViewPager2 = rootView.findViewById(R.id.vpgTutorial)
    @JvmField val txtNext: TextView = rootView.findViewById(R.id.txtNext)
    @JvmField val txtStart: TextView = rootView.findViewById(R.id.txtStart)
    @JvmField val prgLoading: ProgressBar = rootView.findViewById(R.id.prgLoading)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityIntroBinding(inflater.inflate(R.layout.activity_intro, null, false))
    }
}
