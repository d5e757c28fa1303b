package app.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static translator.server.TranslationServer.Endpoint.DICTIONARY;
import static translator.server.TranslationServer.Endpoint.EXTENDED;
import static translator.server.TranslationServer.Endpoint.GOOGLE;
import static translator.server.TranslationServer.Endpoint.MYMEMORY;

import android.app.Activity;

import com.google.android.ump.FormError;
import com.sun.net.httpserver.HttpServer;

import common.TranslationState;
import consent.ConsentComponent;
import consent.ConsentInfoProvider;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import translator.server.ServerRule;
import translator.server.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslationClientTest {
    /**
     * The fallback order that server.asked is expected to record.
     */
    private static final List<TranslationServer.Endpoint> CHAIN = Arrays.asList(EXTENDED, GOOGLE, DICTIONARY, MYMEMORY);

    @ClassRule
    public static final ServerRule server = new ServerRule();

    /**
     * The server lives for the whole class, so this runs before each test to switch every endpoint
     * back on and empty the log.
     */
    @Before
    public void allEndpointsAnswer() {
        server.off.clear();
        server.asked.clear();
    }

    /** The text goes out URL-encoded, as the translate task sends it. */
    private static String translate(String text, String source, String target) {
        // The result is read from the static field right after construction, so the constructor
        // itself carries out the request.
        new TranslationClient(URLEncoder.encode(text, StandardCharsets.UTF_8), source, target);
        return TranslationState.translatedText;
    }

    @Test
    public void translatesHungarianToTatarAndBack() {
        assertEquals("Яхшы иртә, дус!", translate("Jó reggel, barát!", "hu", "tt"));
        assertEquals("Köszönöm, barát!", translate("Рәхмәт, дус!", "tt", "hu"));
        // Both directions are answered by the first endpoint, so EXTENDED is logged once per call
        // and nothing else is logged.
        assertEquals(Arrays.asList(EXTENDED, EXTENDED), server.asked);
    }

    @Test
    public void eachStepTakesOverWhenTheOneBeforeGetsNoUsableReply() {
        // For example, with failing = 2, EXTENDED and GOOGLE are off and DICTIONARY answers, so
        // asked holds the first three endpoints.
        for (int failing = 1; failing < CHAIN.size(); failing++) {
            // @Before runs once per test, not once per loop round, so the reset is repeated here.
            allEndpointsAnswer();
            server.off.addAll(CHAIN.subList(0, failing));
            assertEquals("Яхшы иртә", translate("Jó reggel", "hu", "tt"));
            assertEquals(CHAIN.subList(0, failing + 1), server.asked);
        }
    }

    @Test
    public void noUsableReplyFromAnyStepGivesEmptyText() {
        server.off.addAll(CHAIN);
        assertEquals("", translate("Jó reggel", "hu", "tt"));
        // Every endpoint is tried once, in order, before the empty result is returned.
        assertEquals(CHAIN, server.asked);
    }

    /** A reply in no known shape, after an earlier translation, falls through the chain instead of keeping that text. */
    @Test
    public void aReplyOfNoKnownShapeDoesNotKeepTheEarlierTranslation() throws Exception {
        // A non-empty translatedText is set first, so the later empty result shows that the field
        // was overwritten.
        assertEquals("Яхшы иртә", translate("Jó reggel", "hu", "tt"));
        // Port 0 lets the system choose a free port, which is then read back through getAddress.
        HttpServer odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        odd.createContext("/", exchange -> {
            // The body is valid JSON but holds no translation field.
            byte[] body = "{\"src\":\"hu\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        odd.start();
        // The rule's URL is kept so it can be restored for the tests that run later.
        String standIn = System.getProperty("translator.server");
        System.setProperty("translator.server", "http://127.0.0.1:" + odd.getAddress().getPort());
        try {
            assertEquals("", translate("Jó reggel", "hu", "tt"));
        } finally {
            // Restoring in finally keeps later tests pointed at the rule's server even when the
            // assertion fails.
            System.setProperty("translator.server", standIn);
            odd.stop(0);
        }
    }

    @Test
    public void consentGatheringCompletesWithoutError() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        TranslationClient client = new TranslationClient();
        client.response = ((ConsentInfoProvider) ConsentComponent.from(activity).infoProvider).provide();
        // The sentinel is non-null, so the assertNull passes only if the callback ran and passed
        // null.
        FormError[] result = {new FormError(0, "not called")};
        client.initializeAds(activity, formError -> result[0] = formError);
        assertNull(result[0]);
    }
}
