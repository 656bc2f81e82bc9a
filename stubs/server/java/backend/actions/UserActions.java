// Stand-in for the app's backend: the _c=user controller (profile, collections, purchases, coupons, live lists).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class UserActions {
    public static Object addfeedback(Request r) {
        r.need("content");
        JsonMap u = r.userOrNull();
        r.store.feedback.add(JsonMap.of("uid", u == null ? "" : u.s("uid"), "contact", r.p("contact"), "content", r.p("content"),
                "system", r.p("system"), "type", r.p("type"), "create_time", Store.now()));
        return Reply.ok("感谢您的反馈", "");
    }

    /** Legacy collection list: collected items. */
    public static Object collection(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (String k : r.store.collectsOf(u)) {
            JsonMap l = r.store.lesson(k.substring(k.indexOf(':') + 1));
            if (l == null) continue;
            JsonMap a = r.store.albumOf(l.s("id"));
            out.add(JsonMap.of("item_id", l.s("id"), "item", JsonMap.of("title", l.s("title"), "listen_count", a.s("listen"), "icon", a.s("logo"),
                    "intro", l.s("doc"), "media", r.store.lessonView(u, a, l).s("media"))));
        }
        return out;
    }

    /** Toggles a collection of an album ("1:id") or lesson ("2:id"), whatever type says. data.status: the toggle was applied. */
    public static Object doCollectionV3(Request r) {
        JsonMap u = r.user();
        String id = r.p("content_id", r.p("id"));
        if (r.store.album(id) == null && r.store.lesson(id) == null) throw new Reply.Fail("内容不存在");
        String key = (r.store.album(id) != null ? "1:" : "2:") + id;
        boolean now = !r.store.collectsOf(u).remove(key);
        if (now) r.store.collectsOf(u).add(key);
        return Reply.ok(now ? "收藏成功" : "已取消收藏", JsonMap.of("status", true, "is_collect", now));
    }

    /** Legacy toggle of a lesson's collection: data.cancel true when it was collected before. */
    public static Object docollection(Request r) {
        JsonMap u = r.user();
        if (r.store.lesson(r.p("id")) == null) throw new Reply.Fail("内容不存在");
        boolean cancel = r.store.collectsOf(u).remove("2:" + r.p("id"));
        if (!cancel) r.store.collectsOf(u).add("2:" + r.p("id"));
        return JsonMap.of("cancel", cancel);
    }

    public static Object doUserTopGoods(Request r) {
        return pin(r, "is_top", "已置顶", "已取消置顶");
    }

    public static Object doUserBottomGoods(Request r) {
        return pin(r, "is_bottom", "已标记为学完", "已取消学完");
    }

    private static Object pin(Request r, String flag, String on, String off) {
        JsonMap u = r.user();
        r.need("id");
        JsonMap p = r.store.pins.computeIfAbsent(r.p("id") + "|" + u.s("uid"), k -> JsonMap.of("is_top", false, "is_bottom", false));
        boolean set = !r.p("is_undo").equals("1");
        p.put(flag, set);
        return JsonMap.list(set ? on : off);
    }

    public static Object doUserProfileV3(Request r) {
        JsonMap u = r.user();
        if (r.has("nickname")) u.put("nickname", r.p("nickname"));
        if (r.n("baby_sex", 0) > 0) u.put("baby_sex", (long) r.n("baby_sex", 0));
        if (r.has("baby_born")) u.put("baby_born", r.p("baby_born"));
        if (r.has("level")) {
            JsonMap g = r.store.gradeById(r.p("level"));
            if (g != null) u.put("level", g.copy());
        }
        if (r.has("province")) {
            JsonMap p = region(r.store.seed.l("regions"), r.p("province"));
            JsonMap c = region(p.l("sub"), r.p("city"));
            u.put("province", p.pick("id", "name"));
            u.put("city", c.pick("id", "name"));
            u.put("zone", region(c.l("sub"), r.p("zone")).pick("id", "name"));
        }
        if (r.has("school")) {
            for (JsonMap s : r.store.seed.l("schools"))
                if (s.s("id").equals(r.p("school")) || s.s("name").equals(r.p("school"))) {
                    u.put("school_id", s.s("id"));
                    u.put("school_name", s.s("name"));
                }
        }
        // The uploaded head_img bytes are dropped here and only a freshly numbered name under
        // Store.CDN is saved as headimgurl, so the returned picture address need not lead to the
        // image that was sent.
        if (r.files.containsKey("head_img")) u.put("headimgurl", Store.CDN + "avatar_" + r.store.newId() + ".png");
        return Reply.ok("修改成功", r.store.userJson(u));
    }

    static JsonMap region(List<JsonMap> list, String id) {
        for (JsonMap m : list) if (m.s("id").equals(id) || m.s("name").equals(id)) return m;
        return new JsonMap();
    }

    /** Legacy subscribe toggle: data.cancel true when now unsubscribed. */
    public static Object dosubscribe(Request r) {
        JsonMap u = r.user();
        r.need("aid");
        String key = r.p("aid") + "|" + u.s("uid");
        boolean cancel = r.store.subscribed.remove(key);
        if (!cancel) r.store.subscribed.add(key);
        return JsonMap.of("cancel", cancel, "msg", cancel ? "已取消订阅" : "订阅成功");
    }

    /** The invite-friends page: friends who took the user's gifts of this goods. */
    public static Object getActivityInfosOfGoods(Request r) {
        JsonMap u = r.user();
        JsonMap g = r.store.goods(r.p("gid"));
        if (g == null) throw new Reply.Fail("活动不存在");
        List<Object> friends = new ArrayList<>();
        for (JsonMap o : r.store.orders)
            if (o.s("uid").equals(u.s("uid")) && o.s("goods_id").equals(g.s("id")) && o.s("order_type").equals("2") && o.s("trade_status").equals("1"))
                friends.add(JsonMap.of("nick_name", "好友" + (friends.size() + 1), "date", o.s("datetime")));
        int need = 3;
        return JsonMap.of("title", g.s("title"), "phrase", "邀请" + need + "位好友，免费领取《" + g.s("title") + "》", "rules", "1. 好友通过你的分享购买\n2. 满" + need + "人即可领取",
                "img", g.s("logo"), "intro_text", g.s("intro"),
                "award_list", JsonMap.of("friend_num", String.valueOf(friends.size()), "lack_num", String.valueOf(Math.max(0, need - friends.size())), "list", friends));
    }

    /** The user's coupons; is_lists 0 lists only those usable for gid and money. */
    public static Object getAllowedCouponLists(Request r) {
        JsonMap u = r.user();
        boolean choose = r.p("is_lists").equals("0");
        List<JsonMap> all = new ArrayList<>();
        for (JsonMap c : r.store.couponsOf(u)) {
            if (choose && (c.b("used") || (c.s("range_id").equals("2") && !c.strs("goods").contains(r.p("gid")))
                    || (r.has("money") && Double.parseDouble(r.p("money")) < c.d("condition_money")))) continue;
            all.add(couponRow(c));
        }
        return JsonMap.of("lists", r.page(all, 10), "next", r.next(all, 10));
    }

    static JsonMap couponRow(JsonMap c) {
        return JsonMap.of("id", c.s("id"), "coupon_id", c.s("id"), "money", c.s("money"), "condition", c.s("condition"), "range", c.s("range"),
                "range_id", c.s("range_id"), "start_time", c.s("start_time"), "end_time", c.s("end_time"), "title", c.s("title"),
                "logo", Store.CDN + "coupon.png", "slogan", c.s("slogan"), "type", c.b("used") ? "2" : "1",
                "is_top", false, "is_bottom", c.b("used"), "is_new", c.b("is_new"), "redirect_type", "122", "redirect_content", c.s("id"),
                "is_allowed", !c.b("used"), "is_out", c.s("end_time").compareTo(Store.date(0)) < 0);
    }

    /** Redeems a coupon code. */
    public static Object getCouponToUser(Request r) {
        JsonMap u = r.user();
        r.need("code");
        JsonMap c = r.store.coupon(r.p("code"));
        if (c == null || c.s("code").isEmpty()) throw new Reply.Fail("兑换码无效");
        for (JsonMap h : r.store.couponsOf(u)) if (h.s("id").equals(c.s("id"))) throw new Reply.Fail("您已兑换过该优惠券");
        JsonMap inst = r.store.couponInstance(c);
        r.store.couponsOf(u).add(inst);
        return Reply.ok("兑换成功", couponRow(inst));
    }

    public static Object getLoginNameOfIM(Request r) {
        JsonMap u = r.user();
        // The sig is only an MD5 of "sig" plus the uid, so it is not a signature made with any IM
        // service's key and such a service would not accept it.
        return JsonMap.of("account", "im" + u.s("uid"), "sig", Store.md5("sig" + u.s("uid")));
    }

    public static Object getUserInfo(Request r) {
        return r.store.userJson(r.user());
    }

    public static Object getUserSchool(Request r) {
        return r.store.seed.get("schools");
    }

    /** Live lessons: type 1 history, 2 today, 3 future. */
    public static Object live(Request r) {
        int type = r.n("type", 2);
        List<Object> out = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("live")) {
            int day = c.i("day");
            if ((type == 1 && day < 0) || (type == 2 && day == 0) || (type == 3 && day > 0)) out.add(LiveActions.liveInfo(r, c));
        }
        return out;
    }

    /** GroupInfo rows of MyGroupActivity: the study group of each album the user owns (group_id is the album id). */
    public static Object myGroup(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (JsonMap a : r.store.albums()) if (!r.store.isFree(a) && r.store.owns(u, a)) out.add(JsonMap.of("title", a.s("title") + "学习群", "group_id", a.s("id")));
        return r.page(out, 10);
    }

    public static Object praiseitem(Request r) {
        JsonMap u = r.user();
        r.need("iid");
        boolean on = r.store.toggleLike("item:" + r.p("iid"), u);
        return Reply.ok(on ? "点赞成功" : "已取消点赞", JsonMap.of("is_praise", on, "praise_count", r.store.countLikes("item:" + r.p("iid"))));
    }

    public static Object profileV3(Request r) {
        JsonMap u = r.user();
        JsonMap j = r.store.userJson(u);
        j.put("token", r.token());
        return j;
    }

    public static Object purchaseAudioColumn(Request r) {
        return purchaseColumn(r, "audio");
    }

    public static Object purchaseVideoColumn(Request r) {
        return purchaseColumn(r, "video");
    }

    /** Bought albums of a kind, pinned first and finished last. */
    private static Object purchaseColumn(Request r, String kind) {
        JsonMap u = r.user();
        List<JsonMap> all = new ArrayList<>();
        for (JsonMap row : boughtRows(r, u)) if (row.s("kind").equals(kind)) all.add(row);
        return JsonMap.of("filtrate_type", JsonMap.list(JsonMap.of("type", "全部"), JsonMap.of("type", "未学完"), JsonMap.of("type", "已学完")),
                "list", r.page(all, 10), "next", r.next(all, 10), "is_red", false);
    }

    /** One row per bought album, compilation or reader book. */
    static List<JsonMap> boughtRows(Request r, JsonMap u) {
        List<JsonMap> top = new ArrayList<>(), mid = new ArrayList<>(), bottom = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonMap o : r.store.orders) {
            if (!o.s("uid").equals(u.s("uid")) || !o.s("trade_status").equals("1") || seen.contains(o.s("goods_id"))) continue;
            if (o.s("goods_kind").equals("recharge") || o.s("order_type").equals("2")) continue;
            seen.add(o.s("goods_id"));
            JsonMap g = r.store.goods(o.s("goods_id"));
            JsonMap a = r.store.album(o.s("goods_id"));
            JsonMap pin = r.store.pins.getOrDefault(g.s("id") + "|" + u.s("uid"), new JsonMap());
            String kind = a != null ? a.s("kind") : g.s("kind");
            String redirect = a == null ? (kind.equals("compilation") ? "6" : "7") : kind.equals("video") ? "4" : "2";
            JsonMap row = JsonMap.of("id", g.s("id"), "kind", kind, "type", kind.equals("video") ? "2" : "1", "label", label(kind),
                    "logo", g.s("logo"), "title", g.s("title"), "slogan", g.s("intro"), "is_top", pin.b("is_top"), "is_bottom", pin.b("is_bottom"),
                    "use_end", false, "is_new", false, "redirect_type", redirect, "redirect_content", g.s("id"), "create_time", o.s("datetime"));
            (pin.b("is_top") ? top : pin.b("is_bottom") ? bottom : mid).add(row);
        }
        top.addAll(mid);
        top.addAll(bottom);
        return top;
    }

    static String label(String kind) {
        return kind.equals("audio") ? "1" : kind.equals("video") ? "2" : "6";
    }

    public static Object purchaseLabel(Request r) {
        JsonMap u = r.user();
        List<JsonMap> rows = boughtRows(r, u);
        List<Object> labels = new ArrayList<>();
        String[][] tabs = {{"1", "音频课"}, {"2", "视频课"}, {"6", "合辑"}};
        for (String[] t : tabs) {
            int n = 0;
            for (JsonMap row : rows) if (row.s("label").equals(t[0])) n++;
            labels.add(JsonMap.of("label", t[0], "title", t[1], "number", String.valueOf(n), "img", "", "link", "",
                    "filtrate", JsonMap.list(JsonMap.of("name", "全部", "type", "0"), JsonMap.of("name", "未学完", "type", "1"), JsonMap.of("name", "已学完", "type", "2"))));
        }
        labels.add(JsonMap.of("label", "7", "title", "会员", "number", "", "img", "", "link", r.store.seed.m("app").s("member_success"), "filtrate", JsonMap.list()));
        return JsonMap.of("title", "已购", "label", labels);
    }

    /** A bought tab's rows; type 1 unfinished, 2 finished. */
    public static Object purchaseLabelList(Request r) {
        JsonMap u = r.user();
        String type = r.p("type", "0");
        List<JsonMap> all = new ArrayList<>();
        for (JsonMap row : boughtRows(r, u)) {
            if (!row.s("label").equals(r.p("label", "1"))) continue;
            if ((type.equals("1") && row.b("is_bottom")) || (type.equals("2") && !row.b("is_bottom"))) continue;
            all.add(row);
        }
        u.put("bought_seen", boughtRows(r, u).size());
        return JsonMap.of("list", r.page(all, 10), "next", r.next(all, 10));
    }

    /** Red dot on "bought": something bought since the list was last opened. */
    public static Object purchaseRed(Request r) {
        JsonMap u = r.userOrNull();
        boolean red = u != null && boughtRows(r, u).size() > u.i("bought_seen");
        return JsonMap.of("album", red, "lesson", false);
    }

    /** Push switch: type 1 reads, 2 sets status (1 on, 2 off). */
    public static Object setPersonal(Request r) {
        JsonMap u = r.user();
        if (r.p("type").equals("2")) u.put("push", r.p("status", "1"));
        return JsonMap.of("status", u.s("push"));
    }

    public static Object setUserCategory(Request r) {
        JsonMap u = r.user();
        u.put("categories", r.p("category"));
        return Reply.ok("保存成功", "");
    }

    /** The newest coupon the user has not been shown; status false when none. */
    public static Object showLastestCoupon(Request r) {
        JsonMap u = r.userOrNull();
        if (u == null) return Reply.fail("");
        List<JsonMap> held = r.store.couponsOf(u);
        for (int i = held.size() - 1; i >= 0; i--) {
            JsonMap c = held.get(i);
            if (c.b("is_new") && !c.b("used")) {
                c.put("is_new", false);
                return couponRow(c).with("is_new", true);
            }
        }
        return Reply.fail("");
    }

    /** Legacy subscriptions. */
    public static Object subscribe(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (String k : r.store.subscribed) {
            if (!k.endsWith("|" + u.s("uid"))) continue;
            JsonMap a = r.store.album(k.split("\\|")[0]);
            if (a != null) out.add(JsonMap.of("album_id", a.i("id"), "album", JsonMap.of("title", a.s("title"), "intro", a.s("slogan"), "image", a.s("logo")),
                    "album_hint", a.l("lessons").size() + "集"));
        }
        return out;
    }

    /** old_verify 1 checks the current number's code; 2 binds a new number (also for a WeChat user signing in on this device). */
    public static Object updateMobile(Request r) {
        r.need("mobile", "code");
        JsonMap u = r.userOrNull();
        if (u == null) u = r.store.users.get(r.store.device(r.p("deviceid")).s("pending_uid"));
        if (u == null) throw new Reply.Fail("请先登录");
        if (!r.store.checkCode(r.p("mobile"), r.p("code"), true)) throw new Reply.Fail("验证码错误");
        if (r.p("old_verify").equals("1")) {
            if (!u.s("mobile").equals(r.p("mobile"))) throw new Reply.Fail("手机号与当前绑定的不一致");
            return Reply.ok("验证成功", "");
        }
        JsonMap other = r.store.userByMobile(r.p("mobile"));
        if (other != null && other != u) throw new Reply.Fail("该手机号已被其他帐号绑定");
        u.put("mobile", r.p("mobile"));
        u.put("area", r.p("area", "86"));
        return Reply.ok("绑定成功", r.store.userJson(u));
    }

    /**
     * The live calendar from a week ago to two weeks ahead: the days that have channels (of one course: goods_id; of the
     * month of date), lesson_status 1 while one of them has not ended.
     */
    public static Object videoColumn(Request r) {
        List<Object> days = new ArrayList<>();
        for (int d = -7; d <= 14; d++) {
            List<Object> ch = new ArrayList<>();
            boolean open = false;
            for (JsonMap c : r.store.seed.l("live")) {
                if (c.i("day") != d || (r.has("goods_id") && !c.s("lesson_id").equals(r.p("goods_id")))) continue;
                ch.add(JsonMap.of("channel_id", c.s("id"), "channel_name", c.s("title"), "lesson_name", c.s("lesson_title"),
                        "live_time", Store.date(d) + " " + c.s("hour"), "end_time", Store.date(d) + " " + endHour(c)));
                open |= c.i("status") != 3;
            }
            if (ch.isEmpty() || (r.has("date") && !r.p("date").startsWith(Store.date(d).substring(0, 8)))) continue;
            days.add(JsonMap.of("date", Store.date(d), "lesson_status", open ? "1" : "0", "channel_cnt", String.valueOf(ch.size()), "channel", ch));
        }
        return JsonMap.of("start_date", Store.date(-7), "end_date", Store.date(14), "date_list", days);
    }

    /** "HH:mm" at which a channel ends. */
    static String endHour(JsonMap c) {
        String[] hm = c.s("hour").split(":");
        int m = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) + c.i("minutes");
        return String.format("%02d:%02d", m / 60 % 24, m % 60);
    }

    /** My live lessons: today's and later ones of the albums the user owns or booked. */
    public static Object willLessonReviewOfMy(Request r) {
        JsonMap u = r.user();
        List<Object> today = new ArrayList<>(), more = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("live")) {
            JsonMap a = r.store.album(c.s("lesson_id"));
            boolean mine = r.store.bookings.contains(c.s("id") + "|" + u.s("uid")) || (a != null && r.store.bought(u, a));
            if (!mine || c.i("day") < 0) continue;
            JsonMap row = JsonMap.of("id", c.s("id"), "title", c.s("title"), "logo", c.s("logo"), "channel_type", c.s("channel_type"),
                    "start_msg", Store.date(c.i("day")) + " " + c.s("hour") + " 开课", "is_record", c.s("channel_type").equals("1"),
                    "record_status", c.i("status") == 3 ? "2" : "0", "live_status", c.i("status") == 3 ? "4" : String.valueOf(c.i("status")));
            (c.i("day") == 0 ? today : more).add(row);
        }
        return JsonMap.of("today", today, "more", more);
    }
}
