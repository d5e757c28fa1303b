// Stand-in for the analytics app object: clock, feature config, event store, label, logger and collection switch.
package analytics;

import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppImpl {
    public final Clock clock = DefaultClock.getInstance();
    public final Config config;
    public final String label;
    public final Logger logger;
    private final boolean active;
    private final Store store = new Store();

    public AppImpl(Config config, String label, Logger logger, boolean active) {
        this.config = config;
        this.label = label;
        this.logger = logger;
        this.active = active;
    }

    // A component the app has not created yet is null.
    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // Whether analytics collection is on.
    public boolean isActive() {
        return active;
    }

    public Store store() {
        return store;
    }

    // The recorded user properties and events, in the order they were logged.
    public static final class Store {
        public final Map<String, Object> properties = new HashMap<>();
        public final List<Pair<String, Bundle>> events = new ArrayList<>();

        public void reset() {
            properties.clear();
            events.clear();
        }
    }
}
