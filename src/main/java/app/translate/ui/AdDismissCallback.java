/*
 * Reacts when an app-open ad shown by AppOpenAdManager closes or fails to show. In both cases it
 * clears the manager's ad and its showing flag, tells the listener that the show is over, and asks
 * the manager to load again for the same activity.
 */
package app.translate.ui;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    // Fields

    public final AppOpenAdManager manager;
    public final OnShowAdCompleteListener onShowAdCompleteListener;
    public final Activity activity;

    // Constructors

    public AdDismissCallback(final AppOpenAdManager appOpenAdManager, final OnShowAdCompleteListener onShowAdCompleteListener, final Activity activity) {
        manager = appOpenAdManager;
        this.onShowAdCompleteListener = onShowAdCompleteListener;
        this.activity = activity;
    }

    // Methods

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        onShowAdCompleteListener.onShowAdComplete();
        // The reload can start only because appOpenAd was cleared first. loadAd skips the request
        // while a non-null ad is younger than four hours.
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        onShowAdCompleteListener.onShowAdComplete();
        manager.loadAd(this.activity);
    }

    /**
     * Nothing needs to happen when the ad appears; showAdIfAvailable already set isShowingAd
     * before calling show.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
