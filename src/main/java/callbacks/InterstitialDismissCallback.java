package callbacks;

import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Events of a shown interstitial on the image screen: once it closes or fails to show, the spent
 * ad is dropped, from interstitialAd in mode 0 and from pendingInterstitialAd otherwise.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final ImageTranslateActivity activity;
    public final int mode;

    public InterstitialDismissCallback(ImageTranslateActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        clear();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        clear();
    }

    private void clear() {
        if (mode == 0) {
            activity.interstitialAd = null;
        } else {
            activity.pendingInterstitialAd = null;
        }
    }
}
