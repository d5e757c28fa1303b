/*
 * Receives activity results that carry an image Uri and passes the Uri to
 * ImageTranslateActivity.translateImage. Mode 0 takes a bare Uri result, and any other mode takes
 * an ActivityResult with an Intent and a result code. The same object also serves as a task
 * failure listener that closes the activity's dialog.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;

public final class ImagePickCallback<O> implements ActivityResultCallback<O>, OnFailureListener {
    public final int mode;
    public final ImageTranslateActivity activity;

    public ImagePickCallback(ImageTranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(O obj) {
        String stringExtra;
        Uri data;
        ImageTranslateActivity imageTranslateActivity = this.activity;
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) obj;
                s6.g_2.e("this$0", imageTranslateActivity);
                // A null Uri is ignored. Exceptions from translateImage are printed, and
                // processing stops there.
                if (uri != null) {
                    try {
                        imageTranslateActivity.translateImage(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                break;
            default:
                ActivityResult result = (ActivityResult) obj;
                s6.g_2.e("this$0", imageTranslateActivity);
                s6.g_2.e("result", result);
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                // Result code -1 takes the Uri from the returned Intent. If the Intent or its data
                // is missing, data is null when s6.g_2.b(data) runs.
                if (resultCode == -1) {
                    if (intent != null) {
                        data = intent.getData();
                    } else {
                        data = null;
                    }
                    s6.g_2.b(data);
                    imageTranslateActivity.translateImage(data);
                    return;
                } else if (resultCode == 64) {
                    if (intent != null) {
                        stringExtra = intent.getStringExtra("extra.error");
                    } else {
                        stringExtra = null;
                    }
                    if (stringExtra == null) {
                        stringExtra = "Unknown Error!";
                    }
                    Toast.makeText(imageTranslateActivity, stringExtra, 0).show();
                    return;
                }
                Toast.makeText(imageTranslateActivity, "Task Cancelled", 0).show();
                return;
        }
    }

    /**
     * Dismisses the activity's dialog and prints the exception. If the dialog field was never set,
     * it ends in throw null instead.
     */
    @Override
    public void onFailure(Exception exc) {
        ImageTranslateActivity imageTranslateActivity = this.activity;
        s6.g_2.e("this$0", imageTranslateActivity);
        AlertDialog dialog = imageTranslateActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
            exc.printStackTrace();
            return;
        }
        s6.g_2.i("dialog");
        throw null;
    }
}
