// Part of the stand-in for the Khatoon app's backend: the rules behind each `type` of the app's one
// endpoint, kept on in-memory data seeded from stubs/server/seed.json.
package khatoon.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Backend {
    static final int PAGE_SIZE = 10;
    static final int FREE = 1, RESERVED = 0, DAY_OFF = -1;

    /** A refused call: answered with result 0 and this message. */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    static final class User {
        String firstName = "", lastName = "", nationalCode = "", mobile = "", email = "", tell = "", country = "",
                state = "", city = "", grade = "";
        transient String id;
        transient List<Credit> credits = new ArrayList<>();
    }

    static final class Credit {
        String description, creditDate;
        int amount;
    }

    static final class Order {
        String orderId, user, hid, date, status, payMethod, payStatus, orderTime;
        Integer inDays;
        List<Integer> services;
        int hour, usingCredit, creditAmount, paidOnline, totalAmount, hasComment;
    }

    private static final class Payment {
        String id, user, orderId;
        int amount;
        boolean paid;
    }

    /** The shape of seed.json. Hairdressers carry `dayOff` (a java.time.DayOfWeek name), `open` and `close` hours. */
    private static final class Seed {
        long timestamp;
        JsonArray cities, services, hairdressers, holidays, messages, sliders;
        List<User> users;
        List<Order> orders;
    }

    private final String root;
    private final Seed data;
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    // what the app sent, read by KhatoonServer's getters while holding this object's lock
    final List<String> crashReports = new ArrayList<>();
    final List<KhatoonServer.Contact> contacts = new ArrayList<>();
    final Map<String, String> firebaseTokens = new LinkedHashMap<>();
    private final Random random = new SecureRandom();
    private int nextOrderId = 1001, nextPayId = 5001, nextUserId;

    Backend(Path seed, String root) throws IOException {
        this.root = root;
        // transient fields (kept out of login-verify's userInfo) are read from the seed too
        Gson reader = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
        data = reader.fromJson(Files.readString(seed), Seed.class);
        nextUserId = data.users.size() + 1;
        for (Order o : data.orders) {
            o.orderId = String.valueOf(nextOrderId++);
            if (o.inDays != null) {
                LocalDate day = LocalDate.now().plusDays(o.inDays);
                while (isDayOff(hairdresser(o.hid), day)) day = day.plusDays(1);
                o.date = Jalali.format(day);
            }
            o.totalAmount = total(hairdresser(o.hid), o.services);
            if (o.orderTime == null) o.orderTime = now();
        }
    }

    synchronized JsonObject handle(String type, Map<String, String> f) {
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.addProperty("type", type);
        try {
            String message = switch (type) {
                case "register" -> register(f);
                case "login" -> login(f);
                case "login-verify" -> loginVerify(f, out);
                case "update-profile" -> updateProfile(f);
                case "all-city" -> put(out, data.cities, "فهرست شهرها");
                case "holidays" -> holidays(out);
                case "get_slider" -> sliders(f, out);
                case "update" -> update(f, out);
                case "day-schedule" -> daySchedule(f, out);
                case "order" -> order(f, out);
                case "user-orders" -> userOrders(f, out);
                case "cancel-order" -> cancelOrder(f);
                case "change-booking-time" -> changeBookingTime(f);
                case "send-comment" -> sendComment(f, out);
                case "get-credit" -> getCredit(f, out);
                case "user-credits" -> userCredits(f, out);
                case "increase-credit" -> increaseCredit(f, out);
                case "messages" -> messages(f, out);
                case "contact-us" -> contactUs(f);
                case "get-crash" -> crash(f, out);
                case "firebase-token" -> firebaseToken(f, out);
                default -> throw new Refusal("نوع درخواست نامعتبر است: " + type);
            };
            out.addProperty("message", message);
            return out;
        } catch (Refusal r) {
            out.addProperty("result", 0);
            out.addProperty("message", r.getMessage());
            if (type.equals("get-crash")) out.addProperty("status", 0);
            return out;
        }
    }

    // ---- account ----

    private String register(Map<String, String> f) {
        String mobile = text(f, "mob", "شماره موبایل را وارد کنید");
        String email = text(f, "email", "ایمیل را وارد کنید");
        String nationalCode = text(f, "nation_code", "کد ملی را وارد کنید");
        if (!mobile.matches("\\+?\\d{10,13}")) throw new Refusal("شماره موبایل نامعتبر است");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("ایمیل نامعتبر است");
        if (!nationalCode.matches("\\d{10}")) throw new Refusal("کد ملی نامعتبر است");
        if (byMobile(mobile) != null) throw new Refusal("این شماره موبایل قبلا ثبت شده است");
        if (byEmail(email) != null) throw new Refusal("این ایمیل قبلا ثبت شده است");
        User u = newUser(mobile);
        u.email = email;
        u.nationalCode = nationalCode;
        sendCode(mobile);
        return "ثبت نام انجام شد؛ کد فعال‌سازی ارسال شد";
    }

    /** `mob` is a mobile number or, when the app's toggle is on e-mail, a registered e-mail. */
    private String login(Map<String, String> f) {
        String mob = text(f, "mob", "شماره موبایل را وارد کنید");
        if (mob.contains("@")) {
            if (byEmail(mob) == null) throw new Refusal("کاربری با این ایمیل یافت نشد");
        } else if (!mob.matches("\\+?\\d{10,13}")) {
            throw new Refusal("شماره موبایل نامعتبر است");
        }
        sendCode(mob);
        return "کد فعال‌سازی برای " + mob + " ارسال شد";
    }

    private void sendCode(String mob) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(mob, code);
        System.out.println("[khatoon-server] SMS to " + mob + ": login code " + code);
    }

    private String loginVerify(Map<String, String> f, JsonObject out) {
        String mob = text(f, "mob", "شماره موبایل را وارد کنید");
        String code = text(f, "code", "کد فعال‌سازی را وارد کنید");
        if (!code.equals(codes.get(mob))) throw new Refusal("کد فعال‌سازی اشتباه است");
        codes.remove(mob);
        User u = mob.contains("@") ? byEmail(mob) : byMobile(mob);
        boolean isNew = u == null || u.firstName.isBlank();
        if (u == null) u = newUser(mob);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("isNewUser", isNew);
        d.add("userInfo", new Gson().toJsonTree(u));
        out.add("data", d);
        return "خوش آمدید";
    }

    /** First and last name are needed; tell, country, state, city and grade are set when sent. */
    private String updateProfile(Map<String, String> f) {
        User u = user(f);
        String first = text(f, "firstName", "نام را وارد کنید");
        u.lastName = text(f, "lastName", "نام خانوادگی را وارد کنید");
        u.firstName = first;
        u.tell = f.getOrDefault("tell", u.tell);
        u.country = f.getOrDefault("country", u.country);
        u.state = f.getOrDefault("state", u.state);
        u.city = f.getOrDefault("city", u.city);
        u.grade = f.getOrDefault("grade", u.grade);
        return "اطلاعات شما ثبت شد";
    }

    private User newUser(String mob) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        if (mob.contains("@")) u.email = mob; else u.mobile = mob;
        data.users.add(u);
        return u;
    }

    // ---- catalogue ----

    private String holidays(JsonObject out) {
        JsonArray years = new JsonArray();
        int thisYear = Jalali.of(LocalDate.now())[0];
        for (int year = thisYear; year <= thisYear + 1; year++) {
            JsonObject y = new JsonObject();
            y.addProperty("year", year);
            y.add("days", data.holidays.deepCopy());
            years.add(y);
        }
        return put(out, years, "تعطیلات رسمی");
    }

    private String sliders(Map<String, String> f, JsonObject out) {
        user(f);
        return put(out, withUrls(data.sliders.deepCopy()), "اسلایدر");
    }

    /** Everything when the app's copy is older than the data; else result 0, so the app keeps what it has. */
    private String update(Map<String, String> f, JsonObject out) {
        user(f);
        long last = number(f, "lastUpdateTime");
        JsonObject d = new JsonObject();
        d.addProperty("timestamp", data.timestamp);
        JsonArray services = new JsonArray(), hairdressers = new JsonArray();
        d.add("services", services);
        d.add("hairdressers", hairdressers);
        out.add("data", d);
        if (last >= data.timestamp) throw new Refusal("اطلاعات شما به روز است");
        services.addAll(withUrls(data.services.deepCopy()));
        for (JsonElement e : withUrls(data.hairdressers.deepCopy())) {
            for (String own : new String[]{"dayOff", "open", "close"}) e.getAsJsonObject().remove(own);
            hairdressers.add(e);
        }
        return "اطلاعات جدید";
    }

    // ---- booking ----

    /** Each working hour with its status: FREE, RESERVED by an order, or DAY_OFF for the whole day. */
    private String daySchedule(Map<String, String> f, JsonObject out) {
        user(f);
        JsonObject h = hairdresser(need(f, "hid"));
        LocalDate day = date(integer(f, "cYear"), integer(f, "cMonth"), integer(f, "cDay"));
        boolean off = isDayOff(h, day);
        JsonArray hours = new JsonArray();
        for (int hour = h.get("open").getAsInt(); hour < h.get("close").getAsInt(); hour++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("hour", hour);
            slot.addProperty("status", off ? DAY_OFF : taken(str(h, "id"), Jalali.format(day), hour, null) ? RESERVED : FREE);
            hours.add(slot);
        }
        return put(out, hours, "ساعت‌های " + str(h, "name"));
    }

    /**
     * Books one hour. `services`: the ids as "[111, 112]", "111,112" or a JSON list of {id, ...};
     * `bookingTime`: {"year", "month", "day", "hour"}; `usingCredit` "1"/"true" pays from the credit
     * (all of it, unless `payMethod` is "online", which pays the rest at the bank). data: the pay URL
     * when something is left to pay online, else the order id.
     */
    private String order(Map<String, String> f, JsonObject out) {
        User u = user(f);
        JsonObject h = hairdresser(need(f, "hid"));
        List<Integer> ids = serviceIds(need(f, "services"));
        String payMethod = need(f, "payMethod");
        String usingCredit = need(f, "usingCredit").trim();
        boolean useCredit = usingCredit.equals("1") || usingCredit.equalsIgnoreCase("true");
        Order o = new Order();
        o.hid = str(h, "id");
        bookable(h, need(f, "bookingTime"), o, null);
        o.services = ids;
        o.totalAmount = total(h, ids);
        boolean online = payMethod.equalsIgnoreCase("online");
        int credit = credit(u);
        if (useCredit && !online && credit < o.totalAmount) {
            throw new Refusal("اعتبار شما کافی نیست (" + credit + " از " + o.totalAmount + " تومان)");
        }
        o.orderId = String.valueOf(nextOrderId++);
        o.user = key(u);
        o.status = "undone";
        o.payMethod = payMethod;
        o.usingCredit = useCredit ? 1 : 0;
        o.creditAmount = useCredit ? Math.min(credit, o.totalAmount) : 0;
        o.orderTime = now();
        if (o.creditAmount > 0) addCredit(u, "پرداخت سفارش " + o.orderId, -o.creditAmount);
        int rest = o.totalAmount - o.creditAmount;
        o.payStatus = rest == 0 ? "paid" : "unpaid";
        data.orders.add(o);
        out.addProperty("data", online && rest > 0 ? payUrl(u, o.orderId, rest) : o.orderId);
        return "سفارش شما ثبت شد";
    }

    private String userOrders(Map<String, String> f, JsonObject out) {
        User u = user(f);
        String status = need(f, "status");
        if (!status.equals("undone") && !status.equals("done")) throw new Refusal("وضعیت سفارش نامعتبر است");
        int cPage = integer(f, "cPage");
        Comparator<Order> byTime = Comparator.comparing((Order o) -> o.date).thenComparingInt(o -> o.hour);
        List<Order> mine = data.orders.stream().filter(o -> o.user.equals(key(u)) && o.status.equals(status))
                .sorted(status.equals("done") ? byTime.reversed() : byTime).toList();
        JsonArray list = new JsonArray();
        for (Order o : page(mine, cPage)) list.add(orderJson(o));
        return paged(out, mine.size(), "orders", list);
    }

    /** Cancels an undone order of the user: its hour is free again and what was paid goes back to the credit. */
    private String cancelOrder(Map<String, String> f) {
        User u = user(f);
        Order o = undoneOrder(u, need(f, "orderId"));
        o.status = "canceled";
        int refund = o.creditAmount + o.paidOnline;
        if (refund > 0) addCredit(u, "بازگشت وجه سفارش لغو شده " + o.orderId, refund);
        return "سفارش لغو شد";
    }

    /** Moves an undone order to `newTime` ({"year", "month", "day", "hour"}), if that hour is free. */
    private String changeBookingTime(Map<String, String> f) {
        User u = user(f);
        Order o = undoneOrder(u, need(f, "orderId"));
        bookable(hairdresser(o.hid), need(f, "newTime"), o, o);
        return "زمان نوبت به " + o.date + " ساعت " + o.hour + " تغییر کرد";
    }

    private String sendComment(Map<String, String> f, JsonObject out) {
        User u = user(f);
        Order o = ownOrder(u, need(f, "orderId"));
        if (!o.hid.equals(need(f, "hid").trim())) throw new Refusal("این سفارش از این آرایشگر نیست");
        for (String rating : new String[]{"cleaning", "quality", "punctuality"}) integer(f, rating);
        String text = need(f, "comment").trim();
        if (!o.status.equals("done")) throw new Refusal("برای سفارش انجام نشده نمی‌توان نظر داد");
        if (o.hasComment == 1) throw new Refusal("قبلا برای این سفارش نظر داده‌اید");
        JsonObject c = new JsonObject();
        c.addProperty("author", (u.firstName + " " + u.lastName).trim());
        c.addProperty("date", Jalali.format(LocalDate.now()));
        c.addProperty("content", text);
        c.addProperty("userId", u.id);
        c.addProperty("image", "img/avatar.png");
        hairdresser(o.hid).getAsJsonArray("comments").add(c);
        o.hasComment = 1;
        data.timestamp = Math.max(data.timestamp + 1, Instant.now().getEpochSecond());
        out.addProperty("data", o.orderId);
        return "نظر شما ثبت شد";
    }

    // ---- credit and the bank ----

    private String getCredit(Map<String, String> f, JsonObject out) {
        out.addProperty("data", credit(user(f)));
        return "اعتبار شما";
    }

    private String userCredits(Map<String, String> f, JsonObject out) {
        User u = user(f);
        List<Credit> newestFirst = new ArrayList<>(u.credits);
        Collections.reverse(newestFirst);
        JsonArray list = new JsonArray();
        for (Credit c : page(newestFirst, integer(f, "cPage"))) {
            JsonObject j = new JsonObject();
            j.addProperty("description", c.description);
            j.addProperty("creditDate", c.creditDate);
            j.addProperty("amount", String.valueOf(c.amount));
            list.add(j);
        }
        String message = paged(out, u.credits.size(), "credits", list);
        out.getAsJsonObject("data").addProperty("totalAmount", credit(u));
        return message;
    }

    private String increaseCredit(Map<String, String> f, JsonObject out) {
        User u = user(f);
        String amount = need(f, "amount").trim();
        if (!amount.matches("0*[1-9]\\d{0,8}")) throw new Refusal("مبلغ نامعتبر است");
        out.addProperty("data", payUrl(u, null, Integer.parseInt(amount)));
        return "در حال انتقال به درگاه بانک";
    }

    private String payUrl(User u, String orderId, int amount) {
        Payment p = new Payment();
        p.id = String.valueOf(nextPayId++);
        p.user = key(u);
        p.orderId = orderId;
        p.amount = amount;
        payments.put(p.id, p);
        return root + "bank/" + p.id;
    }

    /** The bank's page for a payment, or null when there is none. */
    synchronized String bankPage(String payId) {
        Payment p = payments.get(payId);
        if (p == null) return null;
        String what = p.orderId == null ? "افزایش اعتبار" : "سفارش " + p.orderId;
        return "<html><head><meta charset=\"utf-8\"><title>درگاه بانک</title></head><body dir=\"rtl\">"
                + "<h1>درگاه پرداخت (نمونه)</h1><p>" + what + "</p><p>مبلغ: " + p.amount + " تومان</p>"
                + "<p id=\"status\">" + (p.paid ? "پرداخت شده (paid)" : "پرداخت نشده (unpaid)") + "</p></body></html>";
    }

    /** The web page that a slide links to (its url, "page/<name>"), or null when no slide names it. */
    String slidePage(String url) {
        for (JsonElement s : data.sliders) {
            if (!s.getAsJsonObject().get("url").getAsString().equals(url)) continue;
            String name = url.substring("page/".length());
            return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body dir=\"rtl\">"
                    + "<h1>" + name + "</h1></body></html>";
        }
        return null;
    }

    /** Marks a payment paid (the bank's confirmation): credit is added, or the order is paid. */
    synchronized boolean markPaid(String payId) {
        Payment p = payments.get(payId);
        if (p == null || p.paid) return false;
        p.paid = true;
        User u = data.users.stream().filter(x -> key(x).equals(p.user)).findFirst().orElseThrow();
        if (p.orderId == null) {
            addCredit(u, "افزایش اعتبار", p.amount);
        } else {
            Order o = ownOrder(u, p.orderId);
            o.paidOnline += p.amount;
            o.payStatus = "paid";
        }
        return true;
    }

    // ---- messages and what is stored ----

    private String messages(Map<String, String> f, JsonObject out) {
        user(f);
        List<JsonElement> all = data.messages.asList();
        JsonArray list = new JsonArray();
        for (JsonElement m : page(all, integer(f, "cPage"))) list.add(m.deepCopy());
        return paged(out, all.size(), "messages", list);
    }

    private String contactUs(Map<String, String> f) {
        User u = user(f);
        String subject = text(f, "subject", "موضوع پیام را وارد کنید");
        String desc = text(f, "desc", "متن پیام را وارد کنید");
        contacts.add(new KhatoonServer.Contact(key(u), subject, desc));
        return "پیام شما ارسال شد";
    }

    /** Kept even without a valid token: a crash may come before login. */
    private String crash(Map<String, String> f, JsonObject out) {
        crashReports.add(text(f, "crash", "گزارش خطا خالی است"));
        out.addProperty("status", 1);
        return "گزارش خطا دریافت شد";
    }

    private String firebaseToken(Map<String, String> f, JsonObject out) {
        User u = user(f);
        String firebaseToken = text(f, "firebaseToken", "توکن فایربیس خالی است");
        firebaseTokens.put(key(u), firebaseToken);
        out.addProperty("data", firebaseToken);
        return "توکن ثبت شد";
    }

    synchronized String lastCode(String mob) {
        return codes.get(mob);
    }

    /** All orders of a user, as user-orders shows them, with their `status` (undone / done / canceled). */
    synchronized JsonArray ordersOf(String mobile) {
        JsonArray list = new JsonArray();
        for (Order o : data.orders) {
            if (!o.user.equals(mobile)) continue;
            JsonObject j = orderJson(o);
            j.addProperty("status", o.status);
            list.add(j);
        }
        return list;
    }

    // ---- helpers ----

    private JsonObject orderJson(Order o) {
        JsonObject h = hairdresser(o.hid);
        JsonObject j = new JsonObject();
        j.addProperty("orderId", o.orderId);
        j.addProperty("hid", Integer.parseInt(o.hid));
        j.addProperty("usingCredit", o.usingCredit);
        j.addProperty("totalAmount", o.totalAmount);
        j.addProperty("creditAmount", o.creditAmount);
        j.addProperty("payMethod", o.payMethod);
        j.addProperty("payStatus", o.payStatus);
        j.addProperty("orderStatus", switch (o.status) {
            case "done" -> "انجام شده";
            case "canceled" -> "لغو شده";
            default -> "در انتظار انجام";
        });
        JsonArray services = new JsonArray();
        for (int id : o.services) {
            JsonObject row = service(h, id), s = new JsonObject();
            s.addProperty("name", str(row, "name"));
            s.addProperty("price", row.get("price").getAsInt());
            s.addProperty("commission", row.get("price").getAsInt() / 10);
            s.addProperty("discount", 0);
            services.add(s);
        }
        j.add("services", services);
        j.addProperty("hairdresserName", str(h, "name"));
        j.addProperty("orderTime", o.orderTime);
        j.addProperty("bookingDate", o.date);
        j.addProperty("bookingHour", String.valueOf(o.hour));
        j.addProperty("hasComment", o.hasComment);
        j.addProperty("image", abs(str(h, "thumbnail")));
        return j;
    }

    /** Checks that the time in `json` can be booked at `h` (ignoring the order `moving`), then sets it on `o`. */
    private void bookable(JsonObject h, String json, Order o, Order moving) {
        LocalDate day;
        int hour;
        try {
            JsonObject t = JsonParser.parseString(json).getAsJsonObject();
            hour = t.get("hour").getAsInt();
            day = date(t.get("year").getAsInt(), t.get("month").getAsInt(), t.get("day").getAsInt());
        } catch (RuntimeException e) {
            throw e instanceof Refusal r ? r : new Refusal("زمان نوبت نامعتبر است");
        }
        if (hour < h.get("open").getAsInt() || hour >= h.get("close").getAsInt()) {
            throw new Refusal("این ساعت خارج از ساعت کاری آرایشگر است");
        }
        if (isDayOff(h, day)) throw new Refusal("این روز تعطیل است");
        if (day.atTime(hour, 0).isBefore(LocalDateTime.now())) throw new Refusal("زمان گذشته را نمی‌توان رزرو کرد");
        if (taken(str(h, "id"), Jalali.format(day), hour, moving)) throw new Refusal("این ساعت قبلا رزرو شده است");
        o.date = Jalali.format(day);
        o.hour = hour;
    }

    private boolean isDayOff(JsonObject h, LocalDate day) {
        int[] j = Jalali.of(day);
        String monthDay = String.format(Locale.ROOT, "%02d%02d", j[1], j[2]);
        for (JsonElement e : data.holidays) {
            if (str(e.getAsJsonObject(), "date").equals(monthDay)) return true;
        }
        return day.getDayOfWeek().name().equals(str(h, "dayOff"));
    }

    private boolean taken(String hid, String date, int hour, Order except) {
        return data.orders.stream().anyMatch(o -> o != except && o.hid.equals(hid) && !o.status.equals("canceled")
                && o.date.equals(date) && o.hour == hour);
    }

    private static List<Integer> serviceIds(String text) {
        List<Integer> ids = new ArrayList<>();
        try {
            if (text.contains("{")) {
                for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) ids.add(e.getAsJsonObject().get("id").getAsInt());
            } else {
                for (String s : text.split("\\D+")) if (!s.isEmpty()) ids.add(Integer.parseInt(s));
            }
        } catch (RuntimeException e) {
            throw new Refusal("فهرست خدمات نامعتبر است");
        }
        if (ids.isEmpty()) throw new Refusal("هیچ خدمتی انتخاب نشده است");
        return ids;
    }

    private int total(JsonObject h, List<Integer> ids) {
        int sum = 0;
        for (int id : ids) sum += service(h, id).get("price").getAsInt();
        return sum;
    }

    private JsonObject service(JsonObject h, int id) {
        for (JsonElement e : h.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Refusal("خدمت " + id + " در " + str(h, "name") + " ارائه نمی‌شود");
    }

    private JsonObject hairdresser(String hid) {
        for (JsonElement e : data.hairdressers) {
            if (str(e.getAsJsonObject(), "id").equals(hid.trim())) return e.getAsJsonObject();
        }
        throw new Refusal("آرایشگر یافت نشد");
    }

    private Order ownOrder(User u, String orderId) {
        return data.orders.stream().filter(o -> o.orderId.equals(orderId.trim()) && o.user.equals(key(u)))
                .findFirst().orElseThrow(() -> new Refusal("سفارش یافت نشد"));
    }

    private Order undoneOrder(User u, String orderId) {
        Order o = ownOrder(u, orderId);
        if (!o.status.equals("undone")) throw new Refusal("این سفارش دیگر قابل تغییر نیست");
        return o;
    }

    private static int credit(User u) {
        return u.credits.stream().mapToInt(c -> c.amount).sum();
    }

    private static void addCredit(User u, String description, int amount) {
        Credit c = new Credit();
        c.description = description;
        c.creditDate = Jalali.format(LocalDate.now());
        c.amount = amount;
        u.credits.add(c);
    }

    private User user(Map<String, String> f) {
        User u = tokens.get(need(f, "token"));
        if (u == null) throw new Refusal("توکن نامعتبر است؛ دوباره وارد شوید");
        return u;
    }

    /** The user's key in orders, payments and what tests read: the mobile, or the e-mail of an e-mail login. */
    private static String key(User u) {
        return u.mobile.isEmpty() ? u.email : u.mobile;
    }

    private User byMobile(String mobile) {
        return data.users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private User byEmail(String email) {
        return data.users.stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    private static <T> List<T> page(List<T> all, int cPage) {
        if (cPage < 1) throw new Refusal("شماره صفحه نامعتبر است");
        int from = (int) Math.min(all.size(), (cPage - 1L) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** data: {count (all items, as text), <name>: this page}. */
    private static String paged(JsonObject out, int count, String name, JsonArray list) {
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(count));
        d.add(name, list);
        out.add("data", d);
        return count + " مورد";
    }

    private static String put(JsonObject out, JsonElement data, String message) {
        out.add("data", data);
        return message;
    }

    private LocalDate date(int year, int month, int day) {
        try {
            return Jalali.toGregorian(year, month, day);
        } catch (IllegalArgumentException e) {
            throw new Refusal("تاریخ نامعتبر است");
        }
    }

    private String abs(String path) {
        if (path.startsWith("http")) return path;
        return root + (path.isEmpty() ? "img/blank.png" : path);
    }

    /** Makes every seed path in an image or link field (thumbnail, large, image, url) a URL on this server. */
    private JsonArray withUrls(JsonArray list) {
        for (JsonElement e : list) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonArray()) withUrls(field.getValue().getAsJsonArray());
                if (List.of("thumbnail", "large", "image", "url").contains(field.getKey())) {
                    field.setValue(new JsonPrimitive(abs(field.getValue().getAsString())));
                }
            }
        }
        return list;
    }

    private static String now() {
        return Jalali.format(LocalDate.now()) + " " + LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    private static String need(Map<String, String> f, String key) {
        String value = f.get(key);
        if (value == null) throw new Refusal("فیلد " + key + " ارسال نشده است");
        return value;
    }

    private static String text(Map<String, String> f, String key, String whenEmpty) {
        String value = need(f, key).trim();
        if (value.isEmpty()) throw new Refusal(whenEmpty);
        return value;
    }

    private static int integer(Map<String, String> f, String key) {
        return (int) number(f, key);
    }

    private static long number(Map<String, String> f, String key) {
        try {
            return Long.parseLong(need(f, key).trim());
        } catch (NumberFormatException e) {
            throw new Refusal("مقدار " + key + " نامعتبر است");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

}
