// Stand-in for the app's backend: the _c=area controller (sub-areas of a region).
package backend.actions;

import backend.JsonMap;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class AreaActions {
    /**
     * Country rows under parentid (0 or empty: the provinces). The app takes ids up to 3222 for regions and
     * area_type 2/3/4 for province/city/district, so a region's id is its place in the tree (1-based).
     */
    public static Object getsubarea(Request r) {
        List<JsonMap> flat = new ArrayList<>();
        flatten(r.store.seed.l("regions"), flat);
        String parent = r.p("parentid", "0");
        int at = parent.matches("\\d+") ? Integer.parseInt(parent) : 0;
        List<JsonMap> level = at == 0 ? r.store.seed.l("regions") : at <= flat.size() ? flat.get(at - 1).l("sub") : null;
        List<Object> out = new ArrayList<>();
        if (level == null) return out;
        for (JsonMap m : level)
            out.add(JsonMap.of("id", String.valueOf(flat.indexOf(m) + 1), "parent_id", parent, "city_code", m.s("id"), "area_name", m.s("name"), "name", m.s("name"),
                    "area_pinyin", "", "first_char", "", "area_type", String.valueOf(m.s("id").endsWith("0000") ? 2 : m.s("id").endsWith("00") ? 3 : 4)));
        return out;
    }

    static void flatten(List<JsonMap> list, List<JsonMap> out) {
        if (list == null) return;
        for (JsonMap m : list) {
            out.add(m);
            flatten(m.l("sub"), out);
        }
    }
}
