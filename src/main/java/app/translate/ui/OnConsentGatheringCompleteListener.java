package app.translate.ui;

import com.google.android.ump.FormError;

/**
 * Told once consent gathering ends: the error of the update or the form, or null.
 */
public interface OnConsentGatheringCompleteListener {
    void onConsentGatheringComplete(FormError formError);
}
