/*
 * Part of the stand-in for the app's server (stubs/server/README.md): the HTTP frame. It reads requests as the app's
 * api2.SignInterceptor sends them (POST, the form as one JSON object in an application/octet-stream body, or a
 * multipart upload; headers USERID, TOKEN, DEVICEID...; SIGN is not checked) and answers in the app's envelope
 * {"code":"200","msg":"...","data":...}, errors as {"code":"4xx","msg":"...","data":[]}.
 */
package com.mivara.server;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class MivaraServer {

    /** One path's work: returns the envelope's data; null for none, which a caller reading HttpResult<Void> needs. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failure answered as {"code":code,"msg":msg,"data":[]}. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart upload. */
    public static final class Upload {
        public String field, filename, type;
        public byte[] data;
    }

    /** An answer that is not the JSON envelope (an image, a web page). */
    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its path, its fields (JSON body, multipart text parts, query), headers and files. */
    public static final class Req {
        public final String path;
        public final Map<String, Object> p = new LinkedHashMap<>();
        public final List<Upload> files = new ArrayList<>();
        /** The body as sent, for a prefix route (its fields are not read from it). */
        public byte[] body;
        final Map<String, List<String>> headers;
        public final String base;
        public String msg = "";

        Req(String path, Map<String, List<String>> headers, String base) {
            this.path = path;
            this.headers = headers;
            this.base = base;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return "";
        }

        public String s(String key) {
            return s(key, "");
        }

        public String s(String key, String def) {
            Object v = p.get(key);
            if (v instanceof List) return String.join(",", (List<String>) v);
            return v == null || v.toString().isEmpty() ? def : v.toString();
        }

        /** The first of several field names that is present. */
        public String any(String... keys) {
            for (String k : keys) if (!s(k).isEmpty()) return s(k);
            return "";
        }

        public int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A field sent as [a,b] arrives as a list; a plain "a,b" is split on commas. */
        public List<String> list(String key) {
            Object v = p.get(key);
            List<String> out = new ArrayList<>();
            if (v instanceof List) for (Object o : (List<?>) v) out.add(o.toString().trim());
            else if (v != null && !v.toString().isEmpty()) for (String x : v.toString().split(",")) out.add(x.trim());
            out.removeIf(String::isEmpty);
            return out;
        }

        public int page() {
            return Math.max(1, i("page", 1));
        }

        /** The signed-in user: 410 when no token is sent or the token is not known. */
        public Store.User me() {
            Store.User u = meOrNull();
            if (u == null) throw new ApiError(410, "请先登录");
            return u;
        }

        public Store.User meOrNull() {
            return store.userByToken(header("TOKEN"));
        }

        /** The device's key for per-device state (captcha). */
        public String device() {
            String d = header("DEVICEID");
            return d.isEmpty() ? header("IMEI") : d;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static Store store;
    private static HttpServer server;
    private static Path logFile;

    static {
        AccountApi.register(ROUTES);
        MessageApi.register(ROUTES);
        ForumApi.register(ROUTES);
        ShopApi.register(ROUTES);
        StorageApi.register(ROUTES);
    }

    private MivaraServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) with a fresh state from the seed; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = Store.seeded();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", MivaraServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mivara-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        int bound = server.getAddress().getPort();
        // seed threads, goods, welfare and topics name their seeded files by id: as the app reads them, URLs at this server
        ForumApi.base = "http://127.0.0.1:" + bound;
        for (Store.Thread t : store.threads) {
            t.video = ForumApi.urlOf(t.video);
            t.cover = ForumApi.urlOf(t.cover);
        }
        for (Store.Goods g : store.goods) g.cover = ForumApi.urlOf(g.cover);
        for (Store.Weal w : store.weals) w.cover = ForumApi.urlOf(w.cover);
        for (Store.Tag t : store.topics) t.pic = ForumApi.urlOf(t.pic);
        for (Store.User u : store.users) if (u.avatar.isEmpty()) u.avatar = ForumApi.fileUrl("avatar.png"); // no face uploaded: the placeholder
        String lf = System.getProperty("mivara.server.log");
        logFile = lf != null ? Paths.get(lf) : Paths.get(System.getProperty("java.io.tmpdir"), "mivara-server-" + bound + ".log");
        Files.write(logFile, new byte[0]);
        log("listening on http://127.0.0.1:" + bound);
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The file this run's log goes to (SMS and captcha codes among it). */
    public static Path logFile() {
        return logFile;
    }

    /** Writes one line to the log file and to standard output. */
    public static synchronized void log(String line) {
        String l = java.time.LocalTime.now().withNano(0) + " " + line;
        System.out.println("[mivara-server] " + l);
        try {
            if (logFile != null) Files.write(logFile, (l + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND, StandardOpenOption.CREATE);
        } catch (IOException ignored) {
        }
    }

    /** Start command: java ... com.mivara.server.MivaraServer [port [port-file]]. Prints the port; writes it to port-file if given. */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) Files.write(Paths.get(args[1]), String.valueOf(port).getBytes(StandardCharsets.UTF_8));
        System.out.println("mivara-server port " + port + " log " + logFile);
        System.out.println("app setting: -Dmivara.server=http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if (!path.startsWith("/")) path = "/" + path;
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(path, ex.getRequestHeaders(), "http://" + (host == null ? "127.0.0.1:" + server.getAddress().getPort() : host));
        Object out;
        int code = 200;
        String msg;
        try {
            ForumApi.base = r.base;
            query(ex.getRequestURI().getRawQuery(), r.p);
            Handler h = ROUTES.get(path.startsWith("/files/") ? "/files" : path);
            if (h == null && (h = ROUTES.get(path.replaceFirst("^(/[^/]+/).*", "$1"))) != null) r.body = readAll(ex.getRequestBody()); // a route "/x/" takes the paths under it
            else body(ex, r);
            if (h == null) throw new ApiError(404, "没有这个接口: " + path);
            synchronized (store) {
                out = h.handle(r);
            }
            msg = r.msg;
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            out = new ArrayList<>();
        } catch (Exception e) {
            log("error on " + path + ": " + e);
            code = 500;
            msg = "服务器错误: " + e;
            out = new ArrayList<>();
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw) {
            bytes = ((Raw) out).body;
            type = ((Raw) out).type;
        } else {
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", String.valueOf(code));
            env.put("msg", msg == null ? "" : msg);
            env.put("data", out == null ? new LinkedHashMap<>() : out);
            bytes = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        log(ex.getRequestMethod() + " " + path + " uid=" + r.header("USERID") + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code == 404 ? 404 : 200, bytes.length); // a miss is an HTTP 404; other failures are the envelope's code the app reads
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void query(String raw, Map<String, Object> into) throws IOException {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** The JSON object SignInterceptor makes of a form, or the parts of a multipart upload. */
    private static void body(HttpExchange ex, Req r) throws IOException {
        byte[] data = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(data, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            return;
        }
        String text = new String(data, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonArray()) {
                    List<String> l = new ArrayList<>();
                    v.getAsJsonArray().forEach(x -> l.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
                    r.p.put(e.getKey(), l);
                } else if (!v.isJsonNull()) {
                    r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (!text.isEmpty()) {
            query(text, r.p);
        }
    }

    private static void multipart(byte[] data, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int next = indexOf(data, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] body = Arrays.copyOfRange(data, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                Upload u = new Upload();
                u.field = name;
                u.filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                u.type = head.matches("(?s).*Content-Type: *([^\\r\\n]+).*") ? head.replaceAll("(?s).*Content-Type: *([^\\r\\n]+).*", "$1") : "application/octet-stream";
                u.data = body;
                r.files.add(u);
            } else {
                r.p.put(name, new String(body, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    // ---- small helpers the area files share ----

    /** An ordered map from key, value pairs. */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    public static final int PAGE_SIZE = 10;

    /** The items of the request's page. */
    public static <T> List<T> page(List<T> all, Req r) {
        int from = (r.page() - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The next page's number, 0 when this page is the last. */
    public static int nextpage(List<?> all, Req r) {
        return r.page() * PAGE_SIZE < all.size() ? r.page() + 1 : 0;
    }

    /** {list: this page, nextpage} plus the given pairs. */
    public static Map<String, Object> paged(List<?> all, Req r, Object... extra) {
        Map<String, Object> out = m(extra);
        out.put("list", page(all, r));
        out.put("nextpage", nextpage(all, r));
        return out;
    }

    public static ApiError fail(String msg) {
        return new ApiError(400, msg);
    }

    /**
     * A jump target as the app's model.Jumpto reads it: IntentUtils.resolveIntent opens an http url in the browser and
     * routes a deyiapp url by its query (page=postDetail&tid=.., bkList&fid=.., userCenter&uid=..); "" goes nowhere.
     */
    public static Map<String, Object> jump(String attr, String page) {
        return m("code", 0, "attr", attr, "url", page.isEmpty() || page.startsWith("http") ? page : "deyiapp://app?page=" + page);
    }

}
