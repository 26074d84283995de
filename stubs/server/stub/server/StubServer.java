// Stand-in for the app's own backend servers (Host.HOST_32, HOST_CX, HOST_EXAM, HOST_PLAN and the upload and
// recognition hosts of Address.kt), which cannot be reached here. One small HTTP server on a loopback port: the
// OkGo stand-in sends every request here when system property stub.server is set, with the app's host in header
// X-Original-Host. Answers are computed from the state in Store (started from stubs/server/data.json).
package stub.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    /** A route's work: returns a JsonElement (sent as JSON), a String (sent as plain text) or a Reply. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply with its own status and content type. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Api.register(this, store);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the data of stubs/server/data.json. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port, Store.load(null));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The store behind this server (tests read e.g. the last verification code sent to a phone). */
    public Store store() {
        return store;
    }

    /** Verification code last "sent" to this phone number, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.codes.get(mobile);
        }
    }

    /** Usage: StubServer PORT [DATA_FILE] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) System.setProperty(Store.DATA_PROPERTY, args[1]);
        StubServer s = start(port);
        System.out.println("stub server on http://127.0.0.1:" + s.port());
    }

    // ---- routing

    void on(String kind, String path, Handler h) {
        routes.put(kind + " " + path, h);
    }

    /** Server part of a host named by Host.java / Address.kt. */
    static String kindOf(String host) {
        if (host == null) return "";
        String h = host.toLowerCase();
        int colon = h.indexOf(':');
        if (colon >= 0) h = h.substring(0, colon);
        switch (h) {
            case "www.edu-portal.example":
            case "www.learning-test.example":
                return "32";
            case "service.learning.example":
            case "service-test.learning.example":
                return "CX";
            case "exam.exam-portal.example":
            case "examtest.learning.example":
                return "EXAM";
            case "plan.learning.example":
                return "PLAN";
            case "image.learnhub.example":
            case "image.learning.example":
                return "IMG";
            case "correction.learnhub.example":
                return "OCR";
            default:
                return "FILES";
        }
    }

    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : rawPath.trim();
        while (p.contains("//")) p = p.replace("//", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("prod-api/")) p = p.substring("prod-api/".length());
        while (p.endsWith("/") || p.endsWith("\n")) p = p.substring(0, p.length() - 1).trim();
        return p;
    }

    private Handler find(String kind, String path) {
        Handler h = routes.get(kind + " " + path);
        if (h != null) return h;
        // Unknown or missing original host: the path alone decides when only one server has it.
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().substring(e.getKey().indexOf(' ') + 1).equals(path)) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            Req r = Req.read(ex, store);
            String path = normalize(ex.getRequestURI().getRawPath() == null ? "" :
                    java.net.URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8));
            Handler h = find(kindOf(ex.getRequestHeaders().getFirst("X-Original-Host")), path);
            if (h == null) h = req -> Files.serve(store, req);
            synchronized (store) {
                result = h.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = "server error: " + e;
        }
        byte[] body;
        String type;
        if (result instanceof Reply) {
            Reply rep = (Reply) result;
            status = rep.status;
            type = rep.type;
            body = rep.body;
        } else if (result instanceof JsonElement) {
            type = "application/json; charset=utf-8";
            body = J.GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        } else {
            type = "text/plain; charset=utf-8";
            body = String.valueOf(result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }
}
