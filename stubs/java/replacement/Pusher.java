// Part of the stand-in replacement for the app's server (see ReplacementServer): a minimal server of the Pusher channels
// protocol (version 7) over WebSocket: connection, ping/pong, public/private/presence subscriptions checked with the
// HMAC-SHA256 signature, presence members, client events relayed to the other members, server pushes.
package replacement;

import static replacement.Json.*;

import com.google.gson.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class Pusher extends WebSocketServer {
    private final String key, secret;
    private final SecureRandom random = new SecureRandom();
    private final Map<WebSocket, String> sockets = new HashMap<>();
    /** channel -> (socket -> presence member {user_id, user_info}, or an empty object for other channels) */
    private final Map<String, Map<WebSocket, JsonObject>> channels = new HashMap<>();
    final CountDownLatch started = new CountDownLatch(1);
    volatile Exception failure;

    Pusher(int port, String key, String secret) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.key = key;
        this.secret = secret;
        setReuseAddr(true);
        setConnectionLostTimeout(0); // the protocol's own pusher:ping/pong keeps connections alive
    }

    static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static void send(WebSocket ws, String event, String channel, JsonElement data) {
        if (ws.isOpen()) ws.send(o("event", event, "channel", channel, "data", data).toString());
    }

    private static JsonPrimitive str(JsonObject o) { return new JsonPrimitive(o.toString()); }

    @Override public void onStart() { started.countDown(); }

    @Override public synchronized void onOpen(WebSocket ws, ClientHandshake hs) {
        String path = hs.getResourceDescriptor();
        if (!path.split("\\?")[0].equals("/app/" + key)) {
            send(ws, "pusher:error", null, o("code", 4001, "message", "App key not in this app"));
            ws.close(4001, "App key not in this app");
            return;
        }
        String id = (random.nextInt(900_000_000) + 100_000_000) + "." + (random.nextInt(900_000_000) + 100_000_000);
        sockets.put(ws, id);
        send(ws, "pusher:connection_established", null, str(o("socket_id", id, "activity_timeout", 120)));
    }

    @Override public synchronized void onMessage(WebSocket ws, String text) {
        JsonObject msg;
        try { msg = JsonParser.parseString(text).getAsJsonObject(); } catch (Exception e) { return; }
        String event = s(msg, "event", "");
        JsonElement raw = msg.get("data");
        JsonObject data = new JsonObject();
        try { data = raw == null ? data : raw.isJsonObject() ? raw.getAsJsonObject() : JsonParser.parseString(raw.getAsString()).getAsJsonObject(); } catch (Exception ignored) { }
        switch (event) {
            case "pusher:ping" -> send(ws, "pusher:pong", null, new JsonObject());
            case "pusher:subscribe" -> subscribe(ws, s(data, "channel", ""), s(data, "auth", ""), s(data, "channel_data"));
            case "pusher:unsubscribe" -> leave(ws, s(data, "channel", ""));
            default -> {
                String channel = s(msg, "channel", "");
                Map<WebSocket, JsonObject> members = channels.get(channel);
                // Any subscriber of a private or presence channel may relay client events here,
                // with no rate limit and no per-app switch, whereas the Pusher service has client
                // events turned on in the app's settings and limits how often a client may send
                // them.
                if (!event.startsWith("client-") || members == null || !members.containsKey(ws) || !(channel.startsWith("private-") || channel.startsWith("presence-"))) {
                    send(ws, "pusher:error", null, o("code", 4301, "message", "Client event rejected: subscribe to a private or presence channel first"));
                    return;
                }
                String userId = s(members.get(ws), "user_id");
                for (WebSocket other : members.keySet())
                    if (other != ws && other.isOpen()) other.send(o("event", event, "channel", channel, "data", raw, "user_id", userId).toString());
            }
        }
    }

    private void subscribe(WebSocket ws, String channel, String auth, String channelData) {
        boolean presence = channel.startsWith("presence-"), secured = presence || channel.startsWith("private-");
        if (channel.isEmpty()) return;
        if (secured) {
            String expected = key + ":" + sign(secret, sockets.get(ws) + ":" + channel + (presence ? ":" + channelData : ""));
            if (!expected.equals(auth)) {
                send(ws, "pusher:error", null, o("code", 4009, "message", "Invalid signature for channel " + channel));
                return;
            }
        }
        JsonObject member;
        try { member = presence ? JsonParser.parseString(channelData).getAsJsonObject() : new JsonObject(); } catch (Exception e) { send(ws, "pusher:error", null, o("code", 4009, "message", "Bad channel_data")); return; }
        if (presence) member.addProperty("user_id", s(member, "user_id", ""));
        // Presence channels take any number of members here, whereas the Pusher service caps how
        // many members a presence channel can hold.
        Map<WebSocket, JsonObject> members = channels.computeIfAbsent(channel, k -> new LinkedHashMap<>());
        boolean newUser = presence && members.values().stream().noneMatch(m -> s(m, "user_id").equals(s(member, "user_id")));
        members.put(ws, member);
        if (!presence) { send(ws, "pusher_internal:subscription_succeeded", channel, str(new JsonObject())); return; }
        JsonObject hash = new JsonObject();
        for (JsonObject m : members.values()) hash.add(s(m, "user_id"), m.has("user_info") ? m.get("user_info") : JsonNull.INSTANCE);
        JsonArray ids = new JsonArray();
        hash.keySet().forEach(ids::add);
        send(ws, "pusher_internal:subscription_succeeded", channel, str(o("presence", o("ids", ids, "hash", hash, "count", ids.size()))));
        if (newUser)
            for (WebSocket other : members.keySet()) if (other != ws) send(other, "pusher_internal:member_added", channel, str(member));
    }

    private void leave(WebSocket ws, String channel) {
        Map<WebSocket, JsonObject> members = channels.get(channel);
        if (members == null) return;
        JsonObject m = members.remove(ws);
        if (m != null && channel.startsWith("presence-") && members.values().stream().noneMatch(x -> s(x, "user_id").equals(s(m, "user_id"))))
            for (WebSocket other : members.keySet()) send(other, "pusher_internal:member_removed", channel, str(o("user_id", s(m, "user_id"))));
        if (members.isEmpty()) channels.remove(channel);
    }

    @Override public synchronized void onClose(WebSocket ws, int code, String reason, boolean remote) {
        for (String ch : new ArrayList<>(channels.keySet())) leave(ws, ch);
        sockets.remove(ws);
    }

    @Override public void onError(WebSocket ws, Exception ex) {
        if (ws == null) { failure = ex; started.countDown(); }
    }

    /** A server event: data is a JSON string, as the protocol says; the socket with the given id is left out. */
    synchronized void push(String channel, String event, String data, String excludeSocketId) {
        Map<WebSocket, JsonObject> members = channels.get(channel);
        if (members == null) return;
        for (WebSocket ws : members.keySet()) if (!Objects.equals(sockets.get(ws), excludeSocketId)) send(ws, event, channel, new JsonPrimitive(data));
    }

    /** An event as a browser client would send it (data as an object), used for the other side's typing state. */
    synchronized void pushObject(String channel, String event, JsonObject data) {
        Map<WebSocket, JsonObject> members = channels.get(channel);
        if (members != null) for (WebSocket ws : members.keySet()) send(ws, event, channel, data);
    }

    synchronized int members(String channel) { Map<WebSocket, JsonObject> m = channels.get(channel); return m == null ? 0 : m.size(); }
}
