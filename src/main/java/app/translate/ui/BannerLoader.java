/*
 * Builds and loads a banner in MainActivity. Position 0 fills the top container, and any other
 * value fills the bottom one. Each branch creates a new Y1.f_2 view and stores it on the activity.
 * It replaces the container's children with that view and sizes it from the container width in
 * density-independent units. It then picks a request from a remote config flag and passes that
 * request to the view's b method.
 */
package app.translate.ui;

import A5.r0_2;

import all.language.translator.hub.hungariantotatartranslator.MainActivity;

import android.util.DisplayMetrics;
import android.view.Display;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLoader implements Runnable {
    // Fields

    public final int bannerPosition;
    /**
     * The activity whose containers, stored banner fields, window metrics and remoteConfig both
     * branches read and write.
     */
    public final MainActivity activity;

    // Constructors

    public BannerLoader(MainActivity activity, int bannerPosition) {
        this.bannerPosition = bannerPosition;
        this.activity = activity;
    }

    // Methods

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Position 0 uses the top container and app_topbanner_tapdown_tag. Every other value uses
        // the bottom container and app_bottombanner_tapdown_tag.
        switch (bannerPosition) {
            case 0:
                {
                    (activity.topAdView = new Y1.f_2(activity)).setAdUnitId(activity.getResources().getString(2131820576));
                    // Removing the old children first means running this again replaces the banner
                    // instead of stacking a second one.
                    activity.adTopViewContainer.removeAllViews();
                    activity.adTopViewContainer.addView(activity.topAdView);
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(metrics);
                    float density = metrics.density;
                    float adWidth = activity.adTopViewContainer.getWidth();
                    // Before layout the container has no width, so the screen width is used.
                    Y1.e_2 adSize = Y1.e_2.a(activity, (int) ((adWidth == 0.0F ? metrics.widthPixels : adWidth) / density));
                    activity.topAdView.setAdSize(adSize);
                    Y1.d_2 request;
                    // The remote flag makes the banner collapsible.
                    if (Intrinsics.areEqual(activity.remoteConfig.getString("app_topbanner_tapdown_tag"), "come")) {
                        request = new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "top")));
                    } else {
                        request = new Y1.d_2(new r0_2(22));
                    }
                    activity.topAdView.b(request);
                    return;
                }
            // Handles position 1 and any other non-zero value the same way.
            default:
                {
                    (activity.bottomAdView = new Y1.f_2(activity)).setAdUnitId(activity.getResources().getString(2131820576));
                    activity.adViewContainer.removeAllViews();
                    activity.adViewContainer.addView(activity.bottomAdView);
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(metrics);
                    float density = metrics.density;
                    float adWidth = activity.adViewContainer.getWidth();
                    // Before layout the container has no width, so the screen width is used.
                    Y1.e_2 adSize = Y1.e_2.a(activity, (int) ((adWidth == 0.0F ? metrics.widthPixels : adWidth) / density));
                    activity.bottomAdView.setAdSize(adSize);
                    Y1.d_2 request;
                    // The remote flag makes the banner collapsible.
                    if (Intrinsics.areEqual(activity.remoteConfig.getString("app_bottombanner_tapdown_tag"), "come")) {
                        request = new Y1.d_2(P5.c_2.m(P5.c_2.o("collapsible", "bottom")));
                    } else {
                        request = new Y1.d_2(new r0_2(22));
                    }
                    activity.bottomAdView.b(request);
                    return;
                }
        }
    }
}
