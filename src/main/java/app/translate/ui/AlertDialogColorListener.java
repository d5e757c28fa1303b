/*
 * Recolors the positive button of one AlertDialog when that dialog is shown, by holding the dialog
 * and reading it in onShow.
 */
package app.translate.ui;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog alertDialog;

    public AlertDialogColorListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.alertDialog;
        s6.g_2.e("$alertDialog", alertDialog);
        // Read in onShow because the dialog's buttons are set up by then; the string is ARGB with
        // full alpha.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF3700B3"));
    }
}
