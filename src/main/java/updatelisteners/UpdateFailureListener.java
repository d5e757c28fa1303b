package updatelisteners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** The update check failed (no Play Store, no network): the app goes on without it. */
public final class UpdateFailureListener implements OnFailureListener {
    public final int kind;

    public UpdateFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("AppUpdate", "Update check failed", e);
    }
}
