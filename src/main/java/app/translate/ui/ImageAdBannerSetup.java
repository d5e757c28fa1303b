/*
 * When run, builds a banner ad view for the image translation screen, adds it to a container and
 * requests an ad. Mode 0 uses adtopviewcontainer and stores the view in topAdView. Any other mode
 * uses adContainerView and bottomAdView. Both paths take the same steps: create the view, set the
 * ad unit, swap it into the container, and set a size computed by Y1.e_2.a from the container
 * width in dp. The request carries a "collapsible" extra only when the matching remote config key
 * reads "come".
 */
package app.translate.ui;

import A5.r0_2;

import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdBannerSetup implements Runnable {
    public final int mode;
    public final ImageTranslateActivity activity;

    public ImageAdBannerSetup(ImageTranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ImageTranslateActivity imageTranslateActivity = this.activity;
        switch (this.mode) {
            case 0:
                s6.g_2.e("this$0", imageTranslateActivity);
                // Each run replaces topAdView with a freshly created view, so running again
                // discards the reference to the earlier one.
                Y1.f_2 topBanner = new Y1.f_2(imageTranslateActivity);
                imageTranslateActivity.topAdView = topBanner;
                topBanner.setAdUnitId(imageTranslateActivity.getResources().getString(2131820576));
                // The container field is read and null-checked again before each use. A null at
                // any of the three reads ends in throw null, which raises a NullPointerException.
                ViewGroup viewGroup = imageTranslateActivity.adtopviewcontainer;
                if (viewGroup != null) {
                    // removeAllViews drops any earlier banner, so the container holds only the
                    // view just created.
                    viewGroup.removeAllViews();
                    ViewGroup viewGroup2 = imageTranslateActivity.adtopviewcontainer;
                    if (viewGroup2 != null) {
                        viewGroup2.addView(imageTranslateActivity.topAdView);
                        Display defaultDisplay = imageTranslateActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        float density = displayMetrics.density;
                        ViewGroup viewGroup3 = imageTranslateActivity.adtopviewcontainer;
                        if (viewGroup3 != null) {
                            // getWidth is 0 before layout, so the screen width in pixels is used
                            // instead. Example: a container not yet laid out on a screen 1080
                            // pixels wide at density 2.75 gives 1080 / 2.75 = 392.7, which the int
                            // cast below truncates to 392.
                            float width = (float) viewGroup3.getWidth();
                            if (width == 0.0f) {
                                width = (float) displayMetrics.widthPixels;
                            }
                            // Dividing by density turns pixels into dp before the size is
                            // computed.
                            Y1.e_2 adSize = Y1.e_2.a(imageTranslateActivity, (int) (width / density));
                            Y1.h_2 adView = imageTranslateActivity.topAdView;
                            s6.g_2.b(adView);
                            adView.setAdSize(adSize);
                            Y1.d_2 adRequest = null;
                            // Only the exact string "come" under app_topbanner_tapdown_tag gives
                            // the request with the "collapsible" extra set to "top". Any other
                            // value gives a plain request built from new r0_2(22).
                            if (Intrinsics.areEqual(imageTranslateActivity.remoteConfig.getString("app_topbanner_tapdown_tag"), "come")) {
                                r0_2 requestBuilder = P5.c_2.m(P5.c_2.o("collapsible", "top"));
                                adRequest = new Y1.d_2(requestBuilder);
                            } else {
                                adRequest = new Y1.d_2(new r0_2(22));
                            }
                            Y1.h_2 adView2 = imageTranslateActivity.topAdView;
                            s6.g_2.b(adView2);
                            adView2.b(adRequest);
                            return;
                        }
                        s6.g_2.i("adtopviewcontainer");
                        throw null;
                    }
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                s6.g_2.i("adtopviewcontainer");
                throw null;
            // The bottom banner follows the same steps with its own container, view field, remote
            // config key and extra value "bottom". It uses the same ad unit string resource as the
            // top banner.
            default:
                s6.g_2.e("this$0", imageTranslateActivity);
                Y1.f_2 bottomBanner = new Y1.f_2(imageTranslateActivity);
                imageTranslateActivity.bottomAdView = bottomBanner;
                bottomBanner.setAdUnitId(imageTranslateActivity.getResources().getString(2131820576));
                ViewGroup viewGroup4 = imageTranslateActivity.adContainerView;
                if (viewGroup4 != null) {
                    viewGroup4.removeAllViews();
                    ViewGroup viewGroup5 = imageTranslateActivity.adContainerView;
                    if (viewGroup5 != null) {
                        viewGroup5.addView(imageTranslateActivity.bottomAdView);
                        Display defaultDisplay2 = imageTranslateActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics2 = new DisplayMetrics();
                        defaultDisplay2.getMetrics(displayMetrics2);
                        float density2 = displayMetrics2.density;
                        ViewGroup viewGroup6 = imageTranslateActivity.adContainerView;
                        if (viewGroup6 != null) {
                            float width2 = (float) viewGroup6.getWidth();
                            if (width2 == 0.0f) {
                                width2 = (float) displayMetrics2.widthPixels;
                            }
                            Y1.e_2 adSize2 = Y1.e_2.a(imageTranslateActivity, (int) (width2 / density2));
                            Y1.h_2 adView3 = imageTranslateActivity.bottomAdView;
                            s6.g_2.b(adView3);
                            adView3.setAdSize(adSize2);
                            Y1.d_2 adRequest2 = null;
                            // The check is an exact string match on app_bottombanner_tapdown_tag,
                            // so only "come" adds the collapsible extra.
                            if (Intrinsics.areEqual(imageTranslateActivity.remoteConfig.getString("app_bottombanner_tapdown_tag"), "come")) {
                                r0_2 requestBuilder2 = P5.c_2.m(P5.c_2.o("collapsible", "bottom"));
                                adRequest2 = new Y1.d_2(requestBuilder2);
                            } else {
                                adRequest2 = new Y1.d_2(new r0_2(22));
                            }
                            Y1.h_2 adView4 = imageTranslateActivity.bottomAdView;
                            s6.g_2.b(adView4);
                            adView4.b(adRequest2);
                            return;
                        }
                        s6.g_2.i("adContainerView");
                        throw null;
                    }
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                s6.g_2.i("adContainerView");
                throw null;
        }
    }
}
