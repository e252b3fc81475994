// Stand-in for the ads SDK's loader: ad services are not rebuilt here; it never shows an ad and
// reports no fill.
package adloader;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class NekoAdsLoader {
    public void load(Activity activity, Function0<?> onLoaded, Function0<?> onFailed) {
        onFailed.invoke();
    }
}
