/*
 * Handles the camera's result. On success it builds a cancelable progress row in code and starts
 * ML Kit Latin text recognition on the returned image URI. The success listener runs on the main
 * thread and gets the dialog and the activity through the forwarder. Failure to read the file, or
 * failure of the recognition, only dismisses the dialog and prints the stack trace.
 */
package callbacks;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.R;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.translate.ui.ResultCallbackForwarder;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.IOException;

/**
 * The camera's photo: recognizes its text behind a progress dialog; the recognized text goes to
 * the camera screen through app.translate.ui.ResultCallback (mode 0). A picker error or a
 * cancelled capture is shown as a toast.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CameraTranslateActivity activity;
    public final int kind;

    public ResultCallback(CameraTranslateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // Both checks are needed: RESULT_OK with null data skips the error branch and shows "Task
        // Cancelled".
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER);
            // Padding is given in pixels, not dp.
            row.setPadding(30, 30, 30, 30);
            row.addView(new ProgressBar(activity));
            TextView label = new TextView(activity);
            label.setText(R.string.recognizing_text);
            row.addView(label);
            // Because the dialog is cancelable, the user can close it while recognition keeps
            // running, and the result is still delivered.
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(row).setCancelable(true).create();
            dialog.show();
            try {
                // process() runs asynchronously, so this method returns at once while the dialog
                // stays up until a listener dismisses it.
                TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                        .process(InputImage.fromFilePath(activity, data.getData()))
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultCallbackForwarder(
                                new app.translate.ui.ResultCallback(dialog, 0, activity), 1))
                        .addOnFailureListener(e -> {
                            dialog.dismiss();
                            e.printStackTrace();
                        });
            } catch (IOException e) {
                // This is reached when InputImage.fromFilePath cannot read the URI; no recognition
                // starts, so the dialog is closed here.
                e.printStackTrace();
                dialog.dismiss();
            }
        } else if (result.getResultCode() == ImagePicker.RESULT_ERROR) {
            // ImagePicker.getError reads the message from the returned data.
            Toast.makeText(activity, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }
}
