// Stand-in for the UMP SDK's ConsentRequestParameters as built inline (not served).
package consentparams;

import com.google.android.ump.ConsentRequestParameters;

import common.TimeoutSetting;

public final class RequestParameters {
    public final ConsentRequestParameters parameters;

    public RequestParameters(TimeoutSetting setting) {
        parameters = new ConsentRequestParameters.Builder().setConsentDebugSettings(setting.debugSettings).build();
    }
}
