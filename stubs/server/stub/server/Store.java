// Stand-in for the app's backend servers: the state every answer is computed from. Starts from the one plain data
// file stubs/server/data.json (or the file named by system property stub.server.data) and changes with requests.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Store {
    public static final String DATA_PROPERTY = "stub.server.data";

    /** The whole state: the data file's collections plus the ones requests add (orders, favourites, ...). */
    final JsonObject db;
    /** Verification code last sent, by phone number. */
    final Map<String, String> codes = new HashMap<>();
    /** Files uploaded to the server, by the path it answered. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 100000;
    /** When this server started: the time a lucky draw without its own send time is sent. */
    final String started = now();

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store load(Path file) throws IOException {
        Path p = file != null ? file : locate();
        String text = java.nio.file.Files.readString(p, StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    private static Path locate() throws IOException {
        String prop = System.getProperty(DATA_PROPERTY);
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        Path rel = Paths.get("stubs", "server", "data.json");
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (java.nio.file.Files.isRegularFile(d.resolve(rel))) return d.resolve(rel);
        }
        try {
            Path code = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = code; d != null; d = d.getParent()) {
                if (java.nio.file.Files.isRegularFile(d.resolve(rel))) return d.resolve(rel);
            }
        } catch (Exception ignored) {
            // no code source: fall through
        }
        throw new IOException("stubs/server/data.json not found (set -D" + DATA_PROPERTY + "=<file>)");
    }

    int newId() {
        return ++nextId;
    }

    JsonArray list(String name) {
        return J.list(db, name);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---- users

    JsonObject user(int id) {
        return id == 0 ? null : J.byId(list("users"), "id", id);
    }

    JsonObject userByCx(int cxId) {
        return cxId == 0 ? null : J.byId(list("users"), "cxId", cxId);
    }

    JsonObject userByMobile(String mobile) {
        return mobile == null ? null : J.find(list("users"), u -> mobile.equals(J.str(u, "mobile")));
    }

    /** The HOST_32 user of a request: userId (or another id key) param, else the User-Id header. */
    JsonObject user(Req r, String... keys) {
        String v = r.any(keys.length == 0 ? new String[]{"userId"} : keys);
        if (v == null) v = r.header("User-Id");
        try {
            return v == null ? null : user((int) Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The CX (fkIntelligentUser) user of a request. */
    JsonObject cxUser(Req r) {
        int cx = r.i("fkIntelligentUser", 0);
        JsonObject u = userByCx(cx);
        if (u == null) {
            String h = r.header("User-Id");
            try {
                if (h != null) u = user(Integer.parseInt(h.trim()));
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return u;
    }

    /** Makes a new user for a phone number (register, code login of an unknown number, bind). */
    JsonObject addUser(String mobile, String password) {
        JsonObject u = J.o("id", newId(), "mobile", mobile, "password", password == null ? "" : password,
                "nickname", "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile),
                "realname", "", "gender", -1, "avatar", "", "balance", 0, "email", "",
                "createdate", now(), "diamonds", 0);
        u.addProperty("cxId", newId());
        u.add("tokens", new JsonArray());
        list("users").add(u);
        return u;
    }

    /** A new login token for the user (each login gets one; a password change drops them all). */
    String newToken(JsonObject u) {
        String t = Long.toHexString(Double.doubleToLongBits(Math.random())) + Integer.toHexString(newId());
        J.list(u, "tokens").add(t);
        u.addProperty("sign", t);
        u.addProperty("lastLoginTime", now());
        return t;
    }
}
