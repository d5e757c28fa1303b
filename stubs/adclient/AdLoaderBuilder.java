// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the native-ad loader builder, forwarding to AdLoader.Builder.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.V8;

public final class AdLoaderBuilder {
    private final AdLoader.Builder builder;

    public AdLoaderBuilder(AdLoader.Builder builder) {
        this.builder = builder;
    }

    public void addNativeAdListener(V8 listener) throws RemoteException {
        builder.forNativeAd(listener.listener);
    }

    public ads.AdLoader.Client build() throws RemoteException {
        AdLoader loader = builder.build();
        return loader::loadAd;
    }
}
