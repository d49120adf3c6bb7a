// Part of the stand-in replacement for the app's server (see ReplacementServer): small JSON helpers over Gson's tree.
package replacement;

import com.google.gson.*;
import java.util.*;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    /** Object from key/value pairs; null values are left out, collections become arrays. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return a(c);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) { String v = s(o, k); return v == null ? def : v; }

    static int i(JsonObject o, String k) {
        try { String v = s(o, k); return v == null ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static boolean b(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }

    static JsonArray arr(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) { return o.get(k) instanceof JsonObject x ? x : null; }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** A name in the request's language: seed names are {"en":…, "ar":…} or plain text. */
    static String tr(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        JsonElement v = o.has(lang) ? o.get(lang) : o.get("en");
        return v == null ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static JsonArray trList(JsonElement e, String lang) {
        if (e != null && e.isJsonObject()) e = e.getAsJsonObject().has(lang) ? e.getAsJsonObject().get(lang) : e.getAsJsonObject().get("en");
        return e instanceof JsonArray a ? a.deepCopy() : new JsonArray();
    }

    /** Adds the camelCase twin of every snake_case key (recursively), so a model may name a field either way. */
    static JsonObject camel(JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement v = o.get(k);
            if (v instanceof JsonObject x) camel(x);
            if (v instanceof JsonArray arr) for (JsonElement e : arr) if (e instanceof JsonObject x) camel(x);
            if (k.indexOf('_') > 0) {
                StringBuilder c = new StringBuilder();
                boolean up = false;
                for (char ch : k.toCharArray()) { if (ch == '_') up = true; else { c.append(up ? Character.toUpperCase(ch) : ch); up = false; } }
                if (!o.has(c.toString())) o.add(c.toString(), v);
            }
        }
        return o;
    }
}
