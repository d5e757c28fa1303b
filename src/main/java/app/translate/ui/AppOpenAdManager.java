package app.translate.ui;

import A5.r0_2;

import all.language.translator.hub.hungariantotatartranslator.R;

import android.app.Activity;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.f7_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.qd;

import java.util.Date;

/**
 * Holds one app-open ad and blocks overlapping or needless loads.
 */
public final class AppOpenAdManager {
    // Fields

    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowingAd;
    /**
     * Epoch milliseconds of the last successful load, 0 until one succeeds. Four hours is
     * 14,400,000 ms.
     */
    public long loadTime;

    // Methods

    public final void loadAd(Activity activity) {
        // Load only when nothing is loading and there is no ad younger
        // than four hours.
        if (!isLoading && (appOpenAd == null
            || new Date().getTime()
            - loadTime >= 4 * 60 * 60 * 1000L)) {
            // Set before the request starts, so a second call while it is in flight returns early.
            isLoading = true;
            Y1.d_2 request = new Y1.d_2(new r0_2(22));
            String adUnitId = activity.getResources().getString(R.string.appopenadid);
            AdLoadCallback callback = new AdLoadCallback(this);
            z2.D_2.j("adUnitId cannot be null.", adUnitId);
            z2.D_2.d("#008 Must be called on the main UI thread.");
            i7_2.a(activity);
            if ((Boolean) H7.d.s()) {
                f7_2 flag = i7_2.K9;
                if ((Boolean) f2.r_2.d.c.a(flag)) {
                    // When both flags allow it, loading runs on this executor and the direct load
                    // below is skipped.
                    qd.b.execute(new A5.b_2(activity, adUnitId, request, callback, 12, false));
                    return;
                }
            }
            new K6.p_2(activity, adUnitId, request.a, 3, callback).c();
        }
    }

    /**
     * Shows the loaded ad over activity. Without an ad younger than four hours the listener is
     * told at once and a load starts instead; after the ad closes, AdDismissCallback loads again.
     */
    public final void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null || new Date().getTime() - loadTime >= 4 * 60 * 60 * 1000L) {
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AdDismissCallback(this, listener, activity));
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
