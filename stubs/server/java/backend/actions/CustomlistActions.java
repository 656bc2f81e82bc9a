// Stand-in for the app's backend: the _c=customlist controller (old custom lists: albums of a category).
package backend.actions;

import backend.JsonMap;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class CustomlistActions {
    public static Object getCustomlist(Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonMap a : r.store.albums()) {
            if (r.has("cuid") && !r.p("cuid").equals("0") && !a.s("category").equals(r.p("cuid"))) continue;
            out.add(JsonMap.of("objectId", a.s("id"), "title", a.s("title"), "intro", a.s("slogan"), "imageUrl", a.s("logo"), "author", a.m("teacher").s("name"),
                    // type "1": a video lesson, "2": an audio album (as the old list opens and labels it); number: a count
                    "number", String.valueOf(a.l("lessons").size()), "type", a.s("kind").equals("video") ? "1" : "2"));
        }
        return JsonMap.of("datas", out);
    }
}
