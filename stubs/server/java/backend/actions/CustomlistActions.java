// Stand-in for the app's backend: the _c=customlist controller (old custom lists: albums of a category).
package backend.actions;

import backend.M;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class CustomlistActions {
    public static Object getCustomlist(Request r) {
        List<Object> out = new ArrayList<>();
        for (M a : r.store.albums()) {
            if (r.has("cuid") && !r.p("cuid").equals("0") && !a.s("category").equals(r.p("cuid"))) continue;
            out.add(M.of("objectId", a.s("id"), "title", a.s("title"), "intro", a.s("slogan"), "imageUrl", a.s("logo"), "author", a.m("teacher").s("name"),
                    "number", a.l("lessons").size() + "集", "type", a.s("kind").equals("video") ? "2" : "1"));
        }
        return M.of("datas", out);
    }
}
