// Stand-in for the app's backend: the _c=subject controller (old topics: the albums, each opened by its id).
package backend.actions;

import backend.M;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class SubjectActions {
    public static Object index(Request r) {
        List<Object> out = new ArrayList<>();
        for (M a : r.store.albums()) out.add(M.of("id", a.s("id"), "title", a.s("title"), "img", a.s("logo")));
        return out;
    }
}
