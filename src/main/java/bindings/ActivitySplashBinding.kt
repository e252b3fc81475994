/*
 * Holds the splash screen's views, passed in already found: a banner frame and an ExoPlayer
 * PlayerView inside a constraint layout root.
 */
package bindings

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ui.PlayerView

class ActivitySplashBinding(
    private val rootView: ConstraintLayout,
    @JvmField val frameBanner: FrameLayout,
    @JvmField val vdResult: PlayerView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
