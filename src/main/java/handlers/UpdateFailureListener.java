/*
 * Passes the consent SDK's update-failure callback on to the gathering-complete listener, with the
 * error unchanged.
 */
package handlers;

import app.translate.ui.OnConsentGatheringCompleteListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent information could not be updated: gathering ends with that error.
 */
public final class UpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final OnConsentGatheringCompleteListener listener;

    public UpdateFailureListener(OnConsentGatheringCompleteListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The listener is called directly, so gathering ends on this path without any consent form
        // being shown.
        listener.onConsentGatheringComplete(formError);
    }
}
