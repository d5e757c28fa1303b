// Stand-in for an inlined Google Mobile Ads SDK internal (not served): wraps a native-ad listener for the loader builder.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class V8 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public V8(NativeAd.OnNativeAdLoadedListener listener, int kind) {
        this.listener = listener;
    }
}
