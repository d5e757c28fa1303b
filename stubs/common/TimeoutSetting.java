// Stand-in for the UMP SDK's ConsentRequestParameters builder as inlined (not served).
package common;

import com.google.android.ump.ConsentDebugSettings;

public final class TimeoutSetting {
    public ConsentDebugSettings debugSettings;

    public TimeoutSetting(int kind) {
    }
}
