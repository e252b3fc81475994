// Stand-in for the ads SDK's interstitial: ad services are not rebuilt here; it has no ad to show, so
// show goes straight on.
package adunits;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class InterstitialAdHolder {
    public InterstitialAdHolder(Activity activity, String adUnitId) {
    }

    public void show(Activity activity, Function0<?> onDone) {
        onDone.invoke();
    }
}
