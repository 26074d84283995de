// Stand-in for the app's backend servers: the routes (server part of the app's host + path) and their handlers.
package stub.server;

import java.util.HashMap;
import java.util.Map;

public final class Router {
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

    private final Map<String, Handler> routes = new HashMap<>();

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
            case "cc-api.example":
                return "CC";
            default:
                return "FILES";
        }
    }

    /** Path as routed: no leading slash, repeated slashes folded, HOST_CX's "prod-api/" prefix and trailing \n dropped. */
    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : rawPath.trim();
        while (p.contains("//")) p = p.replace("//", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("prod-api/")) p = p.substring("prod-api/".length());
        while (p.endsWith("/") || p.endsWith("\n")) p = p.substring(0, p.length() - 1).trim();
        return p;
    }

    /** The handler for this original host and path; null when none. */
    Handler find(String host, String path) {
        String p = normalize(path);
        Handler h = routes.get(kindOf(host) + " " + p);
        if (h != null) return h;
        // Unknown or missing original host: the path alone decides.
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().substring(e.getKey().indexOf(' ') + 1).equals(p)) return e.getValue();
        }
        return null;
    }
}
