/*
 * Shows or hides a speak card once a TextToSpeech engine reports its init status, based on whether
 * that engine supports the given locale. Variant 0 checks the activity's tts against mSpeak1; any
 * other variant checks targetTts against mSpeak2. Only a successful init with a supported locale
 * makes the card visible; an init failure or an unsupported locale sets it GONE, so the card
 * reflects the latest init.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.TextTranslateActivity;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

public final class TextTranslateSpeakVisibilityListener implements TextToSpeech.OnInitListener {
    public final int variant;
    public final TextTranslateActivity activity;
    public final Locale locale;

    public TextTranslateSpeakVisibilityListener(TextTranslateActivity textTranslateActivity, Locale locale, int i) {
        this.variant = i;
        this.activity = textTranslateActivity;
        this.locale = locale;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        Locale locale = this.locale;
        TextTranslateActivity textTranslateActivity = this.activity;
        switch (this.variant) {
            case 0:
                s6.g_2.e("this$0", textTranslateActivity);
                s6.g_2.e("$locale", locale);
                // Status 0 is TextToSpeech.SUCCESS; any other status hides the card without asking
                // the engine about the locale.
                if (i == 0) {
                    // The engine is read from the activity rather than passed in, so the
                    // activity's tts field must be set before init completes, or this branch
                    // throws.
                    TextToSpeech textToSpeech = textTranslateActivity.tts;
                    if (textToSpeech == null) {
                        s6.g_2.i("tts");
                        throw null;
                    }
                    // Results 0 to 2 (LANG_AVAILABLE and the country or variant matches) show the
                    // card. Missing data and an unsupported locale take the hide path.
                    if (textToSpeech.isLanguageAvailable(locale) >= 0) {
                        // The card field is checked for null at each use; a null card throws
                        // instead of being skipped.
                        View view = textTranslateActivity.mSpeak1;
                        if (view != null) {
                            // 0 is View.VISIBLE; 8 below is View.GONE, which also frees the card's
                            // layout space.
                            view.setVisibility(0);
                            break;
                        } else {
                            s6.g_2.i("cardsourcespeak");
                            throw null;
                        }
                    } else {
                        View view2 = textTranslateActivity.mSpeak1;
                        if (view2 != null) {
                            view2.setVisibility(8);
                            break;
                        } else {
                            s6.g_2.i("cardsourcespeak");
                            throw null;
                        }
                    }
                } else {
                    View view3 = textTranslateActivity.mSpeak1;
                    if (view3 != null) {
                        view3.setVisibility(8);
                        break;
                    } else {
                        s6.g_2.i("cardsourcespeak");
                        throw null;
                    }
                }
            default:
                s6.g_2.e("this$0", textTranslateActivity);
                // The second variant repeats the same rules for the target side, reading targetTts
                // and toggling mSpeak2.
                s6.g_2.e("$locale1", locale);
                if (i == 0) {
                    TextToSpeech textToSpeech2 = textTranslateActivity.targetTts;
                    if (textToSpeech2 == null) {
                        s6.g_2.i("tts1");
                        throw null;
                    }
                    // Same threshold as above: 0 and up shows the target card, negative results
                    // hide it.
                    if (textToSpeech2.isLanguageAvailable(locale) >= 0) {
                        View view4 = textTranslateActivity.mSpeak2;
                        if (view4 != null) {
                            view4.setVisibility(0);
                            break;
                        } else {
                            s6.g_2.i("cardtargetspeak");
                            throw null;
                        }
                    } else {
                        View view5 = textTranslateActivity.mSpeak2;
                        if (view5 != null) {
                            view5.setVisibility(8);
                            break;
                        } else {
                            s6.g_2.i("cardtargetspeak");
                            throw null;
                        }
                    }
                } else {
                    View view6 = textTranslateActivity.mSpeak2;
                    if (view6 != null) {
                        // Init failure on the target engine leaves the target card gone regardless
                        // of locale.
                        view6.setVisibility(8);
                        break;
                    } else {
                        s6.g_2.i("cardtargetspeak");
                        throw null;
                    }
                }
        }
    }
}
