/*
 * Creates, sizes and loads a banner for one of two slots of the history activity, picked by mode
 * when run is called. Each branch puts a fresh view into the activity's field for that slot,
 * empties the slot's container and adds the view, derives a dp width from the container or the
 * screen, and loads a request built from the remoteConfig key for that slot. The two branches
 * differ only in the fields, container, config key and anchor string they use.
 */
package app.translate.ui;

import adsettings.TimeoutSetting;
import adextras.AdExtrasFactory;
import ads.AdRequest;
import ads.AdSize;
import ads.BannerAdView;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;

import all.language.translator.hub.hungariantotatartranslator.R;
import all.language.translator.hub.hungariantotatartranslator.TextHistoryActivity;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Loads a banner ad on the history screen. mode 0 = topAdView, otherwise bottomAdView.
 */
public final class HistoryBannerLoader implements Runnable {
	private static final int TOP = 0;
	public final TextHistoryActivity activity;
	public final int mode;

	public HistoryBannerLoader(TextHistoryActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void run() {
		// Any mode other than 0 builds the bottom banner.
		if (mode == TOP) {
            TextHistoryActivity a = activity;
            a.topAdView = new BannerAdView(a);
			a.topAdView.setAdUnitId(a.getResources().getString(R.string.bannerads_id));
            a.topAdContainer.removeAllViews();
            a.topAdContainer.addView(a.topAdView);
			WindowManager windowManager = a.getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			float density = outMetrics.density;
			float adWidthPixels = a.topAdContainer.getWidth();
			// A container not yet laid out reports width 0, so the full screen width in pixels is
			// used instead; for example 720 px at density 2.0 becomes 360 dp.
			if (adWidthPixels == 0) {
				adWidthPixels = outMetrics.widthPixels;
			}
			int adWidth = (int) (adWidthPixels / density);
			AdSize adSizeTop = AdSize.forWidth(a, adWidth);
			a.topAdView.setAdSize(adSizeTop);
			AdRequest adRequest;
			// Kotlin's null-safe equality: only the exact string "come" asks for the collapsible
			// top variant; a null or any other value falls back to a request with a TimeoutSetting
			// of 22.
			if (Intrinsics.areEqual(a.remoteConfig.getString("app_topbanner_tapdown_tag"), "come")) {
				TimeoutSetting timeoutSetting = AdExtrasFactory.timeoutSetting(AdExtrasFactory.collapsibleParams("collapsible", "top"));
				adRequest = new AdRequest(timeoutSetting);
			} else {
				TimeoutSetting timeoutSetting = new TimeoutSetting(22);
				adRequest = new AdRequest(timeoutSetting);
			}
			// The banner is loaded through its AdView type; by this point its unit id and size are
			// already set and the request is fully built.
			AdView bannerAdViewHandle = a.topAdView;
			bannerAdViewHandle.loadAd(adRequest);
		} else {
            TextHistoryActivity a = activity;
            a.bottomAdView = new BannerAdView(a);
			a.bottomAdView.setAdUnitId(a.getResources().getString(R.string.bannerads_id));
            a.bottomAdContainer.removeAllViews();
            a.bottomAdContainer.addView(a.bottomAdView);
			WindowManager windowManager = a.getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			float density = outMetrics.density;
			float initialAdWidth = a.bottomAdContainer.getWidth();
			// Same zero-width fallback as the top slot, measured on bottomAdContainer.
			if (initialAdWidth == 0) {
				initialAdWidth = outMetrics.widthPixels;
			}
			int adWidth = (int) (initialAdWidth / density);
			AdSize adSizeBottom = AdSize.forWidth(a, adWidth);
			a.bottomAdView.setAdSize(adSizeBottom);
			AdRequest adRequest;
			if (Intrinsics.areEqual(a.remoteConfig.getString("app_bottombanner_tapdown_tag"), "come")) {
				TimeoutSetting timeoutSetting = AdExtrasFactory.timeoutSetting(AdExtrasFactory.collapsibleParams("collapsible", "bottom"));
				adRequest = new AdRequest(timeoutSetting);
			} else {
				TimeoutSetting timeoutSetting = new TimeoutSetting(22);
				adRequest = new AdRequest(timeoutSetting);
			}
			AdView bannerAdViewHandle = a.bottomAdView;
			bannerAdViewHandle.loadAd(adRequest);
		}
	}
}
