/*
 * Runs when a TextToSpeech engine of the history activity finishes starting. It then sets that
 * engine's language from the code stored in TranslationState and reads the matching text field
 * aloud, with mode picking the engine, language code and text field. When the language lacks data
 * or support, a Snackbar on the given view reports it instead; either way showAdIfDue follows. A
 * failed start only logs an error and calls nothing else.
 */
package app.translate.ui;

import common.TranslationState;
import com.google.android.material.snackbar.Snackbar;

import all.language.translator.hub.hungariantotatartranslator.R;
import all.language.translator.hub.hungariantotatartranslator.TextHistoryActivity;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Speaks a history entry once its TextToSpeech engine is ready. mode 0 = target (tts1), otherwise source (tts).
 */
public final class HistoryTtsInitListener implements TextToSpeech.OnInitListener {
	private static final int TARGET = 0;
	public final int mode;
	public final TextHistoryActivity activity;
	public final View view;

	public HistoryTtsInitListener(TextHistoryActivity activity, View view, int mode) {
		this.activity = activity;
		this.view = view;
		this.mode = mode;
	}

	@Override
	public void onInit(int status) {
		if (mode == TARGET) {
			if (status == TextToSpeech.SUCCESS) {
                // The engine is read from activity.targetSpeech, so that field must already hold
                // the engine by the time this callback runs.
                int result = activity.targetSpeech.setLanguage(new Locale(TranslationState.targetLanguageCode));
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Snackbar.make(view, activity.getString(R.string.tts_not_supported), Snackbar.LENGTH_SHORT).show();
                    activity.showAdIfDue();
				} else {
					String toSpeak = activity.targetText.getText()
							.toString();
					// QUEUE_FLUSH discards anything this engine still has queued, so the new text
					// replaces pending speech rather than following it.
					activity.targetSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");

                    activity.showAdIfDue();
				}
			} else {
				Log.e("TTS", "Initialization Failed!");
			}
		} else {
			if (status == TextToSpeech.SUCCESS) {
                int result = activity.sourceSpeech.setLanguage(new Locale(TranslationState.sourceLanguageCode));
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Snackbar.make(view, activity.getString(R.string.tts_not_supported), Snackbar.LENGTH_SHORT).show();
                    activity.showAdIfDue();
				} else {
					String toSpeak = activity.sourceText.getText()
							.toString();
					activity.sourceSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");

                    activity.showAdIfDue();
				}
			} else {
				Log.e("TTS", "Initialization Failed!");
			}
		}
	}
}
