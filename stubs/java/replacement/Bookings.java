// Part of the stand-in replacement for the app's server (see ReplacementServer): coupons, wallet use, payments (card via a
// local 3-D Secure style gateway page, instalments, wallet), reservations (list, page, invoice, cancel, delete, report) and
// reviews of stays.
package replacement;

import static replacement.Json.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

final class Bookings {
    /** The platform's own invoice key carries the product token that sits in the app's package name. */
    static final String PLATFORM = "com.elneren.gathernClient".substring(12).replace("Client", "");
    private final State st;
    private final Catalog cat;

    Bookings(State st, Catalog cat) { this.st = st; this.cat = cat; }

    private static boolean ar(Req r) { return "ar".equals(r.lang()); }

    void routes(Map<String, ReplacementServer.Handler> m) {
        m.put("coupon/check", r -> {
            JsonObject user = st.user(r), unit = unit(r);
            JsonObject c = st.coupon(r.p("coupon_code"), null);
            if (c == null) return State.fail(ar(r) ? "أدخل رمز القسيمة" : "Enter a coupon code");
            State.Quote q = quote(r, unit, c);
            return o("success", true, "message", (ar(r) ? "تم تطبيق الخصم: " : "Coupon applied: ") + i(c, "percent") + "%",
                    "coupon", o("id", 1, "amount", i(c, "percent"), "amountText", i(c, "percent") + "%", "type", 1, "typeText", "percent", "status", 1, "statusText", "active"),
                    "reservation", priceJson(q, i(user, "balance"), r.lang()));
        });
        m.put("coupon/check-b", r -> {
            JsonObject user = st.user(r), unit = unit(r);
            LocalDate[] d = st.stay(r);
            try {
                JsonObject c = st.coupon(r.p("coupon_code"), r.p("bin", ""));
                return o("success", true, "message", ar(r) ? "القسيمة صالحة لهذه البطاقة" : "The coupon is valid for this card",
                        "reservation", priceJson(quote(r, unit, c), i(user, "balance"), r.lang()), "unit", cat.unitJson(unit, d[0], d[1], user, r.lang(), true));
            } catch (Req.Fail f) {
                JsonObject res = f.body.deepCopy();
                res.add("unit", cat.unitJson(unit, d[0], d[1], user, r.lang(), true));
                return res;
            }
        });
        m.put("wallet/apply", r -> {
            JsonObject user = st.user(r), unit = unit(r);
            State.Quote q = quote(r, unit, st.coupon(r.p("coupon_code"), null));
            int balance = i(user, "balance");
            if (balance <= 0) return State.fail(ar(r) ? "لا يوجد رصيد في محفظتك" : "Your wallet is empty");
            int used = Math.min(balance, q.total());
            JsonObject res = priceJson(q, used, r.lang());
            res.addProperty("payment_method", used >= q.total() ? "wallet" : "mixed-credit-card");
            res.addProperty("remaining", String.valueOf(q.total() - used));
            res.addProperty("down_payment", String.valueOf(q.total() - used));
            return o("success", true, "message", (ar(r) ? "سيخصم من المحفظة " : "Wallet pays ") + used, "reservation", res);
        });
        m.put("reservation/process-payment", this::processPayment);
        m.put("reservation/post-reservation-payment", r -> {
            JsonObject user = st.user(r), res = own(r, user, r.p("reservation_id"));
            int remaining = i(res, "total") - i(res, "paid");
            if (i(res, "status") != 3 || remaining <= 0) return State.fail(ar(r) ? "لا يوجد مبلغ متبقٍ" : "Nothing is left to pay on this reservation");
            return cardPayment(res, remaining, 0, "remaining", card(r, user));
        });
        m.put("payment/gateway", this::gateway);
        m.put("payment/tamara", this::gateway);
        m.put("payment/tamara-widget", r -> Req.Raw.html("<html><body><h3>" + (ar(r) ? "قسّمها على 3 دفعات" : "Split it into 3 payments") + "</h3><p>"
                + r.pi("amount", 0) + " SAR = 3 x " + (r.pi("amount", 0) + 2) / 3 + " SAR</p></body></html>"));
        m.put("reservation/return", this::finish);
        m.put("reservation/delete", r -> {
            JsonObject user = st.user(r), res = own(r, user, r.p("id"));
            if (i(res, "status") != 1) return o("success", false, "msg", ar(r) ? "لا يمكن حذف هذا الحجز" : "Only a pending reservation can be deleted");
            st.reservations.remove(i(res, "id"));
            st.payments.values().removeIf(p -> i(p, "res") == i(res, "id") && "open".equals(s(p, "state")));
            return o("success", true, "msg", ar(r) ? "تم حذف الحجز" : "The reservation was deleted");
        });
        m.put("reservation/cancel-process", this::cancel);
        m.put("reservation/edit-date", this::editDate);
        m.put("reservation/list", r -> {
            JsonObject user = st.user(r);
            st.expirePending();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject res : st.reservations.values()) if (i(res, "user") == i(user, "id")) l.add(res);
            l.sort(Comparator.comparingLong((JsonObject x) -> x.get("created").getAsLong()).reversed());
            return Catalog.page(r, l, res -> item(res, r.lang()));
        });
        m.put("reservation/view", r -> {
            JsonObject user = st.user(r);
            st.expirePending();
            JsonObject res = st.reservations.get(r.pi("id", -1));
            if (res == null || i(res, "user") != i(user, "id")) return o("success", false, "msg", ar(r) ? "الحجز غير موجود" : "Reservation not found");
            return view(res, user, r.lang());
        });
        m.put("reservation/invoice", r -> invoice(own(r, st.user(r), r.p("id")), st.user(r), r.lang()));
        m.put("reservation/view-rights-obligations", r -> Req.Raw.html("<html><body dir='" + (ar(r) ? "rtl" : "ltr") + "'>"
                + tr(st.seed.getAsJsonObject("pages").get("rights"), r.lang()) + "</body></html>"));
        m.put("reservation/add-report", r -> {
            JsonObject user = st.user(r), res = own(r, user, r.p("reservation_id"));
            String comment = r.p("comment", "");
            if (list(st.seed.getAsJsonArray("report_tags")).stream().noneMatch(t -> s(t, "id").equals(r.p("tag_id")))) return State.fail(ar(r) ? "اختر سبب البلاغ" : "Choose a reason");
            if (comment.trim().split("\\s+").length < 3) return State.fail(ar(r) ? "اكتب ثلاث كلمات على الأقل" : "Describe the problem in at least three words");
            arr(res, "reports").add(o("tag", r.p("tag_id"), "comment", comment, "image", upload(r.files.get("image")), "time", System.currentTimeMillis()));
            return o("success", true, "message", ar(r) ? "شكراً، سيتواصل معك فريقنا" : "Thank you, our team will contact you soon");
        });
        m.put("reviews/create", r -> {
            JsonObject user = st.user(r), res = own(r, user, r.p("reservation_id"));
            if (i(res, "status") != 3 || State.date(s(res, "check_in")).isAfter(st.today())) return State.fail(ar(r) ? "يمكنك التقييم بعد إقامتك" : "You can review a stay once it has started");
            if (b(res, "reviewed")) return State.fail(ar(r) ? "قيّمت هذه الإقامة من قبل" : "You have already reviewed this stay");
            if (r.p("comment", "").isBlank()) return State.fail(ar(r) ? "اكتب تعليقك" : "Please write a comment");
            JsonObject rv = o("unit", i(res, "unit"), "user", s(user, "first"), "user_id", i(user, "id"), "reservation", i(res, "id"),
                    "comment", r.p("comment"), "date", st.today().toString(), "photo", upload(r.files.get("photo")), "platform_comment", r.p(PLATFORM + "_comment"));
            for (String k : List.of("clean", "staff", "value", "reality", "info", "share")) {
                int v = r.pi("count_" + k, 0);
                if (v < 1 || v > 10) return State.fail((ar(r) ? "اختر تقييماً من 1 إلى 10: " : "Choose a score from 1 to 10: ") + k);
                rv.addProperty(k, v);
            }
            st.reviews.add(rv);
            res.addProperty("reviewed", true);
            return o("success", true, "message", ar(r) ? "شكراً لتقييمك" : "Thank you for your review");
        });
    }

    private JsonObject unit(Req r) {
        JsonObject u = st.units.get(r.pi("unit_id", -1));
        if (u == null) throw State.bad(ar(r) ? "الوحدة غير موجودة" : "Unit not found");
        return u;
    }

    private State.Quote quote(Req r, JsonObject unit, JsonObject coupon) { LocalDate[] d = st.stay(r); return st.quote(unit, d[0], d[1], coupon); }

    private JsonObject own(Req r, JsonObject user, String id) {
        JsonObject res = id == null ? null : st.reservations.get(Integer.parseInt(id.replaceAll("\\D", "").isEmpty() ? "-1" : id.replaceAll("\\D", "")));
        if (res == null || i(res, "user") != i(user, "id")) throw State.bad(ar(r) ? "الحجز غير موجود" : "Reservation not found");
        return res;
    }

    private String upload(Req.Part p) {
        if (p == null || p.data().length == 0) return null;
        String name = "upload-" + st.id();
        st.uploads.put(name, p);
        return name;
    }

    JsonObject priceJson(State.Quote q, int wallet, String lang) {
        List<JsonObject> plan = new ArrayList<>();
        for (int k = 0; k < 3; k++) plan.add(o("amount", String.valueOf((q.total() + 2) / 3), "date", st.day(30L * k)));
        return o("discount", String.valueOf(q.coupon()), "down_payment", String.valueOf(q.down()), "final_price", String.valueOf(q.stay()),
                "final_price_before_discount", String.valueOf(q.total() + q.coupon()), "final_price_services", String.valueOf(q.total()),
                "price_before_discount", String.valueOf(q.base()), "remaining", String.valueOf(q.total() - q.down()), "services", st.services(q, lang),
                "services_amount", String.valueOf(q.fees()), "is_services", true, "wallet_amount", String.valueOf(wallet),
                "tamara_widget", st.base() + "/api/payment/tamara-widget?amount=" + q.total(), "tamara_installment", a(plan));
    }

    // ---- payments ----
    private Object processPayment(Req r) {
        JsonObject user = st.user(r), res = null;
        String method = r.p("payment_method", "");
        State.Quote q;
        if (r.p("reservation_id", "").length() > 0) {
            res = own(r, user, r.p("reservation_id"));
            st.expirePending();
            if (i(res, "status") != 1) return State.fail(ar(r) ? "لم يعد ممكناً دفع هذا الحجز" : "This reservation can no longer be paid");
            q = State.stored(res);
        } else {
            JsonObject unit = unit(r);
            LocalDate in = State.date(r.p("check_in"));
            if (in == null || in.isBefore(st.today())) return State.fail(ar(r) ? "اختر تاريخ الوصول" : "Choose a check-in date from today on");
            String bin = "credit-card".equals(method) || method.startsWith("mixed") ? cardBin(r, user) : null;
            LocalDate[] d = st.stay(r);
            q = st.quote(unit, d[0], d[1], st.coupon(r.p("coupon_code"), bin == null ? "" : bin));
            if (!st.free(unit, d[0], d[1])) return State.fail(ar(r) ? "هذه التواريخ لم تعد متاحة" : "These dates are no longer available");
            if (q.nights() < i(unit, "min_nights")) return State.fail((ar(r) ? "أقل مدة للحجز " : "The minimum stay is ") + i(unit, "min_nights"));
        }
        int walletPart = "1".equals(r.p("wallet_payment")) || method.contains("mixed") || method.equals("wallet") ? Math.min(i(user, "balance"), q.total()) : 0;
        if (method.equals("wallet")) {
            if (walletPart < q.total()) return State.fail(ar(r) ? "رصيد المحفظة لا يكفي" : "Your wallet balance is not enough");
            if (res == null) res = st.newReservation(user, st.units.get(r.pi("unit_id", -1)), q, "wallet");
            res.addProperty("method", "wallet");
            settle(res, user, 0, q.total());
            return o("success", true, "message", ar(r) ? "تم تأكيد الحجز" : "Reservation confirmed", "reservation", o("id", i(res, "id")));
        }
        if (method.equals("tamara")) {
            if (!b(st.settings.getAsJsonObject("tamara"), "status")) return State.fail("Instalments are not available");
            if (res == null) res = st.newReservation(user, st.units.get(r.pi("unit_id", -1)), q, "tamara");
            JsonObject p = attempt(res, "tamara", q.total(), 0, "booking", null);
            return o("success", true, "id", s(res, "id"), "data", o("checkout_url", st.base() + "/api/payment/tamara?ref=" + s(p, "ref"),
                    "checkout_id", s(p, "ref"), "order_id", "order-" + i(res, "id")));
        }
        if (!method.equals("credit-card") && !method.contains("mixed")) return State.fail(ar(r) ? "اختر طريقة الدفع" : "Choose a payment method");
        JsonObject card = card(r, user);
        if (res == null) res = st.newReservation(user, st.units.get(r.pi("unit_id", -1)), q, walletPart > 0 ? "mixed-credit-card" : "credit-card");
        int amount = "2".equals(r.p("is_full_payment")) && walletPart == 0 ? q.down() : q.total() - walletPart;
        return cardPayment(res, amount, walletPart, "booking", card);
    }

    /** The BIN of the card being used (new or saved), for bank coupons. */
    private String cardBin(Req r, JsonObject user) {
        String n = r.p("cardNumber_vm", "").replaceAll("\\D", "");
        if (n.length() >= 6) return n.substring(0, 6);
        for (JsonObject c : list(arr(user, "cards"))) if (s(c, "id").equals(r.p("user_cedit_cards_vm"))) return s(c, "bin");
        return null;
    }

    /** The card of the request (saved card + CVV, or number/expiry/CVV), checked as a gateway would. */
    private JsonObject card(Req r, JsonObject user) {
        JsonObject card;
        if (r.p("user_cedit_cards_vm", "").length() > 0) {
            card = null;
            for (JsonObject c : list(arr(user, "cards"))) if (s(c, "id").equals(r.p("user_cedit_cards_vm"))) card = c;
            if (card == null) throw State.bad(ar(r) ? "البطاقة المحفوظة غير موجودة" : "The saved card was not found");
            if (!r.p("cvv_generic", "").matches("\\d{3,4}")) throw new Req.Fail(200, o("success", false, "message", ar(r) ? "رمز التحقق غير صحيح" : "Invalid CVV", "errors", List.of(ar(r) ? "رمز التحقق غير صحيح" : "Invalid CVV")));
            if (st.expiry(s(card, "expire")) == null) throw State.bad(ar(r) ? "البطاقة منتهية" : "The saved card has expired");
        } else {
            String number = r.p("cardNumber_vm", "").replaceAll("\\D", ""), cvv = r.p("cvc_vm", "");
            String err = cvv.isEmpty() ? (ar(r) ? "أدخل رمز التحقق" : "Enter the CVV") : st.cardError(number, r.p("expireCard_vm"), cvv);
            if (err != null) throw new Req.Fail(200, o("success", false, "message", err, "errors", List.of(err)));
            // Only a match with the single number State.DECLINED_CARD makes a new card decline. No
            // bank is asked, unlike a real card gateway, so any other number that passes cardError
            // goes through.
            card = o("masked", State.mask(number), "option", State.brand(number), "declines", number.equals(State.DECLINED_CARD));
        }
        // The bank refuses the authorisation before any 3-D Secure step, so no reservation is made.
        if (b(card, "declines")) throw new Req.Fail(200, o("success", false, "message", ar(r) ? "رفض البنك بطاقتك" : "Your card was declined by the bank",
                "errors", List.of(ar(r) ? "مرفوضة: لا تقبل (05)" : "Declined: do not honour (05)")));
        return card;
    }

    private Object cardPayment(JsonObject res, int amount, int walletPart, String kind, JsonObject card) {
        JsonObject p = attempt(res, "card", amount, walletPart, kind, card);
        return o("success", true, "response_data", o("3ds_url", st.base() + "/api/payment/gateway?ref=" + s(p, "ref"), "merchant_reference", s(p, "ref")),
                "reservation_data", o("id", i(res, "id"), "price", i(res, "total"), "status", i(res, "status"), "payment_method", s(res, "method")));
    }

    private JsonObject attempt(JsonObject res, String via, int amount, int walletPart, String kind, JsonObject card) {
        long n = st.payments.values().stream().filter(p -> i(p, "res") == i(res, "id")).count() + 1;
        JsonObject p = o("ref", i(res, "id") + "-" + n, "res", i(res, "id"), "via", via, "amount", amount, "wallet", walletPart, "kind", kind,
                "card", card, "state", "open");
        st.payments.put(s(p, "ref"), p);
        return p;
    }

    /** Marks money received: wallet part taken from the wallet, reservation confirmed. */
    private void settle(JsonObject res, JsonObject user, int cardAmount, int walletAmount) {
        if (walletAmount > 0)
            st.walletMove(user, -walletAmount, o("en", "Booking payment", "ar", "دفع حجز"), "#" + i(res, "id"), System.currentTimeMillis());
        res.addProperty("wallet_used", i(res, "wallet_used") + walletAmount);
        res.addProperty("paid", i(res, "paid") + cardAmount + walletAmount);
        if (i(res, "status") == 1) {
            res.addProperty("status", 3);
            JsonObject unit = st.units.get(i(res, "unit"));
            unit.addProperty("bookings", i(unit, "bookings") + 1);
        }
    }

    private Object gateway(Req r) {
        JsonObject p = st.payments.get(r.p("ref", ""));
        if (p == null) return Req.Raw.html(result(false, "Unknown payment reference"));
        String ret = st.base() + "/api/reservation/return?ref=" + s(p, "ref");
        if (!"open".equals(s(p, "state"))) return Req.Raw.html("<html><head><meta http-equiv='refresh' content='0;url=" + ret + "'></head><body></body></html>");
        boolean tamara = "tamara".equals(s(p, "via"));
        JsonObject card = obj(p, "card");
        // This 3-D Secure page is a local form. Pressing Confirm sends the ref to
        // reservation/return, which settles the payment with no issuer or bank check, unlike a
        // real gateway.
        return Req.Raw.html("<html><head><meta name='viewport' content='width=device-width'><title>" + (tamara ? "Instalment checkout" : "3-D Secure")
                + "</title></head><body style='font-family:sans-serif'><h3>" + (tamara ? "Pay in 3 instalments" : "Confirm your card payment") + "</h3>"
                + "<p>Amount: <b>" + i(p, "amount") + " SAR</b> (reference " + s(p, "ref") + ")</p>"
                + (card == null ? "" : "<p>Card: " + s(card, "option") + " " + s(card, "masked") + "</p>")
                + "<form method='get' action='" + st.base() + "/api/reservation/return'><input type='hidden' name='ref' value='" + s(p, "ref") + "'>"
                + "<button id='confirm' type='submit'>" + (tamara ? "Approve plan" : "Confirm payment") + "</button></form>"
                + "<p><a id='cancel' href='" + ret + "&cancel=1'>Cancel</a></p></body></html>");
    }

    private static String result(boolean ok, String message) {
        return "<html><head><title>Payment result</title></head><body><success>" + ok + "</success><message>" + message + "</message></body></html>";
    }

    private Object finish(Req r) {
        JsonObject p = st.payments.get(r.p("ref", ""));
        if (p == null) return Req.Raw.html(result(false, "Unknown payment reference"));
        if (!"open".equals(s(p, "state"))) return Req.Raw.html(result("paid".equals(s(p, "state")), s(p, "message")));
        JsonObject res = st.reservations.get(i(p, "res"));
        JsonObject user = res == null ? null : st.users.get(i(res, "user"));
        JsonObject card = obj(p, "card");
        st.expirePending();
        String state, msg;
        if (res == null || user == null) { state = "failed"; msg = "The reservation no longer exists"; }
        else if ("1".equals(r.p("cancel"))) { state = "cancelled"; msg = "The payment was cancelled"; }
        else if (card != null && b(card, "declines")) { state = "declined"; msg = "Your card was declined by the bank"; }
        else if ("booking".equals(s(p, "kind")) && i(res, "status") != 1) { state = "failed"; msg = "The reservation expired before the payment was completed"; }
        else if ("remaining".equals(s(p, "kind")) && (i(res, "status") != 3 || i(res, "total") - i(res, "paid") < i(p, "amount"))) { state = "failed"; msg = "Nothing is left to pay on this reservation"; }
        else if (i(p, "wallet") > i(user, "balance")) { state = "failed"; msg = "Your wallet balance changed, please try again"; }
        else {
            settle(res, user, i(p, "amount"), i(p, "wallet"));
            if ("tamara".equals(s(p, "via"))) res.addProperty("method", "tamara");
            state = "paid";
            msg = "Payment completed, reservation #" + i(res, "id") + " is confirmed";
        }
        p.addProperty("state", state);
        p.addProperty("message", msg);
        return Req.Raw.html(result("paid".equals(state), msg));
    }

    // ---- reservations ----
    private Object cancel(Req r) {
        JsonObject user = st.user(r), res = own(r, user, r.p("id"));
        String type = r.p("type", ""), reason = r.p("reason", "");
        boolean ar = ar(r);
        if (reason.isBlank()) return State.fail(ar ? "اذكر سبب الإلغاء" : "Tell us why you are cancelling");
        if (i(res, "status") != 3) return State.fail(ar ? "لا يمكن إلغاء هذا الحجز" : "Only a confirmed reservation can be cancelled");
        if (!List.of("wallet", "credit", "tamara").contains(type)) return State.fail(ar ? "اختر طريقة الاسترداد" : "Choose where to refund");
        if ("wallet".equals(s(res, "method")) && !"wallet".equals(type)) return State.fail(ar ? "الاسترداد للمحفظة فقط" : "Wallet payments are refunded to the wallet");
        long days = ChronoUnit.DAYS.between(st.today(), State.date(s(res, "check_in")));
        if (days <= 0) return State.fail(ar ? "بدأت الإقامة ولا يمكن الإلغاء" : "The stay has started and can no longer be cancelled");
        int paid = i(res, "paid"), fee = days >= i(st.settings, "free_cancel_days") ? 0 : paid * i(st.settings, "cancel_fee_percent") / 100;
        int refund = paid - fee, toWallet = "wallet".equals(type) ? refund : Math.min(i(res, "wallet_used"), refund), toCard = refund - toWallet;
        if (toWallet > 0) st.walletMove(user, toWallet, o("en", "Refund", "ar", "استرداد"), "#" + i(res, "id") + " " + reason, System.currentTimeMillis());
        res.addProperty("status", 2);
        res.addProperty("cancel_reason", reason);
        res.addProperty("refund_type", type);
        res.addProperty("refund_wallet", toWallet);
        res.addProperty("refund_card", toCard);
        String msg = (ar ? "تم إلغاء الحجز. " : "Your reservation was cancelled. ")
                + (toWallet > 0 ? (ar ? "أضيف إلى محفظتك " : "Added to your wallet: ") + toWallet + " SAR. " : "")
                + (toCard > 0 ? (ar ? "سيعاد إلى " : "Refund to your ") + ("tamara".equals(type) ? "instalment plan" : "card") + ": " + toCard + " SAR" + (ar ? " خلال 14 يوماً" : " within 14 days.") : "")
                + (fee > 0 ? (ar ? " رسوم الإلغاء " : " Cancellation fee: ") + fee + " SAR." : "");
        return o("success", true, "message", msg.trim(), "refund", refund, "fee", fee);
    }

    /**
     * Moves an upcoming confirmed stay to other dates, once. GET gives the unit's booked days less this stay's own nights;
     * POST check_in/check_out prices the new stay (the coupon discount is kept, up to the new stay's price) and with
     * confirm=1 applies it: paid above the new total goes back to the wallet, a higher total leaves a remaining amount.
     */
    private Object editDate(Req r) {
        JsonObject user = st.user(r), res = own(r, user, r.p("id")), unit = st.units.get(i(res, "unit"));
        boolean ar = ar(r);
        if (i(res, "status") != 3 || !State.date(s(res, "check_in")).isAfter(st.today())) return State.fail(ar ? "لا يمكن تعديل تواريخ هذا الحجز" : "Only an upcoming confirmed reservation can be moved");
        if (b(res, "edited")) return State.fail(ar ? "عدّلت تواريخ هذا الحجز من قبل" : "The dates of this reservation were already changed once");
        Set<String> booked = new TreeSet<>(st.booked(unit));
        for (LocalDate d = State.date(s(res, "check_in")); d.isBefore(State.date(s(res, "check_out"))); d = d.plusDays(1)) booked.remove(d.toString());
        if ("GET".equals(r.method)) return o("success", true, "booked_dates", a(booked));
        LocalDate in = State.date(r.p("check_in")), out = State.date(r.p("check_out"));
        if (in == null || out == null || !out.isAfter(in) || !in.isAfter(st.today())) return State.fail(ar ? "اختر تواريخ قادمة" : "Choose new dates after today");
        if (in.toString().equals(s(res, "check_in")) && out.toString().equals(s(res, "check_out"))) return State.fail(ar ? "اختر تواريخ مختلفة" : "Choose dates other than the current ones");
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1))
            if (booked.contains(d.toString())) return State.fail((ar ? "اليوم محجوز: " : "This day is already booked: ") + d);
        State.Quote q = st.quote(unit, in, out, null);
        if (q.nights() < i(unit, "min_nights")) return State.fail((ar ? "أقل مدة للحجز " : "The minimum stay is ") + i(unit, "min_nights"));
        int coupon = Math.min(i(res, "coupon"), q.base() - q.offer()), total = q.total() - coupon, paid = i(res, "paid");
        int down = (int) Math.ceil(total * i(st.settings, "down_payment_percent") / 100.0), refund = Math.max(0, paid - total);
        JsonObject was = o("check_in", s(res, "check_in"), "check_out", s(res, "check_out"), "nights", i(res, "nights"),
                "avg_price", String.valueOf((i(res, "base") - i(res, "offer")) / i(res, "nights")), "total", String.valueOf(i(res, "total")));
        JsonObject now = o("check_in", in.toString(), "check_out", out.toString(), "nights", q.nights(), "avg_price", String.valueOf(q.avg()), "total", String.valueOf(total));
        String msg = refund > 0 ? (ar ? "سيعاد إلى محفظتك " : "Refunded to your wallet: ") + refund + " SAR"
                : total > paid ? (ar ? "المبلغ المتبقي للدفع " : "Left to pay: ") + (total - paid) + " SAR" : (ar ? "لا فرق في المبلغ" : "No difference to pay");
        if (!"1".equals(r.p("confirm"))) return o("success", true, "message", msg, "old", was, "new", now, "difference", String.valueOf(total - i(res, "total")));
        if (refund > 0) st.walletMove(user, refund, o("en", "Refund", "ar", "استرداد"), "#" + i(res, "id") + (ar ? " تعديل التواريخ" : " dates changed"), System.currentTimeMillis());
        for (Object[] kv : new Object[][]{{"check_in", in.toString()}, {"check_out", out.toString()}}) res.addProperty((String) kv[0], (String) kv[1]);
        for (Object[] kv : new Object[][]{{"nights", q.nights()}, {"base", q.base()}, {"offer", q.offer()}, {"coupon", coupon}, {"fees", q.fees()},
                {"total", total}, {"down", down}, {"paid", paid - refund}, {"wallet_used", Math.max(0, i(res, "wallet_used") - refund)}})
            res.addProperty((String) kv[0], (Integer) kv[1]);
        res.addProperty("edited", true);
        return o("success", true, "message", (ar ? "تم تعديل تواريخ الحجز. " : "Your reservation was moved. ") + msg, "new", now);
    }

    private static final String[] STATUS_EN = {"", "Pending payment", "Cancelled", "Confirmed", "Expired", "Not coming", "Refunded"},
            STATUS_AR = {"", "بانتظار الدفع", "ملغي", "مؤكد", "منتهي", "لم يحضر", "مسترد"},
            COLORS = {"", "#F9A825", "#E53935", "#2E7D32", "#9E9E9E", "#6D4C41", "#1E88E5"};

    private static String fmtDay(String d, String lang) {
        return DateTimeFormatter.ofPattern("EEE d MMM", new Locale(lang)).format(LocalDate.parse(d));
    }

    JsonObject item(JsonObject res, String lang) {
        JsonObject unit = st.units.get(i(res, "unit")), ch = st.chaletOf(unit);
        int status = i(res, "status");
        boolean over = !State.date(s(res, "check_in")).isAfter(st.today());
        return o("id", i(res, "id"), "status", status, "statusText", ("ar".equals(lang) ? STATUS_AR : STATUS_EN)[status], "color", COLORS[status],
                "label", o("label", ("ar".equals(lang) ? STATUS_AR : STATUS_EN)[status], "color", COLORS[status]),
                "chaletName", tr(ch.get("title"), lang), "unitName", tr(unit.get("title"), lang), "price", s(res, "total"),
                "checkIn", s(res, "check_in"), "checkOut", s(res, "check_out"), "checkInFormat", fmtDay(s(res, "check_in"), lang),
                "checkOutFormat", fmtDay(s(res, "check_out"), lang), "checkInOutFormat", fmtDay(s(res, "check_in"), lang) + " - " + fmtDay(s(res, "check_out"), lang),
                "cover", st.img("unit-" + i(unit, "id") + "-1"), "isComing", status == 3 && State.date(s(res, "check_out")).compareTo(st.today()) >= 0,
                "isReview", b(res, "reviewed"), "displayReviewButton", status == 3 && over && !b(res, "reviewed"), "isRefund", i(res, "refund_card") > 0,
                "paymentMethodKey", s(res, "method"), "unitId", i(unit, "id"), "chaletId", i(ch, "id"), "isUnitPublished", !b(unit, "blocked"),
                "nights", i(res, "nights"), "remaining", String.valueOf(i(res, "total") - i(res, "paid")));
    }

    private JsonObject view(JsonObject res, JsonObject user, String lang) {
        JsonObject unit = st.units.get(i(res, "unit")), ch = st.chaletOf(unit), host = st.hostOf(unit), j = item(res, lang);
        boolean ar = "ar".equals(lang);
        double[] rate = cat.rating(unit);
        String method = s(res, "method"), cover = st.img("unit-" + i(unit, "id") + "-1");
        int total = i(res, "total"), paid = i(res, "paid");
        JsonObject tags = new JsonObject();
        for (JsonObject t : list(st.seed.getAsJsonArray("report_tags"))) tags.addProperty(s(t, "id"), tr(t.get("value"), lang));
        JsonObject chat = st.hostChat(user, unit);
        long created = res.get("created").getAsLong();
        String createdAt = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", Locale.ENGLISH).format(LocalDateTime.ofInstant(Instant.ofEpochMilli(created), ZoneId.of("GMT+03:00")));
        JsonObject fields = o("success", true, "unitReservation", o("coverphoto", o("thumb", cover), "total_reviews", (int) rate[1], "total_present", rate[0]),
                "day_price_format", String.valueOf((i(res, "base") - i(res, "offer")) / i(res, "nights")), "day_price", String.valueOf(i(res, "base") / i(res, "nights")),
                "isCheckinToday", st.today().toString().equals(s(res, "check_in")),
                "arrival_data", o("type", 1, "info", st.text("arrival", lang), "mobile", s(host, "mobile"), "otherInfo", ar ? "رمز البوابة: 4821" : "Gate code: 4821",
                        "image", o("urls", List.of(st.img("arrival-" + i(ch, "id"))))),
                "cancelPolicy", st.text("cancel_policy", lang), "host_info", o("host_name", st.name(user), "host_dob", s(user, "birth_date"),
                        "host_identification_number", s(user, "id_number"), "host_resident_type", user.has("id_type") ? i(user, "id_type") : null, "host_gender", s(user, "gender")),
                "hostinfo_status", b(user, "verified") ? 1 : 0, "host_name", tr(host.get("name"), lang), "capacity", s(unit, "capacity"),
                "vatAmount", String.valueOf(st.vat(total)), "vatRecord", s(st.settings, "vat_number"),
                "allowEdit", i(res, "status") == 3 && State.date(s(res, "check_in")).isAfter(st.today()) && !b(res, "edited"),
                "allowCancel", i(res, "status") == 3 && State.date(s(res, "check_in")).isAfter(st.today()),
                "chalet", camel(cat.chalet(ch, lang)), "chalet_category_text", st.listValue("chalet_cats", s(unit, "cat"), "value", lang), "chaletCover", cover,
                "chalet_for_text", st.listValue("unit_cats", s(unit, "ucat"), "title", lang), "chalet_id", i(ch, "id"),
                "chalet_location", o("address", st.areaName(ch, lang) + ", " + st.cityName(i(ch, "city"), lang), "lat", s(ch, "lat"), "lng", s(ch, "lng"), "id", i(ch, "id")),
                "chalet_map_image", st.img("map-" + i(ch, "id")), "chalet_original_title", tr(ch.get("title"), lang),
                "chat_options", o("chalet_id", i(ch, "id"), "to_id", i(host, "id"), "unit_id", i(unit, "id"), "chat_uid", s(chat, "uid")),
                "check_in", s(res, "check_in"), "check_out", s(res, "check_out"), "check_in_hour", s(ch, "in"), "check_out_hour", s(ch, "out"),
                "checkinHour", s(ch, "in"), "checkoutHour", s(ch, "out"), "check_in_label", fmtDay(s(res, "check_in"), lang), "check_out_label", fmtDay(s(res, "check_out"), lang),
                "commission", 0.0, "couponCode", s(res, "coupon_code"), "couponDiscount", s(res, "coupon"), "created_at", createdAt, "created_at_format", createdAt,
                "downPayment", s(res, "down"), "expire_at", State.time(created + i(st.settings, "expire_minutes") * 60_000L), "expire_limit", i(st.settings, "expire_minutes"),
                "insurance", s(ch, "insurance"), "paid", String.valueOf(paid), "paymentMethod", methodLabel(method, ar), "priceRaw", String.valueOf(total),
                "price_before_discount", s(res, "base"), "provider_id", i(host, "id"), "remaining", String.valueOf(total - paid),
                "reserve_manager_mobile", s(host, "mobile"), "services", st.services(State.stored(res), lang),
                "total", String.valueOf(total), "type", 1, "unit_custom_title", tr(unit.get("title"), lang), "unit_id", i(unit, "id"),
                "unit_original_title", tr(unit.get("title"), lang), "unit_url", st.base() + "/link/view?id=" + i(unit, "id"), "user_email", s(user, "email"),
                "user_mobile", s(user, "mobile"), "user_name", st.name(user), "wallet", o("amount", s(res, "wallet_used")), "ReportsTags", tags,
                "cancel_reason", s(res, "cancel_reason"), "refund_card", i(res, "refund_card"), "refund_wallet", i(res, "refund_wallet"));
        fields.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }

    private static String methodLabel(String m, boolean ar) {
        return switch (m) {
            case "wallet" -> ar ? "المحفظة" : "Wallet";
            case "tamara" -> ar ? "تقسيط" : "Instalments";
            case "mixed-credit-card" -> ar ? "المحفظة والبطاقة" : "Wallet and card";
            default -> ar ? "بطاقة" : "Card";
        };
    }

    private JsonObject invoice(JsonObject res, JsonObject user, String lang) {
        JsonObject unit = st.units.get(i(res, "unit")), ch = st.chaletOf(unit), host = st.hostOf(unit);
        String date = State.time(res.get("created").getAsLong()).substring(0, 10), address = st.areaName(ch, lang) + ", " + st.cityName(i(ch, "city"), lang);
        int stay = i(res, "base") - i(res, "offer") - i(res, "coupon"), fees = i(res, "fees");
        State.Quote q = new State.Quote(null, null, i(res, "nights"), i(res, "base"), i(res, "offer"), i(res, "coupon"), 0, stay, i(res, "down"), s(res, "coupon_code"));
        return o("success", true, "id", "INV-" + i(res, "id"), "invoice_date", date, "due_date", s(res, "check_in"), "host_name", tr(host.get("name"), lang),
                "host_address", address, "user_name", st.name(user), "user_address", st.cityName(i(user, "city"), lang), "unitPhoto", st.img("unit-" + i(unit, "id") + "-1"),
                "invoice_items", o("avg_price", String.valueOf((i(res, "base") - i(res, "offer")) / i(res, "nights")), "original_price", s(res, "base"),
                        "price", String.valueOf(stay), "nights", i(res, "nights"), "services", st.services(q, lang).asList().stream().filter(x -> i(x.getAsJsonObject(), "id") != 1).toList(),
                        "vat_amount", String.valueOf(st.vat(stay)), "vat_record", s(st.settings, "vat_number"), "coupon_discount", s(res, "coupon"),
                        "has_coupon", i(res, "coupon") > 0),
                PLATFORM + "_invoice", o("id", "PLT-" + i(res, "id"), "invoice_date", date, "due_date", s(res, "check_in"),
                        "host_name", "ar".equals(lang) ? "منصة الحجز" : "Booking platform", "host_address", st.cityName(1, lang), "user_name", st.name(user),
                        "user_address", st.cityName(i(user, "city"), lang), "invoice_items", a(List.of(o("id", 1, "title", "ar".equals(lang) ? "رسوم الخدمة" : "Service fee",
                                "amount_value", String.valueOf(fees)))), "total", String.valueOf(fees), "vat_amount", String.valueOf(st.vat(fees)),
                        "vat_record", s(st.settings, "vat_number")));
    }
}
