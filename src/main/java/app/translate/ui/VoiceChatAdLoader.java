/*
 * Creates and attaches a banner to VoiceChatTranslateActivity in the top slot when the variant is
 * 0 and in the bottom slot for any other variant. A run builds a fresh object from the activity,
 * keeps it in topBannerAd or bottomBannerAd, makes it the only child of topBannerContainer or
 * adContainerView, gives it a size from that container's width in dp, and ends by passing it a
 * request shaped by a remote config string. It works entirely through the activity's fields, so
 * the container for the chosen slot has to be assigned before run executes.
 */
package app.translate.ui;

import A5.r0_2;

import all.language.translator.hub.hungariantotatartranslator.VoiceChatTranslateActivity;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceChatAdLoader implements Runnable {
    public final int variant;
    public final VoiceChatTranslateActivity activity;

    public VoiceChatAdLoader(VoiceChatTranslateActivity voiceChatTranslateActivity, int i) {
        this.variant = i;
        this.activity = voiceChatTranslateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Y1.d_2 adRequest;
        VoiceChatTranslateActivity voiceChatTranslateActivity = this.activity;
        switch (this.variant) {
            case 0:
                s6.g_2.e("this$0", voiceChatTranslateActivity);
                // Each run overwrites topBannerAd, and the later steps read the field again rather
                // than a local, so they act on this new instance.
                voiceChatTranslateActivity.topBannerAd = new Y1.f_2(voiceChatTranslateActivity);
                Y1.h_2 bannerAdView = voiceChatTranslateActivity.topBannerAd;
                bannerAdView.setAdUnitId(voiceChatTranslateActivity.getResources().getString(2131820576));
                ViewGroup viewGroup = voiceChatTranslateActivity.topBannerContainer;
                if (viewGroup == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                // removeAllViews runs before addView so an earlier banner is dropped and only one
                // stays in the container.
                viewGroup.removeAllViews();
                ViewGroup viewGroup2 = voiceChatTranslateActivity.topBannerContainer;
                if (viewGroup2 == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                Y1.h_2 bannerAdView2 = voiceChatTranslateActivity.topBannerAd;
                viewGroup2.addView(bannerAdView2);
                Display defaultDisplay = voiceChatTranslateActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float f = displayMetrics.density;
                View view = voiceChatTranslateActivity.topBannerContainer;
                if (view == null) {
                    s6.g_2.i("adtopviewcontainer");
                    throw null;
                }
                float width = view.getWidth();
                // A width of 0 means the container has not been measured yet; falling back to the
                // display's widthPixels still gives a usable size.
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                // Worked example: a 720 px container at density 2.0 gives 360 dp; the int cast
                // drops any fraction, so 1080 / 2.75 gives 392.
                int i2 = (int) (width / f);
                Y1.e_2 adSize = Y1.e_2.a(voiceChatTranslateActivity, i2);
                Y1.h_2 bannerAdView3 = voiceChatTranslateActivity.topBannerAd;
                s6.g_2.b(bannerAdView3);
                bannerAdView3.setAdSize(adSize);
                // Only the exact string "come" from remote config selects the request built from
                // the collapsible/top pair; any other value, or null, takes the else branch.
                if (Intrinsics.areEqual(voiceChatTranslateActivity.remoteConfig.getString("app_topbanner_tapdown_tag"), "come")) {
                    adRequest = new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "top")));
                } else {
                    adRequest = new Y1.d_2(new r0_2(22));
                }
                Y1.h_2 bannerAdView4 = voiceChatTranslateActivity.topBannerAd;
                s6.g_2.b(bannerAdView4);
                // The request goes in only after the unit id and size are set on the instance.
                bannerAdView4.b(adRequest);
                return;
            default:
                s6.g_2.e("this$0", voiceChatTranslateActivity);
                voiceChatTranslateActivity.bottomBannerAd = new Y1.f_2(voiceChatTranslateActivity);
                Y1.h_2 bannerAdView5 = voiceChatTranslateActivity.bottomBannerAd;
                // The bottom slot follows the same steps with bottomBannerAd, adContainerView and
                // the app_bottombanner_tapdown_tag key; the unit id comes from the same resource
                // as the top.
                bannerAdView5.setAdUnitId(voiceChatTranslateActivity.getResources().getString(2131820576));
                ViewGroup viewGroup3 = voiceChatTranslateActivity.adContainerView;
                if (viewGroup3 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                viewGroup3.removeAllViews();
                ViewGroup viewGroup4 = voiceChatTranslateActivity.adContainerView;
                if (viewGroup4 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                Y1.h_2 bannerAdView6 = voiceChatTranslateActivity.bottomBannerAd;
                viewGroup4.addView(bannerAdView6);
                Display defaultDisplay2 = voiceChatTranslateActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay2.getMetrics(displayMetrics2);
                float f2 = displayMetrics2.density;
                View view2 = voiceChatTranslateActivity.adContainerView;
                if (view2 == null) {
                    s6.g_2.i("adContainerView");
                    throw null;
                }
                float width2 = view2.getWidth();
                if (width2 == 0.0f) {
                    width2 = displayMetrics2.widthPixels;
                }
                int i4 = (int) (width2 / f2);
                Y1.e_2 adSize2 = Y1.e_2.a(voiceChatTranslateActivity, i4);
                Y1.h_2 bannerAdView7 = voiceChatTranslateActivity.bottomBannerAd;
                s6.g_2.b(bannerAdView7);
                bannerAdView7.setAdSize(adSize2);
                if (Intrinsics.areEqual(voiceChatTranslateActivity.remoteConfig.getString("app_bottombanner_tapdown_tag"), "come")) {
                    adRequest = new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "bottom")));
                } else {
                    adRequest = new Y1.d_2(new r0_2(22));
                }
                Y1.h_2 bannerAdView8 = voiceChatTranslateActivity.bottomBannerAd;
                s6.g_2.b(bannerAdView8);
                bannerAdView8.b(adRequest);
                return;
        }
    }
}
