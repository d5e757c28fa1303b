/*
 * Routes the system back press for nine screens through one callback, with kind telling which
 * activity it holds. The kind must match the activity's class, because each branch casts the
 * activity to that class and a wrong pair throws ClassCastException. On every screen except Main,
 * the parent screen is started before the ad method runs and before the screen finishes.
 */
package androidx.fragment.app;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.MainActivity;
import all.language.translator.hub.hungariantotatartranslator.TextChatTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.TextHistoryActivity;
import all.language.translator.hub.hungariantotatartranslator.TextHistoryListActivity;
import all.language.translator.hub.hungariantotatartranslator.TextTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceChatTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceTranslateActivity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on each screen. kind picks the screen: 1 Camera, 2 Image, 3 Main, 4 TextChat, 5
 * TextHistory, 6 TextHistoryList, 7 TextTranslate, 8 VoiceChat, 9 Voice. Main asks whether to
 * exit; the history entry returns to the history list; every other screen returns to Main. The
 * screen's ad counter runs before it closes, as on its home button.
 */
public class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        // Passing true enables the callback from construction, so it takes every back press for as
        // long as it is registered.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // Main returns here without starting or finishing anything, so the dialog alone decides
        // whether the app closes.
        if (kind == 3) {
            MainActivity.showNativeAdDialog((MainActivity) activity);
            return;
        }
        // Only kind 5 goes to the history list; kind 6, the list itself, falls into the Main
        // branch like the rest.
        Intent intent = new Intent(activity, kind == 5 ? TextHistoryListActivity.class : MainActivity.class);
        // With CLEAR_TOP, if the target is already in the task, the screens above it are closed
        // and that instance is reused instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Kind 3 never reaches this switch because of the early return. The default branch covers
        // 9 and any other value, which would fail the cast unless the activity is a voice screen.
        switch (kind) {
            case 1:
                ((CameraTranslateActivity) activity).updateAdCount();
                break;
            case 2:
                ((ImageTranslateActivity) activity).maybeShowInterstitialAd();
                break;
            case 4:
                ((TextChatTranslateActivity) activity).showAdIfDue();
                break;
            case 5:
                ((TextHistoryActivity) activity).showAdIfDue();
                break;
            case 6:
                ((TextHistoryListActivity) activity).showAdIfDue();
                break;
            case 7:
                ((TextTranslateActivity) activity).maybeShowAd();
                break;
            case 8:
                ((VoiceChatTranslateActivity) activity).updateAdCounter();
                break;
            default:
                ((VoiceTranslateActivity) activity).updateAdCounter();
                break;
        }
        // Finishing comes last, so the ad method runs while the screen is still alive and after
        // its parent was started.
        activity.finish();
    }
}
