// Stand-in for the app's backend: the _c=category controller (category trees and list filters).
package backend.actions;

import backend.JsonMap;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class CategoryActions {
    /** id/name rows of a seed list, led by an "all" row with id 0. */
    static List<Object> rows(Request r, String key, boolean all) {
        List<Object> out = new ArrayList<>();
        if (all) out.add(JsonMap.of("id", "0", "name", "全部"));
        for (JsonMap m : r.store.seed.l(key)) out.add(JsonMap.of("id", m.s("id"), "name", m.s("name")));
        return out;
    }

    public static Object category(Request r) {
        List<Object> items = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("categories")) items.add(JsonMap.of("id", c.s("id"), "title", c.s("name"), "image", c.s("img"), "type_id", c.i("id")));
        return JsonMap.of("items", items);
    }

    /** The old category tab: one section per category, listing its albums. */
    public static Object index(Request r) {
        List<Object> sections = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("categories")) {
            List<Object> items = new ArrayList<>();
            for (JsonMap a : r.store.albums()) if (a.s("category").equals(c.s("id"))) items.add(JsonMap.of("title", a.s("title"), "id", a.i("id"), "type_id", c.i("id")));
            sections.add(JsonMap.of("title", c.s("name"), "icon", c.s("img"), "items", items));
        }
        return JsonMap.of("section", JsonMap.of("items", sections));
    }

    /** FenLeiBean of the old category list: its filters are tag (a hot word), price and kind. */
    public static Object navigation(Request r) {
        List<Object> tags = new ArrayList<>();
        tags.add(JsonMap.of("id", "0", "name", "全部"));
        for (String w : r.store.seed.strs("hot_words")) tags.add(JsonMap.of("id", w, "name", w));
        JsonMap out = (JsonMap) navigationNew(r);
        List<Object> groups = new ArrayList<>(JsonMap.list(JsonMap.of("type", "tag", "name", "标签", "data", tags)));
        groups.addAll(out.m("filtrate").l("data"));
        out.m("filtrate").put("data", groups);
        return out;
    }

    /** FenLeiBean: categories, grades and the price/kind filters of course lists. */
    public static Object navigationNew(Request r) {
        return JsonMap.of("category", JsonMap.of("name", "分类", "data", rows(r, "categories", true)),
                "grade", JsonMap.of("type", "grade", "data", rows(r, "grades", true)),
                "filtrate", JsonMap.of("name", "筛选", "data", JsonMap.list(
                        JsonMap.of("type", "price", "name", "价格", "data", rows(r, "prices", true)),
                        JsonMap.of("type", "type", "name", "类型", "data", rows(r, "kinds", true)))),
                "hottest", JsonMap.of("id", "2", "name", "最热"), "newest", JsonMap.of("id", "1", "name", "最新"));
    }
}
