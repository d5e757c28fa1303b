// Stand-in for library callback interfaces merged here: stopping a run, and handing an event to the analytics worker.
package analytics;

import android.os.Bundle;

public interface Stoppable {
    void stopRunning();

    void logEvent(String appId, String name, Bundle params);
}
