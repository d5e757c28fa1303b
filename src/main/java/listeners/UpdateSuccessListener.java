package listeners;

import android.app.Activity;

import app.translate.ui.ConsentCallback;
import app.translate.ui.OnConsentGatheringCompleteListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent information is up to date: show the consent form if one is required, then tell the
 * listener how gathering ended.
 */
public final class UpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final OnConsentGatheringCompleteListener listener;

    public UpdateSuccessListener(Activity activity, int kind, OnConsentGatheringCompleteListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentCallback(listener, 0));
    }
}
