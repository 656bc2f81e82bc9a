// Stand-in for the app's backend: the _c=lesson controller (comments on live/video lessons, teacher's live switch).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class LessonActions {
    public static Object commentPraise(Request r) {
        JsonMap u = r.user();
        r.need("id");
        boolean on = r.store.toggleLike("comment:" + r.p("id"), u);
        return Reply.ok(on ? "点赞成功" : "已取消点赞", "");
    }

    /** A comment on a live channel or video lesson; reId answers another comment. */
    public static Object commentRelease(Request r) {
        JsonMap u = r.user();
        r.need("id");
        if (r.p("content").trim().isEmpty()) throw new Reply.Fail("请输入评论内容");
        JsonMap c = r.store.addComment("lesson:" + r.p("id"), u, r.p("content").trim(), r.p("reId", "0"));
        return Reply.ok("评论成功", JsonMap.of("id", c.s("id")));
    }

    public static Object getAllComments(Request r) {
        return AlbumlessonActions.comments(r, "lesson:" + r.p("id"));
    }

    public static Object getCommentsSub(Request r) {
        return r.store.commentRows("lesson:" + r.p("id"), r.userOrNull());
    }

    /** Upcoming channels: [{today, config: LiveInfo}]. */
    public static Object lessonWillChannle(Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("live"))
            if (c.i("day") >= 0) out.add(JsonMap.of("today", c.i("day") == 0 ? 1 : 0, "config", LiveActions.liveInfo(r, c).with("status", c.i("status"))));
        return out;
    }

    /** A teacher starts or stops a live channel. */
    public static Object updateLiveSite(Request r) {
        JsonMap u = r.user();
        if (u.i("teacher_id") <= 0) throw new Reply.Fail("只有老师可以操作");
        JsonMap c = r.store.live(r.p("channel_id"));
        if (c == null) throw new Reply.Fail("直播不存在");
        c.put("status", c.i("status") == 2 ? 3L : 2L);
        return Reply.ok(c.i("status") == 2 ? "直播已开始" : "直播已结束", JsonMap.of("status", c.i("status")));
    }
}
