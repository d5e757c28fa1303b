// Stand-in for a reactive inner observer's parent: the upstream handle slot and the downstream sink.
package streams;

import handles.Handle;

import java.util.concurrent.atomic.AtomicReference;

public class Holder extends AtomicReference<Handle> {
    public final Object sink;

    public Holder(Object sink) {
        this.sink = sink;
    }
}
