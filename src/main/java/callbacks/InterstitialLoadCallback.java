package callbacks;

import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the image screen's interstitials: mode 0 fills or clears pendingInterstitialAd
 * (shown after a recognition), any other mode interstitialAd (the ad counter's).
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ImageTranslateActivity activity;
    public final int mode;

    public InterstitialLoadCallback(ImageTranslateActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        if (mode == 0) {
            activity.pendingInterstitialAd = ad;
        } else {
            activity.interstitialAd = ad;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (mode == 0) {
            activity.pendingInterstitialAd = null;
        } else {
            activity.interstitialAd = null;
        }
    }
}
