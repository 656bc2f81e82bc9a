// Stand-in for the app's backend: the _c=login controller (SMS codes, code and password login, passwords).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

public class LoginActions {
    static String mobile(Request r) {
        String m = r.p("mobile").trim();
        if (!m.matches("\\d{5,15}")) throw new Reply.Fail("请输入正确的手机号");
        return m;
    }

    /** Logs the user in: a fresh token in the User object. */
    static Reply login(Request r, JsonMap u, String msg) {
        r.store.session(u);
        u.put("last_login", Store.now());
        return Reply.ok(msg, r.store.userJson(u));
    }

    /** Sends a random code (written to the server log; tests read it with lastCode). The signature key is not checked. */
    public static Object sendVerificationCode2(Request r) {
        r.store.sendCode(mobile(r));
        return Reply.ok("验证码已发送", "");
    }

    /** Password login; the password comes from setPassword. */
    public static Object indexOverseaV3(Request r) {
        String m = mobile(r);
        if (r.p("password").isEmpty()) throw new Reply.Fail("请输入密码");
        JsonMap u = r.store.userByMobile(m);
        if (u == null) throw new Reply.Fail("该手机号未注册");
        if (u.s("password").isEmpty()) throw new Reply.Fail("该帐号未设置密码，请使用验证码登录");
        if (!u.s("password").equals(r.p("password"))) throw new Reply.Fail("手机号或密码错误");
        return login(r, u, "登录成功");
    }

    /** Code login or registration; with temporary_user_id the WeChat user gets this number. */
    public static Object oauthRegisterV3(Request r) {
        String m = mobile(r);
        if (!r.store.checkCode(m, r.p("code"), true)) throw new Reply.Fail("验证码错误");
        JsonMap temp = r.has("temporary_user_id") ? r.store.users.get(r.p("temporary_user_id")) : null;
        JsonMap u = r.store.userByMobile(m);
        if (temp != null && temp != u) {
            if (u == null) {
                temp.put("mobile", m);
                temp.put("area", r.p("area", "86"));
                u = temp;
            } else {
                u.put("wechat", temp.s("wechat"));
                r.store.users.remove(temp.s("uid"));
            }
        }
        if (u == null) u = r.store.userOrCreate(m, r.p("area", "86"));
        return login(r, u, "登录成功");
    }

    /** verify=1 only checks the code; verify=0 sets the password (mobile/password may come in a JSON body). */
    public static Object setPassword(Request r) {
        String m = mobile(r);
        if (r.p("verify").equals("1")) {
            if (!r.store.checkCode(m, r.p("code"), false)) throw new Reply.Fail("验证码错误");
            return Reply.ok("验证成功", "");
        }
        if (r.p("password").length() < 6) throw new Reply.Fail("密码至少6位");
        if (!r.store.checkCode(m, r.p("code"), true)) throw new Reply.Fail("验证码错误");
        JsonMap u = r.store.userOrCreate(m, r.p("area", "86"));
        u.put("password", r.p("password"));
        return Reply.ok("密码设置成功", "");
    }

    /** Sign-on for the web shop. */
    public static Object yzLogin(Request r) {
        JsonMap u = r.user();
        return JsonMap.of("access_token", Store.md5("shop" + u.s("uid") + r.token()), "cookie_key", "open_cookie", "cookie_value", Store.md5("cookie" + u.s("uid")));
    }

    /** One-key sign-in needs the carrier's check, which can't be reached here: always refused. */
    public static Object flashLogin(Request r) {
        throw new Reply.Fail("一键登录暂不可用，请使用验证码登录");
    }

    /** Ends the session of the request's token. */
    public static Object logout(Request r) {
        r.store.logout(r.token());
        return Reply.ok("已退出登录", "");
    }
}
