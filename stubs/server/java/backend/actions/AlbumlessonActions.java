// Stand-in for the app's backend: the _c=albumlesson controller (album pages, lesson lists, comments, progress).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AlbumlessonActions {
    /** The album named by id, else content_id; fails when there is none. */
    static JsonMap album(Request r) {
        JsonMap a = r.store.album(r.p("id"));
        if (a == null) a = r.store.album(r.p("content_id"));
        if (a == null) throw new Reply.Fail("专辑不存在");
        return a;
    }

    /** Every lesson of an album as the user sees it. */
    static List<JsonMap> lessons(Request r, JsonMap a) {
        List<JsonMap> out = new ArrayList<>();
        for (JsonMap l : a.l("lessons")) out.add(r.store.lessonView(r.userOrNull(), a, l));
        return out;
    }

    /** The album page shared by goodsDesc, desc and payedDesc (XhhAlbumModel / SpecialBean / AlreadyPayBean). */
    static JsonMap detail(Request r, JsonMap a) {
        JsonMap u = r.userOrNull();
        Store s = r.store;
        boolean free = s.isFree(a), buy = s.bought(u, a);
        String price = free ? "0" : a.s("price");
        JsonMap teacher = a.m("teacher");
        List<Object> left = new ArrayList<>();
        if (!free && !buy) {
            left.add(JsonMap.of("label", "price", "desc", "原价¥" + Store.money(a.d("price") * 1.5), "color", "#FFE0C2", "style", "3", "comment", "", "group_price", ""));
            left.add(JsonMap.of("label", "price", "desc", "¥" + price + " 立即购买", "color", "#FFFFFF", "style", "1", "comment", "", "group_price", ""));
        }
        List<Object> right = new ArrayList<>();
        if (!free && !buy && a.s("right").equals("group_infos"))
            right.add(JsonMap.of("label", "group_infos", "desc", "¥" + Store.money(a.d("price") * 0.8) + " 拼团购买", "color", "#FFFFFF", "style", "1"));
        if (!free && !buy && a.s("right").equals("subscribe"))
            right.add(JsonMap.of("label", "subscribe", "desc", "按月订阅", "color", "#FFFFFF", "style", "1", "config", OrderActions.subscribeConfig(a)));
        List<Object> coupons = new ArrayList<>();
        for (JsonMap c : s.seed.l("coupons")) {
            if (free || buy || (c.s("range_id").equals("2") && !c.strs("goods").contains(a.s("id")))) continue;
            boolean got = false;
            if (u != null) for (JsonMap h : s.couponsOf(u)) got |= h.s("id").equals(c.s("id"));
            coupons.add(JsonMap.of("coupon_id", c.s("id"), "money", c.s("money"), "condition", c.s("condition"), "condition_id", c.s("condition_money"),
                    "tag_name", c.s("title"), "flag", got ? "1" : "0", "flag_name", got ? "已领取" : "领取", "isGet", got, "range", c.s("range"),
                    "range_id", c.s("range_id"), "times", "1", "is_accumulative", "0", "validity", c.s("days") + "天"));
        }
        List<Object> items = new ArrayList<>(lessons(r, a));
        List<Object> services = new ArrayList<>();
        for (JsonMap sv : a.l("services")) services.add(sv.copy());
        JsonMap notice = JsonMap.of("category", 0, "id", "n" + a.s("id"), "img", "", "intro", "新课上线，欢迎试听", "link", a.s("id"), "link_type", "2");
        JsonMap interaction = a.s("interaction_id").isEmpty() ? null : JsonMap.of("interaction_id", a.s("interaction_id"), "album_title", "小结玩一玩",
                "album_intro", "学完来做个小测验吧", "album_img", Store.CDN + "quiz_entry.png", "album_button_img", Store.CDN + "quiz_button.png");
        return JsonMap.of("id", a.s("id"), "content_id", a.s("id"), "type", r.p("type", a.s("kind").equals("video") ? "2" : "1"),
                "title", a.s("title"), "slogan", a.s("slogan"), "img", a.s("logo"), "banner_type", 1, "banner_media", "", "banner_cover", a.s("logo"),
                "intro", a.get("intro_imgs"), "intro_text", a.s("intro"), "incision_boutique_work_img", JsonMap.list(),
                "teach_name", teacher.s("name"), "teach_intro", teacher.s("intro"), "head_img", teacher.s("head_img"),
                "price", price, "member_price", price, "member_url", s.seed.m("app").s("member_success"), "pay_type", 0, "youzan_url", "",
                "is_buy", buy, "is_allow_buy", !free && !buy, "is_member", false, "group_in", 0, "send_share", !free,
                "is_collect", u != null && s.collectsOf(u).contains("1:" + a.s("id")), "is_download_allow", free || buy,
                "is_section_list", false, "is_lesson_services", !services.isEmpty(), "lesson_services_red", false, "lesson_services_list", services,
                "lock_text", free || buy ? "" : "购买后可收听全部" + a.l("lessons").size() + "节课程",
                "button", JsonMap.of("left", left, "right", right, "left_color", "#FF8A3D", "right_color", "#FFB03A", "text_color", "#FFFFFF"),
                "notice", notice, "activity", JsonMap.of("category", "", "id", "", "name", ""), "interaction", interaction, "coupons", coupons,
                "album_lesson_group_info", JsonMap.of("group_img", Store.CDN + "group_qr.png", "group_category", "1", "group_keyword", a.s("title"),
                        "group_account", "study_helper", "group_account_desc", "添加助教老师微信", "group_desc", "加入学习群，和同学一起打卡"),
                "collect_infos", JsonMap.of("id", a.s("id"), "img", a.s("logo"), "title", a.s("title"), "redirect_type", "2", "redirect_content", a.s("id")),
                "section_list", JsonMap.list(JsonMap.of("title", "目录", "redirect_title", "", "redirect_type", "", "redirect_content", "", "sort_rank", "1",
                        "cnt", String.valueOf(items.size()), "is_unfold", true, "list", items)),
                "resource_url", "", "work_url", "", "relative_id", a.s("id"), "comment_cnt", s.commentRows("album:" + a.s("id"), u).size(),
                "cash_info", JsonMap.of("link", "", "share_desc", "", "is_show", false, "money", "", "money_desc", ""), "show_key", "",
                "zuoye", a.s("homework_lesson"));
    }

    public static Object goodsDesc(Request r) {
        return detail(r, album(r));
    }

    /** Old album page: SpecialBean, whose sub is the lesson list. */
    public static Object desc(Request r) {
        JsonMap a = album(r);
        JsonMap d = detail(r, a);
        d.put("sub", lessons(r, a));
        d.put("readbook_infos", JsonMap.of("gid", "", "button_color", "#FF8A3D", "title", ""));
        d.put("group_infos", JsonMap.of("lists", JsonMap.list()));
        return d;
    }

    /** Bought album page: AlreadyPayBean, whose sub holds the lessons both ways. */
    public static Object payedDesc(Request r) {
        JsonMap a = album(r);
        JsonMap d = detail(r, a);
        List<JsonMap> asc = lessons(r, a);
        List<JsonMap> desc = new ArrayList<>(asc);
        java.util.Collections.reverse(desc);
        d.put("sub", JsonMap.of("total", asc.size(), "asc", asc, "desc", desc, "sort", "asc"));
        d.put("is_inside", "0");
        d.put("intro", JsonMap.list(a.s("intro")));
        return d;
    }

    /** AllAudioBean: album header and its lessons, ascending unless is_asc is 0. */
    public static Object lessonLists(Request r) {
        JsonMap a = album(r);
        List<JsonMap> all = lessons(r, a);
        boolean asc = !r.p("is_asc").equals("0") && !r.p("sort").equals("desc");
        if (!asc) java.util.Collections.reverse(all);
        boolean full = r.p("is_full").equals("1") || r.n("page", 0) == 0;
        return JsonMap.of("a_id", a.i("id"), "title", a.s("title"), "logo", a.s("logo"), "intro", a.s("intro"), "is_friend_share", a.s("friend_share"),
                "lock_text", r.store.owns(r.userOrNull(), a) ? "" : "购买后可收听全部课程", "pay_type", 0, "price", r.store.isFree(a) ? "0" : a.s("price"),
                "is_buy", r.store.bought(r.userOrNull(), a), "sort", asc ? "asc" : "desc", "total", all.size(),
                "data", full ? all : r.page(all, 20), "next", !full && r.next(all, 20));
    }

    public static Object itemPlayOfAlbum(Request r) {
        r.need("id");
        JsonMap l = r.store.lesson(r.p("id"));
        if (l == null) throw new Reply.Fail("内容不存在");
        return r.store.lessonView(r.userOrNull(), r.store.albumOf(l.s("id")), l);
    }

    /** AllTalkBean: newest comments paged, the most liked ones on page 1. */
    public static Object getAllComments(Request r) {
        return comments(r, "album:" + r.p("id"));
    }

    static JsonMap comments(Request r, String target) {
        List<JsonMap> all = r.store.commentRows(target, r.userOrNull());
        List<JsonMap> hot = new ArrayList<>();
        if (r.page() == 1) for (JsonMap c : all) if (c.i("count") > 0) hot.add(c);
        hot.sort(Comparator.comparingInt((JsonMap c) -> -c.i("count")));
        return JsonMap.of("newest", r.page(all, 10), "hotest", hot.size() > 3 ? hot.subList(0, 3) : hot, "next", r.next(all, 10));
    }

    public static Object getCommentsSub(Request r) {
        String id = r.p("id", r.p("content_id"));
        return r.store.commentRows((r.store.live(id) != null ? "lesson:" : "album:") + id, r.userOrNull());
    }

    /** A comment or (with rid) a reply on an album; paid albums need buying first. */
    public static Object addComment(Request r) {
        JsonMap u = r.user();
        r.need("id");
        if (r.p("content").trim().isEmpty()) throw new Reply.Fail("请输入评论内容");
        JsonMap a = r.store.album(r.p("id"));
        if (a != null && !r.store.owns(u, a)) throw new Reply.Fail("购买以后才可以评论哦");
        String pid = r.p("rid", r.p("reId", "0"));
        JsonMap c = r.store.addComment("album:" + r.p("id"), u, r.p("content").trim(), pid);
        return Reply.ok("评论成功", JsonMap.of("id", c.s("id")));
    }

    public static Object praiseComment(Request r) {
        JsonMap u = r.user();
        r.need("id");
        boolean on = r.store.toggleLike("comment:" + r.p("id"), u);
        return Reply.ok(on ? "点赞成功" : "已取消点赞", JsonMap.of("is_already", on, "count", r.store.countLikes("comment:" + r.p("id"))));
    }

    public static Object commentsStatus(Request r) {
        return JsonMap.of("is_allow", !r.store.seed.m("app").containsKey("comments_off"));
    }

    public static Object categoryV3(Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("categories")) out.add(JsonMap.of("id", c.s("id"), "name", c.s("name"), "img", c.s("img")));
        return out;
    }

    public static Object cashCreateSharePoster(Request r) {
        JsonMap u = r.user();
        r.need("gid");
        return JsonMap.list(Store.CDN + "poster_" + r.p("gid") + "_" + u.s("uid") + ".png");
    }

    /** Deletes listening history: id "all" or one item id. */
    public static Object delListenChannel(Request r) {
        JsonMap u = r.user();
        Map<String, JsonMap> h = r.store.history.computeIfAbsent(u.s("uid"), k -> new java.util.LinkedHashMap<>());
        if (r.p("id", "all").equals("all")) h.clear();
        else for (String id : r.p("id").split(",")) h.remove(id);
        return Reply.ok("删除成功", "");
    }

    /** Stores one progress record if it is newer than what the server has. */
    static void record(Request r, JsonMap u, String itemId, long updated, int listen, int play) {
        JsonMap l = r.store.lesson(itemId);
        if (l == null) return;
        JsonMap a = r.store.albumOf(itemId);
        Map<String, JsonMap> h = r.store.history.computeIfAbsent(u.s("uid"), k -> new java.util.LinkedHashMap<>());
        JsonMap old = h.get(itemId);
        if (old != null && old.d("update_time_stamp") > updated) return;
        h.put(itemId, JsonMap.of("item_id", itemId, "content_id", a.s("id"), "listen_time", String.valueOf(listen > 0 ? listen : l.i("duration")),
                "play_time", String.valueOf(play), "item_name", l.s("title"), "content_name", a.s("title"), "logo", a.s("logo"),
                "update_time", Store.now(), "update_time_stamp", updated, "sort", String.valueOf(a.l("lessons").indexOf(l) + 1)));
    }

    /** Progress sync of one album: uploads json=[{item_id, update_time, listen_time, play_time}], answers the server's records. */
    public static Object getContent(Request r) {
        JsonMap u = r.user();
        Object up = JsonMap.parse(r.p("json"));
        if (up instanceof List) for (Object o : (List<?>) up) {
            if (!(o instanceof JsonMap)) continue;
            JsonMap x = (JsonMap) o;
            record(r, u, x.s("item_id"), (long) x.d("update_time"), x.i("listen_time"), x.i("play_time"));
        }
        List<Object> out = new ArrayList<>();
        for (JsonMap rec : r.store.history.getOrDefault(u.s("uid"), new java.util.HashMap<>()).values())
            if (rec.s("content_id").equals(r.p("content_id"))) out.add(rec.pick("content_id", "item_id", "play_time", "listen_time"));
        return out;
    }

    /** The user's whole listening history, newest first; update_time is the list's label 今天/昨天/更早. */
    public static Object getListenChannelAll(Request r) {
        JsonMap u = r.user();
        List<JsonMap> out = new ArrayList<>();
        for (JsonMap rec : r.store.history.getOrDefault(u.s("uid"), new java.util.HashMap<>()).values()) {
            int pct = Store.percent(rec);
            String day = rec.s("update_time");
            String label = day.startsWith(Store.date(0)) ? "今天" : day.startsWith(Store.date(-1)) ? "昨天" : "更早";
            out.add(rec.copy().with("percent", String.valueOf(pct), "status", pct >= 100 ? "1" : "0", "update_time", label));
        }
        out.sort(Comparator.comparingDouble((JsonMap m) -> -m.d("update_time_stamp")));
        return out;
    }

    /** CompilationBean.DataBean: the compilation and its albums, paged. */
    public static Object getSynthesisInfos(Request r) {
        JsonMap c = r.store.compilation(r.p("id"));
        if (c == null) throw new Reply.Fail("合辑不存在");
        JsonMap u = r.userOrNull();
        List<JsonMap> subs = new ArrayList<>();
        for (String id : c.strs("albums")) {
            JsonMap a = r.store.album(id);
            JsonMap card = r.store.card(a);
            subs.add(card.pick("id", "content_id", "title", "intro", "type", "number", "inline_price", "logo", "price"));
        }
        boolean buy = u != null && r.store.owned(u).containsAll(c.strs("albums"));
        List<Object> left = buy ? JsonMap.list() : JsonMap.list(JsonMap.of("label", "price", "desc", "¥" + c.s("price") + " 购买合辑", "color", "#FFFFFF", "style", "1", "comment", "", "group_price", ""));
        return JsonMap.of("id", c.s("id"), "gid", c.s("id"), "title", c.s("title"), "image", c.get("image"), "price", c.s("price"),
                "member_price", c.s("price"), "member_url", "", "pay_type", 0, "youzan_url", "", "is_member", false,
                "is_buy", buy, "send_share", c.b("send_share"), "sub", r.page(subs, 10), "next", r.next(subs, 10),
                "button", JsonMap.of("left", left, "left_color", "#FF8A3D"));
    }

    /** The grade preference of course lists: op get or set. */
    public static Object gradeLikeOfUser(Request r) {
        JsonMap u = r.userOrNull();
        if (r.p("op").equals("set")) {
            if (u == null) throw new Reply.Fail("请先登录");
            u.put("grade_like", r.p("grade"));
            return Reply.ok("设置成功", "");
        }
        JsonMap g = u == null ? null : r.store.gradeById(u.s("grade_like"));
        return JsonMap.of("grade", g == null ? "0" : g.s("id"), "name", g == null ? "全部" : g.s("name"));
    }

    /** For downloaded albums: may the user still listen. */
    public static Object isAllowedListen(Request r) {
        List<Object> out = new ArrayList<>();
        for (String id : r.p("ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonMap a = r.store.album(id.trim());
            out.add(JsonMap.of("id", id.trim(), "is_allowed", a != null && r.store.owns(r.userOrNull(), a)));
        }
        return out;
    }

    public static Object setNoticeClickTotal(Request r) {
        r.store.count("notice:" + r.p("id"));
        return "";
    }
}
