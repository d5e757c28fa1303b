/*
 * Handles dismissal of a consent form in one of two ways, picked by mode. Mode 0 treats target as
 * an OnConsentGatheringCompleteListener and passes it the form error, which may be null. Any other
 * mode treats target as MainActivity and shows the error message in a toast.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.MainActivity;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final int mode;
    public final Object target;

    public ConsentCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onConsentFormDismissed(FormError formError) {
        switch (this.mode) {
            case 0:
                OnConsentGatheringCompleteListener listener = (OnConsentGatheringCompleteListener) this.target;
                s6.g_2.e("\u0024onConsentGatheringCompleteListener", listener);
                listener.onConsentGatheringComplete(formError);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                s6.g_2.e("this\u00240", mainActivity);
                // A null formError means the form closed without an error, so no toast is shown.
                if (formError != null) {
                    Toast.makeText(mainActivity, (String) formError.getMessage(), 0).show();
                    return;
                } else {
                    return;
                }
        }
    }
}
