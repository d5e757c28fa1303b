/*
 * Exercises the text translate screen against the server from ServerRule: a translation saved to
 * history, empty and offline input, paste, copy, share, clear, swapping and the speak buttons.
 * Each test opens a fresh activity after clearing the server's request record. Afterwards it
 * restores the process-wide languages and ad counter, so a swap cannot leak into the next test.
 * Results are awaited with translated, which polls the target view for up to ten seconds.
 */
package all.language.translator.hub.hungariantotatartranslator;

import static all.language.translator.hub.hungariantotatartranslator.TextScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.lifecycle.HistoryDatabase;

import common.TranslationState;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import translator.server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TextTranslateActivityTest {
    /**
     * As a class rule, one server serves every test in the class, so its asked record outlives a
     * single test and is cleared in open.
     */
    @ClassRule
    public static final ServerRule server = new ServerRule();
    private TextTranslateActivity screen;

    @Before
    public void open() {
        server.asked.clear();
        screen = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
    }

    @After
    public void restoreState() {
        resetState();
    }

    @Test
    public void translatesSeveralWordsAndSavesThePair() throws Exception {
        // The surrounding spaces do not reach history: the saved sourceText is the trimmed "Jó
        // reggel, barát!".
        screen.sourceText.setText(" Jó reggel, barát! ");
        click(screen, R.id.translatebtn);
        assertEquals("Яхшы иртә, дус!", translated(screen.targetText));
        // The progress bar is hidden again once the result is shown.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        HistoryDatabase history = screen.getHistoryDatabase();
        // Opens the helper so its database field can be queried directly.
        history.open();
        try (Cursor row = history.database.rawQuery("SELECT sourceText, translatedText, sourceLanguage,"
                + " targetLanguage, sourceLanguageCode, targetLanguageCode, date FROM translator", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(Arrays.asList("Jó reggel, barát!", "Яхшы иртә, дус!", "Hungarian", "Tatar", "hu", "tt"),
                    Arrays.asList(row.getString(0), row.getString(1), row.getString(2), row.getString(3),
                            row.getString(4), row.getString(5)));
            // The date is only checked to be non-empty, as its value depends on the clock.
            assertTrue(row.getString(6).length() > 0);
            assertEquals(1, row.getCount());
        }
    }

    @Test
    public void emptyInputAndNoNetworkEachGiveTheirMessageAndTranslateNothing() {
        // Whitespace alone counts as empty input and gives the write_word snackbar.
        screen.sourceText.setText("  ");
        click(screen, R.id.translatebtn);
        assertEquals(screen.getString(R.string.write_word), message(screen));
        screen.sourceText.setText("szia");
        // Clearing the active network sends the next click down the offline path.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(screen, R.id.translatebtn);
        assertEquals(screen.getString(R.string.no_internet), message(screen));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Neither case sent a request to the server.
        assertTrue(server.asked.isEmpty());
    }

    @Test
    public void pasteTranslatesTheClipboardTextAndAnEmptyClipboardGivesItsMessage() throws Exception {
        // The clipboard starts empty, which gives the error snackbar.
        click(screen, R.id.cardpaste);
        assertEquals(screen.getString(R.string.error), message(screen));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("key", "köszönöm"));
        click(screen, R.id.cardpaste);
        assertEquals("köszönöm", screen.sourceText.getText().toString());
        // Pasting also starts a translation, so the target fills without another click.
        assertEquals("рәхмәт", translated(screen.targetText));
    }

    @Test
    public void copySharesAndClearWorkOnTheResult() {
        // Copying with nothing translated yet gives the no_copy snackbar.
        click(screen, R.id.copytarget);
        assertEquals(screen.getString(R.string.no_copy), message(screen));
        screen.sourceText.setText("szia");
        // The result is set directly, so copy, share and clear are checked without a server round
        // trip.
        screen.targetText.setText("сәлам");
        click(screen, R.id.copytarget);
        assertEquals(screen.getString(R.string.copied), message(screen));
        assertEquals("сәлам", clipboard(screen));
        click(screen, R.id.cardshare);
        assertEquals("сәлам", shared(screen));
        click(screen, R.id.cardclear);
        // The joined text is empty only when both fields are empty.
        assertEquals("", screen.sourceText.getText().toString() + screen.targetText.getText());
    }

    @Test
    public void swapTurnsNamesCodesAndLocalesAndTranslatesTheTypedTextAgain() throws Exception {
        // Tatar text is typed while the direction is still Hungarian to Tatar; after the swap it
        // is translated into Hungarian.
        screen.sourceText.setText("рәхмәт");
        click(screen, R.id.swipelayout);
        assertEquals(Arrays.asList("Tatar", "Hungarian", "tt", "hu", "tt", "hu"), Arrays.asList(
                TranslationState.sourceLanguage, TranslationState.targetLanguage, TranslationState.sourceCode,
                TranslationState.targetCode, TranslationState.speechLanguage, TranslationState.ttsLanguage));
        assertEquals("Tatar", screen.sourceLanguage.getText().toString());
        assertEquals("Hungarian", screen.targetLanguage.getText().toString());
        // The swap translates the typed text again, giving köszönöm without a click on translate.
        assertEquals("köszönöm", translated(screen.targetText));
    }

    @Test
    public void speakButtonsShowForAvailableLanguagesAndSpeakTheirText() {
        // The shadow engine offers only hu_HU, and no Tatar locale is registered.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hu", "HU"));
        screen = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        // Both engines report success (0 is TextToSpeech.SUCCESS) before visibility is checked.
        shadowOf(screen.tts).getOnInitListener().onInit(0);
        shadowOf(screen.targetTts).getOnInitListener().onInit(0);
        assertEquals(View.VISIBLE, screen.mSpeak1.getVisibility());
        // The target speak button stays hidden because no Tatar locale is available.
        assertEquals(View.GONE, screen.mSpeak2.getVisibility());
        screen.sourceText.setText("jó reggel");
        screen.targetText.setText("яхшы иртә");
        TextToSpeech source = screen.tts, target = screen.targetTts;
        click(screen, R.id.sourcespeak);
        // Each speak click makes a new engine; engineStarted fires its init callback, and then it
        // has spoken the source text.
        assertEquals("jó reggel", shadowOf(engineStarted()).getLastSpokenText());
        click(screen, R.id.desspeak);
        // The engine made for the Tatar text speaks nothing.
        assertNull(shadowOf(engineStarted()).getLastSpokenText());
        assertTrue(shadowOf(source).isShutdown() && shadowOf(target).isShutdown());
        source = screen.tts;
        target = screen.targetTts;
        // Swapping also shuts down the engines that were in use at that time.
        click(screen, R.id.swipelayout);
        assertTrue(shadowOf(source).isShutdown() && shadowOf(target).isShutdown());
    }

    /** An engine that has exactly the bare locales answers a variant match, which shows both buttons. */
    @Test
    public void speakButtonsShowForAVariantMatch() {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hu"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("tt"));
        screen = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        shadowOf(screen.tts).getOnInitListener().onInit(0);
        shadowOf(screen.targetTts).getOnInitListener().onInit(0);
        assertEquals(View.VISIBLE, screen.mSpeak1.getVisibility());
        assertEquals(View.VISIBLE, screen.mSpeak2.getVisibility());
    }
}
