/*
 * Responds when a TextToSpeech engine finishes setup on one of three translate screens, chosen by
 * kind, and reads aloud the text currently in that screen's target TextView. Each branch casts the
 * stored activity to its screen class and sets the engine language from the shared
 * TranslationState.ttsLanguage. It then speaks and calls that screen's own counter or interstitial
 * method. The kind must match the activity's real class, or the cast throws ClassCastException.
 */
package app.translate.ui;

import common.TranslationState;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceTranslateActivity;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/** Speaks the activity's target text once its TextToSpeech engine has initialized. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    // 0: camera screen, 1: image screen, otherwise voice screen
    public final int kind;
    /**
     * Cast per kind in onInit; its tts field is read there, so it must be assigned before the
     * callback arrives or the branch throws.
     */
    public final AppCompatActivity activity;

    public TtsInitListener(AppCompatActivity activity, int kind) { this.activity = activity; this.kind = kind; }

    @Override
    public void onInit(int status) {
        switch (kind) {
            case 0: {
                CameraTranslateActivity this_ = (CameraTranslateActivity) activity;
                // 0 is TextToSpeech.SUCCESS; on any other status the branch only logs, and the
                // screen's counter method is not called.
                if (status == 0) {
                    TextToSpeech tts = this_.tts;
                    if (tts == null) { s6.g_2.i("tts"); throw null; }
                    // new Locale with one argument sets only a language, so no country or variant
                    // is requested.
                    int result = tts.setLanguage(new Locale(TranslationState.ttsLanguage));
                    // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; any other result,
                    // including country or variant matches, lets the text be spoken.
                    if (result != -2 && result != -1) {
                        TextView tv = this_.targettext;
                        if (tv == null) { s6.g_2.i("targettext"); throw null; }
                        // The text is read when the engine becomes ready, so what gets spoken is
                        // whatever the view shows at that moment.
                        String textTrg = tv.getText().toString();
                        TextToSpeech tts2 = this_.tts;
                        if (tts2 == null) { s6.g_2.i("tts"); throw null; }
                        // Queue mode 0 is QUEUE_FLUSH, which drops anything already queued on this
                        // engine; the fixed string is passed as the utterance id.
                        tts2.speak(textTrg, 0, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                        this_.updateAdCount();
                    } else {
                        // The counter runs whether or not the language is usable, so each
                        // successful init counts exactly once.
                        this_.updateAdCount();
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!");
                }
                break;
            }
            case 1: {
                ImageTranslateActivity this_ = (ImageTranslateActivity) activity;
                if (status == 0) {
                    TextToSpeech tts = this_.tts;
                    if (tts == null) { s6.g_2.i("tts"); throw null; }
                    int result = tts.setLanguage(new Locale(TranslationState.ttsLanguage));
                    if (result != -2 && result != -1) {
                        TextView tv = this_.targettext;
                        if (tv == null) { s6.g_2.i("targettext"); throw null; }
                        String textTrg = tv.getText().toString();
                        TextToSpeech tts2 = this_.tts;
                        if (tts2 == null) { s6.g_2.i("tts"); throw null; }
                        tts2.speak(textTrg, 0, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                        // The image screen calls maybeShowInterstitialAd in both outcomes instead
                        // of a counter.
                        this_.maybeShowInterstitialAd();
                    } else {
                        this_.maybeShowInterstitialAd();
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!");
                }
                break;
            }
            default: {
                VoiceTranslateActivity this_ = (VoiceTranslateActivity) activity;
                if (status == 0) {
                    TextToSpeech tts = this_.tts;
                    if (tts == null) { s6.g_2.i("tts"); throw null; }
                    int result = tts.setLanguage(new Locale(TranslationState.ttsLanguage));
                    if (result != -2 && result != -1) {
                        TextView tv = this_.targetText;
                        if (tv == null) { s6.g_2.i("targettext"); throw null; }
                        String textTrg = tv.getText().toString();
                        TextToSpeech tts2 = this_.tts;
                        if (tts2 == null) { s6.g_2.i("tts"); throw null; }
                        tts2.speak(textTrg, 0, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                        // The voice screen updates its counter through updateAdCounter, again on
                        // both language outcomes.
                        this_.updateAdCounter();
                    } else {
                        this_.updateAdCounter();
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!");
                }
                break;
            }
        }
    }
}
