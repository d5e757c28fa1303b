/*
 * Loads a banner into VoiceTranslateActivity's top slot for variant 0 or its bottom slot for any
 * other variant. Each run makes a new object from the activity, saves it to topBannerAd or
 * bottomBannerAd, swaps it in as the sole child of topBannerContainer or adContainerView, sizes it
 * to that container's width converted from pixels to dp, and passes it a request that depends on a
 * remote config flag. The steps match VoiceChatAdLoader and TextTranslateAdLoader; only the
 * activity type differs, and the slot's container must be set on the activity before run.
 */
package app.translate.ui;

import A5.r0_2;

import all.language.translator.hub.hungariantotatartranslator.VoiceTranslateActivity;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceTranslateAdLoader implements Runnable {
    public final int variant;
    public final VoiceTranslateActivity activity;

    public VoiceTranslateAdLoader(VoiceTranslateActivity voiceTranslateActivity, int i) {
        this.variant = i;
        this.activity = voiceTranslateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Y1.d_2 adRequest;
        VoiceTranslateActivity voiceTranslateActivity = this.activity;
        switch (this.variant) {
            case 0:
                s6.g_2.e("this$0", voiceTranslateActivity);
                // The new instance replaces whatever topBannerAd held; later lines read the field
                // back, so they use this instance.
                voiceTranslateActivity.topBannerAd = new Y1.f_2(voiceTranslateActivity);
                Y1.h_2 bannerAdView = voiceTranslateActivity.topBannerAd;
                bannerAdView.setAdUnitId(voiceTranslateActivity.getResources().getString(2131820576));
                ViewGroup viewGroup = voiceTranslateActivity.topBannerContainer;
                if (viewGroup == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                // Emptying the container before adding keeps a second run from leaving two banners
                // side by side.
                viewGroup.removeAllViews();
                ViewGroup viewGroup2 = voiceTranslateActivity.topBannerContainer;
                if (viewGroup2 == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                Y1.h_2 bannerAdView2 = voiceTranslateActivity.topBannerAd;
                viewGroup2.addView(bannerAdView2);
                Display defaultDisplay = voiceTranslateActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float f = displayMetrics.density;
                View view = voiceTranslateActivity.topBannerContainer;
                if (view == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                float width = view.getWidth();
                // Before layout the container reports width 0, so the display width in pixels is
                // used instead.
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                // Dividing by density converts pixels to dp, truncated to int: 1440 px at density
                // 3.5 gives 411.4, so 411.
                int i2 = (int) (width / f);
                Y1.e_2 adSize = Y1.e_2.a(voiceTranslateActivity, i2);
                Y1.h_2 bannerAdView3 = voiceTranslateActivity.topBannerAd;
                s6.g_2.b(bannerAdView3);
                bannerAdView3.setAdSize(adSize);
                // The top flag must equal "come" exactly, compared null-safely; otherwise the
                // request is built without the collapsible/top pair.
                if (Intrinsics.areEqual(voiceTranslateActivity.remoteConfig.getString("app_topbanner_tapdown_tag"), "come")) {
                    adRequest = new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "top")));
                } else {
                    adRequest = new Y1.d_2(new r0_2(22));
                }
                Y1.h_2 bannerAdView4 = voiceTranslateActivity.topBannerAd;
                s6.g_2.b(bannerAdView4);
                // The request is handed over last, once unit id and size are in place.
                bannerAdView4.b(adRequest);
                return;
            default:
                s6.g_2.e("this$0", voiceTranslateActivity);
                voiceTranslateActivity.bottomBannerAd = new Y1.f_2(voiceTranslateActivity);
                Y1.h_2 bannerAdView5 = voiceTranslateActivity.bottomBannerAd;
                // The bottom branch repeats every step with bottomBannerAd, adContainerView and
                // the bottom config key, and reads the same unit id resource.
                bannerAdView5.setAdUnitId(voiceTranslateActivity.getResources().getString(2131820576));
                ViewGroup viewGroup3 = voiceTranslateActivity.adContainerView;
                if (viewGroup3 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                viewGroup3.removeAllViews();
                ViewGroup viewGroup4 = voiceTranslateActivity.adContainerView;
                if (viewGroup4 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                Y1.h_2 bannerAdView6 = voiceTranslateActivity.bottomBannerAd;
                viewGroup4.addView(bannerAdView6);
                Display defaultDisplay2 = voiceTranslateActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay2.getMetrics(displayMetrics2);
                float f2 = displayMetrics2.density;
                View view2 = voiceTranslateActivity.adContainerView;
                if (view2 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                float width2 = view2.getWidth();
                if (width2 == 0.0f) {
                    width2 = displayMetrics2.widthPixels;
                }
                // For the bottom slot the same conversion applies to adContainerView's width, or
                // to widthPixels if that width is still 0.
                int i4 = (int) (width2 / f2);
                Y1.e_2 adSize2 = Y1.e_2.a(voiceTranslateActivity, i4);
                Y1.h_2 bannerAdView7 = voiceTranslateActivity.bottomBannerAd;
                s6.g_2.b(bannerAdView7);
                bannerAdView7.setAdSize(adSize2);
                if (Intrinsics.areEqual(voiceTranslateActivity.remoteConfig.getString("app_bottombanner_tapdown_tag"), "come")) {
                    adRequest = new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "bottom")));
                } else {
                    adRequest = new Y1.d_2(new r0_2(22));
                }
                Y1.h_2 bannerAdView8 = voiceTranslateActivity.bottomBannerAd;
                s6.g_2.b(bannerAdView8);
                bannerAdView8.b(adRequest);
                return;
        }
    }
}
