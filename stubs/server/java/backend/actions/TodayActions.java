// Stand-in for the app's backend: the _c=today controller (old daily feeds, splash promo, live entry).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class TodayActions {
    /** Items after the last_id cursor, 10 at a time: {data, last}; last is "" at the end. */
    static JsonMap cursor(Request r, List<JsonMap> all) {
        int from = 0;
        for (int i = 0; i < all.size(); i++) if (all.get(i).s("id").equals(r.p("last_id"))) from = i + 1;
        List<JsonMap> page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
        boolean end = from + 10 >= all.size();
        return JsonMap.of("data", page, "last", end || page.isEmpty() ? "" : page.get(page.size() - 1).s("id"));
    }

    /** Every lesson as a StoryInfo row. */
    static List<JsonMap> stories(Request r) {
        List<JsonMap> out = new ArrayList<>();
        for (JsonMap a : r.store.albums()) for (JsonMap l : a.l("lessons")) {
            JsonMap v = r.store.lessonView(r.userOrNull(), a, l);
            // The old lists open a row by redirect_type 2 + item_id, with the lesson id as link.
            out.add(v.with("redirect_type", 2, "link", Integer.parseInt(l.s("id")), "is_allow_listen", !v.b("is_lock")));
        }
        return out;
    }

    /** Albums as StoryInfo rows that open the album (redirect_type 2). */
    static List<JsonMap> albumStories(Request r, boolean paidOnly) {
        List<JsonMap> out = new ArrayList<>();
        for (JsonMap a : r.store.albums()) {
            if (paidOnly && r.store.isFree(a)) continue;
            JsonMap c = r.store.card(a);
            out.add(JsonMap.of("id", a.s("id"), "item_id", 0, "album_id", a.s("id"), "title", a.s("title"), "short_title", a.s("slogan"),
                    "intro", a.s("intro"), "icon", a.s("logo"), "image", a.s("logo"), "image_big", a.s("logo"), "redirect_type", 2, "link", 0,
                    "anchor", a.m("teacher").s("name"), "listen_count", a.i("listen"), "album", a.s("title"), "price", c.s("price"),
                    "is_allow_listen", r.store.isFree(a) || r.store.owns(r.userOrNull(), a)));
        }
        return out;
    }

    static List<Object> focus(Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonMap m : r.store.seed.l("modules"))
            if (m.i("module_type_id") == 1) for (JsonMap b : m.l("items"))
                out.add(JsonMap.of("title", b.s("title"), "img", b.s("img"), "redirect_type", b.i("redirect_type"), "album_id", b.i("redirect_content"),
                        "item_id", 0, "link", "", "is_allow_listen", "1", "is_charge", "0", "category", "", "intro", "", "lesson_channel_id", 0, "is_activity", "0"));
        return out;
    }

    public static Object JpAlbum(Request r) {
        return cursor(r, albumStories(r, true));
    }

    public static Object ProgramIndividuation(Request r) {
        return cursor(r, stories(r));
    }

    public static Object ProgramReferrer(Request r) {
        return cursor(r, albumStories(r, false)).with("focus_img", focus(r));
    }

    /** Lessons by day: each album's lessons under its date, days before the time cursor, two days a page. */
    static JsonMap days(Request r) {
        List<JsonMap> albums = new ArrayList<>(r.store.albums());
        albums.sort((a, b) -> b.s("created").compareTo(a.s("created")));
        List<Object> days = new ArrayList<>();
        String next = "";
        int per = Math.max(1, r.n("day", 2));
        for (JsonMap a : albums) {
            if (r.has("time") && a.s("created").compareTo(r.p("time")) >= 0) continue;
            if (days.size() == per) {
                next = ((JsonMap) days.get(days.size() - 1)).s("time");
                break;
            }
            days.add(JsonMap.of("time", a.s("created"), "day_data", AlbumlessonActions.lessons(r, a)));
        }
        return JsonMap.of("next_day", next, "days", days);
    }

    public static Object ProgramNew(Request r) {
        return days(r);
    }

    public static Object index(Request r) {
        return days(r).with("focus_img", focus(r));
    }

    /** The splash promo; "{}" when there is none. */
    public static Object activePag(Request r) {
        JsonMap p = r.store.seed.m("popups").m("splash");
        return JsonMap.of("popup", p.isEmpty() ? new JsonMap() : DiscoverActions.popup(p));
    }

    /** LiveItemInfo for a live channel (lesson_channel_id) or a lesson (item_id). */
    public static Object liveItem(Request r) {
        String id = r.p("lesson_channel_id", r.p("item_id"));
        JsonMap c = r.store.live(id);
        if (c != null) return LiveActions.liveInfo(r, c).with("item_id", "", "zuoye", 0);
        JsonMap l = r.store.lesson(id);
        if (l == null) throw new Reply.Fail("直播不存在");
        JsonMap v = r.store.lessonView(r.userOrNull(), r.store.albumOf(id), l);
        return JsonMap.of("title", v.s("title"), "lesson_id", v.s("album_id"), "item_id", id, "channel_id", id, "url", JsonMap.list(JsonMap.of("url", v.s("media"))),
                "lesson_type", v.s("category").equals("1") ? "2" : "1", "ppt_auto", 0, "live_client_select", "1", "client_config", JsonMap.of("url", ""), "zuoye", 0);
    }
}
