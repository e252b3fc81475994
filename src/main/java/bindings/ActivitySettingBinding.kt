/*
 * Holds the settings screen's views. They are passed in already found, not looked up here, so
 * whoever builds this must find each one in the inflated layout. getRoot returns the private
 * rootView, and the other fields are @JvmField, so Java reads them as plain fields.
 */
package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.gianghv.libads.NativeAdsLargeDownloadView
import com.gianghv.max.MaxNativeAdBannerView

class ActivitySettingBinding(
    private val rootView: LinearLayout,
    @JvmField val imgBack: ImageView,
    @JvmField val layoutNativeAds: FrameLayout,
    @JvmField val llFeedback: LinearLayout,
    @JvmField val llLanguage: LinearLayout,
    @JvmField val llPrivacyPolicy: LinearLayout,
    @JvmField val llRateUs: LinearLayout,
    @JvmField val llShare: LinearLayout,
    @JvmField val nativeAds: NativeAdsLargeDownloadView,
    @JvmField val nativeMaxAds: MaxNativeAdBannerView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
