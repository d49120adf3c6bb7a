// Part of the stand-in replacement for the app's server (see ReplacementServer): sign-in by SMS code, sign-up, profile,
// identity, wallet history, saved cards, app settings (appdata/bootstrap), FAQ, terms/privacy pages and the game token.
package replacement;

import static replacement.Json.*;

import com.google.gson.*;
import java.time.LocalDate;
import java.util.*;

final class Account {
    private final State st;
    private final Map<String, Integer> gameTokens = new HashMap<>();

    Account(State st) { this.st = st; }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }
    private static String mobile(Req r) { return digits(r.p("mobile")).replaceFirst("^0+", ""); }
    private static boolean ar(Req r) { return "ar".equals(r.lang()); }

    JsonObject findUser(String cc, String mobile) {
        for (JsonObject u : st.users.values()) if (s(u, "mobile").equals(mobile) && s(u, "country_code").equals(cc)) return u;
        return null;
    }

    String lastCode(String cc, String mobile) { return st.codes.get(digits(cc) + digits(mobile).replaceFirst("^0+", "")); }

    void routes(Map<String, ReplacementServer.Handler> m) {
        m.put("auth", r -> {
            String cc = digits(r.p("country_code", "966")), mob = mobile(r);
            if (mob.length() < 8 || mob.length() > 12 || cc.isEmpty())
                return o("success", false, "message", ar(r) ? "أدخل رقم جوال صحيح" : "Enter a valid mobile number", "errors", o("mobile", List.of("invalid")));
            // Saudi numbers get a 4-digit SMS code; others sign in through Firebase phone auth, whose codes have 6 digits.
            String code = cc.equals("966") ? String.valueOf(1000 + st.random.nextInt(9000)) : String.valueOf(100000 + st.random.nextInt(900000));
            st.codes.put(cc + mob, code);
            st.rtdb.put("users/" + cc + mob, code);
            // The code only goes to this console line, and nothing here sends an SMS, unlike a
            // real sign-in service. The code has to be read from this output or through lastCode.
            System.out.println("[replacement SMS] to +" + cc + " " + mob + ": your code is " + code);
            return o("success", true, "message", ar(r) ? "تم إرسال رمز التحقق" : "Verification code sent", "is_new", findUser(cc, mob) == null);
        });
        m.put("auth/verify", r -> {
            String cc = digits(r.p("country_code", "966")), mob = mobile(r), code = r.p("code", "");
            if (code.isEmpty() || !code.equals(st.codes.get(cc + mob))) {
                String msg = ar(r) ? "رمز التحقق غير صحيح" : "The verification code is not correct";
                return o("success", false, "msg", msg, "message", msg);
            }
            st.codes.remove(cc + mob);
            st.rtdb.remove("users/" + cc + mob);
            JsonObject u = findUser(cc, mob);
            if (u == null) { st.verifiedNumbers.add(cc + mob); return o("success", true, "is_new", true, "userAgreement", false); }
            st.signIn(u);
            return o("success", true, "is_new", false, "userAgreement", b(u, "agreed"), "data", profile(u, true));
        });
        m.put("auth/complete", r -> {
            String cc = digits(r.p("country_code", "966")), mob = mobile(r);
            JsonObject errors = new JsonObject();
            String first = r.p("first_name", ""), last = r.p("last_name", ""), email = r.p("email", "").toLowerCase(Locale.ROOT);
            if (!st.verifiedNumbers.contains(cc + mob)) errors.add("mobile", a(List.of(ar(r) ? "تحقق من رقمك أولاً" : "Verify your mobile number first")));
            if (!first.matches("[\\p{L} ]{2,40}"))
                errors.add("first_name", a(List.of(first.isEmpty() ? (ar(r) ? "الاسم الأول مطلوب" : "First name is required")
                        : (ar(r) ? "الاسم الأول غير صالح" : "First name must be 2 to 40 letters"))));
            if (!last.isEmpty() && !last.matches("[\\p{L} ]{1,40}")) errors.add("last_name", a(List.of(ar(r) ? "اسم العائلة غير صالح" : "Last name may contain letters only")));
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}")) errors.add("email", a(List.of(ar(r) ? "البريد الإلكتروني غير صالح" : "Enter a valid e-mail address")));
            else if (st.users.values().stream().anyMatch(u -> email.equals(s(u, "email")))) errors.add("email", a(List.of(ar(r) ? "البريد مستخدم من قبل" : "This e-mail is already in use")));
            if (errors.size() > 0) return o("success", false, "message", ar(r) ? "تحقق من البيانات" : "Please check the highlighted fields", "errors", errors);
            st.verifiedNumbers.remove(cc + mob);
            int city = 1; double best = Double.MAX_VALUE;
            for (JsonObject c : st.cities.values()) {
                double km = Catalog.km(Catalog.num(r.p("lat")), Catalog.num(r.p("lng")), Catalog.d(c, "lat"), Catalog.d(c, "lng"));
                if (r.p("lat", "").length() > 0 && km < best) { best = km; city = i(c, "id"); }
            }
            int id = st.id();
            JsonObject u = o("id", id, "mobile", mob, "country_code", cc, "first", first.trim(), "last", last.trim(), "email", email, "city", city,
                    "balance", 0, "agreed", false, "verified", false, "source", r.p("source"), "device_id", r.p("device_id"), "created", System.currentTimeMillis());
            st.users.put(id, u);
            st.signIn(u);
            return o("success", true, "is_new", false, "userAgreement", false, "data", profile(u, true));
        });
        m.put("auth/save-fb-token", r -> {
            JsonObject u = st.user(r);
            if (r.p("user_id") != null && !r.p("user_id").equals(s(u, "id"))) return State.fail("user_id does not match the token");
            u.addProperty("fb_token", r.p("hms_token", ""));
            return o("success", true);
        });
        m.put("profile", r -> { JsonObject p = profile(st.user(r), false); p.addProperty("success", true); return p; });
        m.put("profile/update-new", this::verifyIdentity);
        m.put("profile/update", this::updateLegacy);
        m.put("profile/update-email", r -> {
            JsonObject u = st.user(r);
            String email = r.p("email", "").toLowerCase(Locale.ROOT);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}")) return State.fail(ar(r) ? "البريد الإلكتروني غير صالح" : "Enter a valid e-mail address");
            if (st.users.values().stream().anyMatch(x -> x != u && email.equals(s(x, "email")))) return State.fail(ar(r) ? "البريد مستخدم من قبل" : "This e-mail is already in use");
            u.addProperty("email", email);
            return o("success", true, "message", ar(r) ? "تم تحديث البريد" : "E-mail updated");
        });
        m.put("profile/agree-moi", r -> { st.user(r).addProperty("agreed", true); return o("success", true, "message", ar(r) ? "شكراً لموافقتك" : "Thank you for agreeing"); });
        m.put("profile/log-out", r -> {
            JsonObject u = st.user(r);
            if ("delete".equals(r.p("action"))) {
                st.deleteUser(u);
                return o("success", true, "message", ar(r) ? "تم حذف حسابك" : "Your account has been deleted");
            }
            st.tokens.remove(r.token());
            return o("success", true, "message", ar(r) ? "تم تسجيل الخروج" : "Signed out");
        });
        m.put("profile/wallet", r -> {
            JsonObject u = st.user(r);
            List<JsonObject> rows = list(arr(u, "history"));
            Collections.reverse(rows);
            JsonObject res = Catalog.page(r, rows, w -> o("label", tr(w.get("label"), r.lang()), "description", s(w, "description"),
                    "date", State.time(w.get("time").getAsLong()), "amount", String.valueOf(Math.abs(i(w, "amount"))), "balance", i(w, "amount") < 0 ? 1 : 0));
            res.addProperty("balance", i(u, "balance"));
            res.add("walletItems", res.get("items"));
            res.add("wallet_items", res.get("items"));
            return res;
        });
        m.put("profile/ticket", r -> {
            JsonObject u = st.user(r);
            if (r.p("body", "").isBlank()) return o("success", false, "errors", a(List.of(ar(r) ? "اكتب رسالتك" : "Please write your message")));
            st.tickets.add(o("user", i(u, "id"), "unit_id", r.p("unit_id"), "chalet_id", r.p("chalet_id"), "body", r.p("body"), "time", System.currentTimeMillis()));
            return o("success", true, "msg", ar(r) ? "شكراً، وصلنا بلاغك" : "Thank you, we received your report");
        });
        m.put("profile/add-payments", r -> {
            JsonObject u = st.user(r);
            String number = digits(r.p("card_number")), err = st.cardError(number, r.p("card_expire"), null);
            if (err != null) return o("success", false, "msg", err, "message", err);
            if (st.addCard(u, number, r.p("card_expire")) == null) return o("success", false, "msg", "This card is already saved", "message", "This card is already saved");
            return o("success", true, "msg", ar(r) ? "تم حفظ البطاقة" : "Card saved");
        });
        m.put("reservation/saved-cards", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : list(arr(st.user(r), "cards"))) data.add(o("id", i(c, "id"), "maskedCardNumber", s(c, "masked"), "payment_option", s(c, "option"), "expire", s(c, "expire")));
            return o("success", true, "data", data);
        });
        m.put("reservation/delete-card", r -> {
            JsonArray cards = arr(st.user(r), "cards");
            for (JsonObject c : list(cards)) if (i(c, "id") == r.pi("id", -1)) { cards.remove(c); return o("success", true, "message", ar(r) ? "تم حذف البطاقة" : "Card deleted"); }
            return State.fail(ar(r) ? "البطاقة غير موجودة" : "Card not found");
        });
        m.put("faqs", r -> Catalog.page(r, list(st.seed.getAsJsonArray("faqs")), f -> o("quiz", tr(f.get("q"), r.lang()), "answer", tr(f.get("a"), r.lang()))));
        for (String p : List.of("terms", "privacy"))
            m.put("page/" + p, r -> o("success", true, "title", p, "body", tr(st.seed.getAsJsonObject("pages").get(p), r.lang())));
        m.put("main/appdata", this::appData);
        m.put("main/bootstrap", this::bootstrap);
        m.put("game/auth", r -> {
            String t = st.token();
            JsonObject u = st.userOrNull(r);
            gameTokens.put(t, u == null ? 0 : i(u, "id"));
            return o("success", true, "token", t);
        });
        m.put("game/play", r -> gameTokens.containsKey(r.p("token", ""))
                ? Req.Raw.html("<html><body><h3>Spin the wheel</h3><p>Your spin landed on " + (1 + st.random.nextInt(12)) + "</p><a href='" + st.base() + "/api/game/exit'>Exit</a></body></html>")
                : new Req.Raw(403, "text/html", "<html><body>Invalid game token</body></html>".getBytes()));
        m.put("game/exit", r -> Req.Raw.html("<html><body>Bye</body></html>"));
    }

    JsonObject profile(JsonObject u, boolean forLogin) {
        int count = 0; double sum = 0; int reviews = 0;
        for (JsonObject res : st.reservations.values()) if (i(res, "user") == i(u, "id")) { count++; if (b(res, "reviewed")) reviews++; }
        for (JsonObject rv : st.reviews) if (i(rv, "user_id") == i(u, "id")) sum += Catalog.score(rv);
        double avg = reviews == 0 ? 0 : Math.round(sum / reviews * 10) / 10.0;
        String idn = s(u, "id_number");
        return o("id", i(u, "id"), "access_token", s(u, "token"), "chat_access_token", s(u, "chat_token"), "avatar", st.img("avatar-" + i(u, "id")),
                "birth_date", s(u, "birth_date"), "country_code", i(u, "country_code"), "current_city", i(u, "city"), "email", s(u, "email"),
                "gender", s(u, "gender"), "mobile", s(u, "mobile"), "username", st.name(u), "wallet", i(u, "balance"), "reservations", String.valueOf(count),
                "avg_review", forLogin ? (Object) (int) avg : avg, "total_reviews", reviews, "isVerified", b(u, "verified"),
                "verificationId", idn == null ? "" : "******" + idn.substring(Math.max(0, idn.length() - 4)), "percent", b(u, "verified") ? 100 : 60,
                "profile", o("firstname", s(u, "first", ""), "lastname", s(u, "last", ""), "host_resident_type", u.has("id_type") ? i(u, "id_type") : null,
                        "host_identification_number", idn, "dob", s(u, "birth_date"), "dob_hijri", s(u, "hijri")));
    }

    private Object verifyIdentity(Req r) {
        JsonObject u = st.user(r);
        int type = r.pi("host_resident_type", 0);
        String first = r.p("first_name", ""), idn = digits(r.p("host_identification_number")), raw = r.p("host_identification_number", "");
        String err = null;
        boolean ar = ar(r);
        if (first.isBlank()) err = ar ? "الاسم مطلوب" : "Name is required";
        else if (type == 1 || type == 2) {
            LocalDate dob = State.date(r.p("birth_date"));
            if (!idn.matches("\\d{10}") || idn.charAt(0) != (char) ('0' + type))
                err = ar ? "رقم الهوية يجب أن يكون 10 أرقام" : "The " + (type == 1 ? "national ID" : "residence ID") + " must be 10 digits starting with " + type;
            else if (dob == null && r.p("hijri_birth_date", "").isEmpty()) err = ar ? "تاريخ الميلاد مطلوب" : "Date of birth is required";
            else if (dob != null && dob.plusYears(18).isAfter(st.today())) err = ar ? "يجب أن يكون العمر 18 سنة أو أكثر" : "You must be 18 or older";
        } else if (type == 3) {
            if (!raw.matches("[A-Za-z0-9]{5,20}")) err = ar ? "رقم الجواز غير صالح" : "Enter a valid passport number";
            else if (list(st.seed.getAsJsonArray("countries")).stream().noneMatch(c -> s(c, "id").equals(r.p("nationality_code")))) err = ar ? "اختر الجنسية" : "Choose a nationality";
        } else err = ar ? "اختر نوع الهوية" : "Choose an identity type";
        if (err != null) return State.fail(err);
        String[] names = first.trim().split("\\s+", 2);
        u.addProperty("first", names[0]);
        if (names.length > 1) u.addProperty("last", names[1]);
        u.addProperty("verified", true);
        u.addProperty("id_type", type);
        u.addProperty("id_number", type == 3 ? raw : idn);
        u.addProperty("birth_date", r.p("birth_date"));
        u.addProperty("hijri", r.p("hijri_birth_date"));
        u.addProperty("nationality", type == 3 ? r.p("nationality_code") : "SA");
        return o("success", true, "message", ar ? "تم توثيق هويتك" : "Your identity has been verified", "user", profile(u, false));
    }

    private Object updateLegacy(Req r) {
        JsonObject u = st.user(r);
        Map<String, List<String>> errs = new LinkedHashMap<>();
        String name = r.p("first_name", ""), email = r.p("email", "").toLowerCase(Locale.ROOT), idn = digits(r.p("host_identification_number"));
        int type = r.pi("host_resident_type", 0);
        if (name.isBlank()) errs.put("first_name", List.of("Name is required"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}")) errs.put("email", List.of("Enter a valid e-mail address"));
        if (type < 1 || type > 4) errs.put("host_resident_type", List.of("Choose an identity type"));
        if ((type == 1 || type == 2) && !idn.matches("\\d{10}")) errs.put("host_identification_number", List.of("The ID number must be 10 digits"));
        if (State.date(r.p("birth_date")) == null) errs.put("birth_date", List.of("Date of birth is required"));
        if (!errs.isEmpty()) return o("success", false, "message", "Please check the highlighted fields", "erros", errs);
        String[] names = name.trim().split("\\s+", 2);
        u.addProperty("first", names[0]);
        u.addProperty("last", names.length > 1 ? names[1] : "");
        u.addProperty("email", email);
        u.addProperty("gender", r.p("gender"));
        u.addProperty("birth_date", r.p("birth_date"));
        u.addProperty("id_type", type);
        u.addProperty("id_number", idn);
        return o("success", true, "message", "Profile updated", "user", profile(u, false));
    }

    private Object appData(Req r) {
        String lang = r.lang();
        JsonObject set = st.settings, u = st.userOrNull(r), data = new JsonObject();
        JsonArray cities = new JsonArray();
        for (JsonObject c : st.cities.values()) {
            JsonArray areas = new JsonArray(), dirs = new JsonArray();
            for (JsonObject x : list(c.getAsJsonArray("areas"))) areas.add(o("id", i(x, "id"), "name", tr(x.get("name"), lang)));
            for (JsonObject x : list(c.getAsJsonArray("dirs"))) dirs.add(o("id", s(x, "id"), "value", tr(x.get("value"), lang)));
            cities.add(o("id", i(c, "id"), "name", tr(c.get("name"), lang), "lat", s(c, "lat"), "lng", s(c, "lng"), "areas", areas, "dirs", dirs));
        }
        data.add("cities", cities);
        String[][] lists = {{"chalet_cats", "chalet_cats"}, {"reviews", "review_levels"}, {"pool_types", "pool_types"}, {"amenities", "amenities"},
                {"kitchen_amenities", "kitchen_amenities"}, {"toilet_amenities", "toilet_amenities"}, {"unit_labels", "unit_labels"},
                {"yaqeen_countries_list", "countries"}, {"unit_cats", "unit_cats"}};
        for (String[] l : lists) {
            JsonArray out = new JsonArray();
            for (JsonObject x : list(st.seed.getAsJsonArray(l[1]))) {
                JsonObject y = new JsonObject();
                for (String k : x.keySet()) y.addProperty(k, tr(x.get(k), lang));
                if (l[0].endsWith("amenities") || l[0].equals("unit_cats")) { y.addProperty("status", "1"); y.addProperty("order", s(x, "id")); }
                if (l[0].equals("amenities")) y.addProperty("icon", st.img("amenity-" + s(x, "id")));
                out.add(y);
            }
            data.add(l[0], out);
        }
        JsonArray banners = new JsonArray();
        for (JsonObject b : list(set.getAsJsonArray("home_banner")))
            banners.add(o("id", s(b, "id"), "image", st.img(s(b, "image")), "city_id", s(b, "city_id"), "city_name", tr(b.get("city_name"), lang),
                    "check_in", b.has("check_in") ? st.day(i(b, "check_in")) : null, "check_out", b.has("check_out") ? st.day(i(b, "check_out")) : null,
                    "riyadh_season", b(b, "riyadh_season"), "property_type", s(b, "property_type"), "filter_list", b.get("filter_list")));
        JsonArray zones = new JsonArray();
        for (JsonObject z : list(st.seed.getAsJsonArray("zones")))
            zones.add(o("id", i(z, "id"), "name", tr(z.get("name"), lang), "lat", s(z, "lat"), "lng", s(z, "lng"), "icon", st.img(s(z, "icon"))));
        JsonObject contacts = new JsonObject();
        for (Map.Entry<String, JsonElement> e : set.getAsJsonObject("contact_list").entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            contacts.add(e.getKey(), o("sort", s(c, "sort"), "action", s(c, "action"), "title", tr(c.get("title"), lang), "hint", tr(c.get("hint"), lang)));
        }
        JsonArray labels = new JsonArray();
        for (JsonElement l : set.getAsJsonArray("advertisement_labels")) labels.add(tr(l, lang));
        String key = s(set.getAsJsonObject("pusher"), "key"), chat = st.base() + "/chat";
        return o("success", true, "national_day", i(set, "national_day"), "sponsor_banner", st.img(s(set, "sponsor_banner")),
                "sponsor_banner_url", st.base() + "/r/palm-breeze", "sponsor_logo_in_search", st.img("sponsor-logo"), "advertisement_labels", labels,
                "game", o("data", "daily-wheel", "server_url", st.base() + "/api/game/auth", "webview_url", st.base() + "/api/game/play",
                        "exit_url", st.base() + "/api/game/exit", "game_banner_url", st.img("game")),
                "game_banner", b(set, "game_banner"),
                "tamara", o("status", b(set.getAsJsonObject("tamara"), "status"), "description", tr(set.getAsJsonObject("tamara").get("description"), lang)),
                "home_banner", banners,
                "chat_config", o("base_url", chat, "host_point", "/user_chat/pusher_auth", "support_point", "/support/pusher_auth",
                        "host_pusher_app_key", key, "support_pusher_app_key", key, "host_pusher_host", "127.0.0.1", "support_pusher_host", "127.0.0.1",
                        "host_pusher_port", String.valueOf(st.wsPort), "support_pusher_port", String.valueOf(st.wsPort),
                        "host_pusher_scheme", "ws", "support_pusher_scheme", "ws", "max_size", 128),
                "alriyadZones", zones, "timeout", i(set, "timeout"), "contact_list", contacts, "client_number", s(set, "client_number"),
                "android_version", s(set, "android_version"), "iOS_version", s(set, "ios_version"), "banks_coupons", set.get("banks_coupons"),
                "wallet", u == null ? 0 : i(u, "balance"), "expire_limit", i(set, "expire_minutes"), "confirm_ads_block", false, "skip_login", false,
                "keys", o("authorized", u != null, "mixpanel", ""),
                "moi_agreement", o("userAgreement", u != null && b(u, "agreed"), "showAgreement", b(set.getAsJsonObject("moi"), "show"),
                        "messageAgreement", tr(set.getAsJsonObject("moi").get("message"), lang)),
                "data", data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Integer.parseInt(digits(x[k]).isEmpty() ? "0" : digits(x[k])) : 0, q = k < y.length ? Integer.parseInt(digits(y[k]).isEmpty() ? "0" : digits(y[k])) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Object bootstrap(Req r) {
        String v = r.p("version", "0");
        boolean force = compareVersions(v, s(st.settings, "min_version")) < 0, update = compareVersions(v, s(st.settings, "required_version")) < 0;
        JsonObject u = st.userOrNull(r), review = null;
        if (u != null)
            for (JsonObject res : st.reservations.values())
                if (i(res, "user") == i(u, "id") && i(res, "status") == 3 && !b(res, "reviewed") && !State.date(s(res, "check_out")).isAfter(st.today())) {
                    JsonObject unit = st.units.get(i(res, "unit"));
                    review = o("id", i(res, "id"), "chaletCover", st.img("unit-" + i(unit, "id") + "-1"), "chaletName", tr(st.chaletOf(unit).get("title"), r.lang()),
                            "unitName", tr(unit.get("title"), r.lang()), "check_in", s(res, "check_in"), "check_out", s(res, "check_out"));
                }
        return o("success", true, "force_update", force, "require_updates", update, "require_review", review != null, "review_reservations", review,
                "current_version", s(st.settings, "android_version"), "platform", r.p("platform"));
    }
}
