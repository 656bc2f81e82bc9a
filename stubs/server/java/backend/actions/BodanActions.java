// Stand-in for the app's backend: the _c=bodan controller (collected playlists; compilations serve as playlists).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class BodanActions {
    public static Object bodanCollectList(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (String k : r.store.collectsOf(u)) {
            if (!k.startsWith("bodan:")) continue;
            JsonMap c = r.store.compilation(k.substring(6));
            if (c != null) out.add(row(c));
        }
        return out;
    }

    /** A compilation as a SongListInfo: bodan_type "2", a list of albums. */
    static JsonMap row(JsonMap c) {
        return JsonMap.of("bodan_id", c.s("id"), "bodan_type", "2", "img_url", c.strs("image").get(0), "title", c.s("title"),
                "intro", c.strs("albums").size() + "个专辑", "short_intro", c.s("title"), "num", String.valueOf(c.strs("albums").size()), "label", "合辑");
    }

    /** Every playlist (the old song-list screen). */
    public static Object bodanList(Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("compilations")) out.add(row(c));
        return out;
    }

    /** A playlist's rows: {title, data:[SongListAlbumInfo]} (its albums). */
    public static Object bodanDetail(Request r) {
        JsonMap c = r.store.compilation(r.p("bodan_id"));
        if (c == null) throw new Reply.Fail("播单不存在");
        List<Object> data = new ArrayList<>();
        for (String id : c.strs("albums")) {
            JsonMap a = r.store.album(id);
            data.add(JsonMap.of("album_id", id, "logo", a.s("logo"), "title", a.s("title"), "intro", a.s("slogan"),
                    "author", a.m("teacher").s("name"), "num", String.valueOf(a.l("lessons").size())));
        }
        return JsonMap.of("title", c.s("title"), "data", data, "item_data", JsonMap.list());
    }

    /** A tap on a playlist's row (type "item" or "album"), counted. */
    public static Object clickDetail(Request r) {
        return DiscoverActions.stat(r, "bodan_" + r.p("type"));
    }

    /** state 0 removes the playlist from the collection, 1 adds it. */
    public static Object collectBoDan(Request r) {
        JsonMap u = r.user();
        if (r.store.compilation(r.p("bodan_id")) == null) throw new Reply.Fail("播单不存在");
        String key = "bodan:" + r.p("bodan_id");
        if (r.p("state").equals("1")) r.store.collectsOf(u).add(key);
        else r.store.collectsOf(u).remove(key);
        return Reply.ok(r.p("state").equals("1") ? "收藏成功" : "已取消收藏", "");
    }
}
