/*
 * Clears one of the camera activity's interstitial ad slots when a full-screen ad is dismissed or
 * fails to show, so a used ad object is not shown again. The mode given at construction picks the
 * slot: 0 clears interstitialAd, and any other value clears backupInterstitialAd.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdEventListener extends FullScreenContentCallback {
    public final int mode;
    public final CameraTranslateActivity activity;

    public AdEventListener(CameraTranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Any mode other than 0 falls through to the backup slot. ResultCallback passes 1 when it
        // shows the backup ad, so that slot is emptied once the ad closes.
        switch (this.mode) {
            case 0:
                this.activity.interstitialAd = null;
                return;
            default:
                this.activity.backupInterstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError ws) {
        switch (this.mode) {
            case 0:
                this.activity.interstitialAd = null;
                return;
            default:
                this.activity.backupInterstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int mode = this.mode;
    }
}
