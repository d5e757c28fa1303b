package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import common.TranslationState;

import org.robolectric.shadows.ShadowTextToSpeech;

/** Shared steps of the translate screens' tests. */
final class TextScreenTestSupport {
    private TextScreenTestSupport() {
    }

    /** Puts the process-wide direction back to Hungarian → Tatar and the ad counter to 0. */
    static void resetState() {
        TranslationState.adCounter = 0;
        TranslationState.sourceLanguage = "Hungarian";
        TranslationState.targetLanguage = "Tatar";
        TranslationState.sourceCode = TranslationState.speechLanguage = "hu";
        TranslationState.targetCode = TranslationState.ttsLanguage = "tt";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The text of the snackbar shown last. */
    static String message(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView text = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.snackbar_text);
        return text.getText().toString();
    }

    /** The engine made last reports that it has started. */
    static TextToSpeech engineStarted() {
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    static String clipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text a share chooser started by the screen hands on. */
    static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Waits for the translation thread to post its result into view. */
    static String translated(TextView view) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; view.length() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
        return view.getText().toString();
    }
}
