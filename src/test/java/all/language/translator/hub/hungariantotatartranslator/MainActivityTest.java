package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import callbacks.AppUpdateCallback;
import common.TranslationState;
import helpers.ComponentHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final long MINUTE = 60 * 1000, DAY = 24 * 60 * MINUTE;

    @Before
    public void setUp() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        UserMessagingPlatform.privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        UserMessagingPlatform.formError = null;
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Each card opens its screen and advances the shared action counter by one. */
    @Test
    public void eachCardOpensItsScreenAndAdvancesTheCounter() {
        MainActivity activity = launch();
        int[] cards = {R.id.texttranslate, R.id.voicetranslate, R.id.imagetranslate, R.id.cameratranslate,
                R.id.translatetextchat, R.id.voicetranslatechat, R.id.privacypolicy};
        Class<?>[] screens = {TextTranslateActivity.class, VoiceTranslateActivity.class, ImageTranslateActivity.class,
                CameraTranslateActivity.class, TextChatTranslateActivity.class, VoiceChatTranslateActivity.class,
                PrivacyPolicyActivity.class};
        for (int i = 0; i < cards.length; i++) {
            TranslationState.adCounter = 0;
            activity.findViewById(cards[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(1, TranslationState.adCounter);
        }
    }

    /** The toolbar's history item opens the history list. */
    @Test
    public void historyItemOpensTheHistoryList() {
        MainActivity activity = launch();
        activity.findViewById(R.id.history).performClick();
        idle();
        assertEquals(TextHistoryListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Privacy settings shows only when consent requires it; its popup entry opens the form, whose error is toasted. */
    @Test
    public void privacySettingsShowsWhenRequiredAndOpensTheForm() {
        assertFalse(launch().toolbar.getMenu().findItem(R.id.privacy_settings).isVisible());

        UserMessagingPlatform.privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.REQUIRED;
        MainActivity activity = launch();
        assertTrue(activity.toolbar.getMenu().findItem(R.id.privacy_settings).isVisible());
        UserMessagingPlatform.formError = new FormError(1, "Privacy form failed");
        activity.findViewById(R.id.privacy_settings).performClick();
        idle();
        ListView popup = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        popup.performItemClick(null, 0, 0);
        idle();
        assertEquals("Privacy form failed", ShadowToast.getTextOfLatestToast());
    }

    /** An item with no view of its own on the toolbar, as in the overflow list, anchors its popup at the toolbar. */
    @Test
    public void itemWithoutAViewOpensItsPopupAtTheToolbar() {
        MainActivity activity = launch();
        activity.onOptionsItemSelected(activity.toolbar.getMenu().findItem(R.id.privacy_settings));
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** On create, consent is gathered through the consent stand-in and the ads SDK is started once. */
    @Test
    public void consentIsGatheredOnCreate() {
        UserMessagingPlatform.formError = new FormError(2, "Consent form failed");
        MainActivity activity = launch();
        assertTrue(activity.isShowingAd.get());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> "Consent form failed".equals(l.msg)));
        assertNull(ShadowToast.getLatestToast());
    }

    /** Back shows the exit dialog with its native ad and hides the banners; "no" brings them back, "yes" leaves. */
    @Test
    public void backShowsTheExitDialog() {
        MainActivity activity = launch();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.exit_title), title.getText());
        View ad = ((ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertTrue(ad instanceof NativeAdView);
        assertEquals(View.GONE, activity.adTopViewContainer.getVisibility());
        assertEquals(View.GONE, activity.adViewContainer.getVisibility());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.adTopViewContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.adViewContainer.getVisibility());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /** Rate us shows the rating dialog at once, opens nothing and leaves the counter; a low rating offers the feedback mail. */
    @Test
    public void rateUsShowsTheRatingDialogAtOnce() {
        MainActivity activity = launch();
        TranslationState.adCounter = 2;
        activity.findViewById(R.id.rateus).performClick();
        idle();
        AlertDialog rating = latestDialog();
        assertTrue(rating.isShowing());
        assertEquals(2, TranslationState.adCounter);
        assertNull(shadowOf(activity).getNextStartedActivity());

        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), mail.getDataString());
    }

    /** Launches with the launch count and days of awesome_app_rate seeded; true when a prompt was shown. */
    static boolean promptShown(int launchesBefore, long sinceMillis, boolean shownBefore) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("awesome_app_rate", 0);
        long since = System.currentTimeMillis() - sinceMillis;
        // The thresholds the app wrote on earlier launches stay; only the counted state is set.
        SharedPreferences.Editor editor = prefs.edit().remove("first_launch_time").remove("remind_later_time")
                .putInt("launch_times", launchesBefore);
        editor.putLong(shownBefore ? "remind_later_time" : "first_launch_time", since).commit();
        launch();
        return prefs.getInt("launch_times", -1) == 0;
    }

    /** The launch prompts need 5 launches and 2 days, and after one was shown 5 launches and 4 days. */
    @Test
    public void launchPromptsShowOnlyAtTheirThresholds() {
        assertFalse(promptShown(3, 3 * DAY, false));
        assertFalse(promptShown(4, 2 * DAY - MINUTE, false));
        assertTrue(promptShown(4, 2 * DAY, false));
        assertFalse(promptShown(3, 4 * DAY, true));
        assertFalse(promptShown(4, 4 * DAY - MINUTE, true));
        assertTrue(promptShown(4, 4 * DAY, true));
    }

    /** The update check asks Play for update info; without a Play Store it fails, is logged and the screen goes on. */
    @Test
    public void updateCheckFailureIsLoggedNotFatal() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        assertTrue(ShadowLog.getLogsForTag("AppUpdate").stream()
                .anyMatch(l -> l.msg.equals("Update check failed") && l.throwable.getMessage().contains("Play Store")));
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** Only an available update that may be flexible starts Play's update flow. */
    @Test
    public void updateFlowStartsOnlyForAnAvailableFlexibleUpdate() {
        ComponentHolder updater = launch().appUpdater;
        FakeAppUpdateManager play = new FakeAppUpdateManager(updater.activity);
        updater.target = play;
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        new AppUpdateCallback(updater, 2).invoke(play.getAppUpdateInfo().getResult());
        assertFalse(play.isConfirmationDialogVisible());
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        new AppUpdateCallback(updater, 2).invoke(play.getAppUpdateInfo().getResult());
        assertTrue(play.isConfirmationDialogVisible());
    }
}
