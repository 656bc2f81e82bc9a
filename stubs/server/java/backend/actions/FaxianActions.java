// Stand-in for the app's backend: the _c=faxian controller (home modules, daily picks, custom lists).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class FaxianActions {
    /** The modules of a page (location 1 home, 2 category page) as HomeLocation rows. */
    public static Object getModuleNew(Request r) {
        List<Object> out = new ArrayList<>();
        int rank = 0;
        for (JsonMap m : r.store.seed.l("modules")) {
            if (!m.s("page").equals(r.p("location", "1"))) continue;
            long end = m.i("end_hours") > 0 ? System.currentTimeMillis() / 1000 + m.i("end_hours") * 3600L : 0;
            out.add(JsonMap.of("location", m.s("location"), "module_type_id", m.i("module_type_id"), "module_name", m.s("module_name"),
                    "sort_rank", String.valueOf(++rank), "more_url", m.s("more_url"), "end_time", end, "focus_type", m.s("location"),
                    "desId", m.s("location"), "v3_2_label", m.containsKey("v3_2_label") ? m.get("v3_2_label") : null));
        }
        return out;
    }

    static JsonMap module(Request r, String location) {
        for (JsonMap m : r.store.seed.l("modules")) if (m.s("location").equals(location)) return m;
        return null;
    }

    /** module_list={"location_<loc>": type}: every requested key gets the payload its module type needs. */
    public static Object getModuleListData(Request r) {
        Object req = JsonMap.parse(r.p("module_list"));
        if (!(req instanceof JsonMap)) throw new Reply.Fail("参数错误");
        JsonMap out = new JsonMap();
        for (String key : ((JsonMap) req).keySet()) {
            JsonMap m = module(r, key.replace("location_", ""));
            out.put(key, m == null ? JsonMap.list() : payload(r, m));
        }
        return out;
    }

    static List<Object> cards(Request r, List<String> ids) {
        List<Object> out = new ArrayList<>();
        JsonMap u = r.userOrNull();
        String grade = u == null ? r.store.device(r.p("deviceid")).s("grade") : u.s("grade");
        for (String id : ids) {
            JsonMap a = r.store.album(id);
            if (a == null) continue;
            // albums of the chosen grade come first
            if (!grade.isEmpty() && a.s("grade").equals(grade)) out.add(0, r.store.card(a));
            else out.add(r.store.card(a));
        }
        return out;
    }

    /** A lesson as a daily-pick row (HomeDailySiftChild / DailySiftItemEntity). */
    static JsonMap sift(Request r, String lessonId) {
        JsonMap l = r.store.lesson(lessonId);
        JsonMap a = r.store.albumOf(lessonId);
        JsonMap u = r.userOrNull();
        JsonMap v = r.store.lessonView(u, a, l);
        return JsonMap.of("id", lessonId, "title", l.s("title"), "desc", a.s("slogan"), "imgurl", a.s("logo"), "angle", l.b("trial") ? "试听" : "",
                "timeout", Store.clock(l.i("duration")), "redirect_type", a.s("kind").equals("video") ? "5" : "3", "redirect_id", lessonId,
                "redirect_content", lessonId, "album_id", a.s("id"), "relevance_album_id", a.s("id"), "album_lesson_type", a.s("kind").equals("video") ? "2" : "1",
                "listen_cnt", a.s("listen"), "media", v.s("media"), "is_subscribe", u != null && r.store.collectsOf(u).contains("1:" + a.s("id")));
    }

    static Object payload(Request r, JsonMap m) {
        int type = m.i("module_type_id");
        switch (type) {
            case 1:
            case 2:
                return m.get("items");
            case 3: {
                List<Object> out = new ArrayList<>();
                for (String id : m.strs("items")) out.add(sift(r, id));
                return out;
            }
            case 17: {
                List<Object> out = new ArrayList<>();
                for (JsonMap g : m.l("items")) out.add(g.pick("id", "title", "img", "target_url").with("list", cards(r, g.strs("albums"))));
                return out;
            }
            case 22: {
                JsonMap w = m.m("items");
                List<Object> list = new ArrayList<>();
                for (Object c : cards(r, w.strs("albums"))) list.add(((JsonMap) c).pick("img", "price", "title", "label"));
                return w.pick("id", "redirect_type", "redirect_content").with("list", list);
            }
            case 24: {
                List<Object> out = new ArrayList<>();
                for (String id : m.strs("items")) {
                    JsonMap c = r.store.live(id);
                    // live_status is the channel's status: the row reads 1 as not started, 2 as live
                    out.add(JsonMap.of("goods_id", c.s("lesson_id"), "img", c.s("logo"), "title", c.s("title"), "short_title", c.s("lesson_title"),
                            "live_status", c.i("status"), "live_time", LiveActions.liveTime(c), "redirect_type", "5", "redirect_content", id));
                }
                return out;
            }
            case 25: {
                List<Object> out = new ArrayList<>();
                for (String id : m.strs("items")) {
                    JsonMap l = r.store.lesson(id);
                    out.add(JsonMap.of("title", r.store.albumOf(id).s("title") + "更新：" + l.s("title"), "redirect_type", "3", "redirect_content", id));
                }
                return out;
            }
            case 27: {
                JsonMap n = m.m("items");
                List<Object> ebooks = new ArrayList<>();
                for (Object c : cards(r, n.strs("ebooks")))
                    ebooks.add(((JsonMap) c).pick("img", "redirect_type", "redirect_content"));
                return JsonMap.of("list", cards(r, n.strs("albums")), "ebook_list", ebooks);
            }
            case 29: {
                JsonMap t = m.m("items");
                JsonMap out = new JsonMap();
                for (String side : new String[]{"juvenile", "children"}) {
                    JsonMap s = t.m(side);
                    out.put("list_" + side, s.pick("title", "more_url", "is_set", "v3_2_label").with("list", cards(r, s.strs("albums"))));
                }
                return out;
            }
            default:
                return cards(r, m.strs("items"));
        }
    }

    /** The daily picks page: {img, list}. */
    public static Object everydayChoiceness(Request r) {
        JsonMap d = r.store.seed.m("daily");
        List<Object> list = new ArrayList<>();
        for (String id : d.strs("lessons")) list.add(sift(r, id));
        return JsonMap.of("img", d.s("img"), "list", list);
    }

    /** BookData: custom lists (3652 picture books, 3651 paid courses, else all) by grade, paged with is_end. */
    public static Object getCustomList(Request r) {
        String id = r.p("id", r.p("type"));
        List<JsonMap> albums;
        String title;
        if (id.equals("3652")) {
            albums = new ArrayList<>();
            for (JsonMap a : r.store.albums()) if (a.s("category").equals("11")) albums.add(a);
            String grade = r.p("grade");
            if (!grade.isEmpty() && !grade.equals("0")) albums.removeIf(a -> !a.s("grade").equals(grade));
            title = "绘本馆";
        } else if (id.equals("3651")) {
            albums = AlbumActions.filter(r, r.p("cid_new"), r.p("grade"));
            albums.removeIf(a -> r.store.isFree(a));
            title = "精品好课";
        } else {
            albums = AlbumActions.filter(r, "", r.p("grade"));
            title = "全部课程";
        }
        List<Object> list = new ArrayList<>();
        for (JsonMap a : r.page(albums, 10)) list.add(r.store.card(a));
        List<Object> grades = CategoryActions.rows(r, "grades", true);
        return JsonMap.of("list", list, "is_end", r.next(albums, 10) ? "0" : "1", "title", title, "filtrate", !id.equals("3652"),
                "list_type", id.equals("3652") ? "2" : "1", "grade_label", grades, "select_grade", r.p("grade", "0"), "explain", "");
    }
}
