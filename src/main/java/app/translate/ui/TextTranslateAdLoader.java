/*
 * Builds and attaches a banner for either the top or the bottom of TextTranslateActivity, choosing
 * by the variant passed in: 0 fills the top slot, any other value the bottom. Each run creates a
 * new object from the activity, stores it in the activity's topAdView or bottomAdView field, puts
 * it alone in the matching container, sizes it from the container's width in density-independent
 * units, and finally hands it a request whose contents depend on a remote config string. All state
 * lives in the activity's fields, so the containers must be set before run is called.
 */
package app.translate.ui;

import A5.r0_2;

import all.language.translator.hub.hungariantotatartranslator.TextTranslateActivity;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class TextTranslateAdLoader implements Runnable {
    public final int variant;
    public final TextTranslateActivity activity;

    public TextTranslateAdLoader(TextTranslateActivity textTranslateActivity, int i) {
        this.variant = i;
        this.activity = textTranslateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Y1.d_2 adRequest;
        TextTranslateActivity textTranslateActivity = this.activity;
        switch (this.variant) {
            case 0:
                s6.g_2.e("this$0", textTranslateActivity);
                // The field is replaced on every run, so after a run the activity refers to the
                // newest instance; the steps below read it back from the field.
                textTranslateActivity.topAdView = new Y1.f_2(textTranslateActivity);
                Y1.h_2 adViewHandle = textTranslateActivity.topAdView;
                adViewHandle.setAdUnitId(textTranslateActivity.getResources().getString(2131820576));
                ViewGroup viewGroup = textTranslateActivity.adTopViewContainer;
                if (viewGroup == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                // Clearing first leaves the new view as the only child, so a repeated run does not
                // stack banners.
                viewGroup.removeAllViews();
                ViewGroup viewGroup2 = textTranslateActivity.adTopViewContainer;
                if (viewGroup2 == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                Y1.h_2 adViewHandle2 = textTranslateActivity.topAdView;
                viewGroup2.addView(adViewHandle2);
                Display defaultDisplay = textTranslateActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float f = displayMetrics.density;
                View view = textTranslateActivity.adTopViewContainer;
                if (view == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                // getWidth is 0 before the container has been laid out, so the full display width
                // in pixels stands in.
                float width = view.getWidth();
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                // Pixels divided by density give the width in dp, truncated by the int cast; for
                // example 1080 px at density 2.75 gives 392.7, so 392.
                int i2 = (int) (width / f);
                Y1.e_2 adSize = Y1.e_2.a(textTranslateActivity, i2);
                Y1.h_2 adViewHandle3 = textTranslateActivity.topAdView;
                s6.g_2.b(adViewHandle3);
                adViewHandle3.setAdSize(adSize);
                // areEqual is null-safe, so a missing config string falls to the else branch; only
                // the exact value "come" adds the collapsible/top pair.
                if (Intrinsics.areEqual(textTranslateActivity.remoteConfig.getString("app_topbanner_tapdown_tag"), "come")) {
                    adRequest = new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "top")));
                } else {
                    adRequest = new Y1.d_2(new r0_2(22));
                }
                Y1.h_2 adViewHandle4 = textTranslateActivity.topAdView;
                s6.g_2.b(adViewHandle4);
                // The request is passed last, after the unit id and size have been set on the same
                // instance.
                adViewHandle4.b(adRequest);
                return;
            default:
                s6.g_2.e("this$0", textTranslateActivity);
                textTranslateActivity.bottomAdView = new Y1.f_2(textTranslateActivity);
                Y1.h_2 adViewHandle5 = textTranslateActivity.bottomAdView;
                // The bottom path mirrors the top one but uses bottomAdView, adContainerView and
                // the bottom config key; both read the same string resource for the unit id.
                adViewHandle5.setAdUnitId(textTranslateActivity.getResources().getString(2131820576));
                ViewGroup viewGroup3 = textTranslateActivity.adContainerView;
                if (viewGroup3 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                viewGroup3.removeAllViews();
                ViewGroup viewGroup4 = textTranslateActivity.adContainerView;
                if (viewGroup4 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                Y1.h_2 adViewHandle6 = textTranslateActivity.bottomAdView;
                viewGroup4.addView(adViewHandle6);
                Display defaultDisplay2 = textTranslateActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay2.getMetrics(displayMetrics2);
                float f2 = displayMetrics2.density;
                View view2 = textTranslateActivity.adContainerView;
                if (view2 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                float width2 = view2.getWidth();
                if (width2 == 0.0f) {
                    width2 = displayMetrics2.widthPixels;
                }
                int i4 = (int) (width2 / f2);
                Y1.e_2 adSize2 = Y1.e_2.a(textTranslateActivity, i4);
                Y1.h_2 adViewHandle7 = textTranslateActivity.bottomAdView;
                s6.g_2.b(adViewHandle7);
                adViewHandle7.setAdSize(adSize2);
                if (Intrinsics.areEqual(textTranslateActivity.remoteConfig.getString("app_bottombanner_tapdown_tag"), "come")) {
                    adRequest = new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "bottom")));
                } else {
                    adRequest = new Y1.d_2(new r0_2(22));
                }
                Y1.h_2 adViewHandle8 = textTranslateActivity.bottomAdView;
                s6.g_2.b(adViewHandle8);
                adViewHandle8.b(adRequest);
                return;
        }
    }
}
