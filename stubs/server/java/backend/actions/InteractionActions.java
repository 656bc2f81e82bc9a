// Stand-in for the app's backend: the _c=interaction controller (the lesson quiz "小结玩一玩").
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class InteractionActions {
    /** The quiz holding an interaction__list_id, and that list. */
    static JsonMap[] find(Request r, String listId) {
        for (Object q : r.store.seed.m("quiz").values())
            for (JsonMap ls : ((JsonMap) q).l("lessons"))
                for (JsonMap l : ls.l("list")) if (l.s("interaction__list_id").equals(listId)) return new JsonMap[]{(JsonMap) q, l};
        throw new Reply.Fail("题目不存在");
    }

    static int stars(Request r, JsonMap u, String listId) {
        int best = 0;
        for (JsonMap x : r.store.quizResults) if (x.s("uid").equals(u.s("uid")) && x.s("list_id").equals(listId)) best = Math.max(best, x.i("star_num"));
        return best;
    }

    /** AnswerListBean; a quiz opens once its album is owned and the quiz before it was passed. */
    public static Object getLessons(Request r) {
        JsonMap u = r.user();
        JsonMap q = r.store.seed.m("quiz").m(r.p("interaction_id"));
        if (q.isEmpty()) throw new Reply.Fail("题目不存在");
        JsonMap album = r.store.album(q.s("gid"));
        boolean owns = album == null || r.store.owns(u, album);
        List<Object> lessons = new ArrayList<>();
        for (JsonMap ls : q.l("lessons")) {
            List<Object> list = new ArrayList<>();
            for (JsonMap l : ls.l("list")) {
                boolean lock = !owns || (!l.s("lock_after").isEmpty() && stars(r, u, l.s("lock_after")) == 0);
                int st = stars(r, u, l.s("interaction__list_id"));
                list.add(JsonMap.of("title", l.s("title"), "interaction__list_id", l.s("interaction__list_id"), "remark", l.s("remark"),
                        "star_num", String.valueOf(st), "is_lock", lock, "is_show", true, "first_status", st == 0, "close_status", false,
                        "alert_msg", !owns ? "购买课程后才能答题哦" : lock ? "请先完成上一关" : ""));
            }
            lessons.add(JsonMap.of("interaction__lessons_id", ls.s("interaction__lessons_id"), "interaction_title", ls.s("interaction_title"), "interaction_list", list));
        }
        return JsonMap.of("banner", q.s("banner"), "angle_title", q.s("angle_title"), "lessons_list", lessons);
    }

    /** Question: the topics of one quiz with their options. */
    public static Object getTopic(Request r) {
        r.user();
        JsonMap[] f = find(r, r.p("interaction__list_id"));
        List<Object> topics = new ArrayList<>();
        for (JsonMap t : f[1].l("topics")) {
            List<Object> opts = new ArrayList<>();
            List<String> names = t.strs("options");
            for (int i = 0; i < names.size(); i++) opts.add(JsonMap.of("id", t.s("topic_id") + "_" + (i + 1), "name", names.get(i), "option_id", String.valueOf(i + 1)));
            topics.add(JsonMap.of("topic_id", t.s("topic_id"), "topic_title", t.s("topic_title"), "topic_type", t.s("topic_type"), "answer", t.s("answer"),
                    "media", "", "json_option", opts));
        }
        int n = topics.size();
        return JsonMap.of("gid", f[0].s("gid"), "interaction__list_id", f[1].s("interaction__list_id"), "star_1_num", String.valueOf(Math.max(1, n / 3)),
                "star_2_num", String.valueOf(Math.max(1, 2 * n / 3)), "star_3_num", String.valueOf(n), "topic_list", topics);
    }

    /** Grades answer={topic_id: option_id}: 3 stars when all are right, fewer for fewer. */
    public static Object submitAnswer(Request r) {
        JsonMap u = r.user();
        JsonMap[] f = find(r, r.p("interaction__list_id"));
        Object a = JsonMap.parse(r.p("answer"));
        JsonMap answers = a instanceof JsonMap ? (JsonMap) a : new JsonMap();
        List<JsonMap> topics = f[1].l("topics");
        int right = 0;
        for (JsonMap t : topics) if (answers.s(t.s("topic_id")).equals(t.s("answer"))) right++;
        int stars = right == topics.size() ? 3 : right * 3 >= topics.size() * 2 ? 2 : right * 3 >= topics.size() ? 1 : 0;
        r.store.quizResults.add(JsonMap.of("uid", u.s("uid"), "list_id", f[1].s("interaction__list_id"), "right", right, "star_num", stars, "answers", answers, "time", Store.now()));
        return JsonMap.of("star_num", stars, "status", stars > 0 ? "1" : "0", "msg", "答对" + right + "/" + topics.size() + "题",
                "intro", stars == 3 ? "太棒了，全部答对！" : stars > 0 ? "不错哦，继续加油！" : "再听一遍课程试试吧",
                "award_integral_msg", stars > 0 ? "获得" + stars * 10 + "积分" : "", "head_img", u.s("headimgurl"),
                "link", "https://m.storyapp.example/?_c=h5&_a=answer_share&list_id=" + f[1].s("interaction__list_id") + "&star=" + stars);
    }
}
