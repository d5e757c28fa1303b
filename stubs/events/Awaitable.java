// Stand-in for a settings provider's suspending update interface.
package events;

import async.Continuation;

public interface Awaitable {
    Object awaitResult(Continuation continuation);
}
