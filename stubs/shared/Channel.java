// Stand-in for a network channel's shutdown state: the shutdown flag, its closed transport, what is in use, and termination.
package shared;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class Channel {
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public final Object transport = new Object();
    public final InUseTracker inUseTracker = new InUseTracker();
    public boolean closed;
    public boolean idle = true;
    public boolean terminated;

    public void refreshIdle(boolean inUse) {
        idle = !inUse;
    }

    // Terminates once shut down, with the transport closed and nothing in use.
    public static void tryTerminate(Channel channel) {
        if (channel.shutdown.get() && channel.closed && channel.idle) {
            channel.terminated = true;
        }
    }

    public final class InUseTracker {
        private final Set<Object> inUse = new HashSet<>();

        public void update(Object object, boolean used) {
            if (used) {
                inUse.add(object);
            } else {
                inUse.remove(object);
            }
            refreshIdle(!inUse.isEmpty());
        }
    }
}
