// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference.
// A single-value read is a GET of <databaseUrl>/<path> (no ".json" suffix) on a background thread;
// the JSON answer becomes the snapshot's value (null on 404 or a JSON null), any other failure
// becomes onCancelled. Listeners are called on the main looper, as with the real SDK.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseReference {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firebase-database-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final String databaseUrl;
    private final String path;

    DatabaseReference(String databaseUrl, String path) {
        this.databaseUrl = databaseUrl;
        this.path = trimSlashes(path);
    }

    /**
     * Here a null child path gives back the same path and only outer slashes are trimmed; Firebase
     * throws for a null path or one holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        String child = trimSlashes(pathString);
        return new DatabaseReference(databaseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        IO.execute(() -> {
            try {
                Object value = read();
                // At the root path the key here is empty, where Firebase's snapshot gives a null
                // key.
                String key = path.substring(path.lastIndexOf('/') + 1);
                DataSnapshot snapshot = new DataSnapshot(key, value);
                main.post(() -> listener.onDataChange(snapshot));
            } catch (Exception e) {
                // Any failure here, network errors included, cancels the read; Firebase instead
                // waits for a connection or its cache and cancels a read only when it is refused,
                // such as by security rules.
                DatabaseError error = new DatabaseError(DatabaseError.NETWORK_ERROR, String.valueOf(e.getMessage()));
                main.post(() -> listener.onCancelled(error));
            }
        });
    }

    private Object read() throws Exception {
        StringBuilder url = new StringBuilder(databaseUrl);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) url.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Accept", "application/json");
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) return null;
            if (code / 100 != 2) throw new Exception("GET " + url + " answered HTTP " + code);
            String body = readAll(conn.getInputStream()).trim();
            return body.isEmpty() ? null : toValue(new JSONTokener(body).nextValue());
        } finally {
            conn.disconnect();
        }
    }

    /** JSON as the real SDK hands it out: Map, List, String, Long, Double, Boolean or null. */
    private static Object toValue(Object json) throws Exception {
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, toValue(o.get(k)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add(toValue(a.get(i)));
            return list;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        return json;
    }

    private static String readAll(InputStream in) throws Exception {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = s.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }

    private static String trimSlashes(String p) {
        String s = p == null ? "" : p.trim();
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }
}
