// Stand-in for the analytics host component: the app it serves and the worker that runs its tasks.
package analytics;

import java.util.concurrent.ExecutorService;

public class Host {
    public final AppImpl app;
    private final ExecutorService worker;

    public Host(AppImpl app, ExecutorService worker) {
        this.app = app;
        this.worker = worker;
    }

    public ExecutorService worker() {
        return worker;
    }
}
