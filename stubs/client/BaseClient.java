// Stand-in for a Play services client base: it hands out the interface of the service it is bound to.
package client;

public abstract class BaseClient {
    public abstract Object getService();
}
