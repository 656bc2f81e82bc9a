// Stand-in for the app's backend: the _c=index controller (app start, grade choice, questionnaire, whitelist).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class IndexActions {
    public static Object getItemIcon(Request r) {
        JsonMap a = r.store.albumOf(r.p("item_id"));
        if (a == null) throw new Reply.Fail("内容不存在");
        return JsonMap.of("icon", a.s("logo"));
    }

    public static Object getOauthStatus(Request r) {
        return JsonMap.of("wechat", r.store.seed.m("app").b("oauth_wechat"));
    }

    public static Object getUserForm(Request r) {
        return r.store.seed.m("user_form").copy();
    }

    public static Object getWebViewWhiteList(Request r) {
        return r.store.seed.m("app").get("whitelist");
    }

    /** Grade prefs of the user, else of the device: type 1 reads ({select_grade, data: rows of names}), 2 sets. */
    public static Object gradeStatus(Request r) {
        JsonMap u = r.userOrNull();
        JsonMap prefs = u != null ? u : r.store.device(r.p("deviceid"));
        if (r.p("type").equals("2")) {
            JsonMap g = r.store.gradeById(r.p("grade"));
            if (g == null) throw new Reply.Fail("年级不存在");
            prefs.put("grade", g.s("id"));
            return Reply.ok("设置成功", "");
        }
        List<Object> rows = new ArrayList<>();
        StringBuilder row = new StringBuilder();
        List<JsonMap> grades = r.store.seed.l("grades");
        for (int i = 0; i < grades.size(); i++) {
            row.append(row.length() == 0 ? "" : ",").append(grades.get(i).s("name"));
            if (i % 3 == 2 || i == grades.size() - 1) {
                rows.add(row.toString());
                row.setLength(0);
            }
        }
        JsonMap g = r.store.gradeById(prefs.s("grade"));
        return JsonMap.of("select_grade", g == null ? "" : g.s("name"), "data", rows);
    }

    /** Answers to the questionnaire: data=[{id, option}]. */
    public static Object userFormSubmit(Request r) {
        JsonMap u = r.user();
        Object answers = JsonMap.parse(r.p("data"));
        if (!(answers instanceof List)) throw new Reply.Fail("请填写问卷");
        r.store.formAnswers.add(JsonMap.of("uid", u.s("uid"), "answers", answers, "create_time", Store.now()));
        u.put("form_done", true);
        return Reply.ok("提交成功", "");
    }

    /** App start: registers the push token; asks for the questionnaire once per logged-in user. */
    public static Object welcome(Request r) {
        JsonMap u = r.userOrNull();
        if (r.has("um_device_token")) (u != null ? u : r.store.device(r.p("deviceid"))).put("push_token", r.p("um_device_token"));
        return JsonMap.of("user_form", u != null && !u.b("form_done"), "member_success", r.store.seed.m("app").s("member_success"));
    }

    public static Object wxRemindBind(Request r) {
        JsonMap u = r.user();
        return JsonMap.of("bind", !u.s("wechat").isEmpty(), "subscribe", !u.s("wechat").isEmpty(), "subscribe_name", "学习提醒",
                "subscribe_media", Store.CDN + "wx_qrcode.png");
    }
}
