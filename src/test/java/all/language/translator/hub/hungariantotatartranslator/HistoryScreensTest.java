/*
 * Robolectric tests for the saved-translation list screen and the single-entry detail screen.
 * @Before writes two rows into the HistoryDatabase, in the argument order that UiHandler.show
 * uses, and opens the list. @After clears the static TranslationState fields that the screens read
 * and write, since those fields outlive each test. Helpers find rows as RecyclerView children,
 * press dialog buttons and search the view tree for shown text. Other helpers fire the
 * text-to-speech init callback and drain the main looper.
 */
package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.HistoryDatabase;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.TranslationState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    private TextHistoryListActivity list;

    /** Two translations saved the way the translate screens save them, then the list screen. */
    @Before
    public void saveTwoAndOpenList() {
        // Inserted in this order: the later row, Tatar to Hungarian, is expected at position 0 and
        // the first row at position 1.
        HistoryDatabase history = new HistoryDatabase(RuntimeEnvironment.getApplication());
        history.insert("alma", "алма", "Hungarian", "Tatar", "hu", "tt", "01 Aug 2026, 10:00");
        history.insert("су", "víz", "Tatar", "Hungarian", "tt", "hu", "01 Aug 2026, 10:05");
        list = Robolectric.buildActivity(TextHistoryListActivity.class).setup().get();
        // Drained so that work the list posts during start has run before any test reads its rows.
        idle();
    }

    @After
    public void resetState() {
        TranslationState.adCounter = 0;
        TranslationState.historyEntries = null;
        TranslationState.sourceText = TranslationState.targetText = "";
        TranslationState.sourceLanguageName = TranslationState.targetLanguageName = "";
        TranslationState.sourceLanguageCode = TranslationState.targetLanguageCode = "";
    }

    @Test
    public void savedTranslationsListedNewestFirst() {
        // The languages label joins the source and target names with " --> ".
        assertEquals("Tatar --> Hungarian", text(row(0), R.id.languages));
        assertEquals("víz", text(row(0), R.id.targettext));
        assertEquals("alma", text(row(1), R.id.sourcetext));
        // historyEntries is filled in display order too, so index 0 is the entry shown in row 0.
        assertEquals("су", TranslationState.historyEntries.get(0).sourceText);
    }

    @Test
    public void openingOneShowsItsPair() {
        // Row 1 holds the Hungarian to Tatar pair, and the intent its click starts must carry that
        // pair to the detail screen.
        row(1).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(TextHistoryActivity.class.getName(), opened.getComponent().getClassName());
        TextHistoryActivity detail = Robolectric.buildActivity(TextHistoryActivity.class, opened).setup().get();
        assertEquals("alma", text(detail.getWindow().getDecorView(), R.id.txt_source_lang));
        assertEquals("алма", text(detail.getWindow().getDecorView(), R.id.txt_target_lang));
        // The detail title uses " ---> " and adds "Translation", unlike the list's label.
        assertEquals("Hungarian ---> Tatar Translation", detail.toolbar.getTitle().toString());
    }

    /** Cancel keeps the row and brings the banners back; Delete removes just that row. */
    @Test
    public void deletingOneRemovesJustThatRow() {
        row(0).findViewById(R.id.delete).performClick();
        // Opening the delete dialog puts exactly one native ad view in its fl_adplaceholder and
        // hides the top banner while the dialog is up.
        assertEquals(1, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(View.GONE, list.topAdContainer.getVisibility());
        button(DialogInterface.BUTTON_NEGATIVE);
        // Cancel brings the bottom banner container back and removes nothing.
        assertEquals(View.VISIBLE, list.adContainer.getVisibility());
        assertEquals(2, list.adapter.getItemCount());
        row(0).findViewById(R.id.delete).performClick();
        // Delete on row 0 removes the newer entry, so the remaining entry moves up to row 0 and to
        // index 0 of historyEntries.
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("alma", TranslationState.historyEntries.get(0).sourceText);
        assertEquals("alma", text(row(0), R.id.sourcetext));
    }

    @Test
    public void clearAllEmptiesTheList() {
        // Clear all is opened from the options menu; the first attempt is cancelled and must keep
        // both rows.
        shadowOf(list).clickMenuItem(R.id.delete_all);
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.adapter.getItemCount());
        shadowOf(list).clickMenuItem(R.id.delete_all);
        idle();
        // While the second confirmation dialog is open, the bottom banner is hidden and the
        // positive button carries the app's colour.
        assertEquals(View.GONE, list.adContainer.getVisibility());
        assertEquals(Color.parseColor("#FF3700B3"), ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.adapter.getItemCount());
        // Confirming empties both the adapter and the shared list.
        assertTrue(TranslationState.historyEntries.isEmpty());
    }

    /** Empty source: "nothing to copy", clipboard untouched; the translation is copied and shared. */
    @Test
    public void detailCopiesAndShares() {
        // Built without an intent, the detail shows the TranslationState texts; only the target is
        // given one, so the source has nothing to copy.
        TranslationState.targetText = "víz";
        TextHistoryActivity detail = Robolectric.buildActivity(TextHistoryActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        detail.sourceCopyCard.performClick();
        idle();
        assertTrue(shows(detail.getWindow().getDecorView(), detail.getString(R.string.no_copy)));
        assertFalse(clipboard.hasPrimaryClip());
        detail.targetCopyCard.performClick();
        idle();
        assertEquals("víz", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shows(detail.getWindow().getDecorView(), detail.getString(R.string.text_copied)));
        detail.shareCard.performClick();
        // Share starts a chooser, and the share intent itself travels as its EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("víz", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * A speak button shows only when the engine has the language; a tap speaks its text and counts
     * toward the ad cycle, or says the language is not supported.
     */
    @Test
    public void detailSpeaksWhereTheEngineHasTheLanguage() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        // An engine with exactly plain "hu" answers a variant match for it; it has no Tatar.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hu"));
        // Row 0 is the Tatar to Hungarian entry, so the source engine needs Tatar, which is
        // absent, and the target engine needs Hungarian, which is present.
        row(0).performClick();
        TextHistoryActivity detail = Robolectric.buildActivity(TextHistoryActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Both engines are made ready by hand, and readiness is when the screen checks each
        // language and sets the speak cards' visibility.
        ready(detail.sourceSpeech);
        ready(detail.targetSpeech);
        assertEquals(View.GONE, detail.sourceSpeakCard.getVisibility());
        assertEquals(View.VISIBLE, detail.targetSpeakCard.getVisibility());
        int counted = TranslationState.adCounter;
        // A tap shuts the current target engine down and builds a new one. The old reference is
        // kept to check the shutdown, and the new engine must be made ready before it speaks.
        TextToSpeech replaced = detail.targetSpeech;
        detail.targetSpeakCard.performClick();
        assertTrue(shadowOf(replaced).isShutdown());
        ready(detail.targetSpeech);
        assertEquals("víz", shadowOf(detail.targetSpeech).getLastSpokenText());
        // Under the shipped defaults, the speak tap raises the ad counter by one.
        assertEquals(counted + 1, TranslationState.adCounter);
        // performClick reaches the hidden source card too. With no Tatar, nothing is spoken and
        // the not-supported message appears instead.
        detail.sourceSpeakCard.performClick();
        ready(detail.sourceSpeech);
        idle();
        assertNull(shadowOf(detail.sourceSpeech).getLastSpokenText());
        assertTrue(shows(detail.getWindow().getDecorView(), detail.getString(R.string.tts_not_supported)));
    }

    /** With the shipped tags ("come") the entry's banners are created and loaded by HistoryBannerLoader. */
    @Test
    public void detailBannersLoadWhenTagged() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        TextHistoryActivity detail = Robolectric.buildActivity(TextHistoryActivity.class).setup().get();
        idle();
        // The top banner must be the first child of its container, and both banners must already
        // have had a request made.
        assertEquals(detail.topAdView, detail.topAdContainer.getChildAt(0));
        assertNotNull(detail.topAdView.getLastRequest());
        assertNotNull(detail.bottomAdView.getLastRequest());
    }

    /** Back and home on the entry return to the list; on the list they return to the main screen. */
    @Test
    public void backAndHomeLeaveEachScreen() {
        TextHistoryActivity detail = Robolectric.buildActivity(TextHistoryActivity.class).setup().get();
        // Back and the home menu item must both start the list with FLAG_ACTIVITY_CLEAR_TOP, and
        // back also finishes the screen.
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertOpened(detail, TextHistoryListActivity.class);
        assertTrue(detail.isFinishing());
        detail = Robolectric.buildActivity(TextHistoryActivity.class).setup().get();
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertOpened(detail, TextHistoryListActivity.class);
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertOpened(list, MainActivity.class);
        list.getOnBackPressedDispatcher().onBackPressed();
        assertOpened(list, MainActivity.class);
        assertTrue(list.isFinishing());
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Masking checks that FLAG_ACTIVITY_CLEAR_TOP is among the flags, without requiring it to
        // be the only one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idles after the click so that the dialog's button handler and anything it posted have
        // run.
        idle();
    }

    private View row(int position) {
        // getChildAt counts only laid-out children, so a position matches an adapter row only
        // while every row is on screen.
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static String text(View parent, int id) {
        // Trimmed before comparing, so whitespace around a label does not matter.
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the String with whatever CharSequence the TextView holds, which
        // need not be a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The loop condition tests for ViewGroup itself, so leaf views end the search at once; the
        // search is depth-first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The engine reports itself ready, as a device's engine does after binding. */
    private static void ready(TextToSpeech engine) {
        // Invokes the init listener that the screen registered, passing SUCCESS.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
