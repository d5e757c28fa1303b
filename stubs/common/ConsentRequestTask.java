// Stand-in for the UMP SDK's internal consent-update task (not served): it asks the consent information for an update.
package common;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import consent.ConsentInfo;
import consentparams.RequestParameters;

public final class ConsentRequestTask implements Runnable {
    private final ConsentInfo.Client client;
    private final Activity activity;
    private final RequestParameters parameters;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener onFailure;

    public ConsentRequestTask(ConsentInfo.Client client, Activity activity, RequestParameters parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure, int kind, boolean flag) {
        this.client = client;
        this.activity = activity;
        this.parameters = parameters;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        client.delegate.requestConsentInfoUpdate(activity, parameters.parameters, onSuccess, onFailure);
    }
}
