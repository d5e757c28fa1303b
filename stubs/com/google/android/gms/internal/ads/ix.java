// Stand-in for an inlined Google Mobile Ads SDK internal (not served): a native-ad load run on the background executor.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adclient.RequestData;
import adclient.RequestParcels;

public final class ix implements Runnable {
    private final ads.AdLoader loader;
    private final RequestData data;
    private final Y1.c_2 loader2;
    private final f2.y0_2 data2;

    public ix(ads.AdLoader loader, int kind, RequestData data) {
        this.loader = loader;
        this.data = data;
        this.loader2 = null;
        this.data2 = null;
    }

    public ix(Y1.c_2 loader, int kind, f2.y0_2 data) {
        this.loader = null;
        this.data = null;
        this.loader2 = loader;
        this.data2 = data;
    }

    @Override
    public void run() {
        try {
            if (loader != null) {
                loader.loaderClient.loadAd(RequestParcels.from(loader.context, data));
            } else {
                loader2.b.U2(f2.X0_2.a(loader2.a, data2));
            }
        } catch (RemoteException e) {
            wd.e("Failed to load ad.", e);
        }
    }
}
