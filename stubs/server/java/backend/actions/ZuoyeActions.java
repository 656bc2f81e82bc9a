// Stand-in for the app's backend: the _c=zuoye controller (homework: lessons, chapters, posts, comments, grading).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class ZuoyeActions {
    static boolean teacher(JsonMap u) {
        return u.i("teacher_id") > 0;
    }

    /** Homework lessons the user teaches or studies (a member, or owner of the lesson's album). */
    static List<JsonMap> lessonsOf(Request r, JsonMap u) {
        List<JsonMap> out = new ArrayList<>();
        JsonMap hw = r.store.seed.m("homework");
        for (JsonMap l : hw.l("lessons")) {
            JsonMap a = r.store.album(l.s("album_id"));
            boolean mine = l.s("teacher_id").equals(u.s("teacher_id")) || hw.m("members").strs(l.s("id")).contains(u.s("uid"))
                    || (a != null && r.store.bought(u, a));
            if (mine) out.add(l);
        }
        return out;
    }

    static List<JsonMap> chapters(Request r, String lessonId) {
        List<JsonMap> out = new ArrayList<>();
        for (JsonMap c : r.store.seed.m("homework").l("chapters")) {
            if (!c.s("lesson_id").equals(lessonId)) continue;
            // Every chapter gets the fixed hour 19:00 on its day offset, an empty url and the same
            // constant flags, whatever the seed holds.
            out.add(c.pick("id", "lesson_id", "title", "item_id").with("live_time", Store.date(c.i("day")) + " 19:00", "time_show", Store.date(c.i("day")),
                    "url", "", "live", "0", "del_flag", "0", "is_record", "1", "lesson_channel_type", "1", "ppt_auto", "0", "live_client_select", "1"));
        }
        return out;
    }

    static JsonMap post(String id, Request r) {
        for (JsonMap p : r.store.homework) if (p.s("id").equals(id)) return p;
        throw new Reply.Fail("作业不存在");
    }

    /** HomeWorkInfo as the app reads it. */
    static JsonMap view(Request r, JsonMap p, JsonMap viewer) {
        JsonMap author = r.store.users.get(p.s("user_id"));
        List<Object> cdn = new ArrayList<>();
        for (String url : p.strs("cdn")) cdn.add(JsonMap.of("url", url));
        String key = "zuoye:" + p.s("id");
        return p.pick("id", "channel_id", "lesson_id", "content", "title", "create_time", "user_id", "is_question")
                .with("update_time", p.s("create_time"), "del_flag", "0", "del_user_id", "", "state", "1", "remark", "",
                        "top", p.s("top").isEmpty() ? "0" : p.s("top"), "is_good", p.s("is_good").isEmpty() ? "0" : p.s("is_good"),
                        "praiseCount", r.store.countLikes(key), "isPraise", viewer != null && r.store.likes.contains(key + "|" + viewer.s("uid")),
                        "userInfo", JsonMap.of("nickname", author == null ? "" : author.s("nickname"), "headimgurl", author == null ? "" : author.s("headimgurl")),
                        "nickname", author == null ? "" : author.s("nickname"), "headimgurl", author == null ? "" : author.s("headimgurl"),
                        "cdn", cdn, "file", JsonMap.list(), "comments", JsonMap.list());
    }

    static JsonMap commentView(Request r, JsonMap c, JsonMap viewer) {
        JsonMap author = r.store.users.get(c.s("uid"));
        String key = "zycomment:" + c.s("id");
        return JsonMap.of("id", c.s("id"), "zuoye_id", c.s("zuoye_id"), "zycomment_id", c.i("pid"), "content", c.s("content"),
                "create_time", c.s("create_time"), "user_id", c.s("uid"), "is_dianping", c.s("dianping"),
                "userInfo", JsonMap.of("nickname", author.s("nickname"), "headimgurl", author.s("headimgurl")),
                "nickname", author.s("nickname"), "headimgurl", author.s("headimgurl"),
                "praiseCount", r.store.countLikes(key), "isPraise", viewer != null && r.store.likes.contains(key + "|" + viewer.s("uid")), "comments", JsonMap.list());
    }

    /** The user's homework lessons and the latest chapter; "[]" when there are none. */
    public static Object getLesson(Request r) {
        JsonMap u = r.user();
        List<JsonMap> lessons = lessonsOf(r, u);
        if (lessons.isEmpty()) return JsonMap.list();
        List<JsonMap> ch = chapters(r, lessons.get(0).s("id"));
        JsonMap last = ch.isEmpty() ? new JsonMap() : ch.get(ch.size() - 1);
        if (r.has("channelId")) for (JsonMap c : ch) if (c.s("id").equals(r.p("channelId"))) last = c;
        List<Object> question = new ArrayList<>();
        for (JsonMap p : r.store.homework)
            if (p.s("channel_id").equals(last.s("id")) && p.s("is_question").equals("1")) question.add(view(r, p, u));
        return JsonMap.of("last", last, "lessonList", lessons, "teacher_id", lessons.get(0).s("teacher_id"), "question", question);
    }

    public static Object getChannel(Request r) {
        r.user();
        return chapters(r, r.p("lessonId"));
    }

    /** A chapter's homework: students' posts (paged), the teacher's questions and the user's own. */
    public static Object getZuoye(Request r) {
        JsonMap u = r.user();
        List<JsonMap> posts = new ArrayList<>();
        List<Object> question = new ArrayList<>(), my = new ArrayList<>();
        for (int i = r.store.homework.size() - 1; i >= 0; i--) {
            JsonMap p = r.store.homework.get(i);
            if (!p.s("channel_id").equals(r.p("channelId"))) continue;
            if (p.s("is_question").equals("1")) question.add(view(r, p, u));
            else posts.add(p);
            if (p.s("user_id").equals(u.s("uid")) && !p.s("is_question").equals("1")) my.add(view(r, p, u));
        }
        posts.sort((a, b) -> b.s("top").compareTo(a.s("top")));
        List<Object> rows = new ArrayList<>();
        for (JsonMap p : r.page(posts, 10)) rows.add(view(r, p, u));
        return JsonMap.of("zuoye", rows, "question", question, "my", my, "power", teacher(u) ? "1" : "0", "next", r.next(posts, 10));
    }

    /** The user's own submissions in a chapter. */
    public static Object sCheckZuoye(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (JsonMap p : r.store.homework)
            if (p.s("channel_id").equals(r.p("channelId")) && p.s("user_id").equals(u.s("uid"))) out.add(view(r, p, u));
        return out;
    }

    /** One post with its comments (paged) and the teacher's reviews. */
    public static Object getInfo(Request r) {
        JsonMap u = r.userOrNull();
        JsonMap p = post(r.p("zuoyeId"), r);
        List<JsonMap> comments = new ArrayList<>();
        List<Object> dianping = new ArrayList<>();
        for (JsonMap c : r.store.homeworkComments) {
            if (!c.s("zuoye_id").equals(p.s("id"))) continue;
            if (c.s("dianping").equals("1")) dianping.add(commentView(r, c, u));
            else comments.add(c);
        }
        List<Object> rows = new ArrayList<>();
        for (JsonMap c : r.page(comments, 10)) rows.add(commentView(r, c, u));
        return JsonMap.of("zuoye", view(r, p, u), "comment", rows, "dianping", dianping, "next", r.next(comments, 10));
    }

    /** Upload credentials for the picture store; sts is a JSON string. */
    public static Object getSts(Request r) {
        JsonMap u = r.user();
        JsonMap oss = r.store.seed.m("app").m("oss");
        // None of these credentials come from a token service. The key id, secret and token are
        // MD5 digests of the uid and the current time, so the picture store would reject uploads
        // made with them. Expiration is always midnight UTC at the start of the next day.
        JsonMap cred = JsonMap.of("AccessKeyId", "STS." + Store.md5(u.s("uid")).substring(0, 16), "AccessKeySecret", Store.md5("secret" + u.s("uid")),
                "SecurityToken", Store.md5(Store.now() + u.s("uid")), "Expiration", Store.date(1) + "T00:00:00Z");
        return JsonMap.of("bucket", oss.s("bucket"), "endpoint", oss.s("endpoint"), "sts", JsonMap.of("Credentials", cred).json());
    }

    /** A new post; cdn holds the uploaded object keys. Only teachers may post questions. */
    public static Object submitZuoye(Request r) {
        JsonMap u = r.user();
        r.need("channelId");
        boolean quest = r.p("isQuest").equals("1");
        if (quest && !teacher(u)) throw new Reply.Fail("只有老师可以布置作业");
        if (r.p("content").trim().isEmpty() && r.p("cdn").isEmpty()) throw new Reply.Fail("请填写作业内容");
        List<Object> cdn = new ArrayList<>();
        String endpoint = r.store.seed.m("app").m("oss").s("endpoint");
        for (String k : r.p("cdn").split(",")) if (!k.trim().isEmpty()) cdn.add(k.startsWith("http") ? k : endpoint + "/" + k.trim());
        JsonMap p = JsonMap.of("id", r.store.newId(), "channel_id", r.p("channelId"), "lesson_id", r.p("lessonId"), "user_id", u.s("uid"),
                "title", r.p("title"), "content", r.p("content").trim(), "is_question", quest ? "1" : "0", "cdn", cdn, "create_time", Store.now());
        r.store.homework.add(p);
        return Reply.ok("提交成功", JsonMap.of("id", p.s("id")));
    }

    /** A comment, a reply (commentId) or, from a teacher, a review (dianping 1). */
    public static Object submitComment(Request r) {
        JsonMap u = r.user();
        JsonMap p = post(r.p("zuoyeId"), r);
        if (r.p("content").trim().isEmpty()) throw new Reply.Fail("请输入评论内容");
        boolean review = r.p("dianping").equals("1");
        if (review && !teacher(u)) throw new Reply.Fail("只有老师可以点评");
        JsonMap c = JsonMap.of("id", r.store.newId(), "zuoye_id", p.s("id"), "pid", r.p("commentId", "0"), "uid", u.s("uid"),
                "content", r.p("content").trim(), "dianping", review ? "1" : "0", "create_time", Store.now());
        r.store.homeworkComments.add(c);
        return Reply.ok(review ? "点评成功" : "评论成功", JsonMap.of("id", c.s("id"), "desc", "评论成功"));
    }

    /** Likes the post (commentId 0) or one of its comments. */
    public static Object praise(Request r) {
        JsonMap u = r.user();
        JsonMap p = post(r.p("zuoyeId"), r);
        String cid = r.p("commentId", "0");
        boolean on = r.store.toggleLike(cid.equals("0") ? "zuoye:" + p.s("id") : "zycomment:" + cid, u);
        return Reply.ok(on ? "点赞成功" : "已取消点赞", "");
    }

    /** Deletes a post or comment; its author or a teacher may. */
    public static Object del(Request r) {
        JsonMap u = r.user();
        String id = r.p("id", r.p("zuoyeId"));
        List<JsonMap> list = r.p("object", "ZUOYE").equalsIgnoreCase("COMMENT") ? r.store.homeworkComments : r.store.homework;
        for (JsonMap x : list) {
            if (!x.s("id").equals(id)) continue;
            if (!teacher(u) && !x.s("user_id").equals(u.s("uid")) && !x.s("uid").equals(u.s("uid"))) throw new Reply.Fail("无权删除");
            list.remove(x);
            return Reply.ok("删除成功", "");
        }
        throw new Reply.Fail("内容不存在");
    }

    /** Teacher marks: TOP, GOOD or QUEST, act 1 sets and 0 clears. */
    public static Object setState(Request r) {
        JsonMap u = r.user();
        if (!teacher(u)) throw new Reply.Fail("只有老师可以操作");
        JsonMap p = post(r.p("zuoyeId"), r);
        String field = r.p("type").equalsIgnoreCase("TOP") ? "top" : r.p("type").equalsIgnoreCase("GOOD") ? "is_good" : "is_question";
        p.put(field, r.p("act").equals("1") ? "1" : "0");
        return Reply.ok("操作成功", "");
    }

    /** HomeMessageInfo rows: others' comments and reviews on the user's posts, newest first. */
    public static Object getMessage(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (int i = r.store.homeworkComments.size() - 1; i >= 0; i--) {
            JsonMap c = r.store.homeworkComments.get(i);
            JsonMap p = null;
            for (JsonMap x : r.store.homework) if (x.s("id").equals(c.s("zuoye_id"))) p = x;
            if (p == null || !p.s("user_id").equals(u.s("uid")) || c.s("uid").equals(u.s("uid"))) continue;
            JsonMap from = r.store.users.get(c.s("uid"));
            String chapter = "";
            for (JsonMap ch : r.store.seed.m("homework").l("chapters")) if (ch.s("id").equals(p.s("channel_id"))) chapter = ch.s("title");
            boolean review = c.s("dianping").equals("1");
            out.add(JsonMap.of("from_img", from == null ? "" : from.s("headimgurl"), "from_name", from == null ? "" : from.s("nickname"),
                    "to_img", p.strs("cdn").isEmpty() ? "" : p.strs("cdn").get(0), "to_name", u.s("nickname"),
                    "act", c.s("content"), "act_type", review ? "3" : "1", "act_type_msg", review ? "点评" : "评论", "taget_msg", "作业",
                    "create_time", c.s("create_time"), "zuoye_content", p.s("content"), "channel_title", chapter));
        }
        return r.page(out, 10);
    }

    public static Object getWorkShareMessage(Request r) {
        JsonMap p = post(r.p("work_id", r.p("zuoyeId")), r);
        JsonMap author = r.store.users.get(p.s("user_id"));
        return JsonMap.of("title", (author == null ? "" : author.s("nickname")) + "的作业", "desc", p.s("content"),
                "imgUrl", p.strs("cdn").isEmpty() ? Store.CDN + "share_logo.png" : p.strs("cdn").get(0),
                "link", "https://m.storyapp.example/?to=zuoye&id=" + p.s("id"));
    }
}
