// Stand-in for the app's backend: the _c=subscribe controller (my collections and legacy subscriptions).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class SubscribeActions {
    /** Collection rows of the user, pinned first and finished last, newest first otherwise. */
    static List<JsonMap> rows(Request r, JsonMap u) {
        List<JsonMap> top = new ArrayList<>(), mid = new ArrayList<>(), bottom = new ArrayList<>();
        for (String k : r.store.collectsOf(u)) {
            String type = k.split(":")[0], id = k.split(":")[1];
            JsonMap a = type.equals("1") ? r.store.album(id) : null;
            JsonMap l = type.equals("2") ? r.store.lesson(id) : null;
            if (a == null && l == null) continue;
            JsonMap al = a != null ? a : r.store.albumOf(id);
            JsonMap pin = r.store.pins.getOrDefault(id + "|" + u.s("uid"), new JsonMap());
            JsonMap row = JsonMap.of("id", id, "type", type, "title", a != null ? a.s("title") : l.s("title"), "logo", al.s("logo"), "slogan", al.s("slogan"),
                    "is_top", pin.b("is_top"), "is_bottom", pin.b("is_bottom"), "is_new", false, "use_end", false,
                    "redirect_type", a != null ? (a.s("kind").equals("video") ? "4" : "2") : al.s("kind").equals("video") ? "5" : "3", "redirect_content", id);
            (pin.b("is_top") ? top : pin.b("is_bottom") ? bottom : mid).add(0, row);
        }
        top.addAll(mid);
        top.addAll(bottom);
        return top;
    }

    /** NewMySubBean data: {lists, next}. */
    public static Object getDataV3P(Request r) {
        JsonMap u = r.user();
        List<JsonMap> all = rows(r, u);
        return JsonMap.of("lists", r.page(all, 10), "next", r.next(all, 10));
    }

    /** Legacy subscriptions: [NewSubInfo]. */
    public static Object getData(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (String k : r.store.subscribed) {
            if (!k.endsWith("|" + u.s("uid"))) continue;
            JsonMap a = r.store.album(k.split("\\|")[0]);
            if (a == null) continue;
            JsonMap pin = r.store.pins.getOrDefault(a.s("id") + "|" + u.s("uid"), new JsonMap());
            out.add(JsonMap.of("album_id", a.s("id"), "lesson_id", "", "type", 1, "stick", pin.b("is_top") ? "1" : "0", "hint", a.l("lessons").size() + "集",
                    "data", JsonMap.of("logo", a.s("logo"), "title", a.s("title"), "anchor", a.m("teacher").s("name"))));
        }
        return out;
    }

    /** Legacy pin/unpin/cancel of a subscription. */
    public static Object setData(Request r) {
        JsonMap u = r.user();
        r.need("id");
        String action = r.p("action");
        if (action.equals("cancel")) r.store.subscribed.remove(r.p("id") + "|" + u.s("uid"));
        else r.store.pins.computeIfAbsent(r.p("id") + "|" + u.s("uid"), k -> JsonMap.of("is_top", false, "is_bottom", false)).put("is_top", !action.contains("un"));
        return Reply.ok("操作成功", "");
    }
}
