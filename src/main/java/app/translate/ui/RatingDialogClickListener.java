/*
 * Handles a click on a dialog button in one of two ways, chosen by the variant given at
 * construction: variant 0 runs an optional callback with the dialog and then dismisses it, and any
 * other variant only logs.
 */
package app.translate.ui;

import android.content.DialogInterface;
import android.util.Log;

/**
 * For variant 0, obj is a Function1 callback or null. For other variants, obj must be a RateButton,
 * checked on click.
 */
public final class RatingDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object obj;

    public RatingDialogClickListener(Object obj, int i) {
        this.variant = i;
        this.obj = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                s6.g_2.e("dialog", dialogInterface);
                // The cast succeeds on null, so a missing callback just skips the call; dismiss
                // still runs afterward.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.obj;
                if (callback != null) {
                    callback.invoke(dialogInterface);
                }
                dialogInterface.dismiss();
                break;
            default:
                // This cast throws ClassCastException at click time if obj is not a RateButton;
                // the dialog is not dismissed on this path.
                s6.g_2.e("$button", (com.suddenh4x.ratingdialog.buttons.RateButton) this.obj);
                Log.i("awesome_app_rating", "No feedback button clicked.");
                Log.i("awesome_app_rating", "No feedback button has no click listener.");
                break;
        }
    }
}
