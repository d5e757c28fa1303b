// Stand-in for the analytics task that logs one event on the worker: the event goes into the host app's store.
package shared;

import analytics.Host;

import android.os.Bundle;
import android.util.Pair;

import versioning.ProxyHolder;

public final class Invocation implements Runnable {
    private final ProxyHolder holder;
    private final String name;
    private final Bundle params;

    public Invocation(ProxyHolder holder, String appId, String name, Bundle params, int kind) {
        this.holder = holder;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ((Host) holder.delegate).app.store().events.add(Pair.create(name, params));
    }
}
