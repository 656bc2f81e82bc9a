// Stand-in for the app's backend: the _c=videocheck controller (questions that pop up while a video lesson plays).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

public class VideocheckActions {
    /** The questions of a video lesson (item_id): {skip, list:[{id, begin_time(s), timer(s), answer_option, option_select}]}. */
    public static Object getQuestion(Request r) {
        r.need("item_id");
        JsonMap q = r.store.seed.m("video_questions").m(r.p("item_id"));
        if (q.isEmpty()) throw new Reply.Fail("没有题目");
        return q;
    }

    /** One answer (answer_id is the chosen option's text), kept with whether it was right. */
    public static Object userAnswer(Request r) {
        JsonMap u = r.user();
        r.need("question_id", "answer_id");
        JsonMap question = null;
        for (Object v : r.store.seed.m("video_questions").values())
            for (JsonMap q : ((JsonMap) v).l("list")) if (q.s("id").equals(r.p("question_id"))) question = q;
        if (question == null) throw new Reply.Fail("题目不存在");
        boolean right = question.s("answer_option").equals(r.p("answer_id"));
        r.store.quizResults.add(JsonMap.of("uid", u.s("uid"), "question_id", r.p("question_id"), "answer", r.p("answer_id"), "right", right, "time", Store.now()));
        return Reply.ok(right ? "回答正确" : "回答错误", "");
    }
}
