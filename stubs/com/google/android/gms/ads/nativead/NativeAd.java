// Stand-in for the Google Mobile Ads SDK (not served): a native ad with no content.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /** The ad's headline; this ad has no content. */
    public String getHeadline() {
        return null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
