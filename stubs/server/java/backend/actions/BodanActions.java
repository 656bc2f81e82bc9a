// Stand-in for the app's backend: the _c=bodan controller (collected playlists; compilations serve as playlists).
package backend.actions;

import backend.M;
import backend.Reply;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class BodanActions {
    public static Object bodanCollectList(Request r) {
        M u = r.user();
        List<Object> out = new ArrayList<>();
        for (String k : r.store.collectsOf(u)) {
            if (!k.startsWith("bodan:")) continue;
            M c = r.store.compilation(k.substring(6));
            if (c != null) out.add(M.of("bodan_id", c.s("id"), "bodan_type", "1", "img_url", c.strs("image").get(0), "title", c.s("title"),
                    "intro", c.strs("albums").size() + "个专辑", "short_intro", c.s("title"), "num", String.valueOf(c.strs("albums").size()), "label", "合辑"));
        }
        return out;
    }

    /** state 0 removes the playlist from the collection, 1 adds it. */
    public static Object collectBoDan(Request r) {
        M u = r.user();
        if (r.store.compilation(r.p("bodan_id")) == null) throw new Reply.Fail("播单不存在");
        String key = "bodan:" + r.p("bodan_id");
        if (r.p("state").equals("1")) r.store.collectsOf(u).add(key);
        else r.store.collectsOf(u).remove(key);
        return Reply.ok(r.p("state").equals("1") ? "收藏成功" : "已取消收藏", "");
    }
}
