/*
 * Stand-in for the app's backend (the one server behind the SDK's Retrofit clients), which can't be had here.
 * One JDK HttpServer on 127.0.0.1, on a free port chosen at start; state in memory; every answer computed from
 * the requests. Each part of the app adds its paths in its own class under server/<part>/ (a plain class whose
 * constructor registers its routes on the Backend) and one line in PARTS below.
 *
 * Who starts it: the JUnit RunListener server.BackendListener (src/test/java, wired in pom.xml's surefire
 * configuration) starts it once per test JVM, before any test and so for the start (StartApp) too. It writes
 * target/strings.settings, mapping each URL key that the SDK reads to this server, and sets the system property
 * strings.settings to it, so every string table that the native stand-in builds (one per Robolectric sandbox)
 * points those URLs here. It also sets the system properties server.port and server.url.
 *
 * How tests reach it: Robolectric loads the test's classes, and so its own copy of this class, in each sandbox's
 * class loader, so the statics of the copy that the listener started are out of reach from a test. System
 * properties are shared by every loader, and the state is reached over HTTP on the same server: Backend.port()
 * and Backend.url() read the properties, and Backend.admin(method, path, json) calls an admin path (under
 * /_admin/, answered on the same loopback server). Paths: GET/DELETE /_admin/requests (the requests received:
 * method, path, query, headers, body), and each part's own under /_admin/<part>/ (see its class).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

public final class Backend {

    /** The parts' route classes, each registering its paths on the backend. */
    static final List<Function<Backend, Object>> PARTS = List.of(
            server.core.CoreRoutes::new,
            server.core.RemoteConfigRoutes::new,
            server.core.SentryRoutes::new,
            server.onboarding.OnboardingRoutes::new,
            server.wallet.WalletRoutes::new
    );

    public static final String PORT_PROPERTY = "server.port";
    public static final String URL_PROPERTY = "server.url";
    private static final int LOG_SIZE = 500;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final LinkedList<Map<String, Object>> requests = new LinkedList<>();
    private volatile long clockOffsetMillis;

    /** Answers one request; the result is written as JSON (a String as it is, null as an empty body). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Ends a request with a status and a JSON error body {"error": code, "message": message}. */
    public static final class Status extends RuntimeException {
        final int code;
        final String error;

        public Status(int code, String error, String message) {
            super(message);
            this.code = code;
            this.error = error;
        }
    }

    /** One request: method, path, path variables, query, headers and body, and the status to answer with. */
    public final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> vars;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        int status = 200;
        String contentType = "application/json; charset=utf-8";

        Call(HttpExchange exchange, String path, Map<String, String> vars, Map<String, String> query, String body) {
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.vars = vars;
            this.query = query;
            this.body = body;
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The body as a JSON object; a body that is no JSON object is a 400. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new Status(400, "invalid_request", "the body is no JSON object");
        }

        /** A member of the body that must be a non-empty string (else a 400). */
        public String required(JsonObject json, String name) {
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().isEmpty())
                throw new Status(400, "invalid_request", "missing " + name);
            return e.getAsString();
        }

        public Call status(int status) {
            this.status = status;
            return this;
        }

        public Call contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        /** The path variables if the path matches ({name} takes one segment, a trailing {name...} the rest). */
        Map<String, String> match(String[] path) {
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("...}") && i == segments.length - 1) {
                    if (i >= path.length) return null;
                    vars.put(s.substring(1, s.length() - 4), String.join("/", List.of(path).subList(i, path.length)));
                    return vars;
                }
                if (i >= path.length) return null;
                if (s.startsWith("{") && s.endsWith("}")) vars.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return segments.length == path.length ? vars : null;
        }
    }

    private static Backend running;

    /** Starts the backend once in this class loader (the listener's); later calls return the running one. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            running = new Backend();
            System.setProperty(PORT_PROPERTY, String.valueOf(running.getPort()));
            System.setProperty(URL_PROPERTY, running.getUrl());
        }
        return running;
    }

    private Backend() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        route("GET", "/_admin/requests", call -> {
            synchronized (requests) {
                return new ArrayList<>(requests);
            }
        });
        route("DELETE", "/_admin/requests", call -> {
            synchronized (requests) {
                requests.clear();
            }
            return null;
        });
        for (Function<Backend, Object> part : PARTS) part.apply(this);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Registers a route; pattern is a path such as /ecosystem-devices/devices or /remote-config/v1/configs/{path}. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** The server's clock: the machine's, shifted by the offset that a test may set (PUT /_admin/core/clock). */
    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    public void setClockOffset(long millis) {
        clockOffsetMillis = millis;
    }

    // ---- reaching the running backend from any class loader (tests inside Robolectric's sandbox) ----

    public static int port() {
        String port = System.getProperty(PORT_PROPERTY);
        if (port == null) throw new IllegalStateException("the backend is not running (server.BackendListener starts it)");
        return Integer.parseInt(port);
    }

    public static String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Calls a path of the running backend (e.g. an admin path) and returns the answer's body; a non-2xx throws. */
    public static String admin(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url() + (path.startsWith("/") ? path.substring(1) : path)).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String body = in == null ? "" : read(in);
        if (code / 100 != 2) throw new IOException(method + " " + path + ": " + code + " " + body);
        return body;
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath();
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
            String body = read(in);
            Map<String, String> query = parseQuery(uri.getRawQuery());
            String[] segments = split(path);
            Call call = null;
            Object result;
            try {
                Route hit = null;
                Map<String, String> vars = null;
                boolean pathKnown = false;
                for (Route r : routes) {
                    Map<String, String> v = r.match(segments);
                    if (v == null) continue;
                    pathKnown = true;
                    if (r.method.equals(exchange.getRequestMethod())) {
                        hit = r;
                        vars = v;
                        break;
                    }
                }
                call = new Call(exchange, path, vars == null ? Map.of() : vars, query, body);
                if (!path.startsWith("/_admin/")) log(call);
                if (hit == null) {
                    throw pathKnown ? new Status(405, "method_not_allowed", exchange.getRequestMethod() + " " + path)
                            : new Status(404, "not_found", path);
                }
                result = hit.handler.handle(call);
            } catch (Status s) {
                if (call == null) call = new Call(exchange, path, Map.of(), query, body);
                call.status = s.code;
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("error", s.error);
                error.put("message", s.getMessage());
                result = error;
            } catch (Exception e) {
                if (call == null) call = new Call(exchange, path, Map.of(), query, body);
                call.status = 500;
                result = Map.of("error", "server_error", "message", String.valueOf(e));
            }
            byte[] out = result == null ? new byte[0]
                    : (result instanceof String ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", call.contentType);
            exchange.sendResponseHeaders(call.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void log(Call call) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("method", call.method);
        entry.put("path", call.path);
        entry.put("query", call.query);
        entry.put("headers", call.headers);
        entry.put("body", call.body);
        entry.put("time", now());
        synchronized (requests) {
            requests.add(entry);
            if (requests.size() > LOG_SIZE) requests.removeFirst();
        }
    }

    /** The segments of a path, each percent-decoded. */
    private static String[] split(String path) {
        return List.of(path.split("/")).stream().filter(s -> !s.isEmpty())
                .map(s -> URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8)).toArray(String[]::new);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return query;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
