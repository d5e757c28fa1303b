/*
 * Builds a new banner view for one of the camera screen's two containers, chosen by kind, and
 * starts loading it. run clears the container and inserts the new view. It then works out a width
 * in density-independent pixels from the container, or from the screen when the container has no
 * width yet, and picks the request from a remote config flag. Both branches read and write fields
 * of the activity, so run needs those views and remoteConfig to be set first, and it changes
 * views, which Android allows only on the UI thread.
 */
package app.translate.ui;

import A5.r0_2;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** Creates, sizes and loads the top or bottom banner of the camera screen. */
public final class AdBannerSetup implements Runnable {
    // 0: top banner, otherwise bottom banner
    public final int kind;
    /**
     * The screen whose containers, remoteConfig and banner fields run reads and overwrites.
     */
    public final CameraTranslateActivity activity;

    public AdBannerSetup(CameraTranslateActivity activity, int kind) { this.activity = activity; this.kind = kind; }

    @Override
    public void run() {
        CameraTranslateActivity this_ = activity;
        switch (kind) {
            case 0: { // top banner
                // Each run creates a new view and stores it in topAdView, replacing the previous
                // reference.
                this_.topAdView = new Y1.f_2(this_);
                Y1.h_2 ad = this_.topAdView;
                ad.setAdUnitId(this_.getResources().getString(
                        2131820576 /* R.ad_id_translate_banner_ad */));
                ViewGroup vgt = this_.adtopviewcontainer;
                // A null container ends the branch by throwing, because throw null raises a
                // NullPointerException, so run needs the activity's views to be bound first.
                if (vgt == null) { s6.g_2.i("adtopviewcontainer"); throw null; }
                // Clearing first keeps the container at one banner when run is called again for
                // the same kind.
                vgt.removeAllViews();
                ViewGroup vgt2 = this_.adtopviewcontainer;
                if (vgt2 == null) { s6.g_2.i("adtopviewcontainer"); throw null; }
                vgt2.addView((View) this_.topAdView);
                Display display2 = this_.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics2 = new DisplayMetrics();
                display2.getMetrics(outMetrics2);
                float density2 = outMetrics2.density;
                ViewGroup vgt3 = this_.adtopviewcontainer;
                if (vgt3 == null) { s6.g_2.i("adtopviewcontainer"); throw null; }
                // getWidth is 0 until the container has been laid out, which the next line
                // handles.
                float adViewWidthPixels2 = vgt3.getWidth();
                // container not laid out yet: fall back to the screen width
                if (adViewWidthPixels2 == 0.0f) { adViewWidthPixels2 = (float) outMetrics2.widthPixels; }
                // The width is converted to dp and truncated: a 0-wide container on a 1080 px
                // screen at density 2.75 gives 1080 / 2.75 = 392.7, passed as 392.
                Y1.e_2 adSize2 = Y1.e_2.a(this_, (int) (adViewWidthPixels2 / density2));
                Y1.h_2 adView2 = this_.topAdView;
                if (adView2 == null) { s6.g_2.b(null); throw null; }
                adView2.setAdSize(adSize2);
                // Only the exact value "come" selects the request built from the collapsible/top
                // pair; any other value gets the other request.
                String rc2 = this_.remoteConfig.getString("app_topbanner_tapdown_tag");
                Y1.d_2 adRequest2 = Intrinsics.areEqual(rc2, "come")
                        ? new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "top")))
                        : new Y1.d_2(new r0_2(22));
                Y1.h_2 adView3 = this_.topAdView;
                if (adView3 == null) { s6.g_2.b(null); throw null; }
                // The unit id and size are set on the view before the request is passed, so both
                // are in place when it is handed over.
                adView3.b(adRequest2);
                break;
            }
            default: { // bottom banner
                // Mirrors the top branch but uses bottomAdView, adContainerView, the bottombanner
                // config key and the "bottom" value.
                this_.bottomAdView = new Y1.f_2(this_);
                Y1.h_2 ad = this_.bottomAdView;
                ad.setAdUnitId(this_.getResources().getString(
                        2131820576 /* R.ad_id_translate_banner_ad */));
                ViewGroup vg = this_.adContainerView;
                if (vg == null) { s6.g_2.i("adContainerView"); throw null; }
                vg.removeAllViews();
                ViewGroup vg2 = this_.adContainerView;
                if (vg2 == null) { s6.g_2.i("adContainerView"); throw null; }
                vg2.addView((View) this_.bottomAdView);
                Display display = this_.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                ViewGroup vg3 = this_.adContainerView;
                if (vg3 == null) { s6.g_2.i("adContainerView"); throw null; }
                float adViewWidthPixels = vg3.getWidth();
                // container not laid out yet: fall back to the screen width
                if (adViewWidthPixels == 0.0f) { adViewWidthPixels = (float) outMetrics.widthPixels; }
                Y1.e_2 adSize = Y1.e_2.a(this_, (int) (adViewWidthPixels / density));
                Y1.h_2 adView = this_.bottomAdView;
                if (adView == null) { s6.g_2.b(null); throw null; }
                adView.setAdSize(adSize);
                // The bottom banner has its own config key, so each position's request style can
                // be switched on its own.
                String rc = this_.remoteConfig.getString("app_bottombanner_tapdown_tag");
                Y1.d_2 adRequest = Intrinsics.areEqual(rc, "come")
                        ? new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "bottom")))
                        : new Y1.d_2(new r0_2(22));
                Y1.h_2 adView2 = this_.bottomAdView;
                if (adView2 == null) { s6.g_2.b(null); throw null; }
                adView2.b(adRequest);
                break;
            }
        }
    }
}
