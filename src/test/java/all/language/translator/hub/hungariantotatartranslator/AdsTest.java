/*
 * Robolectric tests for the ad flow of the main and camera screens, driven by Firebase Remote
 * Config defaults. Each test sets defaults, either the shipped XML or an explicit map, before it
 * builds a screen. The @After hook puts the shipped defaults back, because the config instance is
 * static and shared by all tests. Interstitial and app-open behaviour is checked through the
 * static load and show counters on the ad classes. Each test reads those counters first and
 * asserts on the change, not on absolute counts.
 */
package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.translate.ui.AppOpenAdManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.TranslationState;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final FirebaseRemoteConfig CONFIG = FirebaseRemoteConfig.getInstance();

    @After
    public void restoreShippedConfig() {
        CONFIG.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the work posted to the main looper during setup, so that its effects are in place
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static BaseAdView banner(FrameLayout container) {
        return (BaseAdView) container.getChildAt(0);
    }

    /** Shipped defaults: counts 1-3 only add, 3 preloads, 4 logs the in-app event, 5 shows and resets. */
    @Test
    public void counterPreloadsLogsShowsAndResetsOverACycle() {
        CONFIG.setDefaultsAsync(R.xml.remote_config_defaults);
        MainActivity main = mainScreen();
        View card = main.findViewById(R.id.privacypolicy);
        FirebaseAnalytics analytics = main.mFirebaseAnalytics;
        // Cleared so that a non-null value later proves the in-app event path set the default
        // parameters.
        analytics.setDefaultEventParameters(null);
        // The counter is static shared state, so it is zeroed here, and both ad counters are
        // recorded as baselines.
        TranslationState.adCounter = 0;
        int loads = InterstitialAd.loadCount;
        int shows = InterstitialAd.showCount;
        for (int i = 0; i < 3; i++) {
            card.performClick();
        }
        assertEquals(3, TranslationState.adCounter);
        assertEquals(loads, InterstitialAd.loadCount);
        card.performClick();
        // The fourth click, made with the counter at 3, starts exactly one interstitial load.
        assertEquals(loads + 1, InterstitialAd.loadCount);
        assertNotNull(main.interstitialAd);
        assertNull(analytics.getDefaultEventParameters());
        card.performClick();
        // The fifth click, made with the counter at 4, logs the in-app event, seen as default
        // parameters now being set, but shows no ad yet.
        assertNotNull(analytics.getDefaultEventParameters());
        assertEquals(shows, InterstitialAd.showCount);
        // The sixth click, made with the counter at 5, shows the preloaded ad and returns the
        // counter to 0.
        card.performClick();
        assertEquals(shows + 1, InterstitialAd.showCount);
        assertEquals(0, TranslationState.adCounter);
        // Dismissed, the ad is dropped: at the next threshold a load starts in place of a show.
        assertNull(main.interstitialAd);
        // Setting the counter directly skips the preload click, so no ad is held when the
        // threshold click comes; the counter still returns to 0.
        TranslationState.adCounter = 5;
        card.performClick();
        assertEquals(loads + 2, InterstitialAd.loadCount);
        assertEquals(shows + 1, InterstitialAd.showCount);
        assertEquals(0, TranslationState.adCounter);
    }

    @Test
    public void inAppEventSkippedWhenSwitchedOff() {
        // With in_app_ads off, a click at count 4 (the in_app_ads_count value) only raises the
        // counter by count_increment 1, to 5, and leaves the parameters null.
        CONFIG.setDefaultsAsync(Map.of("count_increment", 1, "in_app_ads_count", 4, "inapp_ads", "off"));
        MainActivity main = mainScreen();
        main.mFirebaseAnalytics.setDefaultEventParameters(null);
        TranslationState.adCounter = 4;
        main.findViewById(R.id.privacypolicy).performClick();
        assertEquals(5, TranslationState.adCounter);
        assertNull(main.mFirebaseAnalytics.getDefaultEventParameters());
    }

    /** Shipped tags: both banners shown, screen-wide, loaded without collapsible extras; ads SDK started. */
    @Test
    public void bannersLoadWhenTaggedCome() {
        CONFIG.setDefaultsAsync(R.xml.remote_config_defaults);
        MainActivity main = mainScreen();
        for (FrameLayout container : new FrameLayout[] {main.adTopViewContainer, main.adViewContainer}) {
            assertEquals(View.VISIBLE, container.getVisibility());
            BaseAdView banner = banner(container);
            assertEquals(main.getResources().getConfiguration().screenWidthDp, banner.getAdSize().getWidth());
            // A missing AdMobAdapter extras bundle shows the request was built without the
            // collapsible key.
            assertNull(banner.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        }
        assertTrue(main.isShowingAd.get());
    }

    @Test
    public void collapsibleBannerWithTapdownTagAndHiddenContainerWithout() {
        // Top tag come together with tapdown tag come gives a request whose collapsible extra is
        // top. Bottom tag not_come hides the bottom container and adds no banner to it.
        CONFIG.setDefaultsAsync(Map.of("app_topbanner_tag", "come", "app_topbanner_tapdown_tag", "come",
                "app_bottombanner_tag", "not_come"));
        MainActivity main = mainScreen();
        assertEquals("top", banner(main.adTopViewContainer).getLastRequest()
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("collapsible"));
        assertEquals(View.GONE, main.adViewContainer.getVisibility());
        assertEquals(0, main.adViewContainer.getChildCount());
    }

    /** Loaded at launch, shown on return to the front and loaded again, not shown back from the camera. */
    @Test
    public void appOpenAdShownOnReturnToFrontButNotFromCamera() {
        int loads = AppOpenAd.loadCount;
        int shows = AppOpenAd.showCount;
        ActivityController<CameraTranslateActivity> screen = Robolectric.buildActivity(CameraTranslateActivity.class).setup();
        assertEquals(loads + 1, AppOpenAd.loadCount);
        assertEquals(shows, AppOpenAd.showCount);
        // A full pause, stop, restart and resume is how the test brings the screen back to the
        // front; one show and one new load follow.
        screen.pause().stop().restart().resume();
        assertEquals(shows + 1, AppOpenAd.showCount);
        assertEquals(loads + 2, AppOpenAd.loadCount);
        // After the speak button is tapped, the same lifecycle cycle leaves the show count where
        // it was.
        screen.get().findViewById(R.id.speak_button).performClick();
        screen.pause().stop().restart().resume();
        assertEquals(shows + 1, AppOpenAd.showCount);
    }

    @Test
    public void appOpenAdLoadsOnlyWhenNoneIsUnderFourHoursOld() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        AppOpenAdManager manager = ((TranslatorApp) screen.get().getApplication()).appOpenAdManager;
        int loads = AppOpenAd.loadCount;
        int shows = AppOpenAd.showCount;
        // Setup already loaded an ad, so this call starts no new load.
        manager.loadAd(screen.get());
        assertEquals(loads, AppOpenAd.loadCount);
        // Moving loadTime back by 4 h, that is 4 × 60 × 60 × 1000 = 14,400,000 ms, makes the held
        // ad count as stale, so the resume loads a new ad and shows none.
        manager.loadTime -= 4 * 60 * 60 * 1000L;
        screen.pause().stop().restart().resume();
        assertEquals(shows, AppOpenAd.showCount);
        assertEquals(loads + 1, AppOpenAd.loadCount);
    }
}
