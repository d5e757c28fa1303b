// Stand-in for the UMP SDK's internal component lookup (not served): it hands out the consent-information provider.
package consent;

import android.content.Context;

public final class ConsentComponent {
    public final Object infoProvider;

    private ConsentComponent(Context context) {
        infoProvider = new ConsentInfoProvider(context);
    }

    public static ConsentComponent from(Context context) {
        return new ConsentComponent(context);
    }
}
