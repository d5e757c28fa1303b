// Stand-in for the app-set service client: its service is a proxy over the binder it is bound to.
package appset;

import android.os.IBinder;

import client.BaseClient;

public class ServiceClient extends BaseClient {
    private final IBinder remote;

    public ServiceClient(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public Object getService() {
        return new Response(remote);
    }
}
