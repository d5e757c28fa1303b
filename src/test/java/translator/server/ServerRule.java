package translator.server;

import java.util.List;
import java.util.Set;

import org.junit.rules.ExternalResource;

/** Runs the translation stand-in for a test class and points the app's hosts at it. */
public final class ServerRule extends ExternalResource {
    private TranslationServer server;
    /** The stand-in's switches and request log, as TranslationServer names them. */
    public Set<TranslationServer.Endpoint> off;
    public List<TranslationServer.Endpoint> asked;

    @Override
    protected void before() throws Exception {
        server = TranslationServer.start(0);
        off = server.off;
        asked = server.asked;
        System.setProperty("translator.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("translator.server");
        server.stop();
    }
}
