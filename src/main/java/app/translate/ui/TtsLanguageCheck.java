/*
 * Decides whether the target speak card on one of three translate screens is shown, once a
 * TextToSpeech engine reports its init status. Unlike TtsInitListener, it tests the locale passed
 * to its constructor rather than TranslationState, and it never speaks or touches counters. Each
 * kind casts the activity to its screen class and toggles that screen's card field. Every failure
 * path hides the card, so the card ends up visible only when init succeeded and the locale is
 * supported.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceTranslateActivity;

import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/** Shows the target speak button only when TextToSpeech initialized and supports the locale. */
public final class TtsLanguageCheck implements TextToSpeech.OnInitListener {
    // 0: camera screen, 1: image screen, otherwise voice screen
    public final int kind;
    /**
     * Cast per kind in onInit; the cast throws ClassCastException if kind and the real class
     * disagree.
     */
    public final AppCompatActivity activity;
    /**
     * The locale tested by isLanguageAvailable; it is final, so checking a different language
     * needs a new listener.
     */
    public final java.util.Locale locale;

    public TtsLanguageCheck(AppCompatActivity activity, Locale locale, int kind) {
        this.activity = activity; this.locale = locale; this.kind = kind;
    }

    @Override
    public void onInit(int status) {
        switch (kind) {
            case 0: {
                CameraTranslateActivity this_ = (CameraTranslateActivity) activity;
                // 0 is TextToSpeech.SUCCESS.
                if (status == 0) {
                    TextToSpeech tts = this_.tts;
                    if (tts == null) { s6.g_2.i("tts"); throw null; }
                    // LANG_AVAILABLE (0) and country or variant matches (1, 2) show the button.
                    // Missing data and unsupported languages hide it.
                    if (tts.isLanguageAvailable(locale) >= 0) {
                        View vgt = this_.cardtargetspear;
                        if (vgt == null) { s6.g_2.i("cardtargetspear"); throw null; }
                        // 0 is View.VISIBLE.
                        vgt.setVisibility(0);
                    } else {
                        View vgt2 = this_.cardtargetspear;
                        if (vgt2 == null) { s6.g_2.i("cardtargetspear"); throw null; }
                        // 8 is View.GONE, so the card also gives up its layout space rather than
                        // only turning invisible.
                        vgt2.setVisibility(8);
                    }
                } else {
                    // A failed engine init hides the card in the same way as an unsupported
                    // locale.
                    View vgt3 = this_.cardtargetspear;
                    if (vgt3 == null) { s6.g_2.i("cardtargetspear"); throw null; }
                    vgt3.setVisibility(8);
                }
                break;
            }
            case 1: {
                // The image screen's card field is cardtargetspeak; the checks match the camera
                // branch.
                ImageTranslateActivity this_ = (ImageTranslateActivity) activity;
                if (status == 0) {
                    TextToSpeech tts = this_.tts;
                    if (tts == null) { s6.g_2.i("tts"); throw null; }
                    if (tts.isLanguageAvailable(locale) >= 0) {
                        View vg = this_.cardtargetspeak;
                        if (vg == null) { s6.g_2.i("cardtargetspeak"); throw null; }
                        vg.setVisibility(0);
                    } else {
                        View vg2 = this_.cardtargetspeak;
                        if (vg2 == null) { s6.g_2.i("cardtargetspeak"); throw null; }
                        vg2.setVisibility(8);
                    }
                } else {
                    View vg3 = this_.cardtargetspeak;
                    if (vg3 == null) { s6.g_2.i("cardtargetspeak"); throw null; }
                    vg3.setVisibility(8);
                }
                break;
            }
            default: {
                // The voice screen keeps its card in cardTargetSpeak; the logic is the same as the
                // other two kinds.
                VoiceTranslateActivity this_ = (VoiceTranslateActivity) activity;
                if (status == 0) {
                    TextToSpeech tts = this_.tts;
                    if (tts == null) { s6.g_2.i("tts"); throw null; }
                    if (tts.isLanguageAvailable(locale) >= 0) {
                        View vg = this_.cardTargetSpeak;
                        if (vg == null) { s6.g_2.i("cardtargetspeak"); throw null; }
                        vg.setVisibility(0);
                    } else {
                        View vg2 = this_.cardTargetSpeak;
                        if (vg2 == null) { s6.g_2.i("cardtargetspeak"); throw null; }
                        vg2.setVisibility(8);
                    }
                } else {
                    View vg3 = this_.cardTargetSpeak;
                    if (vg3 == null) { s6.g_2.i("cardtargetspeak"); throw null; }
                    // A failed init leaves the voice card gone as well, so a card left visible
                    // from earlier is hidden.
                    vg3.setVisibility(8);
                }
                break;
            }
        }
    }
}
