/*
 * Builds one banner for the chat translation activity each time run executes, with mode choosing
 * the slot. Either path creates a new banner view, stores it in the activity field for that slot,
 * makes it the container's only child, and sets the unit id and a dp-based size. Only then does it
 * call loadAd, with a request chosen from a remoteConfig string. The only shared state it changes
 * is the activity's banner fields and containers.
 */
package app.translate.ui;

import adsettings.TimeoutSetting;
import adextras.AdExtrasFactory;
import ads.AdRequest;
import ads.AdSize;
import ads.BannerAdView;
import kotlin.jvm.internal.Intrinsics;

import all.language.translator.hub.hungariantotatartranslator.R;
import all.language.translator.hub.hungariantotatartranslator.TextChatTranslateActivity;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Loads a banner ad into the chat screen's top container (mode 0) or bottom container (any other mode).
 * The ad width comes from the container, or from the screen while the container has no width yet.
 */
public final class ChatBannerLoader implements Runnable {
    /**
     * Only 0 selects the top slot; any other int, negatives included, goes to runBottom.
     */
    private static final int TOP = 0;

    public final int mode;
    public final TextChatTranslateActivity activity;

    public ChatBannerLoader(TextChatTranslateActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == TOP) {
            runTop();
        } else {
            runBottom();
        }
    }

    private void runTop() {
        TextChatTranslateActivity a = activity;
        // Assigning the field replaces the activity's previous top banner reference, and
        // removeAllViews below drops any earlier child, so repeated runs leave only the newest
        // view in the container.
        a.adTopView = new BannerAdView(a);
        a.adTopView.setAdUnitId(a.getResources().getString(R.string.bannerads_id));
        a.adTopViewContainer.removeAllViews();
        a.adTopViewContainer.addView(a.adTopView);

        Display display = a.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = a.adTopViewContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Worked example: 1080 px at density 2.625 gives 411.43, and the int cast truncates it to
        // 411 dp for AdSize.forWidth.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.forWidth(a, adWidth);
        a.adTopView.setAdSize(adSize);

        // remote config decides whether the banner is requested as collapsible
        AdRequest adRequest;
        // Intrinsics.areEqual compares null-safely, so a null string does not throw and simply
        // selects the plain request; only the exact value "come" gets collapsible extras.
        if (Intrinsics.areEqual(a.remoteConfig.getString("app_topbanner_tapdown_tag"), "come")) {
            adRequest = new AdRequest(AdExtrasFactory.timeoutSetting(AdExtrasFactory.collapsibleParams("collapsible", "top")));
        } else {
            adRequest = new AdRequest(new TimeoutSetting(22));
        }
        a.adTopView.loadAd(adRequest);
    }

    private void runBottom() {
        TextChatTranslateActivity a = activity;
        a.adBottomView = new BannerAdView(a);
        a.adBottomView.setAdUnitId(a.getResources().getString(R.string.bannerads_id));
        a.adContainerView.removeAllViews();
        a.adContainerView.addView(a.adBottomView);

        Display display = a.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = a.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.forWidth(a, adWidth);
        a.adBottomView.setAdSize(adSize);

        // remote config decides whether the banner is requested as collapsible
        AdRequest adRequest;
        // The bottom slot reads its own key and anchors the collapsible extras at "bottom", so
        // each slot can be switched on its own.
        if (Intrinsics.areEqual(a.remoteConfig.getString("app_bottombanner_tapdown_tag"), "come")) {
            adRequest = new AdRequest(AdExtrasFactory.timeoutSetting(AdExtrasFactory.collapsibleParams("collapsible", "bottom")));
        } else {
            adRequest = new AdRequest(new TimeoutSetting(22));
        }
        a.adBottomView.loadAd(adRequest);
    }
}
