// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the registry that holds the client factory.
package adclient;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final ClientFactory clientFactory = new ClientFactory();
}
