// Stand-in for the app's backend: the _c=subject controller (old topics: the albums, each opened by its id).
package backend.actions;

import backend.JsonMap;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class SubjectActions {
    public static Object index(Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonMap a : r.store.albums()) out.add(JsonMap.of("id", a.s("id"), "title", a.s("title"), "img", a.s("logo")));
        return out;
    }
}
