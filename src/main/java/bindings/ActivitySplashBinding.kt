package bindings

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import bindingbase.BindingRoot
import com.google.android.exoplayer2.ui.PlayerView

class ActivitySplashBinding(
    private val rootView: ConstraintLayout,
    @JvmField val frameBanner: FrameLayout,
    @JvmField val vdResult: PlayerView
) : BindingRoot {
    override fun getRoot(): View = rootView
}
