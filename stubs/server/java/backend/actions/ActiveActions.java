// Stand-in for the app's backend: the _c=active controller (lucky cards "福卡" of the old home tab and player).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

public class ActiveActions {
    /** Issues a card to the user at a trigger point; the code must then be bound. */
    public static Object getFucard(Request r) {
        JsonMap u = r.user();
        String code = "FK" + Store.md5(u.s("uid") + r.p("expoint") + r.store.newId()).substring(0, 8).toUpperCase();
        JsonMap card = JsonMap.of("id", r.store.newId(), "activeId", r.p("aid", "1"), "title", "恭喜获得福卡", "fucardCode", code,
                "img", Store.CDN + "fuka.png", "actPage", "https://m.storyapp.example/?_c=activity&_a=fuka&code=" + code,
                "audioUrl", Store.MEDIA + "/audio/fuka.mp3", "videoUrl", "", "uid", u.s("uid"), "bound", false);
        r.store.uploads.add(card.with("kind", "fuka"));
        return card;
    }

    public static Object bindFucard(Request r) {
        JsonMap u = r.user();
        for (JsonMap c : r.store.uploads) {
            if (!c.s("kind").equals("fuka") || !c.s("fucardCode").equalsIgnoreCase(r.p("code"))) continue;
            if (!c.s("uid").equals(u.s("uid")) || c.b("bound")) throw new Reply.Fail("该福卡已被领取");
            c.put("bound", true);
            return Reply.ok("领取成功", "");
        }
        throw new Reply.Fail("福卡码无效");
    }
}
