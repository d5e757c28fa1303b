// Stand-in for the app-set id client: each fetch sends a new request to the app-set service.
package api;

import appset.Payload;
import appset.Request;
import appset.ServiceClient;

import com.google.android.gms.tasks.Task;

import task.ResponseCallback;

import versioning.ProxyHolder;

public class ApiClient {
    private final ServiceClient client;
    private final Payload payload;

    public ApiClient(ServiceClient client, Payload payload) {
        this.client = client;
        this.payload = payload;
    }

    public Task<Object> fetch() {
        ResponseCallback callback = new ResponseCallback();
        new ProxyHolder(new Request(), payload).sendRequest(client, callback);
        return callback.getTask();
    }
}
