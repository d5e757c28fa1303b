package all.language.translator.hub.hungariantotatartranslator;

import static all.language.translator.hub.hungariantotatartranslator.TextScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import translator.server.ServerRule;

/**
 * The image, camera and voice screens carry their own copies of the speak, copy, share, swap and
 * clear actions, with their own TTS listeners (TtsLanguageCheck, TtsInitListener) per screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateScreensSharedActionsTest {
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @After
    public void restoreState() {
        resetState();
    }

    @Test
    public void imageScreen() throws Exception {
        actions(ImageTranslateActivity.class, R.id.cardtargetspeak, R.id.cardcopy, R.id.cardshare, R.id.swipelayout,
                R.id.cardclear, R.id.sourcetext, R.id.targettext, R.id.sourcelanguage);
    }

    @Test
    public void cameraScreenWhoseCopyCardSpeaksAndShareCardCopies() throws Exception {
        actions(CameraTranslateActivity.class, R.id.copy_text, R.id.share_text, R.id.btn_share, R.id.swap_language,
                R.id.clear_text, R.id.text_input, R.id.translation_output_box, R.id.speak_source_language);
    }

    @Test
    public void voiceScreen() throws Exception {
        actions(VoiceTranslateActivity.class, R.id.card_target_speak, R.id.card_copy, R.id.card_share,
                R.id.swap_button, R.id.card_clear, R.id.source_text, R.id.target_text, R.id.source_language);
    }

    /**
     * The engine has exactly bare Tatar only (a variant match): the target speak button shows and
     * speaks the result; copy and share hand it on; swap turns the direction, translates the typed
     * text again and hides the button, whose tap then speaks nothing; clear empties both fields.
     * Each speak tap and swap releases the engine it replaces.
     */
    private static void actions(Class<? extends Activity> type, int speak, int copy, int share, int swap, int clear,
                                int sourceId, int targetId, int sourceLabel) throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("tt"));
        Activity screen = Robolectric.buildActivity(type).setup().get();
        TextView source = screen.findViewById(sourceId);
        TextView target = screen.findViewById(targetId);
        engineStarted();
        assertEquals(View.VISIBLE, screen.findViewById(speak).getVisibility());
        target.setText("сәлам");
        TextToSpeech replaced = ShadowTextToSpeech.getLastTextToSpeechInstance();
        click(screen, speak);
        assertTrue(shadowOf(replaced).isShutdown());
        assertEquals("сәлам", shadowOf(engineStarted()).getLastSpokenText());
        click(screen, copy);
        assertEquals(screen.getString(R.string.copied), message(screen));
        assertEquals("сәлам", clipboard(screen));
        click(screen, share);
        assertEquals("сәлам", shared(screen));
        source.setText("рәхмәт");
        target.setText("");
        replaced = ShadowTextToSpeech.getLastTextToSpeechInstance();
        click(screen, swap);
        assertTrue(shadowOf(replaced).isShutdown());
        assertEquals("Tatar", ((TextView) screen.findViewById(sourceLabel)).getText().toString());
        assertEquals("köszönöm", translated(target));
        engineStarted();
        assertEquals(View.GONE, screen.findViewById(speak).getVisibility());
        click(screen, speak);
        assertNull(shadowOf(engineStarted()).getLastSpokenText());
        click(screen, clear);
        assertEquals("", source.getText().toString() + target.getText());
    }
}
