package callbacks;

import all.language.translator.hub.hungariantotatartranslator.VoiceTranslateActivity;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

/**
 * The speech recognizer's answer on the voice screen: the best match goes into the source field.
 * A cancelled recognition leaves the field as it is.
 */
public final class SpeechResultCallback implements ActivityResultCallback<ActivityResult> {
    public final VoiceTranslateActivity activity;
    public final int kind;

    public SpeechResultCallback(VoiceTranslateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (matches != null && !matches.isEmpty()) {
            activity.sourceText.setText(matches.get(0));
        }
    }
}
