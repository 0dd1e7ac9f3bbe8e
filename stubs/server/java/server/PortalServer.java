package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the company's server, which can't be had: a small working replacement with only the
 * endpoints the app calls. It answers from a seed file (seed.json) and from the state the app's
 * requests change.
 *
 * The app's URLs name the company's hosts (portal.example, service.example ...). start() points the
 * JVM's HTTP proxy at this server, so every http:// request arrives here with its absolute URL, and
 * sends https:// URLs the same way. An endpoint is found by the last part of the path ("login.aspx"),
 * whatever the host.
 */
public final class PortalServer {

    /** One endpoint: answers a call with a JSONObject, a JSONArray or a String. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** One request: its host, its endpoint name and its query parameters (names match in any case). */
    public static final class Call {
        public final String host;
        public final String name;
        public final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Call(String host, String name) {
            this.host = host;
            this.name = name;
        }

        /** The parameter's value, "" when absent. */
        public String param(String key) {
            String value = query.get(key);
            return value == null ? "" : value.trim();
        }
    }

    private static boolean httpsHandlerInstalled;

    public final State state;
    /** The endpoints (lower case) reached over plain http:// rather than https://. */
    public final java.util.Set<String> cleartext = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private HttpServer http;
    /** When the last request came, and how many are being answered: stop() waits for the app to fall quiet. */
    private volatile long lastRequest;
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();

    public PortalServer(State state) {
        this.state = state;
        Login.register(this);
        DistributorHome.register(this);
        Members.register(this);
        Tokens.register(this);
        RetailerHome.register(this);
        Recharges.register(this);
        Bills.register(this);
        MoneyTransfer.register(this);
        Reports.register(this);
        Services.register(this);
        Movies.register(this);
    }

    /** Starts a server with the seed data on a free port and points the app's hosts at it. */
    public static PortalServer start() {
        PortalServer server = new PortalServer(State.fromSeed());
        server.listen();
        return server;
    }

    /** Adds an endpoint under the last part of its path, e.g. "login.aspx"; each is listed once. */
    public void on(String name, Endpoint endpoint) {
        String key = name.toLowerCase(Locale.ROOT);
        if (endpoints.put(key, endpoint) != null) {
            throw new IllegalStateException("endpoint listed twice: " + name);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void listen() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        installHttpsHandler();
    }

    /**
     * Stops once the app has sent nothing for a moment (at most 3 s), so that no request of this run
     * reaches the next server through the proxy setting.
     */
    public void stop() {
        awaitQuiet();
        http.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Returns once no request is being answered and none came for 300 ms (at most 3 s). */
    public void awaitQuiet() {
        long deadline = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < deadline
                && (answering.get() > 0 || System.currentTimeMillis() - lastRequest < 300)) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /** https:// URLs are opened as http:// ones marked X-Forwarded-Proto: https, so they reach this server through the proxy too. */
    private static synchronized void installHttpsHandler() {
        if (httpsHandlerInstalled) {
            return;
        }
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                URLConnection connection = new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
                connection.setRequestProperty("X-Forwarded-Proto", "https");
                return connection;
            }
        });
        httpsHandlerInstalled = true;
    }

    private void serve(HttpExchange exchange) throws IOException {
        lastRequest = System.currentTimeMillis();
        answering.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            answering.decrementAndGet();
            lastRequest = System.currentTimeMillis();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            Call call = parse(exchange);
            if (!"https".equals(exchange.getRequestHeaders().getFirst("X-Forwarded-Proto"))) {
                cleartext.add(call.name.toLowerCase(Locale.ROOT));
            }
            Endpoint endpoint = endpoints.get(call.name.toLowerCase(Locale.ROOT));
            if (endpoint == null) {
                code = 404;
                body = "no such endpoint: " + call.name;
            } else {
                Object answer;
                synchronized (state) {
                    answer = endpoint.handle(call);
                }
                body = String.valueOf(answer);
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", body.startsWith("{") || body.startsWith("[")
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.getResponseHeaders().add("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Call parse(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getRawPath();
        Call call = new Call(host, path.substring(path.lastIndexOf('/') + 1));
        addParams(call, uri.getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!form.isEmpty() && !form.startsWith("{") && !form.startsWith("[")) {
                addParams(call, form);
            }
        }
        return call;
    }

    private static void addParams(Call call, String raw) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            call.query.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** The usual one-row answer: [{"Status": status, "Message": message}]. */
    public static JSONArray status(String status, String message) {
        JSONObject row = new JSONObject();
        try {
            row.put("Status", status);
            row.put("Message", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new JSONArray().put(row);
    }
}
