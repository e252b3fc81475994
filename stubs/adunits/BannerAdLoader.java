// Stand-in for the ads SDK's banner: ad services are not rebuilt here; it shows no ad and reports no
// fill.
package adunits;

import android.app.Activity;
import android.widget.FrameLayout;

import adcallbacks.LoadedCallback;
import errorcallbacks.FailedCallback;

public final class BannerAdLoader {
    public BannerAdLoader(Activity activity, boolean collapsible, String adUnitId) {
    }

    public void load(FrameLayout container, LoadedCallback onLoaded, FailedCallback onFailed) {
        onFailed.invoke();
    }
}
