// Stand-in for the ads SDK's native ad view: ad services are not rebuilt here; it stays empty.
package com.gianghv.max;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MaxNativeAdBannerView extends FrameLayout {
    public MaxNativeAdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
