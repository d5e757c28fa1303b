// Stand-in for an inlined Google Mobile Ads SDK internal (not served): a direct app-open ad load; c starts it.
package K6;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class p_2 {
    private final Activity activity;
    private final String adUnitId;
    private final AdRequest request;
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public p_2(Activity activity, String adUnitId, AdRequest request, int kind, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    public void c() {
        AppOpenAd.load(activity, adUnitId, request, callback);
    }
}
