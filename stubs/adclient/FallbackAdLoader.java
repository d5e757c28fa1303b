// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the loader client used when building fails; it loads nothing.
package adclient;

import com.google.android.gms.ads.AdRequest;

public final class FallbackAdLoader implements ads.AdLoader.Client {
    public FallbackAdLoader(FallbackAdLoaderStub stub) {
    }

    @Override
    public void loadAd(AdRequest request) {
    }
}
