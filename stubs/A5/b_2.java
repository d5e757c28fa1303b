// Stand-in for an inlined Google Mobile Ads SDK internal (not served): an app-open ad load run on the background executor.
package A5;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class b_2 implements Runnable {
    private final Activity activity;
    private final String adUnitId;
    private final AdRequest request;
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public b_2(Activity activity, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback, int kind, boolean remote) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppOpenAd.load(activity, adUnitId, request, callback);
    }
}
