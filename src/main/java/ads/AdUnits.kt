/*
 * Groups ad unit ids as string constants: one object for interstitial units, one for native units.
 */
package ads

/** Ad unit ids: the ads SDK is a stand-in here, so these are placeholders like the splash's. */
object InterAds {
    const val InterSelect = "YOUR_INTER_SELECT_AD_UNIT_ID"
}

object NativeAds {
    const val NativeExit = "YOUR_NATIVE_EXIT_AD_UNIT_ID"
}
