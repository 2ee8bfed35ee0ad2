package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (stubs/server): an HTTP server on 127.0.0.1 with a free port.
 * Each path (relative to the server URL, e.g. "login.php") has a handler that reads the JSON body
 * or query and answers JSON computed from the Store (or an image's bytes). Areas add their paths with add/addBearer.
 */
public final class Backend {
    /** One request to a path. */
    public static final class Call {
        public final String method;
        public final Map<String, String> query;
        public final JsonObject body;
        /** The user of the Bearer token, on addBearer paths. */
        public Store.User user;
        public int status = 200;
        /** The Content-Type of a byte[] answer (a file). */
        public String type = "application/octet-stream";

        Call(String method, Map<String, String> query, JsonObject body) {
            this.method = method;
            this.query = query;
            this.body = body;
        }

        /** A body field (or query parameter) as text, "" when absent. */
        public String text(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) return value.getAsString();
            String param = query.get(name);
            return param == null ? "" : param;
        }
    }

    /** A path's handler; its result is sent as JSON. */
    public interface Path {
        Object answer(Call call) throws IOException;
    }

    private static Backend shared;
    public final Store store = new Store();
    private final Map<String, Path> paths = new HashMap<>();
    private final Map<String, Boolean> bearer = new HashMap<>();
    private final Map<String, Integer> asked = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();

    public Backend() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        AuthPaths.add(this);
        SupportPaths.add(this);
        DashboardPaths.add(this);
        BidPaths.add(this);
        WalletPaths.add(this);
        SocialPaths.add(this);
        ProfilePaths.add(this);
        http.start();
    }

    /** The running stand-in of this class loader, started once; the app is pointed at it. */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) shared = new Backend();
        System.setProperty("server.url", shared.url());
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void add(String path, Path handler) {
        paths.put(path, handler);
    }

    /** A path that needs "Authorization: Bearer <session token>"; others get 401. */
    public void addBearer(String path, Path handler) {
        paths.put(path, handler);
        bearer.put(path, true);
    }

    /** How many requests have reached the path. */
    public int asked(String path) {
        return asked.getOrDefault(path, 0);
    }

    public void stop() {
        http.stop(0);
    }

    /** A JSON object of name/value pairs, in order. */
    public static Map<String, Object> json(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        asked.merge(path, 1, Integer::sum);
        Object reply;
        int status;
        String type;
        Path handler = paths.get(path);
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            // A form body (the call room page's) is read as parameters.
            boolean form = !text.isEmpty() && !text.startsWith("{");
            if (form) query.putAll(query(text));
            Call call = new Call(exchange.getRequestMethod(), query, form ? new JsonObject() : body(text));
            if (handler == null) {
                call.status = 404;
                reply = json("status", false, "ok", false, "message", "Not found", "error", "not_found");
            } else if (bearer.containsKey(path) && (call.user = session(exchange)) == null) {
                call.status = 401;
                reply = json("ok", false, "error", "login_required");
            } else {
                synchronized (store) {
                    reply = handler.answer(call);
                }
            }
            status = call.status;
            type = call.type;
        }
        // A byte[] answer (a file) is sent as it is, a String one (a page) as HTML.
        boolean file = reply instanceof byte[];
        boolean page = reply instanceof String;
        byte[] bytes = file ? (byte[]) reply : page ? ((String) reply).getBytes(StandardCharsets.UTF_8) : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? type : page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Store.User session(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        synchronized (store) {
            return store.sessions.get(header.substring(7).trim());
        }
    }

    private static JsonObject body(String text) {
        if (text.isEmpty()) return new JsonObject();
        JsonElement element = new JsonParser().parse(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
