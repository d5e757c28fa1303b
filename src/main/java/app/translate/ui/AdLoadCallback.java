/*
 * Finishes a request started by AppOpenAdManager.loadAd. On failure it only clears isLoading, so a
 * later loadAd call can try again. On success it stores the ad and records the load time in
 * milliseconds, which loadAd and showAdIfAvailable compare against four hours.
 */
package app.translate.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AdLoadCallback(final AppOpenAdManager adManager) {
        manager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError adError) {
        manager.isLoading = false;
    }

    @Override
    public final void onAdLoaded(final AppOpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;
        manager.isLoading = false;
        // For example, an ad loaded at time T counts as expired once the current time reaches T +
        // 14,400,000 ms.
        manager.loadTime = new Date().getTime();
    }
}
