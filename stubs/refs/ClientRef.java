// Stand-in for the app-set client wrapper that keeps the client a failed request is fetched again from.
package refs;

public class ClientRef {
    public final Object client;

    public ClientRef(Object client) {
        this.client = client;
    }
}
