// Part of the stand-in replacement for the app's server (see ReplacementServer): one parsed HTTP request.
package replacement;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.io.*;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Req {
    record Part(String filename, String type, byte[] data) {}

    /** Thrown by handlers to answer with a status and a JSON body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code; final JsonObject body;
        Fail(int code, JsonObject body) { super(body.toString(), null, false, false); this.code = code; this.body = body; }
    }

    /** A reply that is not JSON (HTML pages, images). */
    record Raw(int code, String type, byte[] body) {
        static Raw html(String h) { return new Raw(200, "text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8)); }
    }

    final HttpExchange ex;
    final String method, path, rawQuery;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, Part> files = new HashMap<>();
    JsonObject json;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        rawQuery = ex.getRequestURI().getRawQuery();
        parseForm(rawQuery);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        else if (type.contains("json") || (body.length > 0 && (body[0] == '{' || body[0] == '['))) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    json.entrySet().forEach(en -> add(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
                }
            } catch (JsonParseException ignored) { }
        } else parseForm(new String(body, StandardCharsets.UTF_8));
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            add(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** Keys like "amenities[3]" or "prices[]" collect under "amenities" / "prices". */
    private void add(String k, String v) {
        int br = k.indexOf('[');
        params.computeIfAbsent(br > 0 && !k.startsWith("attachment") ? k.substring(0, br) : k, x -> new ArrayList<>()).add(v);
    }

    private void parseMultipart(byte[] body, String type) {
        String b = null;
        for (String p : type.split(";")) if (p.trim().toLowerCase(Locale.ROOT).startsWith("boundary=")) b = p.trim().substring(9).replace("\"", "");
        if (b == null) return;
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename"), ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ctype = line.substring(13).trim();
            if (name != null) {
                if (file != null) files.put(name, new Part(file, ctype, data));
                else add(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String a) {
        int i = head.indexOf(" " + a + "=\"");
        if (i < 0) i = head.indexOf(";" + a + "=\"");
        if (i < 0) return null;
        int s = i + a.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = from; i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    String p(String k) { List<String> l = params.get(k); return l == null || l.isEmpty() ? null : l.get(0).trim(); }

    String p(String k, String def) { String v = p(k); return v == null || v.isEmpty() ? def : v; }

    int pi(String k, int def) { try { return Integer.parseInt(p(k, "").replaceAll("\\.0+$", "")); } catch (NumberFormatException e) { return def; } }

    List<String> all(String k) {
        List<String> out = new ArrayList<>();
        for (String v : params.getOrDefault(k, List.of())) for (String x : v.split(",")) if (!x.isBlank() && !x.equals("ALL")) out.add(x.trim());
        return out;
    }

    String header(String h) { return ex.getRequestHeaders().getFirst(h); }

    String lang() {
        String l = p("lang", Optional.ofNullable(header("lang")).orElse(Optional.ofNullable(header("Accept-Language")).orElse("en")));
        return l.toLowerCase(Locale.ROOT).startsWith("ar") ? "ar" : "en";
    }

    String bearer() {
        String a = header("Authorization");
        return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
    }

    /** The user token: query/form "access-token" or an "Authorization: Bearer" header. */
    String token() {
        String t = p("access-token");
        return t != null && !t.isEmpty() && !t.equals("null") ? t : bearer();
    }

    String pathAndQueryWith(String key, String value) {
        StringBuilder q = new StringBuilder();
        if (rawQuery != null) for (String pair : rawQuery.split("&")) if (!pair.isEmpty() && !pair.startsWith(key + "=")) q.append(pair).append('&');
        return "http://127.0.0.1:" + ex.getLocalAddress().getPort() + path + "?" + q + key + "=" + value;
    }
}
