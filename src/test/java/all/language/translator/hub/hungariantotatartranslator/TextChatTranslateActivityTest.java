/*
 * Drives the text chat screen through sending a line, blank and offline input, clearing the chat
 * and swapping the direction. Each test gets a fresh activity, because JUnit builds a new test
 * instance for each method and the field initializer builds the screen then. The first test waits
 * with waitUntil until both bubbles are present; the others check their results after idling the
 * looper.
 */
package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import app.translate.ui.TextItem;

import common.TranslationState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TextChatTranslateActivityTest extends VoiceAndChatTestSupport {
    private final TextChatTranslateActivity screen = Robolectric.buildActivity(TextChatTranslateActivity.class).setup().get();

    /**
     * Sets the text, clicks send and idles the main looper, so posted UI work such as the snackbar
     * or toast is done before the caller checks.
     */
    private void send(String line) {
        screen.typeHereEditText.setText(line);
        screen.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The typed line shows as the own bubble and its translation follows as the other side's. */
    @Test
    public void sentLineGivesTwoBubbles() throws InterruptedException {
        send("Jó reggel");
        // The input box is emptied once the line is sent.
        assertEquals("", screen.typeHereEditText.getText().toString());
        waitUntil(() -> screen.chatAdapter.getItemCount() == 2);
        assertEquals("> Jó reggel", bubble(screen.recyclerView, 0));
        assertEquals("< Яхшы иртә", bubble(screen.recyclerView, 1));
    }

    /** Blank input only shows its message; without a network the line stays untranslated with a toast. */
    @Test
    public void blankInputAndNoNetworkGiveTheirMessages() {
        // Two spaces count as blank, so only the snackbar appears and no bubble is added.
        send("  ");
        TextView message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please enter some text", message.getText().toString());
        assertEquals(0, screen.chatAdapter.getItemCount());
        // A null active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send("Jó reggel");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // One item: the typed line's own bubble, with no reply after it.
        assertEquals(1, screen.chatAdapter.getItemCount());
    }

    @Test
    public void clearingEmptiesTheChat() {
        screen.chatAdapter.addMessage(new TextItem("Jó reggel", true));
        screen.chatAdapter.addMessage(new TextItem("Яхшы иртә", false));
        shadowOf(screen).clickMenuItem(R.id.action_clear_chat);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.chatAdapter.getItemCount());
        // Zero child views shows the list on screen was laid out again, not only that the adapter
        // was emptied.
        assertEquals(0, screen.recyclerView.getChildCount());
    }

    /** Names, codes and speech locales turn round together, and the labels follow. */
    @Test
    public void swapTurnsTheDirection() {
        screen.swapButton.performClick();
        // Joined in field order: the two names, the two codes, then the speech and TTS locales.
        assertEquals("Tatar Hungarian tt hu tt hu", String.join(" ", TranslationState.sourceLanguage,
                TranslationState.targetLanguage, TranslationState.sourceCode, TranslationState.targetCode,
                TranslationState.speechLanguage, TranslationState.ttsLanguage));
        assertEquals("Tatar", screen.sourceLanguageView.getText().toString());
        assertEquals("Hungarian", screen.targetLanguageView.getText().toString());
    }
}
