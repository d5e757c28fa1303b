// Stand-in for a channel builder's transport settings: the negotiation protocol, held as its unboxed value (ordinal + 1).
package server;

public class ServerConfig {
    public enum Protocol { TLS, PLAINTEXT }

    public final int protocol;

    public ServerConfig(Protocol protocol) {
        this.protocol = protocol.ordinal() + 1;
    }
}
