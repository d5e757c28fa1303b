/*
 * Stores a loaded interstitial ad into the camera activity, or nulls the slot when loading fails.
 * The mapping of mode to slot is the opposite of AdEventListener's: mode 0 fills or clears
 * backupInterstitialAd, and any other mode uses interstitialAd.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final int mode;
    public final CameraTranslateActivity activity;

    public AdLoadListener(CameraTranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        switch (this.mode) {
            case 0:
                this.activity.backupInterstitialAd = null;
                return;
            default:
                this.activity.interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // ResultCallback loads with mode 0, so the ad it fetches lands in backupInterstitialAd.
        // That is the slot it checks before showing an ad on a later scan.
        switch (this.mode) {
            case 0:
                this.activity.backupInterstitialAd = (InterstitialAd) obj;
                return;
            default:
                this.activity.interstitialAd = (InterstitialAd) obj;
                return;
        }
    }
}
