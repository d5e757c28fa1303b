package app.translate.ui;

import com.google.android.gms.internal.ads.I5_2;

import java.util.Date;

/**
 * Reports the outcome of an app-open load back to the manager.
 */
public final class AdLoadCallback extends a2.a_2 {
    public final AppOpenAdManager manager;

    public AdLoadCallback(final AppOpenAdManager adManager) {
        manager = adManager;
    }

    @Override
    public final void b(final Y1.i_2 adError) {
        // isLoading is also reset on failure, or loadAd would return early on every later call.
        manager.isLoading = false;
    }

    @Override
    public final void d(final Object appOpenAd) {
        manager.appOpenAd = (I5_2) appOpenAd;
        manager.isLoading = false;
        // This epoch-millisecond timestamp drives the four-hour freshness check in loadAd.
        manager.loadTime = new Date().getTime();
    }
}
