// Stand-in for the app's backend servers: JSON helpers and the reply envelopes the app's model classes parse
// (PublicBean/Model: success/message/entity; PublicMsgBean: code/data; BaseBean: success/message/t).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.function.Predicate;

/**
 * Builds and reads Gson trees for the handlers. o turns alternating key/value arguments into an
 * object, storing null values as JSON null, and ok, fail and code wrap a payload in the reply
 * envelopes. The readers give null, 0 or false for a missing or null key. list adds an empty array
 * under a key that lacks one, so callers can append to it.
 */
final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    /** Object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(tree(x));
        return a;
    }

    /** PublicBean / Model: {"success": true, "message": "", "entity": entity}. */
    static JsonObject ok(Object entity) {
        return o("success", true, "message", "操作成功", "entity", entity);
    }

    static JsonObject ok(String message, Object entity) {
        return o("success", true, "message", message, "entity", entity);
    }

    static JsonObject fail(String message) {
        return o("success", false, "message", message, "entity", null);
    }

    /** PublicMsgBean: {"code": 200, "data": data}. */
    static JsonObject code(int code, Object data) {
        return o("code", code, "msg", code == 200 ? "操作成功" : "操作失败", "data", data);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String str(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null ? def : s;
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonArray list(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(k, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static JsonObject byId(JsonArray a, String idKey, int id) {
        return find(a, x -> num(x, idKey) == id);
    }

    /** The page (1-based) of a list. */
    static JsonArray page(JsonArray a, int page, int size) {
        JsonArray out = new JsonArray();
        if (size <= 0) size = 10;
        if (page <= 0) page = 1;
        for (int i = (page - 1) * size; i < a.size() && i < page * size; i++) out.add(a.get(i));
        return out;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }
}
