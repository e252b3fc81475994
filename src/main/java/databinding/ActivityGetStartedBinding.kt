/*
 * Binds the get-started layout by inflating it without a parent and finding rlApply once by id. If
 * that id were absent, the null result would fail the non-null field as the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.jaltarex.magicfluid.livefluid.R

class ActivityGetStartedBinding(private val rootView: View) : ViewBinding {
    @JvmField val rlApply: RelativeLayout = rootView.findViewById(R.id.rlApply)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityGetStartedBinding(inflater.inflate(R.layout.activity_get_started, null, false))
    }
}
