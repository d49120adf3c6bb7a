// Part of the stand-in replacement for the app's server (see ReplacementServer): the chat service (chat list, chat
// history, sending text and files, unread counts, channel authorisation). Host chats get one automated reply, computed
// from the message, a moment after each user message; everything is pushed over the Pusher-protocol channel.
package replacement;

import static replacement.Json.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

final class Chat {
    private final State st;
    private final ScheduledExecutorService timer;
    long replyDelayMs = 1200;

    Chat(State st, ScheduledExecutorService timer) { this.st = st; this.timer = timer; }

    private static boolean ar(Req r) { return "ar".equals(r.lang()); }
    private static String iso(long ms) { return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000000'Z'").format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC)); }

    void routes(Map<String, ReplacementServer.Handler> m) {
        m.put("user_chat/chats", this::chatList);
        m.put("user_chat/chat_details", this::details);
        m.put("user_chat/send_message", r -> send(r, false));
        m.put("send_message", r -> send(r, true));
        m.put("user_chat/unread_messages", r -> {
            JsonObject user = st.chatUser(r), per = new JsonObject();
            int total = 0;
            for (JsonObject c : st.chats.values()) if (i(c, "user") == i(user, "id")) { int n = unread(c); total += n; if (n > 0) per.addProperty(s(c, "uid"), n); }
            return o("status", true, "success", true, "unread_messages", total, "count", total, "chats", per);
        });
        m.put("user_chat/check_chat_users", r -> {
            JsonObject user = st.chatUser(r), unit = st.units.get(r.pi("unit_id", -1));
            if (unit == null) throw new Req.Fail(404, o("status", false, "success", false, "message", "Unit not found"));
            JsonObject c = st.hostChat(user, unit), host = st.hostOf(unit);
            return o("status", true, "success", true, "chat_uid", s(c, "uid"), "to_id", i(host, "id"), "provider_id", i(host, "id"), "unit_id", i(unit, "id"),
                    "name", tr(host.get("name"), r.lang()), "is_suspended", b(c, "suspended"));
        });
        m.put("user_chat/pusher_auth", this::auth);
        m.put("support/pusher_auth", this::auth);
        m.put("provider_chat/login", this::providerLogin);
        m.put("provider_chat/send_message", this::providerSend);
        m.put("provider_chat/pusher_auth", this::providerAuth);
    }

    private int unread(JsonObject c) {
        int n = 0;
        for (JsonObject msg : list(arr(c, "messages"))) if (!b(msg, "from_user") && i(msg, "seen") < 2) n++;
        return n;
    }

    private String title(JsonObject c, String lang) {
        if (b(c, "support")) return "ar".equals(lang) ? "خدمة العملاء" : "Customer support";
        return tr(st.hosts.get(i(c, "host")).get("name"), lang);
    }

    private Object chatList(Req r) {
        JsonObject user = st.chatUser(r);
        String q = r.p("search_text", "").toLowerCase(Locale.ROOT);
        List<JsonObject> l = new ArrayList<>();
        JsonObject support = null;
        for (JsonObject c : st.chats.values()) {
            if (i(c, "user") != i(user, "id") || arr(c, "messages").isEmpty()) continue;
            if (b(c, "support")) { support = c; continue; }
            JsonObject unit = st.units.get(i(c, "unit"));
            String hay = (title(c, "en") + title(c, "ar") + (unit == null ? "" : unit.get("title").toString()) + arr(c, "messages")).toLowerCase(Locale.ROOT);
            if (q.isEmpty() || hay.contains(q)) l.add(c);
        }
        l.sort(Comparator.comparingLong((JsonObject c) -> last(c).get("time").getAsLong()).reversed());
        if (support != null) l.add(0, support); // support heads the list, searched or not (the app keeps that row while searching)
        int page = Math.max(1, r.pi("page", 1));
        JsonArray contacts = new JsonArray();
        for (JsonObject c : l.subList(Math.min(l.size(), (page - 1) * 10), Math.min(l.size(), page * 10))) {
            JsonObject unit = st.units.get(i(c, "unit")), lm = last(c);
            String photo = unit == null ? st.img("support") : st.img("unit-" + i(unit, "id") + "-1");
            long t = lm.get("time").getAsLong();
            contacts.add(o("chat_uid", s(c, "uid"), "name", title(c, r.lang()), "is_support", b(c, "support") ? "1" : "0",
                    "unit_photo", o("thumb", photo, "full", photo), "chat_display_image", photo,
                    "created_at", LocalDate.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault()).equals(st.today())
                            ? DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH).format(LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault()))
                            : State.time(t).substring(0, 10),
                    "last_message", o("message", s(lm, "text"), "sender_id", s(lm, "sender"), "receiver_id", i(lm, "receiver"), "seen", i(lm, "seen"), "chat_uid", s(c, "uid")),
                    "seen", i(lm, "seen"), "unread_messages", String.valueOf(unread(c)), "isUnitAvailable", unit != null && !b(unit, "blocked"),
                    "to_id", b(c, "support") ? 1 : i(c, "host"), "unit_id", unit == null ? null : i(unit, "id"),
                    "chalet_title", unit == null ? null : tr(st.chaletOf(unit).get("title"), r.lang()), "unit_code", unit == null ? null : s(unit, "code"),
                    "name_verified", "1"));
        }
        return o("status", true, "hasNext", l.size() > page * 10, "contact_list", contacts, "from_id", i(user, "id"));
    }

    private static JsonObject last(JsonObject c) { JsonArray m = arr(c, "messages"); return m.get(m.size() - 1).getAsJsonObject(); }

    private JsonObject chatFor(Req r, JsonObject user) {
        if ("1".equals(r.p("is_support")) || ("1" + i(user, "id")).equals(r.p("chat_uid"))) return st.supportChat(user);
        JsonObject c = st.chats.get(r.p("chat_uid", ""));
        if (c != null && i(c, "user") == i(user, "id")) return c;
        JsonObject unit = st.units.get(r.pi("unit_id", -1));
        if (unit != null) return st.hostChat(user, unit);
        throw new Req.Fail(404, o("status", false, "success", false, "message", "Chat not found"));
    }

    JsonObject messageJson(JsonObject c, JsonObject m, String lang) {
        JsonObject att = obj(m, "attachment");
        String created = iso(m.get("time").getAsLong());
        JsonObject j = o("id", i(m, "id"), "chat_uid", s(c, "uid"), "created_at", created, "updated_at", created, "message", s(m, "text"),
                "sender_id", i(m, "sender"), "receiver_id", i(m, "receiver"), "seen", s(m, "seen"), "is_support", b(c, "support") ? "1" : "0",
                "is_suspected", "0", "status", "1", "unit_id", i(c, "unit"), "hash", s(m, "hash"), "automated", b(m, "automated"),
                "show_verification_msg", !b(m, "from_user") && b(m, "verify") ? "1" : "0",
                "messageTo", o("chat_uid", s(c, "uid"), "created_at", created, "id", i(m, "id"), "name", title(c, lang), "user_id", s(c, "user"), "unit_id", i(c, "unit")),
                "attachment", att == null ? new JsonArray() : a(List.of(att)));
        if (m.has("linked")) j.add(Bookings.PLATFORM + "Linked", m.get("linked"));
        return j;
    }

    private Object details(Req r) {
        JsonObject user = st.chatUser(r), c = chatFor(r, user), unit = st.units.get(i(c, "unit"));
        for (JsonObject msg : list(arr(c, "messages"))) if (!b(msg, "from_user")) msg.addProperty("seen", 2);
        List<JsonObject> msgs = list(arr(c, "messages"));
        Collections.reverse(msgs);
        int page = Math.max(1, r.pi("page", 1)), size = 20;
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject msg : msgs.subList(Math.min(msgs.size(), (page - 1) * size), Math.min(msgs.size(), page * size))) {
            LocalDate d = LocalDate.ofInstant(Instant.ofEpochMilli(msg.get("time").getAsLong()), ZoneId.systemDefault());
            groups.computeIfAbsent(d.toString(), k -> new JsonArray()).add(messageJson(c, msg, r.lang())); // the app formats yyyy-MM-dd labels itself
        }
        JsonObject reservation = null, host = st.hosts.get(i(c, "host"));
        if (unit != null)
            for (JsonObject res : st.reservations.values())
                if (i(res, "user") == i(user, "id") && i(res, "unit") == i(unit, "id") && i(res, "status") == 3 && !State.date(s(res, "check_out")).isBefore(st.today()))
                    reservation = o("id", i(res, "id"), "isConfirmed", true, "isCheckInToday", st.today().toString().equals(s(res, "check_in")),
                            "checkIn", s(res, "check_in"), "checkOut", s(res, "check_out"), "nights", i(res, "nights"), "hostMobile", s(host, "mobile"));
        String unitImage = unit == null ? st.img("support") : st.img("unit-" + i(unit, "id") + "-1");
        return o("status", true, "hasNext", msgs.size() > page * size, "messages", groups, "isSuspend", b(c, "suspended"),
                "suspendMsg", b(c, "suspended") ? tr(st.settings.get("suspend_msg"), r.lang()) : null,
                "unitName", unit == null ? null : tr(unit.get("title"), r.lang()), "unitImage", unitImage, "isPublished", unit != null && !b(unit, "blocked"),
                "reservation", reservation,
                "chat_info", o("client_name", st.name(user), "client_image", st.img("avatar-" + i(user, "id")), "provider_name", title(c, r.lang()),
                        "provider_image", st.img(host == null ? "support" : s(host, "avatar"))),
                "chat_labels", unit == null ? null : o("hostMobile", s(host, "mobile"), "items", List.of(o("label", ar(r) ? "الدخول والخروج" : "Check-in and check-out",
                        "content", List.of(s(st.chaletOf(unit), "in"), s(st.chaletOf(unit), "out"))))));
    }

    private JsonObject incoming(JsonObject c, JsonObject m, String lang) {
        JsonObject j = messageJson(c, m, lang);
        return o("chat_uid", s(c, "uid"), "is_suspended_msg", false, "message", o("content", s(m, "text"), "conversation_id", 0, "created_at", s(j, "created_at"),
                "hash", s(m, "hash"), "_id", s(m, "id"), "id", i(m, "id"), "is_sent", 1, "message_type", m.has("attachment") ? 3 : 2,
                "receiver_id", i(m, "receiver"), "seen", i(m, "seen"), "sender_id", s(m, "sender"), "updated_at", s(j, "created_at"), "automated", b(m, "automated")));
    }

    private static String channel(JsonObject c) { return (b(c, "support") ? "presence-chat_message-" : "presence-user_chat_message-") + s(c, "uid"); }
    private static String event(JsonObject c) { return b(c, "support") ? "client-ChatMessage" : "client-UserChatMessage"; }

    private Object send(Req r, boolean supportEndpoint) {
        JsonObject user = st.chatUser(r);
        JsonObject unit = st.units.get(r.pi("unit_id", -1));
        JsonObject c = supportEndpoint || unit == null ? st.supportChat(user) : st.hostChat(user, unit);
        if (b(c, "suspended"))
            throw new Req.Fail(422, o("is_suspended_msg", true, "chat_uid", s(c, "uid"), "status", false, "msg", tr(st.settings.get("suspend_msg"), r.lang())));
        Req.Part file = r.files.get("attachment[0]");
        String text = r.p("content", ""), hash = r.p("hash", UUID.randomUUID().toString());
        if (file == null && text.isBlank()) throw new Req.Fail(422, o("status", false, "success", false, "msg", "The content field is required.", "errors", o("content", List.of("required"))));
        for (JsonObject msg : list(arr(c, "messages"))) if (hash.equals(s(msg, "hash"))) return sent(c, msg, r);
        JsonObject msg = store(c, true, text, hash, file, r);
        scheduleReply(c, msg, r.lang());
        return sent(c, msg, r);
    }

    /** Stores a message (with its file, if any) and pushes it: files on the attachment channel, texts on the message channel. */
    private JsonObject store(JsonObject c, boolean fromUser, String text, String hash, Req.Part file, Req r) {
        JsonObject att = null;
        if (file != null) {
            String name = "upload-" + st.id(), fn = file.filename().replaceAll("[^A-Za-z0-9._-]", "_");
            st.uploads.put(name, file);
            att = o("id", st.id(), "url", st.base() + "/files/" + name + "/" + fn, "name", fn, "path", "/files/" + name + "/" + fn,
                    "type", fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "bin", "size", String.valueOf(file.data().length),
                    "file_type", 1, "created_at", iso(System.currentTimeMillis()));
        }
        JsonObject msg = st.addMessage(c, fromUser, file != null && text.isBlank() ? "Attachment" : text, hash, att, false);
        String socket = r.header("X-Socket-Id");
        if (att != null) {
            att.addProperty("message_id", i(msg, "id"));
            JsonObject ev = incoming(c, msg, r.lang());
            ev.getAsJsonObject("message").addProperty("sender_id", i(msg, "sender"));
            ev.add("attachments", a(List.of(att)));
            push("presence-attachment_uploaded-" + s(c, "uid"), "client-AttachmentUploaded", ev, socket);
        } else push(channel(c), event(c), incoming(c, msg, r.lang()), socket);
        return msg;
    }

    private JsonObject sent(JsonObject c, JsonObject msg, Req r) {
        JsonObject res = incoming(c, msg, r.lang());
        res.addProperty("status", true);
        res.addProperty("success", true);
        JsonObject att = obj(msg, "attachment");
        if (att != null) res.add("attachments", a(List.of(att)));
        return res;
    }

    private void push(String channel, String event, JsonObject data, String exclude) {
        if (st.pusher != null) st.pusher.push(channel, event, data.toString(), exclude);
    }

    /** The other side "types" and answers a moment later; the reply is computed from the message and marked automated. */
    private void scheduleReply(JsonObject c, JsonObject msg, String lang) {
        String typing = "presence-user_typing-" + s(c, "uid");
        if (st.pusher != null) st.pusher.pushObject(typing, "client-UserTyping", o("typing", true));
        timer.schedule(() -> {
            synchronized (st) {
                if (!st.chats.containsKey(s(c, "uid"))) return;
                for (JsonObject m : list(arr(c, "messages"))) if (b(m, "from_user")) m.addProperty("seen", 2);
                JsonObject reply = st.addMessage(c, false, replyText(c, s(msg, "text"), lang, i(msg, "id")), UUID.randomUUID().toString(), null, true);
                JsonObject user = st.users.get(i(c, "user"));
                if (user != null && !b(c, "support") && !b(user, "verified") && st.reservations.values().stream()
                        .anyMatch(x -> i(x, "user") == i(user, "id") && i(x, "unit") == i(c, "unit") && i(x, "status") == 3))
                    reply.addProperty("verify", true); // the app then offers identity verification under this message
                if (st.pusher != null) st.pusher.pushObject(typing, "client-UserTyping", o("typing", false));
                push(channel(c), event(c), incoming(c, reply, lang), null);
            }
        }, replyDelayMs, TimeUnit.MILLISECONDS);
    }

    String replyText(JsonObject c, String text, String lang, int msgId) {
        boolean ar = "ar".equals(lang);
        String t = text == null ? "" : text.toLowerCase(Locale.ROOT), tag = ar ? "[رد آلي] " : "[Automated reply] ";
        if (b(c, "support"))
            return tag + (ar ? "شكراً لتواصلك. رقم طلبك S-" + msgId + " وسيرد عليك أحد موظفينا قريباً."
                    : "Thanks for contacting us. Your request number is S-" + msgId + "; an agent will answer shortly.");
        JsonObject unit = st.units.get(i(c, "unit")), ch = st.chaletOf(unit);
        LocalDate today = st.today();
        if (t.matches(".*(price|cost|how much|سعر|بكم|كم).*")) {
            LocalDate thu = today.plusDays((DayOfWeek.THURSDAY.getValue() - today.getDayOfWeek().getValue() + 7) % 7);
            State.Quote q = st.quote(unit, thu, thu.plusDays(2), null);
            return tag + (ar ? "سعر الليلة " + i(unit, "weekday") + " ريال في أيام الأسبوع و" + i(unit, "weekend")
                    + " في نهاية الأسبوع. نهاية الأسبوع القادمة (ليلتان من " + thu + ") بإجمالي " + q.total() + " ريال."
                    : "A night costs " + i(unit, "weekday") + " SAR on weekdays and " + i(unit, "weekend") + " SAR at the weekend. Next weekend (2 nights from " + thu + ") comes to " + q.total() + " SAR in total.");
        }
        if (t.matches(".*(availab|free|book|متاح|فاضي|حجز).*")) {
            List<String> free = new ArrayList<>();
            for (LocalDate d = today; free.size() < 3 && d.isBefore(today.plusDays(60)); d = d.plusDays(1)) if (st.free(unit, d, d.plusDays(1))) free.add(d.toString());
            return tag + (ar ? "أقرب الليالي المتاحة: " : "The next free nights are: ") + String.join(", ", free);
        }
        if (t.matches(".*(check|time|arriv|دخول|خروج|موعد|وقت).*"))
            return tag + (ar ? "الدخول من الساعة " + s(ch, "in") + " والخروج قبل " + s(ch, "out") : "Check-in is from " + s(ch, "in") + " and check-out by " + s(ch, "out") + ".");
        if (t.matches(".*(where|location|address|map|وين|موقع|عنوان).*"))
            return tag + (ar ? "نحن في " + st.areaName(ch, lang) + "، " + st.cityName(i(ch, "city"), lang) + ". الموقع الدقيق يظهر بعد الحجز."
                    : "We are in " + st.areaName(ch, lang) + ", " + st.cityName(i(ch, "city"), lang) + ". The exact location is shown after booking.");
        return tag + (ar ? "شكراً لرسالتك عن \"" + tr(unit.get("title"), lang) + "\". سأرد عليك قريباً."
                : "Thanks for your message about \"" + tr(unit.get("title"), lang) + "\". I will get back to you shortly.");
    }

    // ---- the other side of a chat: a host, or a support agent, answering from its own app ----
    private final Map<String, Integer> providerTokens = new HashMap<>();

    /** A host signs in with its mobile, a support agent with the support number; the id is the sender id of its messages (support = 1). */
    private Object providerLogin(Req r) {
        String mobile = r.p("mobile", "");
        Integer id = mobile.equals(s(st.settings, "client_number")) ? Integer.valueOf(1) : null;
        for (JsonObject h : st.hosts.values()) if (id == null && mobile.equals(s(h, "mobile"))) id = i(h, "id");
        if (id == null) throw new Req.Fail(404, o("status", false, "success", false, "message", "No host with this mobile"));
        String token = UUID.randomUUID().toString();
        providerTokens.put(token, id);
        return o("status", true, "success", true, "id", id, "chat_token", token);
    }

    private JsonObject providerChat(Req r, String uid) {
        Integer id = r.bearer() == null ? null : providerTokens.get(r.bearer());
        if (id == null) throw new Req.Fail(401, o("status", false, "success", false, "message", "Unauthenticated."));
        JsonObject c = st.chats.get(uid);
        if (c == null || (id == 1 ? !b(c, "support") : i(c, "host") != id)) throw new Req.Fail(403, o("status", false, "success", false, "message", "Not your chat: " + uid));
        return c;
    }

    /** The host's (or agent's) message or file: stored and pushed to the user's channels as the user's own are pushed to the other side. */
    private Object providerSend(Req r) {
        JsonObject c = providerChat(r, r.p("chat_uid", ""));
        Req.Part file = r.files.get("attachment[0]");
        String text = r.p("content", "");
        if (file == null && text.isBlank()) throw new Req.Fail(422, o("status", false, "success", false, "msg", "The content field is required."));
        return sent(c, store(c, false, text, r.p("hash", UUID.randomUUID().toString()), file, r), r);
    }

    /** Channel authorisation for the other side; as a presence member it counts towards "connected" in the user's app. */
    private Object providerAuth(Req r) {
        String socket = r.p("socket_id", ""), channel = r.p("channel_name", "");
        JsonObject c = providerChat(r, channel.substring(channel.lastIndexOf('-') + 1));
        if (!socket.matches("\\d+\\.\\d+") || !channel.startsWith("presence-"))
            throw new Req.Fail(403, o("error", "Forbidden", "message", "You may not join " + channel));
        String key = s(st.settings.getAsJsonObject("pusher"), "key"), secret = s(st.settings.getAsJsonObject("pusher"), "secret");
        String data = o("user_id", String.valueOf(b(c, "support") ? 1 : i(c, "host")), "user_info", o("name", title(c, r.lang()))).toString();
        return o("auth", key + ":" + Pusher.sign(secret, socket + ":" + channel + ":" + data), "channel_data", data);
    }

    /** Pusher channel authorisation for the signed-in chat user */
    private Object auth(Req r) {
        JsonObject user = st.chatUser(r);
        String socket = r.p("socket_id", ""), channel = r.p("channel_name", "");
        String uid = channel.substring(channel.lastIndexOf('-') + 1);
        JsonObject c = st.chats.get(uid);
        boolean mine = (c != null && i(c, "user") == i(user, "id")) || uid.equals("1" + i(user, "id"));
        if (!socket.matches("\\d+\\.\\d+") || !(channel.startsWith("presence-") || channel.startsWith("private-")) || !mine)
            throw new Req.Fail(403, o("error", "Forbidden", "message", "You may not join " + channel));
        if (c == null) st.supportChat(user);
        String key = s(st.settings.getAsJsonObject("pusher"), "key"), secret = s(st.settings.getAsJsonObject("pusher"), "secret");
        if (channel.startsWith("private-")) return o("auth", key + ":" + Pusher.sign(secret, socket + ":" + channel));
        String data = o("user_id", s(user, "id"), "user_info", o("name", st.name(user))).toString();
        return o("auth", key + ":" + Pusher.sign(secret, socket + ":" + channel + ":" + data), "channel_data", data);
    }
}
