// Stand-in for the ads SDK's native ad: ad services are not rebuilt here; it shows no ad and reports
// no fill.
package nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

fun showNativeAd(
    activity: Activity,
    broadcastKey: String,
    adUnitId: String,
    adContainer: FrameLayout,
    adView: View,
    onLoaded: () -> Unit,
    onFailed: () -> Unit
) = onFailed()
