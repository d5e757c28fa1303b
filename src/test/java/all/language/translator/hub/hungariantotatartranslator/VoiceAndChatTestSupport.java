package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.TranslationState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import translator.server.ServerRule;

/**
 * Shared by the voice, text chat and voice chat screen tests: the translation stand-in, the
 * recogniser's answer, the wait for a translation and the direction put back after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class VoiceAndChatTestSupport {
    @ClassRule
    public static final ServerRule server = new ServerRule();
    private final String[] direction = {TranslationState.sourceLanguage, TranslationState.targetLanguage,
            TranslationState.sourceCode, TranslationState.targetCode, TranslationState.speechLanguage,
            TranslationState.ttsLanguage};

    @After
    public void resetDirection() {
        TranslationState.sourceLanguage = direction[0];
        TranslationState.targetLanguage = direction[1];
        TranslationState.sourceCode = direction[2];
        TranslationState.targetCode = direction[3];
        TranslationState.speechLanguage = direction[4];
        TranslationState.ttsLanguage = direction[5];
    }

    /** Answers the recogniser the screen started with text; returns the screen's request. */
    static Intent recognise(Activity screen, String text) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(text))));
        return asked;
    }

    /** Runs the main looper until done holds (a translation came back), for at most ten seconds. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no translation arrived", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Row i of a chat as shown: "> " for a bubble on the own side, "< " for one on the other. */
    static String bubble(RecyclerView chat, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = chat.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
        boolean own = ((FrameLayout.LayoutParams) title.getLayoutParams()).gravity == Gravity.END;
        return (own ? "> " : "< ") + title.getText();
    }
}
