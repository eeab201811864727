// Stub backend: a small working replacement of the app's server (the paths behind HttpConnect.BASE_URL) and of the
// IM relay, written for this project's client calls. JDK HttpServer + Gson, bound to 127.0.0.1 only, state in memory,
// seeded from stubs/server/seed.json (or the system property stubserver.seed); images under /images/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements HttpHandler {
    interface Api {
        Object call(Req q) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Api> apis = new HashMap<>();
    final Store store;
    final File imageDir;
    private HttpServer server;
    private ExecutorService pool;

    private StubServer(File seed) throws IOException {
        store = Store.load(seed);
        imageDir = new File(seed.getAbsoluteFile().getParentFile(), "images");
        new UserApi(store).register(apis);
        new JobApi(store).register(apis);
        new SocialApi(store).register(apis);
        apis.put("/im/send.do", this::imSend);
        apis.put("/im/fetch.do", this::imFetch);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(new File(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            s.server.setExecutor(s.pool);
            s.server.createContext("/", s);
            s.server.start();
            log("listening on " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to that phone, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** The push registration id sent with that phone's last login, or null. */
    public String registrationId(String phone) {
        synchronized (store) {
            return store.pushIds.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(Integer.parseInt(args.length > 0 ? args[0] : "8080"));
        Thread.currentThread().join();
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                image(ex, path.substring(7));
                return;
            }
            Api api = apis.get(path);
            if (api == null) {
                send(ex, 404, "application/json;charset=UTF-8", GSON.toJson(fail("无此接口")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = new Req(ex);
            if (!path.equals("/im/fetch.do")) log(ex.getRequestMethod() + " " + path + " " + q.params.keySet()); // the IM poll would flood the log
            Object out;
            try {
                synchronized (store) {
                    out = api.call(q);
                }
            } catch (Fail f) {
                Answer r = fail(f.getMessage());
                // paged screens read page/totalPage even from an error answer
                if (q.params.containsKey("param.page")) r.param("page", "1").param("totalPage", "0");
                out = r;
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.uploads.get(path);
        }
        File f = new File(imageDir, path);
        if (data == null && !path.contains("..") && f.isFile()) data = Files.readAllBytes(f.toPath());
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String p = path.toLowerCase();
        send(ex, 200, p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif"
                : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---- IM relay: a message sent to an account waits here until that account fetches it ----

    private Object imSend(Req q) {
        String ext = q.params.containsKey("ext") ? q.params.get("ext") : "{}";
        store.inbox.computeIfAbsent(q.params.get("to"), k -> new ArrayList<>()).add(mapOf("msgId", q.params.get("msgId"),
                "from", q.params.get("from"), "to", q.params.get("to"), "time", Long.valueOf(q.params.get("time")),
                "type", q.params.get("type"), "body", q.params.get("body"), "ext", JsonParser.parseString(ext)));
        return mapOf("res", "0");
    }

    private Object imFetch(Req q) {
        List<Map<String, Object>> list = store.inbox.remove(q.params.get("account"));
        return mapOf("res", "0", "messages", list == null ? new ArrayList<>() : list);
    }

    // ---- answers ----

    /** The envelope {"param":{"res","msg",...},"map":...,"list":...}. */
    static class Answer extends LinkedHashMap<String, Object> {
        final Map<String, Object> param = new LinkedHashMap<>();

        Answer(String res, String msg) {
            param.put("res", res);
            param.put("msg", msg);
            put("param", param);
        }

        Answer param(String k, Object v) {
            param.put(k, v);
            return this;
        }

        Answer map(Object m) {
            if (m != null) put("map", m);
            return this;
        }

        Answer list(Object l) {
            put("list", l);
            return this;
        }
    }

    /** A business error: answered as res "1" with this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static Answer ok(String msg) {
        return new Answer("0", msg);
    }

    static Answer fail(String msg) {
        return new Answer("1", msg);
    }

    static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** One page of rows (page <= 0 counts as 1) with param.page and param.totalPage. */
    static Answer page(Req q, List<?> all, Object header) {
        int limit = Math.max(1, q.i("limit", 10)), page = Math.max(1, q.i("page", 1));
        int from = Math.min(all.size(), (page - 1) * limit);
        return ok("").param("page", String.valueOf(page)).param("totalPage", String.valueOf((all.size() + limit - 1) / limit))
                .map(header).list(new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
    }

    // ---- requests: query string, url-encoded form or multipart ----

    static class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<Part>> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
        }

        /** The value of param.NAME, "" when absent. */
        String s(String name) {
            String v = params.get("param." + name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Double d(String name) {
            try {
                return Double.valueOf(s(name).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        List<Part> files(String name) {
            List<Part> l = files.get(name);
            return l == null ? new ArrayList<Part>() : l;
        }

        Part file(String name) {
            List<Part> l = files(name);
            return l.isEmpty() ? null : l.get(0);
        }

        private void form(String s) throws IOException {
            if (s == null) return;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(b, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(b, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(b, blank, start);
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(b, headEnd + 4, next - 2);
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (filename == null) params.put(name, new String(data, StandardCharsets.UTF_8));
                else files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(filename, data));
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] s, int from) {
            outer:
            for (int i = from; i <= b.length - s.length; i++) {
                for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
