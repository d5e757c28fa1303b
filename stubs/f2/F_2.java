// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the native-ad loader builder, forwarding to AdLoader.Builder: p0 adds the listener, b builds.
package f2;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.V8;

public final class F_2 {
    private final AdLoader.Builder builder;

    public F_2(AdLoader.Builder builder) {
        this.builder = builder;
    }

    public void p0(V8 listener) throws RemoteException {
        builder.forNativeAd(listener.listener);
    }

    public Y1.c_2.Client b() throws RemoteException {
        AdLoader loader = builder.build();
        return loader::loadAd;
    }
}
