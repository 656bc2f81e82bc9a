// Stand-in for the app's backend: the _c=oauth controller (WeChat sign-in and binding).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;

import java.util.List;

public class OauthActions {
    static String unionid(Request r) {
        String id = r.p("identifier");
        if (id.isEmpty()) throw new Reply.Fail("授权失败，请重试");
        return id;
    }

    /** A known WeChat user gets user_info (with token); a new one becomes a temporary user who must bind a phone. */
    public static Object createTemporaryOauth(Request r) {
        String id = unionid(r);
        JsonMap u = r.store.userByWechat(id);
        if (u != null && !u.s("mobile").isEmpty()) return JsonMap.of("user_info", r.store.userJson(r.store.session(u)));
        if (u == null) {
            u = r.store.newUser("nickname", r.p("nick_name", "微信用户"), "headimgurl", r.p("head_image"), "wechat", id);
        }
        r.store.device(r.p("deviceid")).put("pending_uid", u.s("uid"));
        return JsonMap.of("temporary_user_id", u.s("uid"));
    }

    /** WeChat login (or, with a token, binding WeChat to the current user). */
    public static Object register_user_mobile(Request r) {
        String id = unionid(r);
        JsonMap u = r.userOrNull();
        if (u != null) {
            JsonMap other = r.store.userByWechat(id);
            if (other != null && other != u) throw new Reply.Fail("该微信已绑定其他帐号");
            u.put("wechat", id);
            return Reply.ok("绑定成功", r.store.userJson(u));
        }
        u = r.store.userByWechat(id);
        if (u == null) {
            u = r.store.newUser("nickname", r.p("nick_name", "微信用户"), "headimgurl", r.p("head_image"), "wechat", id);
        }
        return LoginActions.login(r, u, "登录成功");
    }

    public static Object oauthList(Request r) {
        JsonMap u = r.user();
        String m = u.s("mobile");
        String masked = m.length() >= 7 ? m.substring(0, 3) + "****" + m.substring(m.length() - 4) : m;
        boolean wx = !u.s("wechat").isEmpty();
        List<Object> list = JsonMap.list(JsonMap.of("name", "wechat", "identity_type", "wechat", "nick_name", wx ? u.s("nickname") : "", "is_oauth", wx ? "1" : "0"));
        return JsonMap.of("evaluate_is_allow", false, "mobile", masked, "send_mobile", m, "area", u.s("area"),
                "is_password", u.s("password").isEmpty() ? "0" : "1", "oauth_list", list);
    }

    /** Binds (type other than 1) or unbinds (type 1) WeChat. */
    public static Object updateWxBinding(Request r) {
        JsonMap u = r.user();
        if (r.p("type").equals("1")) {
            if (u.s("mobile").isEmpty()) throw new Reply.Fail("请先绑定手机号再解绑微信");
            u.put("wechat", "");
            return JsonMap.list("解绑成功");
        }
        String id = unionid(r);
        JsonMap other = r.store.userByWechat(id);
        if (other != null && other != u) throw new Reply.Fail("该微信已绑定其他帐号");
        u.put("wechat", id);
        return JsonMap.list("绑定成功");
    }
}
