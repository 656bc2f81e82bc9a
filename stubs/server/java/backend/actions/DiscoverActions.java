// Stand-in for the app's backend: the _c=discover controller (popups, rankings, new albums, old discover tab).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DiscoverActions {
    /** A seed popup as PopupInfo, with its dates (epoch seconds, as Constants.isActiveShow reads them) and md5 computed. */
    static JsonMap popup(JsonMap p) {
        JsonMap out = p.copy();
        long now = System.currentTimeMillis() / 1000;
        out.put("start_time", String.valueOf(now - 86400));
        out.put("end_time", String.valueOf(now + 30 * 86400L));
        out.put("md5", Store.md5(p.s("style_content") + p.s("id")));
        return out;
    }

    static Object stat(Request r, String what) {
        r.store.count(what + ":" + r.p("id"));
        return Reply.ok("", "");
    }

    public static Object clickBannerBtn(Request r) {
        return stat(r, "bannerBtn");
    }

    /** A tap on a new program of the old "new" list. */
    public static Object clickNewItem(Request r) {
        return stat(r, "newItem");
    }

    public static Object click_haoke(Request r) {
        return stat(r, "haoke");
    }

    public static Object click_popup(Request r) {
        return stat(r, "popup");
    }

    /** NewRankingInfo rows for albums. */
    static List<Object> ranking(Request r, List<JsonMap> albums) {
        List<Object> out = new ArrayList<>();
        for (JsonMap a : albums) {
            // type "1": a video lesson; "2": an audio album. num: its number of items.
            out.add(JsonMap.of("id", a.s("id"), "title", a.s("title"), "type", a.s("kind").equals("video") ? "1" : "2", "author", a.m("teacher").s("name"),
                    "image", a.s("logo"), "intro", a.s("slogan"), "num", String.valueOf(a.l("lessons").size()), "recommend", "0"));
        }
        return out;
    }

    /** Newest albums, 10 a page. */
    public static Object getNewAlbum(Request r) {
        List<JsonMap> all = new ArrayList<>(r.store.albums());
        all.sort(Comparator.comparing((JsonMap a) -> a.s("created")).reversed());
        return ranking(r, r.page(all, 10));
    }

    /** Top albums by plays; type 1 free, 2 paid. */
    public static Object getTopList(Request r) {
        List<JsonMap> all = new ArrayList<>();
        for (JsonMap a : r.store.albums())
            if (!r.p("type").equals("1") || r.store.isFree(a)) if (!r.p("type").equals("2") || !r.store.isFree(a)) all.add(a);
        all.sort(Comparator.comparingInt((JsonMap a) -> -a.i("listen")));
        return ranking(r, r.page(all, 10));
    }

    /** New episodes grouped by their album's date, older than the date cursor. */
    public static Object getNewItem(Request r) {
        List<JsonMap> albums = new ArrayList<>(r.store.albums());
        albums.sort(Comparator.comparing((JsonMap a) -> a.s("created")).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonMap a : albums) {
            if (r.has("date") && a.s("created").compareTo(r.p("date")) >= 0) continue;
            List<Object> items = new ArrayList<>(AlbumlessonActions.lessons(r, a));
            out.add(JsonMap.of("date", a.s("created"), "datas", items));
            if (out.size() == 3) break;
        }
        return out;
    }

    public static Object getPopup(Request r) {
        List<JsonMap> home = r.store.seed.m("popups").l("home");
        return JsonMap.of("popup", home.isEmpty() ? new JsonMap() : popup(home.get(0)));
    }

    public static Object getPopupV3(Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonMap p : r.store.seed.m("popups").l("home")) out.add(popup(p));
        return JsonMap.of("popup", out);
    }

    /** The home float window. */
    public static Object getUnderPopup(Request r) {
        JsonMap f = r.store.seed.m("popups").m("float");
        return f.isEmpty() ? "" : JsonMap.of("popup", f.copy());
    }

    /** The old discover tab: focus banners, sections of album cards, the activity. */
    public static Object index(Request r) {
        List<Object> header = new ArrayList<>(), body = new ArrayList<>();
        for (JsonMap m : r.store.seed.l("modules")) {
            if (m.i("module_type_id") == 1)
                for (JsonMap b : m.l("items")) header.add(JsonMap.of("title", b.s("title"), "img", b.s("img"), "redirect_type", b.i("redirect_type"),
                        "album_id", b.i("redirect_content"), "item_id", 0, "link", "", "is_charge", "0", "category", "", "intro", "",
                        "lesson_channel_id", 0, "is_activity", "0", "is_allow_listen", "1"));
            if (m.i("module_type_id") == 4) {
                List<Object> cards = new ArrayList<>();
                for (String id : m.strs("items")) cards.add(r.store.card(r.store.album(id)));
                body.add(JsonMap.of("title", m.s("module_name"), "type", "album", "data", cards));
            }
        }
        return JsonMap.of("header", header, "body", body, "bannerBtn", JsonMap.list(),
                "activity", JsonMap.of("begin_time", Store.date(-1), "end_time", Store.date(30), "popup_img", "", "url", "", "share_intro", "",
                        "share_title", "", "suspend_time", "", "share_url", "", "share_img", ""));
    }

    /** Old category tab: albums of a category (type_id), after the last_id cursor. */
    public static Object load_lesson(Request r) {
        List<JsonMap> all = new ArrayList<>();
        for (JsonMap a : r.store.albums()) if (!r.has("type_id") || r.p("type_id").equals("0") || a.s("category").equals(r.p("type_id"))) all.add(a);
        int from = 0;
        for (int i = 0; i < all.size(); i++) if (all.get(i).s("id").equals(r.p("last_id"))) from = i + 1;
        List<Object> list = new ArrayList<>();
        String last = "";
        for (JsonMap a : all.subList(from, Math.min(all.size(), from + 10))) {
            // The old list opens a row by is_listen (true: buy it first) and special_album ("2": the lesson page).
            boolean buy = !r.store.isFree(a) && !r.store.owns(r.userOrNull(), a);
            list.add(JsonMap.of("album_id", a.s("id"), "lesson_id", a.s("id"), "title", a.s("title"), "short_title", a.s("slogan"), "intro", a.s("intro"),
                    "img", a.s("logo"), "image", a.s("logo"), "category", a.s("category"), "is_charge", r.store.isFree(a) ? "0" : "1",
                    "is_listen", buy ? "1" : "0", "price", a.s("price"), "special_album", "2",
                    "youzan_url", ""));
            last = a.s("id");
        }
        return JsonMap.of("last_id", last, "list", list);
    }
}
