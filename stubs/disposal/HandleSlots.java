// Stand-in for the reactive-streams helper that stores an upstream handle once: a later one is not stored.
package disposal;

import handles.Handle;

import java.util.concurrent.atomic.AtomicReference;

public final class HandleSlots {
    public static boolean set(AtomicReference<Handle> slot, Handle handle) {
        return slot.compareAndSet(null, handle);
    }
}
