// Part of the stand-in replacement for the app's server (see ReplacementServer): the in-memory data, loaded from the seed
// file on every start, and the rules shared by the areas (users and tokens, availability, prices, coupons, wallet).
package replacement;

import static replacement.Json.*;

import com.google.gson.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

public final class State {
    final SecureRandom random = new SecureRandom();
    public final JsonObject seed, settings;
    final LocalDate startDay = LocalDate.now();
    /** Live data, open to tests for assertions (synchronize on this State while touching it). */
    public final Map<Integer, JsonObject> cities = new LinkedHashMap<>(), chalets = new LinkedHashMap<>(), units = new LinkedHashMap<>(),
            hosts = new LinkedHashMap<>(), users = new LinkedHashMap<>(), reservations = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>(), chatTokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>(), rtdb = new LinkedHashMap<>();
    final Set<String> verifiedNumbers = new HashSet<>();
    public final Map<String, JsonObject> payments = new LinkedHashMap<>(), chats = new LinkedHashMap<>();
    final Map<String, Req.Part> uploads = new HashMap<>();
    public final List<JsonObject> reviews = new ArrayList<>(), tickets = new ArrayList<>();
    int httpPort, wsPort, nextId = 1, nextReservation = 70001;
    Pusher pusher;

    State(JsonObject seed) {
        this.seed = seed.deepCopy();
        settings = this.seed.getAsJsonObject("settings");
        for (String k : List.of("cities", "chalets", "units", "hosts")) {
            Map<Integer, JsonObject> m = k.equals("cities") ? cities : k.equals("chalets") ? chalets : k.equals("units") ? units : hosts;
            for (JsonObject o : list(this.seed.getAsJsonArray(k))) m.put(i(o, "id"), o);
        }
        for (JsonObject u : units.values()) {
            JsonArray days = new JsonArray();
            for (JsonElement d : arr(u, "booked")) days.add(day(d.getAsInt()));
            u.add("booked", days);
        }
        for (JsonObject r : list(this.seed.getAsJsonArray("reviews"))) {
            r.addProperty("date", day(-i(r, "days_ago")));
            reviews.add(r);
        }
        for (JsonObject c : list(this.seed.getAsJsonArray("coupons"))) c.addProperty("expires", day(i(c, "expires")));
        for (JsonObject u : list(this.seed.getAsJsonArray("users"))) {
            JsonObject user = o("id", i(u, "id"), "mobile", s(u, "mobile"), "country_code", s(u, "country_code"), "first", s(u, "first"),
                    "last", s(u, "last"), "email", s(u, "email"), "city", i(u, "city"), "gender", s(u, "gender"), "balance", 0,
                    "agreed", b(u, "agreed"), "verified", false, "created", System.currentTimeMillis());
            users.put(i(u, "id"), user);
            for (JsonObject w : list(u.getAsJsonArray("wallet")))
                walletMove(user, i(w, "amount"), w.get("label"), null, ago(i(w, "days_ago") * 1440L));
            for (JsonObject c : list(u.getAsJsonArray("cards"))) addCard(user, s(c, "number"), s(c, "expire"));
            arr(user, "favourites").addAll(arr(u, "favourites"));
            long t = System.currentTimeMillis() - 86_400_000L;
            for (JsonElement v : arr(u, "visits")) arr(user, "visits").add(o("unit", v.getAsInt(), "time", t += 60_000));
        }
        nextId = 5002;
        for (JsonObject r : list(this.seed.getAsJsonArray("reservations"))) {
            JsonObject unit = units.get(i(r, "unit"));
            LocalDate in = startDay.plusDays(i(r, "check_in"));
            JsonObject res = newReservation(users.get(i(r, "user")), unit, quote(unit, in, in.plusDays(i(r, "nights")), null), s(r, "method"));
            res.addProperty("status", i(r, "status"));
            res.addProperty("paid", "down".equals(s(r, "paid")) ? i(res, "down") : i(res, "total"));
            res.addProperty("created", ago(Math.max(1, -i(r, "check_in") + 20) * 1440L));
        }
        for (JsonObject c : list(this.seed.getAsJsonArray("chats"))) {
            JsonObject user = users.get(i(c, "user"));
            JsonObject chat = i(c, "unit") == 0 ? supportChat(user) : hostChat(user, units.get(i(c, "unit")));
            chat.addProperty("suspended", b(c, "suspended"));
            for (JsonObject m : list(c.getAsJsonArray("messages"))) {
                JsonObject msg = addMessage(chat, "user".equals(s(m, "from")), s(m, "text"), UUID.randomUUID().toString(), null, false);
                msg.addProperty("time", ago(i(m, "minutes_ago")));
                msg.addProperty("seen", m.has("seen") ? i(m, "seen") : 2);
            }
        }
    }

    static JsonObject loadSeed() {
        String prop = System.getProperty("replacement.seed");
        Path p = prop != null ? Paths.get(prop) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); p == null && dir != null; dir = dir.getParent())
            if (Files.isRegularFile(dir.resolve("stubs/server/seed.json"))) p = dir.resolve("stubs/server/seed.json");
        if (p == null) throw new IllegalStateException("seed.json not found (set -Dreplacement.seed=…)");
        try { return JsonParser.parseString(Files.readString(p)).getAsJsonObject(); } catch (Exception e) { throw new IllegalStateException("bad seed " + p, e); }
    }

    // ---- small shared pieces ----
    int id() { return nextId++; }
    String day(long offset) { return startDay.plusDays(offset).toString(); }
    static long ago(long minutes) { return System.currentTimeMillis() - minutes * 60_000L; }
    LocalDate today() { return LocalDate.now(); }
    String base() { return "http://127.0.0.1:" + httpPort; }
    String img(String name) { return base() + "/img/" + name + ".png"; }
    String token() { byte[] b = new byte[24]; random.nextBytes(b); return HexFormat.of().formatHex(b); }
    static String time(long ms) { return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault())); }
    static JsonObject fail(String message) { return o("success", false, "message", message, "msg", message); }
    static Req.Fail bad(String message) { return new Req.Fail(200, fail(message)); }

    static LocalDate date(String s) {
        try { return s == null || s.isBlank() ? null : LocalDate.parse(s.trim().substring(0, Math.min(10, s.trim().length())).replace('/', '-')); }
        catch (Exception e) { return null; }
    }

    /** Check-in from the request (default today), check-out after it (default the next day). */
    LocalDate[] stay(Req r) {
        LocalDate in = date(r.p("check_in")), out = date(r.p("check_out"));
        if (in == null || in.isBefore(today())) in = today();
        if (out == null || !out.isAfter(in)) out = in.plusDays(1);
        return new LocalDate[]{in, out};
    }

    String cityName(int id, String lang) { JsonObject c = cities.get(id); return c == null ? "" : tr(c.get("name"), lang); }

    String areaName(JsonObject chalet, String lang) {
        for (JsonObject a : list(cities.get(i(chalet, "city")).getAsJsonArray("areas"))) if (i(a, "id") == i(chalet, "area")) return tr(a.get("name"), lang);
        return "";
    }

    String listValue(String listKey, String id, String field, String lang) {
        for (JsonObject o : list(seed.getAsJsonArray(listKey))) if (id.equals(s(o, "id"))) return tr(o.get(field), lang);
        return "";
    }

    String text(String key, String lang) { return tr(seed.getAsJsonObject("unit_texts").get(key), lang); }

    JsonObject chaletOf(JsonObject unit) { return chalets.get(i(unit, "chalet")); }
    JsonObject hostOf(JsonObject unit) { return hosts.get(i(chaletOf(unit), "host")); }

    // ---- users ----
    JsonObject userOrNull(Req r) {
        String t = r.token();
        Integer id = t == null ? null : tokens.get(t);
        return id == null ? null : users.get(id);
    }

    JsonObject user(Req r) {
        JsonObject u = userOrNull(r);
        if (u == null) throw new Req.Fail(401, o("success", false, "message", "Sign in first: missing or unknown access token", "status", 401));
        return u;
    }

    JsonObject chatUser(Req r) {
        Integer id = r.bearer() == null ? null : chatTokens.get(r.bearer());
        if (id == null || !users.containsKey(id)) throw new Req.Fail(401, o("status", false, "success", false, "message", "Unauthenticated."));
        return users.get(id);
    }

    String name(JsonObject u) { return (s(u, "first", "") + " " + s(u, "last", "")).trim(); }

    /** Issues a fresh access token and chat token for a signed-in user. */
    void signIn(JsonObject u) {
        String t = token(), ct = token();
        tokens.put(t, i(u, "id"));
        chatTokens.put(ct, i(u, "id"));
        u.addProperty("token", t);
        u.addProperty("chat_token", ct);
    }

    void deleteUser(JsonObject u) {
        int id = i(u, "id");
        users.remove(id);
        tokens.values().removeIf(v -> v == id);
        chatTokens.values().removeIf(v -> v == id);
    }

    /** Moves money in or out of the wallet and writes a history row. */
    void walletMove(JsonObject u, int amount, JsonElement label, String description, long time) {
        u.addProperty("balance", i(u, "balance") + amount);
        arr(u, "history").add(o("label", label, "description", description, "amount", amount, "time", time));
    }

    static boolean luhn(String n) {
        if (n == null || !n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int k = 0; k < n.length(); k++) {
            int d = n.charAt(n.length() - 1 - k) - '0';
            if (k % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** "MM/YY" (or "MMYY") that is not in the past; null otherwise. */
    YearMonth expiry(String e) {
        if (e == null || !e.replace("/", "").matches("\\d{4}")) return null;
        String d = e.replace("/", "");
        int m = Integer.parseInt(d.substring(0, 2));
        if (m < 1 || m > 12) return null;
        YearMonth ym = YearMonth.of(2000 + Integer.parseInt(d.substring(2)), m);
        return ym.isBefore(YearMonth.from(today())) ? null : ym;
    }

    static String brand(String n) { return n.startsWith("4") ? "VISA" : n.matches("5[1-5].*|2[2-7].*") ? "MASTERCARD" : n.startsWith("3") ? "AMEX" : "MADA"; }
    static String mask(String n) { return n.substring(0, 6) + "*".repeat(n.length() - 10) + n.substring(n.length() - 4); }

    /** Checks a card as a gateway would; returns an error message or null. */
    String cardError(String number, String expire, String cvv) {
        if (number == null || !luhn(number.replace(" ", ""))) return "Invalid card number";
        if (expiry(expire) == null) return "The card has expired or the expiry date is invalid";
        if (cvv != null && !cvv.matches("\\d{3,4}")) return "Invalid CVV";
        return null;
    }

    JsonObject addCard(JsonObject u, String number, String expire) {
        number = number.replace(" ", "");
        for (JsonObject c : list(arr(u, "cards"))) if (s(c, "masked").equals(mask(number))) return null;
        JsonObject card = o("id", id(), "masked", mask(number), "option", brand(number), "bin", number.substring(0, 6), "expire", expire,
                "declines", number.equals(DECLINED_CARD));
        arr(u, "cards").add(card);
        return card;
    }

    static final String DECLINED_CARD = "4000000000000002";

    // ---- availability and prices ----
    /** Pending reservations older than the limit expire and free their dates. */
    void expirePending() {
        long limit = ago(i(settings, "expire_minutes"));
        for (JsonObject r : reservations.values()) if (i(r, "status") == 1 && r.get("created").getAsLong() < limit) r.addProperty("status", 4);
    }

    Set<String> booked(JsonObject unit) {
        expirePending();
        Set<String> days = new TreeSet<>(strings(arr(unit, "booked")));
        for (JsonObject r : reservations.values())
            if (i(r, "unit") == i(unit, "id") && (i(r, "status") == 1 || i(r, "status") == 3))
                for (LocalDate d = date(s(r, "check_in")); d.isBefore(date(s(r, "check_out"))); d = d.plusDays(1)) days.add(d.toString());
        return days;
    }

    boolean free(JsonObject unit, LocalDate in, LocalDate out) {
        Set<String> days = booked(unit);
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) if (days.contains(d.toString())) return false;
        return !b(unit, "blocked");
    }

    static boolean weekend(LocalDate d) { return d.getDayOfWeek() == DayOfWeek.THURSDAY || d.getDayOfWeek() == DayOfWeek.FRIDAY; }
    int nightPrice(JsonObject unit, LocalDate d) { return i(unit, weekend(d) ? "weekend" : "weekday"); }

    record Quote(LocalDate in, LocalDate out, int nights, int base, int offer, int coupon, int fees, int total, int down, String code) {
        int stay() { return base - offer - coupon; }
        int avg() { return (base - offer) / nights; }
    }

    Quote quote(JsonObject unit, LocalDate in, LocalDate out, JsonObject coupon) {
        int nights = (int) ChronoUnit.DAYS.between(in, out), base = 0;
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) base += nightPrice(unit, d);
        int offer = base * i(unit, "discount") / 100;
        int cut = coupon == null ? 0 : Math.min(i(coupon, "max"), (base - offer) * i(coupon, "percent") / 100);
        int fees = i(settings, "service_fee"), total = base - offer - cut + fees;
        int down = (int) Math.ceil(total * i(settings, "down_payment_percent") / 100.0);
        return new Quote(in, out, nights, base, offer, cut, fees, total, down, coupon == null ? "" : s(coupon, "code"));
    }

    /** The amounts a reservation was made with. */
    static Quote stored(JsonObject r) {
        return new Quote(date(s(r, "check_in")), date(s(r, "check_out")), i(r, "nights"), i(r, "base"), i(r, "offer"), i(r, "coupon"), i(r, "fees"),
                i(r, "total"), i(r, "down"), s(r, "coupon_code"));
    }

    int vat(int total) { return Math.round(total * i(settings, "vat_percent") / (100f + i(settings, "vat_percent"))); }

    JsonArray services(Quote q, String lang) {
        JsonArray a = new JsonArray();
        a.add(o("id", 1, "title", "ar".equals(lang) ? "رسوم الخدمة" : "Service fee", "amount_value", String.valueOf(q.fees()),
                "description", "ar".equals(lang) ? "تشمل ضريبة القيمة المضافة" : "VAT included"));
        return a;
    }

    /** A coupon valid today for the given card BIN (null = not yet known); throws a failure otherwise. */
    JsonObject coupon(String code, String bin) {
        if (code == null || code.isBlank()) return null;
        for (JsonObject c : list(seed.getAsJsonArray("coupons")))
            if (s(c, "code").equalsIgnoreCase(code.trim())) {
                if (date(s(c, "expires")).isBefore(today())) throw bad("This coupon has expired");
                if (bin != null && c.has("bins") && !strings(c.getAsJsonArray("bins")).contains(bin.length() > 6 ? bin.substring(0, 6) : bin))
                    throw bad("This coupon is only valid with cards of " + tr(c.get("bank"), "en"));
                return c;
            }
        throw bad("Invalid coupon code");
    }

    JsonObject newReservation(JsonObject user, JsonObject unit, Quote q, String method) {
        int rid = nextReservation++;
        JsonObject r = o("id", rid, "user", i(user, "id"), "unit", i(unit, "id"), "check_in", q.in().toString(), "check_out", q.out().toString(),
                "nights", q.nights(), "status", 1, "created", System.currentTimeMillis(), "base", q.base(), "offer", q.offer(), "coupon", q.coupon(),
                "coupon_code", q.code(), "fees", q.fees(), "total", q.total(), "down", q.down(), "paid", 0, "wallet_used", 0, "method", method,
                "reviewed", false);
        reservations.put(rid, r);
        return r;
    }

    // ---- chats (shared with the reservation page) ----
    JsonObject hostChat(JsonObject user, JsonObject unit) {
        String uid = "h" + i(unit, "id") + "u" + i(user, "id");
        return chats.computeIfAbsent(uid, k -> o("uid", k, "user", i(user, "id"), "host", i(chaletOf(unit), "host"), "unit", i(unit, "id"), "support", false, "suspended", false));
    }

    JsonObject supportChat(JsonObject user) {
        String uid = "1" + i(user, "id");
        return chats.computeIfAbsent(uid, k -> o("uid", k, "user", i(user, "id"), "host", 0, "unit", 0, "support", true, "suspended", false));
    }

    JsonObject addMessage(JsonObject chat, boolean fromUser, String text, String hash, JsonObject attachment, boolean automated) {
        int other = b(chat, "support") ? 1 : i(chat, "host");
        JsonObject m = o("id", id(), "sender", fromUser ? i(chat, "user") : other, "receiver", fromUser ? other : i(chat, "user"), "text", text,
                "hash", hash, "time", System.currentTimeMillis(), "seen", 0, "from_user", fromUser, "attachment", attachment, "automated", automated);
        arr(chat, "messages").add(m);
        return m;
    }
}
