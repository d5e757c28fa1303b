package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;

import com.google.android.gms.internal.ads.Ws;

/**
 * Ad event callback whose modes run opposite to AdLoadListener: 0 clears interstitialAd, any other
 * mode backupInterstitialAd.
 */
public final class AdEventListener extends Y1.r_2 {
    public final int mode;
    public final CameraTranslateActivity activity;

    public AdEventListener(CameraTranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void a() {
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
    public final void c(Ws ws) {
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
    public final void e() {
        int mode = this.mode;
    }
}
