// Stand-in for the second ad network's banner: ad services are not rebuilt here; it shows no ad and
// reports no fill.
package common;

import android.app.Activity;
import android.widget.FrameLayout;

import adcallbacks.LoadedCallback;
import errorcallbacks.FailedCallback;

public final class MaxBannerLoader {
    public MaxBannerLoader(Activity activity) {
    }

    public void load(FrameLayout container, LoadedCallback onLoaded, FailedCallback onFailed) {
        onFailed.invoke();
    }
}
