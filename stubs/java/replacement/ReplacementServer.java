// Part of the stand-in replacement for the app's server. The app's backend can't be had, so this small program serves,
// on 127.0.0.1, the main REST API (/api/…), the chat service (/chat/…), generated images (/img/…), uploaded files
// (/files/…), the key-value store read by the app's Realtime-Database stand-in (/rtdb/…) and, on a second port, the
// Pusher-protocol real-time channel. Its data starts from stubs/server/seed.json on every start and changes with requests.
package replacement;

import static replacement.Json.*;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;

public final class ReplacementServer {
    interface Handler { Object handle(Req r) throws Exception; }

    private final State state;
    private final HttpServer http;
    private final Pusher ws;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "replacement-timer"); t.setDaemon(true); return t; });
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "replacement-http"); t.setDaemon(true); return t; });
    private final Map<String, Handler> api = new HashMap<>(), chat = new HashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Account account;
    private final Chat chatService;

    private ReplacementServer(int httpPort, int wsPort) throws Exception {
        state = new State(State.loadSeed());
        JsonObject p = state.settings.getAsJsonObject("pusher");
        CompletableFuture<Pusher> made = new CompletableFuture<>();
        daemon(() -> { Pusher w = new Pusher(wsPort, s(p, "key"), s(p, "secret")); made.complete(w); w.run(); }, "replacement-ws");
        ws = made.get(10, TimeUnit.SECONDS);
        if (!ws.started.await(10, TimeUnit.SECONDS) || ws.failure != null) throw new IllegalStateException("WebSocket server did not start on port " + wsPort, ws.failure);
        state.wsPort = ws.getPort();
        state.pusher = ws;
        try { http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50); } catch (IOException e) { ws.stop(500); throw e; }
        state.httpPort = http.getAddress().getPort();
        Catalog catalog = new Catalog(state);
        account = new Account(state);
        chatService = new Chat(state, timer);
        catalog.routes(api);
        account.routes(api);
        new Bookings(state, catalog).routes(api);
        chatService.routes(chat);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        Thread t = daemon(http::start, "replacement-http-start");
        t.join();
    }

    /** Server threads are daemons (they inherit it from the thread that starts them), so a forgotten stop() never holds the JVM. */
    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Loads the seed and starts both servers on 127.0.0.1; a port of 0 takes any free port. */
    public static ReplacementServer start(int httpPort, int wsPort) {
        try { return new ReplacementServer(httpPort, wsPort); } catch (Exception e) { throw new IllegalStateException("replacement server failed to start", e); }
    }

    public void stop() {
        http.stop(0);
        try { ws.stop(500); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        timer.shutdownNow();
        pool.shutdownNow();
    }

    public int httpPort() { return state.httpPort; }
    public int wsPort() { return state.wsPort; }
    /** The main API base, e.g. http://127.0.0.1:8484/api/ */
    public String baseUrl() { return state.base() + "/api/"; }
    public String chatBaseUrl() { return state.base() + "/chat"; }
    /** The code the last "auth" request generated for that number (null when none is pending). */
    public synchronized String lastLoginCode(String countryCode, String mobile) { synchronized (state) { return account.lastCode(countryCode, mobile); } }
    /** The version below which "main/bootstrap" says force_update. */
    public void setMinimumVersion(String v) { synchronized (state) { state.settings.addProperty("min_version", v); } }
    /** Delay before the automated chat reply (milliseconds). */
    public void setReplyDelay(long ms) { chatService.replyDelayMs = ms; }
    /** The next request to this API path (e.g. "advanced/map") answers 503, as a server that is down does. */
    public void failNext(String apiPath) { failing.add(apiPath); }
    /** How many sockets are subscribed to a channel (e.g. to wait until the app has joined a chat). */
    public int channelMembers(String channel) { return ws.members(channel); }
    /** The live data, for assertions (synchronize on it while reading). */
    public State state() { return state; }

    public static void main(String[] args) throws Exception {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : 8484, wp = args.length > 1 ? Integer.parseInt(args[1]) : 8485;
        ReplacementServer s = start(hp, wp);
        System.out.println("Replacement server: API " + s.baseUrl() + "  chat " + s.chatBaseUrl() + "  channel ws://127.0.0.1:" + s.wsPort());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Req r = new Req(ex);
            Object out;
            synchronized (state) { out = route(r); }
            if (out instanceof Req.Raw raw) { code = raw.code(); type = raw.type(); body = raw.body(); }
            else body = out.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Req.Fail f) {
            code = f.code;
            body = f.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = o("success", false, "message", "Server error: " + e).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }

    private Object route(Req r) throws Exception {
        String path = r.path.replaceAll("/+$", "").replaceAll("//+", "/");
        Handler h = path.startsWith("/api/") ? api.get(path.substring(5)) : path.startsWith("/chat/") ? chat.get(path.substring(6)) : null;
        if (path.startsWith("/api/") && failing.remove(path.substring(5))) throw new Req.Fail(503, State.fail("Service unavailable"));
        if (h != null) return h.handle(r);
        if (path.startsWith("/img/") || path.startsWith("/files/")) {
            String name = path.substring(path.indexOf('/', 1) + 1);
            if (name.contains("/")) name = name.substring(0, name.indexOf('/'));
            name = name.replaceAll("\\.(png|jpe?g)$", "");
            Req.Part up = state.uploads.get(name);
            return up != null ? new Req.Raw(200, up.type(), up.data()) : path.startsWith("/img/") ? new Req.Raw(200, "image/png", png(name)) : notFound(path);
        }
        if (path.startsWith("/media/") && path.endsWith(".mp4")) return new Req.Raw(200, "video/mp4", mp4());
        if (path.startsWith("/rtdb/")) {
            String key = path.substring(6).replaceAll("\\.json$", "");
            return new Req.Raw(200, "application/json; charset=utf-8", el(state.rtdb.get(key)).toString().getBytes(StandardCharsets.UTF_8));
        }
        if (path.equals("/link/view") || path.startsWith("/r/"))
            return Req.Raw.html("<html><body><p>Open this link in the app.</p></body></html>");
        return notFound(path);
    }

    private static Req.Raw notFound(String path) {
        return new Req.Raw(404, "application/json; charset=utf-8", o("success", false, "message", "No such endpoint: " + path).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A unit's video tour: an MP4 container with no tracks (the app downloads it and hands it to a player). */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(32);
        b.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isom".getBytes(StandardCharsets.US_ASCII)).put("mp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8).put("free".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    /** A tiny picture in a colour taken from the name, so every photo URL of the seed shows something. */
    static byte[] png(String name) {
        int w = 96, h = 64, c = name.hashCode();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean ground = y > h * 2 / 3, sun = Math.hypot(x - w * 0.75, y - h * 0.3) < 8;
                int r = sun ? 255 : ground ? (c >> 16) & 0x7f : 0x80 | ((c >> 16) & 0x7f), g = sun ? 220 : ground ? (c >> 8) & 0x7f : 0x80 | ((c >> 8) & 0x7f), b = sun ? 80 : ground ? c & 0x7f : 0x80 | (c & 0x7f);
                raw.write(r); raw.write(g); raw.write(b);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); } catch (IOException e) { throw new UncheckedIOException(e); }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
