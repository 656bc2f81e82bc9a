// Stand-in for the app's backend: the _c=subject controller (old topics: one per category).
package backend.actions;

import backend.M;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class SubjectActions {
    public static Object index(Request r) {
        List<Object> out = new ArrayList<>();
        for (M c : r.store.seed.l("categories")) out.add(M.of("id", c.s("id"), "title", c.s("name") + "专题", "img", c.s("img")));
        return out;
    }
}
