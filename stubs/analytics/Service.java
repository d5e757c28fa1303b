// Stand-in for the analytics session component: its prefs, the app's logger and the recorder of session events, bound to the thread that made it.
package analytics;

import android.os.Bundle;
import android.util.Pair;

public class Service {
    public final AppImpl app;
    private final Prefs prefs;
    private final Recorder recorder = new Recorder();
    private final Thread worker = Thread.currentThread();

    public Service(AppImpl app, Prefs prefs) {
        this.app = app;
        this.prefs = prefs;
    }

    public void checkThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        AppImpl.requireInitialized(prefs);
    }

    public Prefs prefs() {
        return prefs;
    }

    public Logger logger() {
        return app.logger;
    }

    public Recorder recorder() {
        return recorder;
    }

    // Writes user properties and events into the app's store.
    public final class Recorder {
        public void setProperty(long timeMillis, Object value, String origin, String name) {
            app.store().properties.put(name, value);
        }

        public void logEvent(long timeMillis, Bundle params, String origin, String name) {
            app.store().events.add(Pair.create(name, params));
        }
    }
}
