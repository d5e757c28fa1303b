// Stand-in for the UMP SDK's internal consent-information provider (not served).
package consent;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoProvider {
    private final Context context;

    public ConsentInfoProvider(Context context) {
        this.context = context;
    }

    public Object provide() {
        return new ConsentInfo(UserMessagingPlatform.getConsentInformation(context));
    }
}
