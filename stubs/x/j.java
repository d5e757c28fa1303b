// Stand-in for the future a completer settles (an inlined library internal).
package x;

import java.util.concurrent.CompletableFuture;

public final class j {
    public final Delegate w = new Delegate();

    public static final class Delegate extends CompletableFuture<Object> {
        /** Fails the future; false if it was already settled. */
        public boolean j(Throwable error) {
            return completeExceptionally(error);
        }

        /** Completes the future with a value; false if it was already settled. */
        public boolean i(Object value) {
            return complete(value);
        }
    }
}
