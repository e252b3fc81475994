/*
 * Wraps each app dialog around a layout inflated once, when the object is made. AppDialog builds
 * the platform Dialog, sets that view and offers dismissal, and each subclass finds its own
 * controls in the root. ExitDialog controls its cancelability and its native-ad slot and can close
 * the whole task. RateAppDialog wires its buttons when shown. The unlock and overlay dialogs only
 * expose their views for callers to wire.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jaltarex.magicfluid.livefluid.R
import extensions.setVisibleIf

/** A dialog showing one layout over the activity. */
abstract class AppDialog(val activity: Activity, layout: Int) {
    val dialog = Dialog(activity)
    /**
     * Inflated without a parent because the dialog supplies its own window. Kotlin runs
     * initialisers in declaration order, so dialog and root both exist before the init block sets
     * the content view.
     */
    protected val root: View = LayoutInflater.from(activity).inflate(layout, null, false)

    init {
        dialog.setContentView(root)
    }

    fun dismissDialog() = dialog.dismiss()

    fun onNo() = dismissDialog()
}

class YesNoBinding(root: View) {
    val txtNo: TextView = root.findViewById(R.id.txtNo)
    val txtYes: TextView = root.findViewById(R.id.txtYes)
}

/** Asks before leaving the app, with room for a native ad. */
class ExitDialog(activity: Activity) : AppDialog(activity, R.layout.dialog_exit) {
    class Binding(root: View) {
        val nativeContainer: FrameLayout = root.findViewById(R.id.nativeContainer)
        val nativeView: View = root.findViewById(R.id.nativeView)
        val txtNo: TextView = root.findViewById(R.id.txtNo)
        val txtYes: TextView = root.findViewById(R.id.txtYes)
    }

    val binding = Binding(root)

    /** Whether back or a touch outside may close the dialog; not at first, so the ad is seen. */
    fun setExitFlag(canClose: Boolean) = dialog.setCancelable(canClose)

    /**
     * Only re-enables cancelling by back or an outside touch; the dialog stays open.
     */
    fun dismissDelayed() = setExitFlag(true)

    fun onNativeLoaded() = binding.nativeContainer.setVisibleIf(true)

    fun onNativeFailed() = binding.nativeContainer.setVisibleIf(false)

    /**
     * Dismisses first so the dialog's window is gone before the activity and those below it with
     * the same affinity are finished.
     */
    fun onYes(activity: Activity) {
        dismissDialog()
        activity.finishAffinity()
    }
}

class RateAppDialog(activity: Activity) : AppDialog(activity, R.layout.dialog_rate) {
    val binding = YesNoBinding(root)

    /**
     * Listeners are replaced on every call, so only the latest callbacks fire. While the dialog is
     * showing, a second call only rewires the buttons and does not show it again.
     */
    fun show(onYes: () -> Unit, onNo: () -> Unit) {
        binding.txtYes.setOnClickListener { onYes() }
        binding.txtNo.setOnClickListener { onNo() }
        if (!dialog.isShowing) dialog.show()
    }
}

/** Offers to unlock a wallpaper by watching an ad. */
class UnlockDialog(activity: Activity) : AppDialog(activity, R.layout.dialog_unlock) {
    class Binding(root: View) {
        val textView: TextView = root.findViewById(R.id.textView)
        val llWatchAd: LinearLayout = root.findViewById(R.id.llWatchAd)
        val imgClose: ImageView = root.findViewById(R.id.imgClose)
        val imgCollection: ImageView = root.findViewById(R.id.imgCollection)
    }

    val binding = Binding(root)
}

/** Holds the unlock dialog's rewarded ad: the ads SDK is a stand-in, so there is none to hold. */
class UnlockDialogHolder(val activity: Activity)

/** Offers the system's draw-over-other-apps permission. */
class OverlayPermissionDialog(activity: Activity) : AppDialog(activity, R.layout.dialog_overlay_permission) {
    val binding = YesNoBinding(root)
}
