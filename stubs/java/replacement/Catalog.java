// Part of the stand-in replacement for the app's server (see ReplacementServer): units, searches (list, ads, map),
// unit pages, calendars, favourites, reviews lists, recently visited units and view tracking.
package replacement;

import static replacement.Json.*;

import com.google.gson.*;
import java.time.LocalDate;
import java.util.*;
import java.util.function.ToDoubleFunction;

final class Catalog {
    static final int PAGE = 10;
    private final State st;

    Catalog(State st) { this.st = st; }

    void routes(Map<String, ReplacementServer.Handler> m) {
        m.put("advanced/search", r -> page(r, sorted(r, matches(r, true, false)), u -> unit(r, u, false)));
        m.put("advanced/ads-filter", r -> {
            List<JsonObject> ads = matches(r, true, true);
            JsonArray items = new JsonArray();
            for (JsonObject u : ads.subList(0, Math.min(3, ads.size()))) { JsonObject j = unit(r, u, false); j.addProperty("is_ads", true); items.add(j); }
            return o("success", true, "items", items, "_links", new JsonObject(), "_meta", o("totalCount", ads.size()));
        });
        m.put("advanced/map", this::map);
        m.put("advanced/units-map", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st.units.values()) if (i(u, "chalet") == r.pi("chalet_id", -1) && !b(u, "blocked")) l.add(u);
            return page(r, l, u -> unit(r, u, false));
        });
        m.put("chalet/units", r -> {
            JsonObject ch = null;
            for (JsonObject c : st.chalets.values()) if (s(c, "ref").equalsIgnoreCase(r.p("referral", ""))) ch = c;
            if (ch == null) return State.fail("ar".equals(r.lang()) ? "هذا الرابط غير صالح" : "This link is not valid");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st.units.values()) if (i(u, "chalet") == i(ch, "id") && !b(u, "blocked")) l.add(u);
            return page(r, l, u -> unit(r, u, false));
        });
        m.put("chalet/unit", this::unitPage);
        m.put("chalet/calendar", this::calendar);
        m.put("chalet/recommendations", r -> {
            JsonObject self = st.units.get(r.pi("id", -1));
            if (self == null) return State.fail("Unit not found");
            LocalDate[] d = st.stay(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st.units.values())
                if (u != self && !b(u, "blocked") && i(st.chaletOf(u), "city") == i(st.chaletOf(self), "city")) l.add(u);
            l.sort(Comparator.comparing((JsonObject u) -> !st.free(u, d[0], d[1])).thenComparing(u -> -rating(u)[0]));
            return o("success", true, "items", a(l.subList(0, Math.min(6, l.size())).stream().map(u -> unit(r, u, false)).toList()));
        });
        m.put("chalet/sticky-cities", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject c : st.cities.values())
                if (b(c, "sticky")) items.add(o("city_id", i(c, "id"), "name", tr(c.get("name"), r.lang()), "name_en", tr(c.get("name"), "en"), "image", st.img(s(c, "image"))));
            return o("success", true, "items", items);
        });
        m.put("favourite/add", r -> {
            JsonObject user = st.user(r), u = st.units.get(r.pi("unit_id", -1));
            if (u == null) return State.fail("Unit not found");
            JsonArray favs = arr(user, "favourites");
            boolean has = favs.contains(new JsonPrimitive(i(u, "id")));
            boolean want = "add".equals(r.p("action")) || (!"remove".equals(r.p("action")) && !has);
            favs.remove(new JsonPrimitive(i(u, "id")));
            if (want) favs.add(i(u, "id"));
            boolean ar = "ar".equals(r.lang());
            return o("success", true, "favourite", want, "message", want ? (ar ? "أضيفت إلى المفضلة" : "Added to favourites") : (ar ? "حذفت من المفضلة" : "Removed from favourites"));
        });
        m.put("favourite/list", r -> {
            JsonObject user = st.user(r);
            List<JsonObject> l = new ArrayList<>();
            JsonArray favs = arr(user, "favourites");
            for (int k = favs.size() - 1; k >= 0; k--) if (st.units.containsKey(favs.get(k).getAsInt())) l.add(st.units.get(favs.get(k).getAsInt()));
            return page(r, l, u -> unit(r, u, false));
        });
        m.put("reviews/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rv : st.reviews) if (st.units.containsKey(i(rv, "unit")) && i(st.units.get(i(rv, "unit")), "chalet") == r.pi("chalet_id", -1)) l.add(rv);
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "date")).reversed());
            JsonObject res = page(r, l, rv -> review(rv, r.lang()));
            String next = res.getAsJsonObject("_links").has("next") ? s(res.getAsJsonObject("_links").getAsJsonObject("next"), "href") : null;
            res.add("_links", o("next", next));
            res.add("reviews", res.remove("items"));
            res.add("reviewsData", reviewsData(l, r.lang()));
            JsonArray avg = new JsonArray();
            for (Map.Entry<String, JsonElement> e : res.getAsJsonObject("reviewsData").entrySet())
                avg.add(o("value", s(e.getValue().getAsJsonObject(), "points"), "color", color(e.getValue().getAsJsonObject().get("points").getAsDouble())));
            res.add("avgReviews", avg);
            return res;
        });
        m.put("profile/user-visits", r -> {
            JsonObject user = st.user(r);
            List<JsonObject> visits = list(arr(user, "visits"));
            visits.sort(Comparator.comparingLong((JsonObject v) -> v.get("time").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            Set<Integer> seen = new HashSet<>();
            for (JsonObject v : visits)
                if (seen.add(i(v, "unit")) && st.units.containsKey(i(v, "unit")) && out.size() < 10) out.add(unit(r, st.units.get(i(v, "unit")), false));
            return out;
        });
        m.put("tracking-system/unit-visits", r -> {
            JsonObject user = st.userOrNull(r);
            JsonArray data;
            try { data = JsonParser.parseString(r.p("visit_data", "[]")).getAsJsonArray(); } catch (Exception e) { return State.fail("visit_data must be a JSON array"); }
            int n = 0;
            for (JsonElement e : data) {
                JsonObject v = e.getAsJsonObject(), u = st.units.get(i(v, "unit_id"));
                if (u == null) continue;
                n++;
                u.addProperty("views", i(u, "views") + Math.max(1, i(v, "views")));
                if (user != null && i(v, "views") > 0) arr(user, "visits").add(o("unit", i(u, "id"), "time", System.currentTimeMillis()));
            }
            return o("success", true, "recorded", n);
        });
    }

    // ---- unit JSON (both the search-row shape and the unit page shape) ----
    JsonObject unit(Req r, JsonObject u, boolean detail) {
        LocalDate[] d = st.stay(r);
        return unitJson(u, d[0], d[1], st.userOrNull(r), r.lang(), detail);
    }

    List<String> photos(JsonObject u) {
        List<String> l = new ArrayList<>();
        for (int k = 1; k <= Math.max(1, i(u, "photos")); k++) l.add(st.img("unit-" + i(u, "id") + "-" + k));
        return l;
    }

    double[] rating(JsonObject u) {
        double sum = 0; int n = 0;
        for (JsonObject rv : st.reviews) if (i(rv, "unit") == i(u, "id")) { sum += score(rv); n++; }
        return new double[]{n == 0 ? 0 : Math.round(sum / n * 10) / 10.0, n};
    }

    static double score(JsonObject rv) { return Math.round((i(rv, "clean") + i(rv, "reality") + i(rv, "staff") + i(rv, "value") + i(rv, "info")) / 5.0 * 10) / 10.0; }

    static String scoreText(double p, String lang) {
        boolean ar = "ar".equals(lang);
        return p >= 9 ? (ar ? "ممتاز" : "Excellent") : p >= 8 ? (ar ? "جيد جداً" : "Very good") : p >= 7 ? (ar ? "جيد" : "Good") : p > 0 ? (ar ? "مقبول" : "Fair") : (ar ? "جديد" : "New");
    }

    static String color(double p) { return p >= 9 ? "#2E7D32" : p >= 8 ? "#558B2F" : p >= 7 ? "#F9A825" : "#E53935"; }

    JsonObject unitJson(JsonObject u, LocalDate in, LocalDate out, JsonObject user, String lang, boolean detail) {
        JsonObject ch = st.chaletOf(u);
        State.Quote q = st.quote(u, in, out, null);
        boolean free = st.free(u, in, out), ar = "ar".equals(lang);
        int id = i(u, "id"), cancelFee = b(u, "free_cancel") ? 0 : q.total() * i(st.settings, "cancel_fee_percent") / 100;
        double[] rate = rating(u);
        List<String> photos = photos(u);
        String title = tr(u.get("title"), lang), chaletTitle = tr(ch.get("title"), lang);
        boolean fav = user != null && arr(user, "favourites").contains(new JsonPrimitive(id));
        JsonObject label = null;
        if (i(u, "discount") > 0)
            label = o("label", "-" + i(u, "discount") + "%", "color", "#E53935", "description", ar ? "خصم على كل ليلة" : i(u, "discount") + "% off every night",
                    "is_daily_discount", true, "is_monthly_weekly_discount", false);
        else if (!arr(u, "labels").isEmpty()) {
            String lid = arr(u, "labels").get(0).getAsString();
            label = o("label", st.listValue("unit_labels", lid, "value", lang), "description", st.listValue("unit_labels", lid, "description", lang),
                    "color", st.listValue("unit_labels", lid, "color", lang), "is_daily_discount", false, "is_monthly_weekly_discount", false);
        }
        JsonObject j = o("id", id, "unit_id", id, "chalet_id", i(ch, "id"), "city_id", s(ch, "city"), "code", s(u, "code"),
                "title", title, "unit_custom_title", title, "unit_original_title", title, "chalet_title", chaletTitle, "chalet_original_title", chaletTitle,
                "coverphoto", o("thumb", photos.get(0), "full", photos.get(0)), "boxGallery", photos, "boxGalleryAll", photos,
                "address", o("city", st.cityName(i(ch, "city"), lang), "area", st.areaName(ch, lang)), "lat", s(ch, "lat"), "lng", s(ch, "lng"),
                "day_flag", ar ? "لليلة" : "per night", "day_price_format", String.valueOf(q.avg()), "avg_price_format", String.valueOf(q.avg()),
                "price", String.valueOf(q.avg()), "final_price", q.stay(), "final_price_format", String.valueOf(q.stay()),
                "final_price_services", String.valueOf(q.total()), "price_before_discount", String.valueOf(q.base()), "services", st.services(q, lang),
                "nights", q.nights(), "minimum_nights", i(u, "min_nights"), "selected_check_in", in.toString(), "selected_check_out", out.toString(),
                "cancel_price", cancelFee, "cancel_price_format", String.valueOf(cancelFee), "has_cancel_price", cancelFee > 0,
                "total_reviews", (int) rate[1], "total_present", rate[0], "label", label, "isUnitAvailable", free && q.nights() >= i(u, "min_nights"),
                "favourite", fav ? o("favourite", true) : null, "total_units", "1", "is_ads", false,
                "views_count_k", i(u, "views") >= 1000 ? String.format(Locale.ENGLISH, "%.1fK", i(u, "views") / 1000.0) : s(u, "views"),
                "booking_count", i(u, "bookings"),
                "features", List.of((ar ? "ضيوف " : "Guests ") + i(u, "capacity"), (ar ? "غرف " : "Bedrooms ") + i(u, "rooms"), i(u, "space") + " m²"),
                "chalet_category_text", st.listValue("chalet_cats", s(u, "cat"), "value", lang),
                "down_payment_format", String.valueOf(q.down()), "wallet_amount", user == null ? "0" : s(user, "balance"),
                "is_blocked", b(u, "blocked"), "msg", b(u, "blocked") ? st.text("blocked", lang) : null);
        if (detail) {
            JsonArray gallery = new JsonArray();
            for (String p : photos) gallery.add(o("thumb", p, "small", p, "full", p, "is_video", false, "created_at_format", st.day(-30)));
            if (b(u, "video")) {
                String poster = st.img("video-" + id);
                gallery.add(o("thumb", poster, "small", poster, "full", poster, "is_video", true, "video_url", st.base() + "/media/tour-" + id + ".mp4", "created_at_format", st.day(-30)));
            }
            JsonArray panorama = new JsonArray();
            for (int k = 1; k <= i(u, "panoramas"); k++) panorama.add(o("mobile_src", st.img("pano-" + id + "-" + k), "thumb", st.img("pano-" + id + "-" + k + "-thumb")));
            String[][] opts = {{"amenities", "amenities", "title", ar ? "المرافق" : "Amenities"}, {"kitchen", "kitchen_amenities", "name", ar ? "المطبخ" : "Kitchen"},
                    {"bath", "toilet_amenities", "name", ar ? "دورات المياه" : "Bathroom"}};
            JsonArray options = new JsonArray();
            options.add(o("header", ar ? "الغرف والأسرة" : "Rooms and beds", "icon", st.img("icon-beds"), "content", List.of(
                    i(u, "rooms") + (ar ? " غرف نوم" : " bedrooms"), i(u, "master_beds") + (ar ? " سرير مزدوج" : " double beds"),
                    i(u, "single_beds") + (ar ? " سرير مفرد" : " single beds"), i(u, "toilets") + (ar ? " دورات مياه" : " bathrooms"))));
            if (!"0".equals(s(u, "pool"))) options.add(o("header", ar ? "المسبح" : "Pool", "icon", st.img("icon-pool"), "content", List.of(st.listValue("pool_types", s(u, "pool"), "value", lang))));
            for (String[] op : opts) {
                List<String> names = new ArrayList<>();
                for (String x : strings(arr(u, op[0]))) names.add(st.listValue(op[1], x, op[2], lang));
                if (!names.isEmpty()) options.add(o("header", op[3], "icon", st.img("icon-" + op[0]), "content", names));
            }
            List<JsonObject> revs = new ArrayList<>();
            for (JsonObject rv : st.reviews) if (i(rv, "unit") == id) revs.add(rv);
            revs.sort(Comparator.comparing((JsonObject x) -> s(x, "date")).reversed());
            JsonObject host = st.hosts.get(i(ch, "host"));
            double km = km(d(ch, "lat"), d(ch, "lng"), d(st.cities.get(i(ch, "city")), "lat"), d(st.cities.get(i(ch, "city")), "lng"));
            List<JsonObject> plan = new ArrayList<>();
            for (int k = 0; k < 3; k++) plan.add(o("amount", String.valueOf((q.total() + 2) / 3), "date", st.day(30L * k)));
            j.add("gallery", gallery);
            j.add("panorama", panorama);
            j.addProperty("url", st.base() + "/link/view?id=" + id);
            j.add("chalet", chalet(ch, lang));
            j.add("unit_options", options);
            j.add("top_reviews", a(revs.subList(0, Math.min(3, revs.size())).stream().map(x -> review(x, lang)).toList()));
            j.addProperty("has_more_reviews", revs.size() > 3);
            j.addProperty("area", s(u, "space"));
            j.addProperty("avg_response_time", String.valueOf((int) Math.ceil(i(host, "response_minutes") / 60.0)));
            j.addProperty("response_rate", i(host, "response_rate") + "%");
            j.addProperty("description", st.text("description", lang));
            if (i(u, "discount") > 0) j.addProperty("daily_discount", i(u, "discount") + "%");
            j.addProperty("has_insuranse", i(ch, "insurance") > 0);
            j.addProperty("insurance", s(ch, "insurance"));
            j.addProperty("free_cancel_text", b(u, "free_cancel") ? (ar ? "إلغاء مجاني حتى " : "Free cancellation until ") + in.minusDays(i(st.settings, "free_cancel_days")) : null);
            j.addProperty("chalet_for_text_with_label", st.listValue("unit_cats", s(u, "ucat"), "title", lang));
            j.addProperty("vat_record", s(st.settings, "vat_number"));
            j.addProperty("vat_amount", String.valueOf(st.vat(q.total())));
            j.addProperty("is_apply_vat", true);
            j.addProperty("tamara_widget", st.base() + "/api/payment/tamara-widget?amount=" + q.total());
            j.add("tamara_installment", a(plan));
            j.addProperty("unit_direction_distance", String.format(Locale.ENGLISH, ar ? "%.1f كم من وسط المدينة" : "%.1f km from the city centre", km));
        }
        return camel(j);
    }

    JsonObject chalet(JsonObject ch, String lang) {
        String cover = st.img("chalet-" + i(ch, "id"));
        return o("id", i(ch, "id"), "title", tr(ch.get("title"), lang), "address", o("city", st.cityName(i(ch, "city"), lang), "area", st.areaName(ch, lang)),
                "reserve_conditions", trList(st.seed.getAsJsonObject("unit_texts").get("conditions"), lang), "cancel_policy", st.text("cancel_policy", lang),
                "check_in_hour", s(ch, "in"), "check_out_hour", s(ch, "out"), "lat", s(ch, "lat"), "lng", s(ch, "lng"),
                "coverphoto", o("thumb", cover, "full", cover), "map_image", st.img("map-" + i(ch, "id")), "insurance", s(ch, "insurance"),
                "description", st.text("description", lang), "published", 1, "url", st.base() + "/r/" + s(ch, "ref"));
    }

    JsonObject review(JsonObject rv, String lang) {
        double sc = score(rv);
        return o("comment", s(rv, "comment"), "date", s(rv, "date"), "is_google", "0", "photo", rv.has("photo") ? st.img(s(rv, "photo")) : null,
                "reply", rv.has("reply") ? o("comment", s(rv, "reply"), "by", "host", "date", s(rv, "date")) : null,
                "score", sc, "score_text", scoreText(sc, lang), "user_name", s(rv, "user"));
    }

    JsonObject reviewsData(List<JsonObject> l, String lang) {
        boolean ar = "ar".equals(lang);
        String[][] parts = {{"clean", ar ? "النظافة" : "Cleanliness"}, {"reality", ar ? "مطابقة الوصف" : "Accuracy"}, {"staff", ar ? "تعامل المضيف" : "Host"},
                {"value", ar ? "القيمة" : "Value"}, {"info", ar ? "الموقع" : "Location"}};
        JsonObject d = new JsonObject();
        double all = 0;
        for (String[] p : parts) {
            double avg = l.stream().mapToInt(x -> i(x, p[0])).average().orElse(0);
            avg = Math.round(avg * 10) / 10.0;
            all += avg / parts.length;
            d.add(p[0], o("label", p[1], "points", avg, "text", scoreText(avg, lang)));
        }
        all = Math.round(all * 10) / 10.0;
        d.add("total", o("points", all, "text", scoreText(all, lang)));
        return d;
    }

    // ---- unit page and calendar ----
    Object unitPage(Req r) {
        JsonObject u = st.units.get(r.pi("id", -1));
        if (u == null) return o("success", false, "msg", "ar".equals(r.lang()) ? "الوحدة غير موجودة" : "Unit not found");
        JsonObject user = st.userOrNull(r);
        u.addProperty("views", i(u, "views") + 1);
        if (user != null) arr(user, "visits").add(o("unit", i(u, "id"), "time", System.currentTimeMillis()));
        JsonObject j = unit(r, u, true);
        j.addProperty("success", true);
        return j;
    }

    Object calendar(Req r) {
        JsonObject u = st.units.get(r.pi("id", -1));
        if (u == null) return State.fail("Unit not found");
        Set<String> booked = st.booked(u);
        JsonArray dates = new JsonArray();
        for (LocalDate d = st.today(); d.isBefore(st.today().plusDays(180)); d = d.plusDays(1))
            dates.add(o("date", d.toString(), "available", !booked.contains(d.toString()) && !b(u, "blocked"), "price", st.nightPrice(u, d), "is_weekend", State.weekend(d)));
        return o("success", true, "id", i(u, "id"), "min_nights", i(u, "min_nights"), "dates", dates, "booked_dates", a(booked.stream().filter(x -> x.compareTo(st.today().toString()) >= 0).toList()));
    }

    // ---- searching ----
    static double d(JsonObject o, String k) { return num(s(o, k)); }
    static double num(String v) { try { return Double.parseDouble(v.replace("+", "").trim()); } catch (Exception e) { return 0; } }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dl = Math.toRadians(lat2 - lat1), dn = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dn / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static boolean inRange(List<String> ranges, int v) {
        if (ranges.isEmpty()) return true;
        for (String x : ranges) {
            String[] p = x.replace("+", "").split("-");
            try {
                int lo = Integer.parseInt(p[0].trim()), hi = p.length > 1 && !x.endsWith("+") ? Integer.parseInt(p[1].trim()) : Integer.MAX_VALUE;
                if (v >= lo && v <= hi) return true;
            } catch (NumberFormatException ignored) { return true; }
        }
        return false;
    }

    /** Units passing every filter of the request; onlyFree keeps units free for the whole stay. */
    List<JsonObject> matches(Req r, boolean onlyFree, boolean adsOnly) {
        LocalDate[] d = st.stay(r);
        int city = r.pi("city", 0);
        JsonObject zone = null;
        for (JsonObject z : list(st.seed.getAsJsonArray("zones"))) if (s(z, "id").equals(r.p("zone"))) zone = z;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.units.values()) {
            JsonObject ch = st.chaletOf(u);
            State.Quote q = st.quote(u, d[0], d[1], null);
            List<String> cats = r.all("chalet_cats"), pools = r.all("pool_types"), rev = r.all("reviews");
            String query = r.p("query", "").toLowerCase(Locale.ROOT);
            boolean ok = !b(u, "blocked") && (!adsOnly || b(u, "ads"))
                    && (city <= 0 || i(ch, "city") == city)
                    && (zone == null || km(d(zone, "lat"), d(zone, "lng"), d(ch, "lat"), d(ch, "lng")) <= 25)
                    && (cats.isEmpty() || cats.contains("0") || cats.contains(s(u, "cat")))
                    && (r.all("cats").isEmpty() || r.all("cats").contains(s(u, "ucat")))
                    && strings(arr(u, "amenities")).containsAll(r.all("amenities")) && strings(arr(u, "kitchen")).containsAll(r.all("amenities_kitchen"))
                    && strings(arr(u, "bath")).containsAll(r.all("amenities_toilet"))
                    && (r.all("labels").isEmpty() || strings(arr(u, "labels")).stream().anyMatch(r.all("labels")::contains))
                    && (pools.isEmpty() || pools.contains(s(u, "pool")))
                    && (rev.isEmpty() || rating(u)[0] >= rev.stream().mapToDouble(Catalog::num).min().orElse(0))
                    && (r.all("areas").isEmpty() || r.all("areas").contains(s(ch, "area")))
                    && (r.p("direction", "").isEmpty() || r.p("direction").equals(s(ch, "dir")))
                    && (!"true".equals(r.p("has_offer")) || i(u, "discount") > 0)
                    && (!"true".equals(r.p("has_no_insuranse")) || i(ch, "insurance") == 0)
                    && (query.isEmpty() || (u.get("title") + " " + ch.get("title")).toLowerCase(Locale.ROOT).contains(query))
                    && (r.p("unit_code", "").isEmpty() || r.p("unit_code").equalsIgnoreCase(s(u, "code")))
                    && inRange(r.all("prices"), q.avg()) && inRange(r.all("space"), i(u, "space"))
                    && i(u, "rooms") >= r.pi("total_rooms", 0) && i(u, "single_beds") >= r.pi("total_single_beds", 0)
                    && i(u, "master_beds") >= r.pi("total_master_beds", 0) && i(u, "capacity") >= r.pi("person_count", 0)
                    && i(u, "toilets") >= r.pi("toilet_count", 0)
                    && (r.pi("checkin_time", 0) <= 0 || Integer.parseInt(s(ch, "in").substring(0, 2)) <= 12 + r.pi("checkin_time", 0))
                    && (r.pi("checkout_time", 0) <= 0 || Integer.parseInt(s(ch, "out").substring(0, 2)) >= r.pi("checkout_time", 0))
                    && (!(onlyFree || "true".equals(r.p("has_available"))) || (st.free(u, d[0], d[1]) && q.nights() >= i(u, "min_nights")));
            if (ok) out.add(u);
        }
        return out;
    }

    List<JsonObject> sorted(Req r, List<JsonObject> l) {
        LocalDate[] d = st.stay(r);
        double lat = num(r.p("lat")), lng = num(r.p("lng"));
        ToDoubleFunction<JsonObject> key = switch (r.p("orderby", "")) {
            case "price_lowest" -> u -> st.quote(u, d[0], d[1], null).avg();
            case "price_highest" -> u -> -st.quote(u, d[0], d[1], null).avg();
            case "views_highest" -> u -> -i(u, "views");
            case "rating" -> u -> -rating(u)[0];
            case "nearest" -> u -> lat == 0 ? 0 : km(lat, lng, d(st.chaletOf(u), "lat"), d(st.chaletOf(u), "lng"));
            default -> u -> -(rating(u)[0] * 1000 + i(u, "bookings"));
        };
        l.sort(Comparator.comparingDouble(key));
        return l;
    }

    /** One page of 10: items, _links.self/next (next only when another page exists), _meta. */
    static <T> JsonObject page(Req r, List<T> all, java.util.function.Function<T, JsonElement> f) {
        int page = Math.max(1, r.pi("page", 1)), pages = Math.max(1, (all.size() + PAGE - 1) / PAGE);
        JsonArray items = new JsonArray();
        for (int k = (page - 1) * PAGE; k < Math.min(all.size(), page * PAGE); k++) items.add(f.apply(all.get(k)));
        JsonObject links = o("self", o("href", r.pathAndQueryWith("page", String.valueOf(page))));
        if (page < pages) links.add("next", o("href", r.pathAndQueryWith("page", String.valueOf(page + 1))));
        return o("success", true, "items", items, "_links", links,
                "_meta", o("totalCount", all.size(), "pageCount", pages, "currentPage", page, "perPage", PAGE));
    }

    Object map(Req r) {
        JsonObject city = st.cities.get(r.pi("city", 0));
        double lat = num(r.p("lat")), lng = num(r.p("lng"));
        if (lat == 0 && city != null) { lat = d(city, "lat"); lng = d(city, "lng"); }
        double radius = 40075 / Math.pow(2, Math.max(3, Math.min(20, num(r.p("zoom", "11"))))) * 4, cLat = lat, cLng = lng; // the camera's zoom is fractional (e.g. 13.5)
        LocalDate[] d = st.stay(r);
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject u : matches(r, false, false)) {
            JsonObject ch = st.chaletOf(u);
            if (lat == 0 || km(lat, lng, d(ch, "lat"), d(ch, "lng")) <= radius) groups.computeIfAbsent(i(ch, "id"), k -> new ArrayList<>()).add(u);
        }
        List<List<JsonObject>> l = new ArrayList<>(groups.values());
        l.sort(Comparator.comparingDouble(g -> cLat == 0 ? 0 : km(cLat, cLng, d(st.chaletOf(g.get(0)), "lat"), d(st.chaletOf(g.get(0)), "lng"))));
        JsonObject res = page(r, l, g -> {
            g.sort(Comparator.comparing((JsonObject u) -> !st.free(u, d[0], d[1])).thenComparingInt(u -> st.quote(u, d[0], d[1], null).avg()));
            JsonObject j = unit(r, g.get(0), false);
            int min = g.stream().mapToInt(u -> st.quote(u, d[0], d[1], null).avg()).min().orElse(0);
            j.addProperty("avg_price_format", String.valueOf(min));
            j.addProperty("total_units", String.valueOf(g.size()));
            j.addProperty("isUnitAvailable", g.stream().anyMatch(u -> st.free(u, d[0], d[1])));
            return j;
        });
        res.getAsJsonObject("_meta").addProperty("totalCount", l.stream().mapToInt(List::size).sum());
        return res;
    }
}
