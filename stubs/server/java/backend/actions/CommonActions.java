// Stand-in for the app's backend: the _c=common controller (help texts, region tree).
package backend.actions;

import backend.JsonMap;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class CommonActions {
    public static Object feedback(Request r) {
        List<Object> out = new ArrayList<>();
        for (String s : r.store.seed.m("app").strs("feedback")) out.add(JsonMap.of("msg", s));
        return out;
    }

    /** CityBean: grades as levels and the province/city/district tree. */
    public static Object getAllCityRelation(Request r) {
        List<Object> levels = new ArrayList<>();
        for (JsonMap g : r.store.seed.l("grades")) levels.add(g.pick("id", "name"));
        return JsonMap.of("version", r.store.seed.s("regions_version"), "level", levels, "citys", r.store.seed.get("regions"));
    }
}
