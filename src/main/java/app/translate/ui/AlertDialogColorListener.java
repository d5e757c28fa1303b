package app.translate.ui;

import android.content.DialogInterface;
import android.graphics.Color;

public final class AlertDialogColorListener implements DialogInterface.OnShowListener {
    public final i.i_2 alertDialog;

    public AlertDialogColorListener(i.i_2 alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        i.i_2 alertDialog = this.alertDialog;
        s6.g_2.e("$alertDialog", alertDialog);
        alertDialog.A.k.setTextColor(Color.parseColor("#FF3700B3"));
    }
}
