package callbacks;

import all.language.translator.hub.hungariantotatartranslator.MainActivity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Buttons of the exit dialog: kind 1 leaves the app (the main screen is the bottom of the task,
 * every screen returns to it with CLEAR_TOP); any other kind closes the dialog and shows
 * the banners again, which the dialog had hidden.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public DialogClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.finish();
            return;
        }
        activity.adTopViewContainer.setVisibility(View.VISIBLE);
        activity.adViewContainer.setVisibility(View.VISIBLE);
        dialog.cancel();
    }
}
