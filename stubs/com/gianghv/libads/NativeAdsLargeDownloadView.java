// Stand-in for the ads SDK's native ad view: ad services are not rebuilt here; it stays empty.
package com.gianghv.libads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdsLargeDownloadView extends FrameLayout {
    public NativeAdsLargeDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
