// Stand-in for the app's backend: the _c=search controller (hot words, course search, bought-content search).
package backend.actions;

import backend.JsonMap;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class SearchActions {
    static List<Object> hot(Request r) {
        List<Object> out = new ArrayList<>();
        for (String w : r.store.seed.strs("hot_words")) out.add(JsonMap.of("keyword", w, "hot_pic", ""));
        return out;
    }

    /** Albums whose title, slogan, intro, teacher or lesson titles hold the keywords. */
    static List<JsonMap> find(Request r, String kw) {
        List<JsonMap> out = new ArrayList<>();
        String k = kw.trim().toLowerCase();
        for (JsonMap a : r.store.albums()) {
            StringBuilder text = new StringBuilder(a.s("title") + " " + a.s("slogan") + " " + a.s("intro") + " " + a.m("teacher").s("name"));
            for (JsonMap l : a.l("lessons")) text.append(' ').append(l.s("title"));
            if (k.isEmpty() || text.toString().toLowerCase().contains(k)) out.add(a);
        }
        remember(r, kw);
        return out;
    }

    /** Puts the keywords first in the user's search history. */
    static void remember(Request r, String kw) {
        JsonMap u = r.userOrNull();
        if (u != null && !kw.trim().isEmpty()) {
            @SuppressWarnings("unchecked")
            List<Object> h = (List<Object>) u.computeIfAbsent("searches", x -> new ArrayList<>());
            h.remove(kw.trim());
            h.add(0, kw.trim());
        }
    }

    public static Object faxianSearch(Request r) {
        List<Object> out = hot(r);
        out.add(0, JsonMap.of("keyword", "搜索课程、故事、老师", "hot_pic", ""));
        return out;
    }

    public static Object indexV3(Request r) {
        return hot(r);
    }

    /** The old search page: the user's history, categories and hot words. */
    public static Object index(Request r) {
        JsonMap u = r.userOrNull();
        List<Object> history = new ArrayList<>(), cats = new ArrayList<>(), hot = new ArrayList<>();
        if (u != null) for (String k : u.strs("searches")) history.add(JsonMap.of("keyword", k, "cid", 0, "search_type", 1, "user_id", u.s("uid")));
        for (JsonMap c : r.store.seed.l("categories")) cats.add(JsonMap.of("id", c.i("id"), "name", c.s("name"), "image", c.s("img")));
        for (String w : r.store.seed.strs("hot_words")) hot.add(JsonMap.of("keyword", w, "cid", 0, "search_type", 1, "user_id", ""));
        return JsonMap.of("history", history, "category", cats, "hot", hot);
    }

    /** The old search page's results: the lessons of the albums in category cid, or those whose own or album title holds the keyword. */
    public static Object searchStory(Request r) {
        JsonMap u = r.userOrNull();
        List<Object> out = new ArrayList<>();
        String k = r.p("keyword").trim().toLowerCase();
        for (JsonMap a : r.store.albums()) {
            if (r.has("cid") && !a.s("category").equals(r.p("cid"))) continue;
            for (JsonMap l : a.l("lessons")) {
                if (!r.has("cid") && !(l.s("title") + " " + a.s("title")).toLowerCase().contains(k)) continue;
                JsonMap v = r.store.lessonView(u, a, l);
                out.add(JsonMap.of("item_id", l.i("id"), "title", l.s("title"), "album_name", a.s("title"), "is_collection", v.b("is_collection"), "media", v.s("media")));
            }
        }
        if (!r.has("cid")) remember(r, r.p("keyword"));
        return out;
    }

    public static Object searchV3(Request r) {
        return AlbumActions.typeList(r, find(r, r.p("keywords")));
    }

    /** Search in bought content (type 4): one section per kind. */
    public static Object searchV4(Request r) {
        List<Object> sections = new ArrayList<>();
        JsonMap u = r.userOrNull();
        if (u == null) return JsonMap.of("module_data", sections);
        String k = r.p("keywords").toLowerCase();
        String[][] kinds = {{"1", "音频课"}, {"2", "视频课"}, {"6", "合辑"}};
        for (String[] kind : kinds) {
            if (r.has("module_type") && !r.p("module_type").equals(kind[0])) continue;
            List<JsonMap> rows = new ArrayList<>();
            for (JsonMap row : UserActions.boughtRows(r, u))
                if (row.s("label").equals(kind[0]) && row.s("title").toLowerCase().contains(k))
                    rows.add(JsonMap.of("logo", row.s("logo"), "title", row.s("title"), "intro", row.s("slogan"), "comment", "购于" + row.s("create_time").split(" ")[0],
                            "redirect_type", row.s("redirect_type"), "redirect_content", row.s("redirect_content")));
            if (!rows.isEmpty()) sections.add(JsonMap.of("name", kind[1], "module_type", kind[0], "list", r.page(rows, 10), "next", r.next(rows, 10)));
        }
        return JsonMap.of("module_data", sections, "update", Store.now());
    }
}
