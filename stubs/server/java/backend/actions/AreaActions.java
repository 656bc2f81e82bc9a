// Stand-in for the app's backend: the _c=area controller (sub-areas of a region).
package backend.actions;

import backend.M;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class AreaActions {
    /** Country rows under parentid (0 or empty: the provinces). */
    public static Object getsubarea(Request r) {
        String parent = r.p("parentid", "0");
        List<M> level = parent.equals("0") ? r.store.seed.l("regions") : find(r.store.seed.l("regions"), parent);
        List<Object> out = new ArrayList<>();
        if (level == null) return out;
        for (M m : level)
            out.add(M.of("id", m.s("id"), "parent_id", parent, "city_code", m.s("id"), "area_name", m.s("name"), "name", m.s("name"),
                    "area_pinyin", "", "first_char", "", "area_type", String.valueOf(m.s("id").endsWith("0000") ? 1 : m.s("id").endsWith("00") ? 2 : 3)));
        return out;
    }

    static List<M> find(List<M> list, String id) {
        for (M m : list) {
            if (m.s("id").equals(id)) return m.l("sub");
            List<M> sub = find(m.l("sub"), id);
            if (sub != null) return sub;
        }
        return null;
    }
}
