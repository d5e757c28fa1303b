package tasks;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.TextChatTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.TextTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceChatTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceTranslateActivity;

import android.app.Activity;
import android.os.Handler;

import app.translate.ui.TranslationClient;

import common.TranslationState;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Translates text on a worker thread and hands the result to the screen's handler on the main
 * thread. kind picks the screen: 9 Camera, 10 Image, 11 TextChat, 12 TextTranslate, 13 VoiceChat,
 * and any other value Voice.
 */
public final class TranslateTask implements Runnable {
    public final String text;
    public final int kind;
    public final Activity activity;
    /** The direction, taken when the task is made; a screen may turn it round before it starts. */
    public String sourceCode = TranslationState.sourceCode;
    public String targetCode = TranslationState.targetCode;

    public TranslateTask(String text, int kind, Activity activity) {
        this.text = text;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The client puts the text into the query string as it is given, so it is encoded here.
        new TranslationClient(URLEncoder.encode(text, StandardCharsets.UTF_8), sourceCode, targetCode);
        // The result travels in the message, so a later translation cannot overwrite it.
        String result = TranslationState.translatedText;
        Handler handler;
        switch (kind) {
            case 9:
                handler = ((CameraTranslateActivity) activity).getHandler();
                break;
            case 10:
                handler = ((ImageTranslateActivity) activity).getHandler();
                break;
            case 11:
                handler = ((TextChatTranslateActivity) activity).uiHandler;
                break;
            case 12:
                handler = ((TextTranslateActivity) activity).getUiHandler();
                break;
            case 13:
                handler = ((VoiceChatTranslateActivity) activity).uiHandler;
                break;
            default:
                handler = ((VoiceTranslateActivity) activity).getUiHandler();
                break;
        }
        handler.obtainMessage(0, result).sendToTarget();
    }
}
