// Stand-in for the Khatoon app's backend (the real one cannot be had): a small HTTP server on the JDK's
// com.sun.net.httpserver that answers the app's one endpoint, `<base>?type=...` with form fields, from
// in-memory data seeded from stubs/server/seed.json; plus the bank's page and placeholder images.
package khatoon.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Start with {@code KhatoonServer.start(0)}; point the app at {@link #baseUrl()}. A test reads the login
 * code the "SMS" carried with {@link #lastCode}, confirms a bank payment with {@link #markPaid}, and reads
 * what the app sent with the other getters.
 */
public final class KhatoonServer {
    /** A contact-us message: who sent it (mobile), subject and text. */
    public record Contact(String mobile, String subject, String desc) {
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Backend backend;
    /** The seed's pictures: one solid colour each, in img/ beside the seed. */
    private final Path images;
    /** API calls still to be answered before every call fails; -1: none fails. */
    private final AtomicInteger callsBeforeFailing = new AtomicInteger(-1);

    private KhatoonServer(HttpServer http, Path seed) throws IOException {
        this.http = http;
        this.backend = new Backend(seed, root());
        this.images = seed.toAbsolutePath().resolveSibling("img");
        http.createContext("/ws/", this::api);
        http.createContext("/", this::pages);
    }

    /** Starts on the loopback address; port 0 takes a free port. Seed: stubs/server/seed.json (or ./seed.json). */
    public static KhatoonServer start(int port) {
        Path seed = Path.of("stubs/server/seed.json");
        return start(port, Files.exists(seed) ? seed : Path.of("seed.json"));
    }

    public static KhatoonServer start(int port, Path seed) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            KhatoonServer server = new KhatoonServer(http, seed);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The app's base URL, e.g. http://127.0.0.1:40123/ws/ */
    public String baseUrl() {
        return root() + "ws/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The login code last sent to this mobile (or e-mail), or null. */
    public String lastCode(String mobile) {
        return backend.lastCode(mobile);
    }

    /** The bank confirms a payment (its id, or the whole pay URL); false if there is none or it was paid. */
    public boolean markPaid(String payIdOrUrl) {
        return backend.markPaid(payIdOrUrl.substring(payIdOrUrl.lastIndexOf('/') + 1));
    }

    /** While on, every API call fails as a broken connection would (HTTP 500); for a test's own call. */
    public void failCalls(boolean on) {
        failCallsAfter(on ? 0 : -1);
    }

    /** The next {@code answered} API calls are answered, then every call fails until failCalls(false). */
    public void failCallsAfter(int answered) {
        callsBeforeFailing.set(answered);
    }

    public List<String> crashReports() {
        synchronized (backend) {
            return List.copyOf(backend.crashReports);
        }
    }

    public List<Contact> contactMessages() {
        synchronized (backend) {
            return List.copyOf(backend.contacts);
        }
    }

    /** Firebase tokens by the user's mobile. */
    public Map<String, String> firebaseTokens() {
        synchronized (backend) {
            return Map.copyOf(backend.firebaseTokens);
        }
    }

    /** The user's orders as user-orders shows them, each with its `status`: undone, done or canceled. */
    public JsonArray ordersOf(String mobile) {
        return backend.ordersOf(mobile);
    }

    /** Standalone: {@code java khatoon.server.KhatoonServer <port> [seed.json]}; prints the base URL. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        KhatoonServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println(server.baseUrl());
    }

    private String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void api(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (callsBeforeFailing.getAndUpdate(n -> n > 0 ? n - 1 : n) == 0) {
                send(exchange, 500, "text/plain; charset=utf-8", "unavailable".getBytes(UTF_8));
                return;
            }
            if (!exchange.getRequestURI().getPath().equals("/ws/")) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
                return;
            }
            Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String type = query.getOrDefault("type", "");
            String answer = GSON.toJson(backend.handle(type, fields));
            send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
    }

    /** /bank/<payId>: the bank's page; /img/<name>: a seed picture; /page/<name>: the page a slide links to. */
    private void pages(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String page = path.startsWith("/bank/") ? backend.bankPage(path.substring("/bank/".length()))
                    : path.startsWith("/page/") ? backend.slidePage(path.substring(1)) : null;
            Path image = path.startsWith("/img/") ? images.resolve(Path.of(path).getFileName()) : null;
            if (page != null) {
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(UTF_8));
            } else if (image != null && Files.isRegularFile(image)) {
                send(exchange, 200, "image/png", Files.readAllBytes(image));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            }
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
