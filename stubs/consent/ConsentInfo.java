// Stand-in for the UMP SDK's internal ConsentInformation implementation (not served): it hands each call on to the stub.
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import consentparams.RequestParameters;

import java.util.concurrent.Executor;

public final class ConsentInfo implements ConsentInformation {
    public final Object lock = new Object();
    public boolean requestPending;
    public RequestParameters requestParameters;
    public final Client client;

    public ConsentInfo(ConsentInformation delegate) {
        client = new Client(delegate);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        client.delegate.requestConsentInfoUpdate(activity, params, onSuccess, onFailure);
    }

    @Override
    public boolean canRequestAds() {
        return client.delegate.canRequestAds();
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return client.delegate.getPrivacyOptionsRequirementStatus();
    }

    /** The request side: where update tasks run (on the caller's thread) and what they call. */
    public static final class Client {
        public final Executor executor = Runnable::run;
        public final ConsentInformation delegate;

        Client(ConsentInformation delegate) {
            this.delegate = delegate;
        }
    }
}
