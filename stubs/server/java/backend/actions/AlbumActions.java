// Stand-in for the app's backend: the _c=album controller (filtered lists, old album page, daily readings).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AlbumActions {
    /** Albums filtered by category, grade, price (1 free, 2 paid) and kind (1 audio, 2 video); fixation 2 sorts by plays. */
    static List<JsonMap> filter(Request r, String cat, String grade) {
        List<JsonMap> out = new ArrayList<>();
        String price = r.p("price"), type = r.p("type");
        for (JsonMap a : r.store.albums()) {
            if (!cat.isEmpty() && !cat.equals("0") && !a.s("category").equals(cat)) continue;
            if (!grade.isEmpty() && !grade.equals("0") && !a.s("grade").equals(grade)) continue;
            if (price.equals("1") && !r.store.isFree(a) || price.equals("2") && r.store.isFree(a)) continue;
            if (type.equals("1") && !a.s("kind").equals("audio") || type.equals("2") && !a.s("kind").equals("video")) continue;
            out.add(a);
        }
        if (r.p("fixation").equals("2")) out.sort(Comparator.comparingInt((JsonMap a) -> -a.i("listen")));
        else out.sort(Comparator.comparing((JsonMap a) -> a.s("created")).reversed());
        return out;
    }

    /** TypeListBean: one page of album cards. */
    static JsonMap typeList(Request r, List<JsonMap> albums) {
        List<Object> cards = new ArrayList<>();
        for (JsonMap a : r.page(albums, 10)) cards.add(r.store.card(a));
        return JsonMap.of("data", cards, "next", r.next(albums, 10), "image", "", "link", JsonMap.of("link", "", "link_type", ""));
    }

    public static Object filteralbum(Request r) {
        List<JsonMap> albums = filter(r, r.p("cid"), "");
        // tag: a hot word the album's text must hold ("0" or empty: any)
        String tag = r.p("tag");
        if (!tag.isEmpty() && !tag.equals("0"))
            albums.removeIf(a -> !(a.s("title") + a.s("slogan") + a.s("intro")).contains(tag));
        return typeList(r, albums);
    }

    public static Object filteralbumnew(Request r) {
        return typeList(r, filter(r, r.p("cid_new"), r.p("grade")));
    }

    public static Object goodsListsOfCoupon(Request r) {
        JsonMap c = r.store.coupon(r.p("id"));
        if (c == null) throw new Reply.Fail("优惠券不存在");
        List<JsonMap> albums = new ArrayList<>();
        for (JsonMap a : r.store.albums())
            if (!r.store.isFree(a) && (!c.s("range_id").equals("2") || c.strs("goods").contains(a.s("id")))) albums.add(a);
        return typeList(r, albums);
    }

    /** Old album page: AlbumInfo plus its items. */
    public static Object index(Request r) {
        JsonMap a = r.store.album(r.p("alid", r.p("id")));
        if (a == null) throw new Reply.Fail("专辑不存在");
        JsonMap u = r.userOrNull();
        List<JsonMap> items = AlbumlessonActions.lessons(r, a);
        JsonMap info = r.store.card(a).with("detail_intro", a.s("intro"), "detail_url", "", "category_id", a.s("category"),
                "album_listen_total", a.s("listen"), "is_subscribe", u != null && r.store.subscribed.contains(a.s("id") + "|" + u.s("uid")) ? 1 : 0,
                "is_allow_listen", r.store.owns(u, a), "special_album", a.s("kind").equals("video") ? 1 : 0, "item_num", items.size(),
                "is_charge", r.store.isFree(a) ? "0" : "1", "youzan_url", "", "is_collection", u != null && r.store.collectsOf(u).contains("1:" + a.s("id")));
        info.put("price", (long) a.d("price"));
        return JsonMap.of("album", info, "activity", JsonMap.of("begin_time", "", "end_time", "", "popup_img", "", "url", ""),
                "itemdata", JsonMap.of("totals", String.valueOf(items.size()), "items", items));
    }

    public static Object sharealbum(Request r) {
        r.store.count("share:album:" + r.p("alid"));
        return "";
    }

    /** Update badges for subscribed albums: albums="id1,id2". */
    public static Object subscribe_album(Request r) {
        List<Object> out = new ArrayList<>();
        for (String id : r.p("albums").split(",")) {
            JsonMap a = r.store.album(id.trim());
            if (a != null) out.add(JsonMap.of("id", a.i("id"), "item_last_update", a.s("created"), "click", 0));
        }
        return out;
    }

    /** Daily readings of an album are its lessons that have text. */
    static List<JsonMap> readings(JsonMap a) {
        List<JsonMap> out = new ArrayList<>();
        for (JsonMap l : a.l("lessons")) if (!l.s("doc").isEmpty()) out.add(l);
        return out;
    }

    public static Object get_read_list(Request r) {
        JsonMap a = r.store.album(r.p("alid"));
        if (a == null) throw new Reply.Fail("专辑不存在");
        List<JsonMap> all = readings(a);
        if (r.p("sort").equals("desc")) java.util.Collections.reverse(all);
        List<Object> rows = new ArrayList<>();
        for (JsonMap l : r.page(all, 10)) {
            rows.add(JsonMap.of("read_id", l.s("id"), "title", l.s("title"), "desc", l.s("doc"), "img", a.s("logo"), "date", a.s("created"),
                    "periods", "第" + (a.l("lessons").indexOf(l) + 1) + "期", "is_try", l.b("trial") ? "1" : "0"));
        }
        return JsonMap.of("read_list", rows, "page", r.page(), "is_end", r.next(all, 10) ? "0" : "1");
    }

    /** One daily reading: its audio, text (as a PDF address) and likes. */
    public static Object get_read_info(Request r) {
        JsonMap l = r.store.lesson(r.p("read_id"));
        if (l == null) throw new Reply.Fail("内容不存在");
        JsonMap a = r.store.albumOf(l.s("id"));
        JsonMap u = r.userOrNull();
        JsonMap audio = r.store.lessonView(u, a, l);
        return JsonMap.of("title", l.s("title"), "content", l.s("doc"), "audio", audio,
                "cur_user_is_up", u != null && r.store.likes.contains("item:" + l.s("id") + "|" + u.s("uid")) ? "1" : "0",
                "up_count", String.valueOf(r.store.countLikes("item:" + l.s("id"))),
                "text_address", audio.b("is_lock") ? "" : Store.MEDIA + "/doc/" + l.s("id") + ".pdf", "share", share(l, a));
    }

    static JsonMap share(JsonMap l, JsonMap a) {
        return JsonMap.of("title", l.s("title"), "desc", a.s("title") + " · " + a.s("slogan"), "imgUrl", a.s("logo"),
                "link", "https://m.storyapp.example/?to=url&url=" + l.s("id"));
    }

    public static Object getShareMessage(Request r) {
        JsonMap l = r.store.lesson(r.p("read_id"));
        if (l == null) throw new Reply.Fail("内容不存在");
        return share(l, r.store.albumOf(l.s("id")));
    }

    /** Check-in messages on a reading, newest first. */
    public static Object get_read_msg_list(Request r) {
        List<JsonMap> all = new ArrayList<>();
        for (JsonMap m : r.store.uploads)
            if (m.s("kind").equals("read_msg") && m.s("read_id").equals(r.p("read_id"))) all.add(0, m);
        List<Object> rows = new ArrayList<>();
        for (JsonMap m : r.page(all, 10)) {
            JsonMap author = r.store.users.get(m.s("uid"));
            rows.add(JsonMap.of("id", m.s("id"), "content", m.s("message"), "nickname", author.s("nickname"), "headimgurl", author.s("headimgurl"),
                    "create_time", m.s("create_time")));
        }
        return JsonMap.of("message_list", rows, "page", r.page(), "is_end", r.next(all, 10) ? "0" : "1");
    }

    public static Object add_read_daily_msg(Request r) {
        JsonMap u = r.user();
        r.need("read_id");
        if (r.p("message").trim().isEmpty()) throw new Reply.Fail("请输入留言内容");
        r.store.uploads.add(JsonMap.of("kind", "read_msg", "id", r.store.newId(), "uid", u.s("uid"), "alid", r.p("alid"), "read_id", r.p("read_id"),
                "message", r.p("message").trim(), "create_time", Store.now()));
        return Reply.ok("留言成功", "");
    }
}
