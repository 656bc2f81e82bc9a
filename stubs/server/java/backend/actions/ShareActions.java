// Stand-in for the app's backend: the _c=share controller (share cards).
package backend.actions;

import backend.JsonMap;
import backend.Request;
import backend.Store;

public class ShareActions {
    /** ShareInfo for an album, lesson, compilation or order; type 601 asks for a poster (share_type 3). */
    public static Object shareDesc(Request r) {
        String id = r.p("id");
        JsonMap g = r.store.goods(id);
        JsonMap l = r.store.lesson(id);
        String title = g != null ? g.s("title") : l != null ? l.s("title") : "好课推荐";
        String img = g != null ? g.s("logo") : l != null ? r.store.albumOf(id).s("logo") : Store.CDN + "share_logo.png";
        boolean poster = r.p("type").equals("601");
        return JsonMap.of("share_type", poster ? "3" : "1", "title", title, "desc", "和孩子一起听好课", "img", poster ? Store.CDN + "poster_" + id + ".png" : img,
                "url", "https://m.storyapp.example/?to=url&url=" + id);
    }
}
