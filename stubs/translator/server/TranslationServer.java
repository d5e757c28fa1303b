// Stand-in for the translation servers (Google's translate endpoints, MyMemory; not reachable here): word by word from words.tsv.
package translator.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A loopback HTTP server answering the paths the translation client asks, each in its JSON shape:
 * /translate_a/single with dj=1 (EXTENDED, an object of "sentences"), /translate_a/single
 * (GOOGLE, nested arrays), /translate_a/t (DICTIONARY, an array) and /api/get (MYMEMORY, an
 * object with "responseData"). Words found in words.tsv are translated between Hungarian (hu)
 * and Tatar (tt), both ways; other words and other pairs stay as they are.
 */
public final class TranslationServer {
    /** The servers the translation client asks, in the order of its fallback chain. */
    public enum Endpoint { EXTENDED, GOOGLE, DICTIONARY, MYMEMORY }

    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    /** Endpoints switched off: they answer status 500 with an empty body. */
    public final Set<Endpoint> off = ConcurrentHashMap.newKeySet();
    /** Every request, as the endpoint it reached, in order. */
    public final List<Endpoint> asked = new CopyOnWriteArrayList<>();

    private final Map<String, String> huTt = new HashMap<>();
    private final Map<String, String> ttHu = new HashMap<>();
    private final HttpServer server;

    private TranslationServer(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                TranslationServer.class.getResourceAsStream("words.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] pair = line.split("\t");
                huTt.put(pair[0], pair[1]);
                ttHu.put(pair[1], pair[0]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate_a/single", exchange -> answer(exchange,
                query(exchange).containsKey("dj") ? Endpoint.EXTENDED : Endpoint.GOOGLE));
        server.createContext("/translate_a/t", exchange -> answer(exchange, Endpoint.DICTIONARY));
        server.createContext("/api/get", exchange -> answer(exchange, Endpoint.MYMEMORY));
        server.start();
    }

    /** Starts a server on port (0: a free one). */
    public static TranslationServer start(int port) throws IOException {
        return new TranslationServer(port);
    }

    /** The base URL to give the system property translator.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves until the process ends; the first argument is the port (default 0). */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    private void answer(HttpExchange exchange, Endpoint endpoint) throws IOException {
        asked.add(endpoint);
        byte[] body = new byte[0];
        if (!off.contains(endpoint)) {
            Map<String, String> query = query(exchange);
            String text = query.getOrDefault("q", "");
            String[] pair = endpoint == Endpoint.MYMEMORY
                    ? query.getOrDefault("langpair", "|").split("\\|", 2)
                    : new String[] {query.get("sl"), query.get("tl")};
            String translation = json(translate(text, pair[0] + "|" + pair[1]));
            String reply;
            switch (endpoint) {
                case EXTENDED:
                    reply = "{\"sentences\":[{\"trans\":" + translation + ",\"orig\":" + json(text) + "}],\"src\":"
                            + json(pair[0]) + "}";
                    break;
                case GOOGLE:
                    reply = "[[[" + translation + "," + json(text) + ",null,null,1]],null," + json(pair[0]) + "]";
                    break;
                case DICTIONARY:
                    reply = "[" + translation + "]";
                    break;
                default:
                    reply = "{\"responseData\":{\"translatedText\":" + translation
                            + ",\"match\":1},\"responseStatus\":200}";
            }
            body = reply.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 500, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String translate(String text, String languagePair) {
        Map<String, String> words = languagePair.equals("hu|tt") ? huTt
                : languagePair.equals("tt|hu") ? ttHu : Collections.emptyMap();
        Matcher matcher = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            String word = matcher.group();
            String found = words.get(word.toLowerCase(Locale.ROOT));
            if (found != null && Character.isUpperCase(word.charAt(0))) {
                found = found.substring(0, 1).toUpperCase(Locale.ROOT) + found.substring(1);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(found != null ? found : word));
        }
        return matcher.appendTail(out).toString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String parameter : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = parameter.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** A JSON string literal, on one line. */
    private static String json(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < ' ') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
