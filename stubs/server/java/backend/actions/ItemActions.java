// Stand-in for the app's backend: the _c=item controller (single audio items: comments, next/previous, play stats).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;

import java.util.List;

public class ItemActions {
    public static Object commentPraise(Request r) {
        return LessonActions.commentPraise(r);
    }

    public static Object commentRelease(Request r) {
        JsonMap u = r.user();
        r.need("id");
        if (r.p("content").trim().isEmpty()) throw new Reply.Fail("请输入评论内容");
        JsonMap c = r.store.addComment("item:" + r.p("id"), u, r.p("content").trim(), r.p("reId", "0"));
        return Reply.ok("评论成功", JsonMap.of("id", c.s("id")));
    }

    public static Object getAllComments(Request r) {
        return AlbumlessonActions.comments(r, "item:" + r.p("id"));
    }

    /** The item iid, or with yn=1 / yp=1 the next / previous one of its album. */
    public static Object index(Request r) {
        JsonMap l = r.store.lesson(r.p("iid"));
        if (l == null) throw new Reply.Fail("内容不存在");
        JsonMap a = r.store.albumOf(l.s("id"));
        List<JsonMap> ls = a.l("lessons");
        int i = ls.indexOf(l) + (r.p("yn").equals("1") ? 1 : r.p("yp").equals("1") ? -1 : 0);
        if (i < 0 || i >= ls.size()) throw new Reply.Fail(i < 0 ? "已经是第一集了" : "已经是最后一集了");
        return r.store.lessonView(r.userOrNull(), a, ls.get(i));
    }

    /**
     * Play stats; for a logged-in user also the listening progress (stop_time in seconds). A start
     * (stop_time 0) carries no progress: the app would take it as the lesson's place in its history.
     */
    public static Object listen(Request r) {
        r.store.count("listen:" + r.p("item_id"));
        JsonMap u = r.userOrNull();
        if (u != null && r.store.lesson(r.p("item_id")) != null && r.n("stop_time", 0) > 0)
            AlbumlessonActions.record(r, u, r.p("item_id"), System.currentTimeMillis(), 0, r.n("stop_time", 0));
        return "";
    }
}
