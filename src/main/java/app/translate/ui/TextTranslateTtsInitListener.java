/*
 * Speaks text aloud once a TextToSpeech engine finishes initialising, then calls maybeShowAd on
 * the activity. Variant 0 sets targetTts to TranslationState.ttsLanguage and reads targetText; any
 * other variant sets tts to TranslationState.speechLanguage and reads sourceText. Variant 0 here
 * is the target side, while in TextTranslateSpeakVisibilityListener variant 0 is the source side.
 */
package app.translate.ui;

import common.TranslationState;

import all.language.translator.hub.hungariantotatartranslator.TextTranslateActivity;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public final class TextTranslateTtsInitListener implements TextToSpeech.OnInitListener {
    public final int variant;
    public final TextTranslateActivity activity;

    public TextTranslateTtsInitListener(TextTranslateActivity textTranslateActivity, int i) {
        this.variant = i;
        this.activity = textTranslateActivity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        TextTranslateActivity textTranslateActivity = this.activity;
        switch (this.variant) {
            case 0:
                s6.g_2.e("this$0", textTranslateActivity);
                // Only status 0 (TextToSpeech.SUCCESS) proceeds; on failure the error is logged
                // and maybeShowAd is not called.
                if (i == 0) {
                    TextToSpeech textToSpeech = textTranslateActivity.targetTts;
                    if (textToSpeech == null) {
                        s6.g_2.i("tts1");
                        throw null;
                    }
                    // The language is read from shared TranslationState when init completes, not
                    // when the listener was built, so a later change to ttsLanguage is picked up.
                    int language = textToSpeech.setLanguage(new Locale(TranslationState.ttsLanguage));
                    // -2 is LANG_NOT_SUPPORTED and -1 is LANG_MISSING_DATA; either skips speaking
                    // but still calls maybeShowAd.
                    if (language == -2 || language == -1) {
                        textTranslateActivity.maybeShowAd();
                    } else {
                        TextView textView = textTranslateActivity.targetText;
                        if (textView == null) {
                            s6.g_2.i("targettext");
                            throw null;
                        }
                        String string = textView.getText().toString();
                        TextToSpeech textToSpeech2 = textTranslateActivity.targetTts;
                        if (textToSpeech2 == null) {
                            s6.g_2.i("tts1");
                            throw null;
                        }
                        // Queue mode 0 is QUEUE_FLUSH, dropping anything already queued on this
                        // engine; the last argument is the utterance id.
                        textToSpeech2.speak(string, 0, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                        // maybeShowAd follows the speak call, which only queues the text, so it
                        // runs without waiting for speech to end.
                        textTranslateActivity.maybeShowAd();
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!");
                }
                break;
            default:
                s6.g_2.e("this$0", textTranslateActivity);
                if (i == 0) {
                    TextToSpeech textToSpeech3 = textTranslateActivity.tts;
                    if (textToSpeech3 == null) {
                        s6.g_2.i("tts");
                        throw null;
                    }
                    // Same flow as variant 0, but the source engine takes
                    // TranslationState.speechLanguage and speaks the editable source text.
                    int language2 = textToSpeech3.setLanguage(new Locale(TranslationState.speechLanguage));
                    if (language2 == -2 || language2 == -1) {
                        textTranslateActivity.maybeShowAd();
                    } else {
                        EditText editText = textTranslateActivity.sourceText;
                        if (editText == null) {
                            s6.g_2.i("sourcetext");
                            throw null;
                        }
                        String string2 = editText.getText().toString();
                        TextToSpeech textToSpeech4 = textTranslateActivity.tts;
                        if (textToSpeech4 == null) {
                            s6.g_2.i("tts");
                            throw null;
                        }
                        textToSpeech4.speak(string2, 0, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                        textTranslateActivity.maybeShowAd();
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!");
                }
                break;
        }
    }
}
