// Stand-in for the app's backend: the _c=authority controller (old video-lesson access check).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;

public class AuthorityActions {
    /** is_allow "1" means NOT allowed (the app then opens the purchase page). */
    public static Object checkAuthority(Request r) {
        JsonMap a = r.store.album(r.p("id"));
        if (a == null) a = r.store.albumOf(r.p("id"));
        if (a == null) throw new Reply.Fail("课程不存在");
        boolean ok = r.store.owns(r.userOrNull(), a);
        return JsonMap.of("is_allow", ok ? "0" : "1", "type", "0", "jump", "", "lesson_id", a.s("id"));
    }
}
