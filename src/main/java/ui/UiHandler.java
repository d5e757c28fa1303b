/*
 * Runs on the looper it is given and turns each message into a change on one of six translation
 * screens, picked by kind when the handler is built. The text comes from the message object, as
 * TranslateTask fills it, or from the shared TranslationState.translatedText when the message
 * carries none. Single-result screens go through show, which also records the pair in the screen's
 * history database. Chat screens go through addBubble. Each case casts the activity, so a kind
 * that does not match the activity's class throws ClassCastException.
 */
package ui;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.TextChatTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.TextTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceChatTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceTranslateActivity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.HistoryDatabase;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.ui.TextItem;
import app.translate.ui.TextListAdapter;

import common.TranslationState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a finished translation on its screen. kind picks the screen: 0 Camera, 1 Image, 2
 * TextChat, 3 TextTranslate, 4 VoiceChat, and any other value Voice. The single-result screens
 * hide their progress bar, show the result and save the pair to the history; the chat screens add
 * it as a bubble.
 */
public final class UiHandler extends Handler {
    public final Activity activity;
    public final int kind;

    public UiHandler(Activity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message without an object falls back to the last shared translation; an object that is
        // not a String fails this cast.
        String result = msg.obj != null ? (String) msg.obj : TranslationState.translatedText;
        switch (kind) {
            case 0: {
                CameraTranslateActivity screen = (CameraTranslateActivity) activity;
                show(screen.progressBar, screen.targettext, result, screen.sourcetext, screen.historyDatabase);
                return;
            }
            case 1: {
                ImageTranslateActivity screen = (ImageTranslateActivity) activity;
                show(screen.progressBar, screen.targettext, result, screen.sourcetext, screen.historyDatabase);
                return;
            }
            case 2: {
                TextChatTranslateActivity screen = (TextChatTranslateActivity) activity;
                addBubble(screen.chatAdapter, screen.recyclerView, result);
                return;
            }
            case 3: {
                TextTranslateActivity screen = (TextTranslateActivity) activity;
                show(screen.progressBar, screen.targetText, result, screen.sourceText, screen.getHistoryDatabase());
                return;
            }
            case 4: {
                VoiceChatTranslateActivity screen = (VoiceChatTranslateActivity) activity;
                // Only this chat screen has a progress bar to hide, because addBubble does not
                // touch one.
                screen.progressBar.setVisibility(View.GONE);
                addBubble(screen.chatAdapter, screen.recyclerView, result);
                return;
            }
            default: {
                VoiceTranslateActivity screen = (VoiceTranslateActivity) activity;
                show(screen.progressBar, screen.targetText, result, screen.sourceText, screen.getHistoryDatabase());
            }
        }
    }

    private static void show(View progressBar, TextView target, String result, TextView source, HistoryDatabase history) {
        progressBar.setVisibility(View.GONE);
        target.setText(result);
        // An empty result is still shown but not saved, and a screen whose database is null saves
        // nothing.
        if (!result.isEmpty() && history != null) {
            // Arguments go in the order trimmed source, result, language names, language codes,
            // then a time stamp in the device locale. The names and codes are read now, not when
            // the task was made, so a direction swapped in between is what gets saved.
            history.insert(source.getText().toString().trim(), result,
                    TranslationState.sourceLanguage, TranslationState.targetLanguage,
                    TranslationState.sourceCode, TranslationState.targetCode,
                    new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    private static void addBubble(TextListAdapter adapter, RecyclerView recyclerView, String result) {
        adapter.addMessage(new TextItem(result, false));
        // With N items after the add, this scrolls to position N-1, the bubble just added.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
