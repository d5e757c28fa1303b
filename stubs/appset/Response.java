// Stand-in for the app-set service proxy: binder calls under the service's interface descriptor.
package appset;

import android.os.IBinder;

import ipc.Binder;

public class Response extends Binder {
    public static final String DESCRIPTOR = "appset.IAppSetService";

    public Response(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
