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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();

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
        Api.register(router, store);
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

    /** Makes versionCode the newest version of the app that the server answers (appVersion), as a release does. */
    public void setAppVersion(int versionCode) {
        synchronized (store) {
            store.db.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
        }
    }

    /** Usage: StubServer PORT [DATA_FILE] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) System.setProperty(Store.DATA_PROPERTY, args[1]);
        StubServer s = start(port);
        System.out.println("stub server on http://127.0.0.1:" + s.port());
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            Req r = Req.read(ex);
            Router.Handler h = router.find(ex.getRequestHeaders().getFirst("X-Original-Host"), r.path);
            if (h == null) h = req -> Downloads.serve(store, req);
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
        if (result instanceof Router.Reply) {
            Router.Reply rep = (Router.Reply) result;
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
