// Stand-in for the Google Mobile Ads SDK (not served): the view that holds a native ad's assets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ad has no content, so there is nothing to register. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
