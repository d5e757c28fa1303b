package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;

/**
 * Load callback for an interstitial. Mode 0 fills or clears backupInterstitialAd, any other mode
 * interstitialAd. A failed load leaves the slot null, so the next use requests again.
 */
public final class AdLoadListener extends a2.a_2 {
    public final int mode;
    public final CameraTranslateActivity activity;

    public AdLoadListener(CameraTranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void b(Y1.i_2 loadError) {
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
    public final void d(Object obj) {
        switch (this.mode) {
            case 0:
                this.activity.backupInterstitialAd = (j2.a_2) obj;
                return;
            default:
                this.activity.interstitialAd = (j2.a_2) obj;
                return;
        }
    }
}
