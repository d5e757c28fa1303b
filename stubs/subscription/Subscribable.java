// Stand-in for a library interface merged here: registering a listener and counting.
package subscription;

import events.Listener;

public interface Subscribable {
    void registerListener(Listener listener);

    void incrementCounter();
}
