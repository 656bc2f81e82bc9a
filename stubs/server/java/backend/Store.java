// Stand-in for the app's backend: the seed data plus everything users change during a run.
package backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Seed (read from /backend/seed.json) and per-run state. Actions run under this object's lock. */
public class Store {
    public static final String MEDIA = "https://media.storyapp.example";
    public static final String CDN = "https://cdn.storyapp.example/img/";

    public final JsonMap seed;
    public final Map<String, JsonMap> users = new LinkedHashMap<>();          // uid -> user
    public final Map<String, String> tokens = new HashMap<>();          // token -> uid
    public final Map<String, String> codes = new HashMap<>();           // mobile -> last SMS code
    public final List<JsonMap> comments = new ArrayList<>();                  // {id, target, uid, content, pid, create_time}
    public final Set<String> likes = new HashSet<>();                   // "kind:id|uid"
    public final Map<String, Set<String>> collects = new HashMap<>();   // uid -> "type:id"
    public final Map<String, Map<String, JsonMap>> history = new HashMap<>(); // uid -> item_id -> record
    public final List<JsonMap> orders = new ArrayList<>();
    public final Map<String, List<JsonMap>> coupons = new HashMap<>();        // uid -> coupons held
    public final Set<String> usedCodes = new HashSet<>();               // "code|uid"
    public final List<JsonMap> feedback = new ArrayList<>();
    public final Set<String> bookings = new LinkedHashSet<>();          // "channel|uid"
    public final List<JsonMap> formAnswers = new ArrayList<>();
    public final List<JsonMap> homework = new ArrayList<>();
    public final List<JsonMap> homeworkComments = new ArrayList<>();
    public final Map<String, JsonMap> pins = new HashMap<>();                 // "goods|uid" -> {is_top, is_bottom}
    public final Set<String> subscribed = new LinkedHashSet<>();        // "album|uid"
    public final List<JsonMap> quizResults = new ArrayList<>();
    public final List<JsonMap> uploads = new ArrayList<>();                   // recordings, logs, read messages
    public final List<JsonMap> withdrawals = new ArrayList<>();
    public final Map<String, Integer> stats = new HashMap<>();          // click counters
    public final Map<String, JsonMap> devices = new HashMap<>();              // deviceid -> prefs of a device (grade, push token, WeChat user awaiting a phone)
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private int nextId = 60000;

    Store(JsonMap seed) {
        this.seed = seed;
        for (JsonMap u : seed.l("users")) {
            JsonMap user = u.copy();
            user.remove("bought");
            users.put(user.s("uid"), fill(user));
            for (String g : u.strs("bought")) {
                JsonMap o = newOrder(user, goods(g), "0", null);
                o.put("trade_status", "1");
                o.put("charge_channel", "alipay");
            }
        }
        for (JsonMap c : seed.l("comments")) {
            JsonMap u = userByMobile(c.s("mobile"));
            JsonMap made = addComment(c.s("target"), u, c.s("content"), "0");
            for (int i = 0; i < c.i("likes"); i++) likes.add("comment:" + made.s("id") + "|seed" + i);
        }
        JsonMap hw = seed.m("homework");
        for (JsonMap p : hw.l("posts")) homework.add(p.copy());
        for (JsonMap c : hw.l("comments")) homeworkComments.add(c.copy());
        latestVersion = seed.m("app").s("version");
    }

    public static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the classpath");
            return new Store((JsonMap) JsonMap.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- ids, time, codes ----

    public String newId() {
        return String.valueOf(++nextId);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String date(int dayOffset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + dayOffset * 86400000L));
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes a random 6-digit SMS code for a mobile and logs it, as the SMS gateway would send it. */
    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        BackendServer.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    public String lastCode(String mobile) {
        synchronized (this) {
            return codes.get(mobile);
        }
    }

    /** Checks and uses up a code. */
    public boolean checkCode(String mobile, String code, boolean consume) {
        String c = codes.get(mobile);
        boolean ok = c != null && c.equals(code);
        if (ok && consume) codes.remove(mobile);
        return ok;
    }

    String latestVersion;

    public void setLatestVersion(String v) {
        latestVersion = v;
    }

    public String latestVersion() {
        return latestVersion;
    }

    // ---- users and sessions ----

    private JsonMap fill(JsonMap u) {
        for (String k : new String[]{"nickname", "headimgurl", "baby_born", "school_id", "school_name", "password", "wechat", "balance", "grade"})
            u.putIfAbsent(k, "");
        if (u.s("headimgurl").isEmpty()) u.put("headimgurl", CDN + "avatar" + u.s("uid") + ".png");
        if (u.s("balance").isEmpty()) u.put("balance", "0.00");
        u.putIfAbsent("baby_sex", 0L);
        u.putIfAbsent("teacher_id", 0L);
        u.putIfAbsent("appAdmin_id", 0L);
        u.putIfAbsent("regist_time", now());
        u.putIfAbsent("push", "1");
        for (String k : new String[]{"province", "city", "zone", "level"}) u.putIfAbsent(k, JsonMap.of("id", "", "name", ""));
        List<JsonMap> held = coupons.computeIfAbsent(u.s("uid"), k -> new ArrayList<>());
        for (JsonMap c : seed.l("coupons")) if (c.b("newcomer")) held.add(couponInstance(c));
        return u;
    }

    public JsonMap userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        synchronized (this) {
            String uid = tokens.get(token);
            return uid == null ? null : users.get(uid);
        }
    }

    public JsonMap userByMobile(String mobile) {
        synchronized (this) {
            for (JsonMap u : users.values()) if (u.s("mobile").equals(mobile)) return u;
            return null;
        }
    }

    public JsonMap userByWechat(String unionid) {
        for (JsonMap u : users.values()) if (!unionid.isEmpty() && u.s("wechat").equals(unionid)) return u;
        return null;
    }

    /** Registers a new user from the given fields. */
    public JsonMap newUser(Object... kv) {
        JsonMap u = fill(JsonMap.of(kv).with("uid", newId(), "new_user", true));
        u.putIfAbsent("mobile", "");
        u.putIfAbsent("area", "86");
        users.put(u.s("uid"), u);
        return u;
    }

    /** Finds or registers a user by mobile. */
    public JsonMap userOrCreate(String mobile, String area) {
        JsonMap u = userByMobile(mobile);
        if (u != null) return u;
        String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
        return newUser("mobile", mobile, "area", area.isEmpty() ? "86" : area, "nickname", "用户" + tail);
    }

    /** Issues a fresh token for the user. */
    public JsonMap session(JsonMap u) {
        String token = md5(u.s("uid") + ":" + random.nextLong());
        tokens.put(token, u.s("uid"));
        u.put("token", token);
        return u;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    /** The User object the app stores. */
    public JsonMap userJson(JsonMap u) {
        JsonMap j = u.pick("uid", "token", "nickname", "mobile", "headimgurl", "regist_time", "baby_born", "baby_sex", "school_id",
                "school_name", "teacher_id", "appAdmin_id", "province", "city", "zone", "level");
        j.put("id", u.s("uid"));
        j.put("name", u.s("nickname"));
        j.put("hx_id", "hx" + u.s("uid"));
        j.put("hx_password", md5("hx" + u.s("uid")).substring(0, 12));
        j.put("register", u.s("mobile").length() > 1 ? "1" : "0");
        j.put("userinfo_fill", !u.s("baby_born").isEmpty());
        j.put("boya_ambassador_img", seed.m("app").s("ambassador_img"));
        j.put("detailInfo", "");
        j.put("title", u.i("teacher_id") > 0 ? "老师" : "");
        j.put("secrecy_agree", "1");
        return j;
    }

    // ---- catalogue ----

    public List<JsonMap> albums() {
        return seed.l("albums");
    }

    public JsonMap album(String id) {
        for (JsonMap a : albums()) if (a.s("id").equals(id)) return a;
        return null;
    }

    /** The album a lesson belongs to, or null. */
    public JsonMap albumOf(String lessonId) {
        for (JsonMap a : albums()) for (JsonMap l : a.l("lessons")) if (l.s("id").equals(lessonId)) return a;
        return null;
    }

    public JsonMap lesson(String id) {
        JsonMap a = albumOf(id);
        if (a == null) return null;
        for (JsonMap l : a.l("lessons")) if (l.s("id").equals(id)) return l;
        return null;
    }

    public JsonMap compilation(String id) {
        for (JsonMap c : seed.l("compilations")) if (c.s("id").equals(id)) return c;
        return null;
    }

    public JsonMap readbook(String id) {
        for (JsonMap c : seed.l("readbooks")) if (c.s("id").equals(id)) return c;
        return null;
    }

    public JsonMap live(String id) {
        for (JsonMap c : seed.l("live")) if (c.s("id").equals(id)) return c;
        return null;
    }

    /** Anything that can be bought: album, compilation, reader book or recharge package, as {id, kind, title, logo, intro, price}. */
    public JsonMap goods(String id) {
        JsonMap a = album(id);
        if (a != null) return JsonMap.of("id", id, "kind", "album", "title", a.s("title"), "logo", a.s("logo"), "intro", a.s("slogan"), "price", a.s("price"));
        JsonMap c = compilation(id);
        if (c != null) return JsonMap.of("id", id, "kind", "compilation", "title", c.s("title"), "logo", c.strs("image").get(0), "intro", c.strs("albums").size() + "个专辑", "price", c.s("price"));
        JsonMap r = readbook(id);
        if (r != null) return goods(r.s("album")).with("id", id, "kind", "readbook");
        for (JsonMap g : seed.l("recharge_goods"))
            if (g.s("goods_id").equals(id)) return JsonMap.of("id", id, "kind", "recharge", "title", g.s("title"), "logo", CDN + "recharge.png", "intro", "余额充值", "price", g.s("amount"));
        return null;
    }

    /** Album ids a user owns through paid orders (albums, compilations, reader books). */
    public Set<String> owned(JsonMap user) {
        Set<String> out = new LinkedHashSet<>();
        if (user == null) return out;
        for (JsonMap o : orders) {
            if (!o.s("uid").equals(user.s("uid")) || !o.s("trade_status").equals("1") || o.s("order_type").equals("2")) continue;
            String g = o.s("goods_id");
            JsonMap c = compilation(g);
            JsonMap r = readbook(g);
            if (c != null) out.addAll(c.strs("albums"));
            else if (r != null) out.add(r.s("album"));
            else if (album(g) != null) out.add(g);
        }
        return out;
    }

    public boolean isFree(JsonMap album) {
        return album.d("price") <= 0;
    }

    public boolean owns(JsonMap user, JsonMap album) {
        return isFree(album) || owned(user).contains(album.s("id"));
    }

    public boolean bought(JsonMap user, JsonMap album) {
        return !isFree(album) && owned(user).contains(album.s("id"));
    }

    /** A lesson is locked unless the album is free or owned, or the lesson is a free trial. */
    public boolean locked(JsonMap user, JsonMap album, JsonMap lesson) {
        return !lesson.b("trial") && !owns(user, album);
    }

    public static String clock(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** One lesson as the app reads it (StoryInfo, catalogue item, section item); locked lessons carry no media. */
    public JsonMap lessonView(JsonMap user, JsonMap album, JsonMap l) {
        boolean lock = locked(user, album, l);
        boolean released = !l.containsKey("release") || l.b("release");
        boolean video = album.s("kind").equals("video");
        JsonMap rec = user == null ? null : history.getOrDefault(user.s("uid"), Collections.emptyMap()).get(l.s("id"));
        String id = l.s("id");
        return JsonMap.of("id", id, "item_id", id, "title", l.s("title"), "short_title", l.s("title"),
                "media", lock || !released ? "" : l.s("media"), "icon", album.s("logo"), "image", album.s("logo"), "image_big", album.s("logo"),
                "a_id", album.s("id"), "album_id", album.s("id"), "album", album.s("title"), "album_title", album.s("title"),
                "doc_id", l.s("doc").isEmpty() ? "0" : id, "intro", l.s("doc"), "desc", l.s("doc"), "anchor", album.m("teacher").s("name"),
                "duration", l.i("duration"), "seconds", l.s("duration"), "time", clock(l.i("duration")), "size", String.valueOf(l.i("duration") * 16000),
                "listen", album.i("listen") / 10 + l.i("duration"), "listen_count", album.i("listen") / 10,
                "is_lock", lock, "is_st", l.b("trial"), "is_release", released, "start_msg", released ? "" : l.s("start_msg"),
                "is_new", false, "is_recenlty", false, "sort", String.valueOf(album.l("lessons").indexOf(l) + 1),
                "category", video ? "2" : "1", "channel_type", video ? "1" : "0", "redirect_type", video ? "5" : "3", "redirect_content", id,
                "praise_count", countLikes("item:" + id), "is_praise", user != null && likes.contains("item:" + id + "|" + user.s("uid")),
                "is_collection", user != null && collectsOf(user).contains("2:" + id), "is_download_allow", !lock,
                "listening_duration", rec == null ? 0 : rec.i("play_time"), "homework_url", album.s("homework_lesson").isEmpty() ? "" : "https://m.storyapp.example/?_c=h5&_a=homework&lesson_id=" + album.s("homework_lesson") + "&item_id=" + id,
                "live_status", "0", "record_status", "0", "is_record", false, "study_desc", rec == null ? "" : "已学" + percent(rec) + "%",
                "publish_time", album.s("created"), "is_allow_share", true, "link", 0, "relevance_goods_id", "");
    }

    public static int percent(JsonMap rec) {
        int total = rec.i("listen_time");
        return total <= 0 ? 0 : Math.min(100, rec.i("play_time") * 100 / total);
    }

    /** The common card fields of home modules and course lists for an album. */
    public JsonMap card(JsonMap album) {
        String id = album.s("id");
        boolean video = album.s("kind").equals("video");
        String price = isFree(album) ? "0" : album.s("price");
        return JsonMap.of("id", id, "album_id", id, "content_id", id, "goods_id", id, "object_id", id, "lesson_id", "",
                "title", album.s("title"), "short_title", album.s("slogan"), "ktitle", album.s("title"), "img", album.s("logo"),
                "logo", album.s("logo"), "image", album.s("logo"), "img_url", album.s("logo"), "intro", album.s("intro"),
                "slogan", album.s("slogan"), "comment", album.s("slogan"), "price", price, "now_price", price,
                "inline_price", price.equals("0") ? "" : String.format("%.2f", album.d("price") * 1.5), "origin_price", price,
                "mama_price", price, "number", album.l("lessons").size() + "讲", "type", video ? "2" : "1", "click_type", video ? "2" : "1",
                "redirect_type", video ? "4" : "2", "redirect_content", id, "angle", isFree(album) ? "免费" : "",
                "angle_width", "0", "tag_image", "", "color", "", "label", category(album.s("category")).s("name"),
                "member_series_status", false, "category", album.s("category"), "grade", album.s("grade"),
                "item_last_update", album.s("created"), "open_time", "", "end_time", "", "sort_rank", "0", "author", album.m("teacher").s("name"));
    }

    public JsonMap category(String id) {
        for (JsonMap c : seed.l("categories")) if (c.s("id").equals(id)) return c;
        return new JsonMap();
    }

    public JsonMap gradeById(String idOrName) {
        for (JsonMap g : seed.l("grades")) if (g.s("id").equals(idOrName) || g.s("name").equals(idOrName)) return g;
        return null;
    }

    // ---- collections, likes, comments ----

    public Set<String> collectsOf(JsonMap user) {
        return collects.computeIfAbsent(user.s("uid"), k -> new LinkedHashSet<>());
    }

    public List<JsonMap> collectionsOf(String token) {
        List<JsonMap> out = new ArrayList<>();
        synchronized (this) {
            JsonMap u = userByToken(token);
            if (u != null) for (String k : collectsOf(u)) out.add(JsonMap.of("type", k.split(":")[0], "id", k.split(":")[1]));
        }
        return out;
    }

    public int countLikes(String key) {
        int n = 0;
        for (String l : likes) if (l.startsWith(key + "|")) n++;
        return n;
    }

    /** Toggles a like; true when it is now liked. */
    public boolean toggleLike(String key, JsonMap user) {
        String k = key + "|" + user.s("uid");
        if (likes.remove(k)) return false;
        likes.add(k);
        return true;
    }

    public JsonMap addComment(String target, JsonMap user, String content, String pid) {
        JsonMap c = JsonMap.of("id", newId(), "target", target, "uid", user == null ? "0" : user.s("uid"), "content", content,
                "pid", pid == null || pid.isEmpty() ? "0" : pid, "create_time", now());
        comments.add(c);
        return c;
    }

    public List<JsonMap> commentsOn(String target) {
        List<JsonMap> out = new ArrayList<>();
        synchronized (this) {
            for (JsonMap c : comments) if (c.s("target").equals(target)) out.add(c);
        }
        return out;
    }

    /** Top-level comments on a target, newest first, as NewestBean rows with their replies in sub. */
    public List<JsonMap> commentRows(String target, JsonMap viewer) {
        List<JsonMap> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonMap c = comments.get(i);
            if (!c.s("target").equals(target) || !c.s("pid").equals("0")) continue;
            out.add(commentRow(c, viewer));
        }
        return out;
    }

    public JsonMap commentRow(JsonMap c, JsonMap viewer) {
        JsonMap author = users.get(c.s("uid"));
        List<Object> sub = new ArrayList<>();
        for (JsonMap r : comments) {
            if (!r.s("pid").equals(c.s("id"))) continue;
            JsonMap ra = users.get(r.s("uid"));
            sub.add(JsonMap.of("id", r.s("id"), "nickname", ra == null ? "用户" : ra.s("nickname"), "content", r.s("content"), "create_time", r.s("create_time")));
        }
        String key = "comment:" + c.s("id");
        return JsonMap.of("id", c.s("id"), "content", c.s("content"), "nickname", author == null ? "用户" : author.s("nickname"),
                "headimgurl", author == null ? "" : author.s("headimgurl"), "headimg", author == null ? "" : author.s("headimgurl"),
                "count", countLikes(key), "praise_count", String.valueOf(countLikes(key)), "cnt", sub.size(),
                "is_already", viewer != null && likes.contains(key + "|" + viewer.s("uid")),
                "isPraise", viewer != null && likes.contains(key + "|" + viewer.s("uid")) ? "1" : "0",
                "create_time", c.s("create_time"), "goods_id", c.s("target").split(":")[1], "sub", sub, "list", sub, "is_unfold", false, "label", "");
    }

    public JsonMap comment(String id) {
        for (JsonMap c : comments) if (c.s("id").equals(id)) return c;
        return null;
    }

    // ---- orders and coupons ----

    public JsonMap newOrder(JsonMap user, JsonMap goods, String orderType, JsonMap coupon) {
        double total = goods.d("price");
        double off = coupon == null ? 0 : coupon.d("money");
        double pay = Math.max(0.01, total - off);
        String no = "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId();
        JsonMap o = JsonMap.of("order_no", no, "id", newId(), "charge_id", "ch_" + md5(no).substring(0, 20), "uid", user.s("uid"),
                "goods_id", goods.s("id"), "goods_kind", goods.s("kind"), "goods", goods.pick("id", "title", "logo", "intro"),
                "total_amount", money(total), "pay_amount", money(pay), "deduction_amount", money(total - pay),
                "coupon_id", coupon == null ? "" : coupon.s("id"), "order_type", orderType == null || orderType.isEmpty() ? "0" : orderType,
                "trade_status", "0", "datetime", now(), "channel_name", "", "charge_channel", "", "share_desc", "", "group_list_id", "");
        orders.add(o);
        return o;
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    public JsonMap order(String no) {
        for (JsonMap o : orders) if (o.s("order_no").equals(no) || o.s("charge_id").equals(no) || o.s("id").equals(no)) return o;
        return null;
    }

    public List<JsonMap> ordersOf(String token) {
        List<JsonMap> out = new ArrayList<>();
        synchronized (this) {
            JsonMap u = userByToken(token);
            if (u != null) for (JsonMap o : orders) if (o.s("uid").equals(u.s("uid"))) out.add(o);
        }
        return out;
    }

    /** What the payment platform reports: the order is paid; a recharge adds to the balance, a coupon is used up. */
    public boolean markPaid(String no) {
        JsonMap o = order(no);
        if (o == null || !o.s("trade_status").equals("0")) return false;
        o.put("trade_status", "1");
        o.put("pay_time", now());
        JsonMap u = users.get(o.s("uid"));
        if (o.s("goods_kind").equals("recharge")) u.put("balance", money(u.d("balance") + o.d("total_amount")));
        for (JsonMap c : coupons.getOrDefault(o.s("uid"), Collections.emptyList()))
            if (c.s("id").equals(o.s("coupon_id"))) c.put("used", true);
        BackendServer.log("order " + o.s("order_no") + " marked paid");
        return true;
    }

    public JsonMap coupon(String id) {
        for (JsonMap c : seed.l("coupons")) if (c.s("id").equals(id) || (!c.s("code").isEmpty() && c.s("code").equalsIgnoreCase(id))) return c;
        return null;
    }

    public JsonMap couponInstance(JsonMap c) {
        return c.pick("id", "title", "money", "condition", "condition_money", "range", "range_id", "goods", "slogan")
                .with("start_time", date(0), "end_time", date(c.i("days")), "used", false, "is_new", true, "taken", now());
    }

    public List<JsonMap> couponsOf(JsonMap user) {
        return coupons.computeIfAbsent(user.s("uid"), k -> new ArrayList<>());
    }

    /** A held, unused coupon valid for the goods and amount, or null. */
    public JsonMap usableCoupon(JsonMap user, String couponId, JsonMap goods) {
        for (JsonMap c : couponsOf(user)) {
            if (!c.s("id").equals(couponId) || c.b("used")) continue;
            if (c.s("range_id").equals("2") && !c.strs("goods").contains(goods.s("id"))) return null;
            if (goods.d("price") < c.d("condition_money")) return null;
            return c;
        }
        return null;
    }

    /** Per-device prefs, for users not logged in. */
    public JsonMap device(String id) {
        return devices.computeIfAbsent(id, k -> new JsonMap());
    }

    public void count(String what) {
        stats.merge(what, 1, Integer::sum);
    }
}
