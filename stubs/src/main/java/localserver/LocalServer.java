/*
 * Stand-in for the app's API host and the log service endpoint, which can't be reached here: a
 * small local HTTP server. It answers the APIService calls from the data file it ships
 * (localserver/data.json), issues users with tokens on code login and checks the auth header,
 * takes gzip request bodies, keeps the posted log groups, and serves the images, pages and files
 * the data names. Start: java localserver.LocalServer [port]; then run the app with
 * -Dapp.server=http://127.0.0.1:PORT/
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;

public final class LocalServer {

    /** One request as the server got it, body decompressed. Header names are lower case. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject data;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** The posted log groups, as JSON objects {"__topic__", "__source__", "__logs__"}. */
    public final List<JsonObject> logGroups = new CopyOnWriteArrayList<>();

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = LocalServer.class.getResourceAsStream("/localserver/data.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{server}", baseUrl);
            data = new JsonParser().parse(text).getAsJsonObject();
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The value for -Dapp.server, with the trailing slash. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last request to this path, or null. */
    public Request lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            byte[] raw = readAll(ex.getRequestBody());
            if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
                raw = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(raw)));
            }
            String body = new String(raw, StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            Request request = new Request(ex.getRequestMethod(), path, query, headers, body);
            requests.add(request);
            route(ex, request);
        } catch (Exception e) {
            sendJson(ex, 500, error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, Request r) throws IOException {
        String path = r.path;
        if (path.startsWith("/images/")) {
            String name = path.substring(8);
            // Each image path gets a generated solid-colour PNG instead of an image file. The
            // colour comes from the name's hash, and the size comes only from the name's prefix:
            // 320×160 for banner and card, 180×320 for splash, 96×96 otherwise. Two requests for
            // the same name therefore always get the same picture.
            int[] size = name.startsWith("banner") || name.startsWith("card") ? new int[]{320, 160}
                    : name.startsWith("splash") ? new int[]{180, 320} : new int[]{96, 96};
            send(ex, 200, "image/png", png(size[0], size[1], name.hashCode()));
            return;
        }
        if (path.startsWith("/pages/")) {
            String html = "<html><head><title>" + path.substring(7) + "</title></head><body><h1>"
                    + path.substring(7) + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/files/")) {
            // Every path under /files/ gets 8192 generated bytes that vary only with the length of
            // the path. They are sent with the Android package type but are not a real package
            // file.
            byte[] file = new byte[8192];
            for (int i = 0; i < file.length; i++) {
                file[i] = (byte) (i * 31 + path.length());
            }
            send(ex, 200, "application/vnd.android.package-archive", file);
            return;
        }
        if (path.startsWith("/logstores/") && path.endsWith("/shards/lb") && "POST".equals(r.method)) {
            // The log endpoint reads the body as one JSON log group and answers 200 with only a
            // request id. It checks no signature or key on the request.
            logGroups.add(new JsonParser().parse(r.body).getAsJsonObject());
            ex.getResponseHeaders().set("x-log-requestid", UUID.randomUUID().toString());
            send(ex, 200, "application/json", new byte[0]);
            return;
        }
        if (path.equals("/logs")) {
            JsonArray all = new JsonArray();
            logGroups.forEach(all::add);
            sendJson(ex, 200, all);
            return;
        }
        // The API: a sent auth header must carry a token this server issued (login takes any).
        JsonObject user = null;
        String auth = r.headers.get("authorization");
        if (auth != null && !path.equals("/login/code")) {
            user = auth.startsWith("Bearer ") ? users.get(auth.substring(7)) : null;
            if (user == null) {
                sendJson(ex, 401, error(401, "invalid token"));
                return;
            }
        }
        if (path.equals("/home") && "GET".equals(r.method)) {
            JsonObject home = new JsonObject();
            home.add("currency_unit", data.get("currency_unit"));
            JsonObject version = data.getAsJsonObject("version").deepCopy();
            version.addProperty("need_update", compareVersions(r.headers.get("version-name"), version.get("name").getAsString()) < 0);
            home.add("version", version);
            home.add("banners", data.get("banners"));
            home.add("feature", data.get("feature"));
            home.add("products", page(r.query.get("tag"), r.query));
            sendJson(ex, 200, home);
        } else if (path.equals("/products") && "GET".equals(r.method)) {
            JsonObject result = new JsonObject();
            result.add("products", page(r.query.get("category"), r.query));
            result.add("tags", data.get("tags"));
            sendJson(ex, 200, result);
        } else if (path.startsWith("/products/") && "GET".equals(r.method)) {
            JsonObject product = product(path.substring(10));
            if (product == null) {
                sendJson(ex, 404, error(404, "no such product"));
            } else {
                sendJson(ex, 200, product);
            }
        } else if (path.equals("/track") && "POST".equals(r.method)) {
            if (user == null) {
                sendJson(ex, 401, error(401, "login required"));
                return;
            }
            JsonObject product = product(parseForm(r.body).get("product_id"));
            if (product == null) {
                sendJson(ex, 404, error(404, "no such product"));
                return;
            }
            JsonObject track = new JsonObject();
            track.add("product_id", product.get("id"));
            track.addProperty("time", System.currentTimeMillis());
            sendJson(ex, 200, track);
        } else if (path.equals("/login/code") && "POST".equals(r.method)) {
            String code = parseForm(r.body).get("code");
            if (code == null || code.trim().isEmpty()) {
                sendJson(ex, 400, error(400, "code required"));
                return;
            }
            JsonObject issued = new JsonObject();
            // Any non-empty code logs in. The uid is 10000 plus the low 16 bits of the code's
            // hash, so the same code always gives the same uid. Each login adds a new random token
            // to users, and nothing here removes one.
            issued.addProperty("uid", 10000 + (code.hashCode() & 0xffff));
            issued.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            users.put(issued.get("token").getAsString(), issued);
            sendJson(ex, 200, issued);
        } else {
            sendJson(ex, 404, error(404, "not found: " + path));
        }
    }

    /** The products with the tag id (all when empty or "all"), one page: page from 1, size. */
    private JsonObject page(String tag, Map<String, String> query) {
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("products")) {
            boolean all = tag == null || tag.isEmpty() || tag.equals("all");
            if (all || p.getAsJsonObject().getAsJsonArray("tags").contains(new JsonParser().parse(tag))) {
                matching.add(p);
            }
        }
        int size = Math.max(1, parseInt(query.get("size"), 10));
        int page = Math.max(1, parseInt(query.get("page"), 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            slice.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", matching.size());
        result.add("data", slice);
        return result;
    }

    private JsonObject product(String id) {
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = parseInt(i < x.length ? x[i] : "0", 0) - parseInt(i < y.length ? y[i] : "0", 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return Collections.unmodifiableMap(map);
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A solid-colour RGB PNG; the colour comes from seed, kept mid-tone. */
    static byte[] png(int width, int height, int seed) throws IOException {
        byte r = (byte) (80 + (seed & 0x7f)), g = (byte) (80 + ((seed >> 8) & 0x7f)), b = (byte) (80 + ((seed >> 16) & 0x7f));
        byte[] rows = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            rows[i++] = 0;
            for (int x = 0; x < width; x++) {
                rows[i++] = r;
                rows[i++] = g;
                rows[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (body.length >> 24), (byte) (body.length >> 16), (byte) (body.length >> 8), (byte) body.length});
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server at " + server.getBaseUrl() + "  (run the app with -Dapp.server=" + server.getBaseUrl() + ")");
        System.out.println("Posted log groups: " + server.getBaseUrl() + "logs");
    }
}
