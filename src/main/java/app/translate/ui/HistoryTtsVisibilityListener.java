package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.TextHistoryActivity;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

/**
 * Shows a speak button only when its TextToSpeech engine has the locale. mode 0 = sourceSpeech, otherwise targetSpeech.
 */
public final class HistoryTtsVisibilityListener implements TextToSpeech.OnInitListener {
	private static final int SOURCE = 0;
	public final int mode;
	public final TextHistoryActivity activity;
	public final Locale locale;

	public HistoryTtsVisibilityListener(TextHistoryActivity activity, Locale locale, int mode) {
		this.activity = activity;
		this.locale = locale;
		this.mode = mode;
	}

	/**
	 * The button is shown only when init succeeded and isLanguageAvailable returns LANG_AVAILABLE
	 * or a country-level match.
	 */
	@Override
	public void onInit(int status) {
		// Mode 0 drives sourceSpeech and cardsourcespeak. Any other value drives targetSpeech and
		// cardtargetspeak.
		if (mode == SOURCE) {
			if (status == TextToSpeech.SUCCESS) {
				int result = activity.sourceSpeech.isLanguageAvailable(locale);
				if (result >= TextToSpeech.LANG_AVAILABLE) {
					activity.sourceSpeakCard.setVisibility(View.VISIBLE);
				} else {
					activity.sourceSpeakCard.setVisibility(View.GONE);
				}
			} else {
				// A failed init hides the button, so it never points at an engine that cannot
				// speak.
				activity.sourceSpeakCard.setVisibility(View.GONE);
			}
		} else {
			if (status == TextToSpeech.SUCCESS) {
				int result = activity.targetSpeech.isLanguageAvailable(locale);
				if (result >= TextToSpeech.LANG_AVAILABLE) {
					activity.targetSpeakCard.setVisibility(View.VISIBLE);
				} else {
					activity.targetSpeakCard.setVisibility(View.GONE);
				}
			} else {
				activity.targetSpeakCard.setVisibility(View.GONE);
			}
		}
	}
}
