package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VoiceTranslateActivityTest extends VoiceAndChatTestSupport {
    /**
     * JUnit creates a new test instance for each test method, so each test gets a freshly set-up
     * screen.
     */
    private final VoiceTranslateActivity screen = Robolectric.buildActivity(VoiceTranslateActivity.class).setup().get();

    /** The recogniser listens in the source language; its phrase fills the source and translates. */
    @Test
    public void recognisedPhraseEndsTranslated() throws InterruptedException {
        screen.cardSourceSpeak.performClick();
        Intent asked = recognise(screen, "Jó reggel");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals("hu", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("Jó reggel", screen.sourceText.getText().toString());
        screen.translateButton.performClick();
        // The target field fills only when the background translation returns. waitUntil idles the
        // main looper until then.
        waitUntil(() -> screen.targetText.length() > 0);
        assertEquals("Яхшы иртә", screen.targetText.getText().toString());
    }

    /** The old text is cleared before listening, so a cancelled recognition leaves the field empty. */
    @Test
    public void cancelledRecognitionLeavesSourceEmpty() {
        screen.sourceText.setText("régi");
        screen.cardSourceSpeak.performClick();
        // The result is cancelled and carries no data, so nothing can refill the field cleared
        // before listening.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals("", screen.sourceText.getText().toString());
    }
}
