// Stand-in for the app's backend: the _c=cashback controller (ambassador rewards and withdrawals to WeChat).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class CashbackActions {
    static List<JsonMap> rewards(Request r, JsonMap u) {
        List<JsonMap> out = new ArrayList<>();
        for (JsonMap x : r.store.seed.l("rewards")) if (x.s("mobile").equals(u.s("mobile"))) out.add(x);
        return out;
    }

    /** Rewards less withdrawals. */
    static double cash(Request r, JsonMap u) {
        double sum = 0;
        for (JsonMap x : rewards(r, u)) sum += x.d("cash_money");
        for (JsonMap w : r.store.withdrawals) if (w.s("uid").equals(u.s("uid"))) sum -= w.d("money");
        return sum;
    }

    /** EnvoyBean: the ambassador page. */
    public static Object index(Request r) {
        JsonMap u = r.user();
        JsonMap cb = r.store.seed.m("cashback");
        double audit = 0;
        for (JsonMap w : r.store.withdrawals) if (w.s("uid").equals(u.s("uid")) && w.s("status").equals("0")) audit += w.d("money");
        List<Object> goods = new ArrayList<>();
        for (String id : cb.strs("goods")) {
            JsonMap a = r.store.album(id);
            goods.add(r.store.card(a).with("reward", Store.money(a.d("price") * cb.d("rate")), "gid", id));
        }
        return JsonMap.of("activity_desc", cb.s("activity_desc"), "cash_money", Store.money(cash(r, u)), "audit_money", Store.money(audit), "goods_list", goods);
    }

    public static Object myReward(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (JsonMap x : r.page(rewards(r, u), 10)) out.add(x.pick("cash_money", "cash_user_desc", "goods_title"));
        return out;
    }

    public static Object withdrawalsIndex(Request r) {
        JsonMap u = r.user();
        JsonMap wx = u.m("cash_wechat");
        return JsonMap.of("is_oauth", wx.isEmpty() ? "0" : "1", "nick_name", wx.s("nick_name"), "head_img", wx.s("head_image"));
    }

    /** Withdraws to the bound WeChat within the limits and the cash balance; the request waits for audit. */
    public static Object withdrawDepositApply(Request r) {
        JsonMap u = r.user();
        JsonMap cb = r.store.seed.m("cashback");
        double money;
        try {
            money = Double.parseDouble(r.p("money"));
        } catch (NumberFormatException e) {
            throw new Reply.Fail("请输入提现金额");
        }
        if (u.m("cash_wechat").isEmpty()) throw new Reply.Fail("请先绑定微信");
        if (money < cb.d("withdraw_min")) throw new Reply.Fail("单次提现不能少于" + cb.s("withdraw_min") + "元");
        if (money > cb.d("withdraw_max")) throw new Reply.Fail("单次提现不能超过" + cb.s("withdraw_max") + "元");
        if (money > cash(r, u) + 1e-9) throw new Reply.Fail("可提现金额不足");
        r.store.withdrawals.add(JsonMap.of("uid", u.s("uid"), "money", Store.money(money), "status", "0", "create_time", Store.now()));
        return Reply.ok("提现申请已提交，请等待审核", "");
    }

    /** WithdrewBean: the user's withdrawals, newest first. */
    public static Object withdrawRecord(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (JsonMap w : r.store.withdrawals)
            if (w.s("uid").equals(u.s("uid")))
                out.add(0, JsonMap.of("record_desc", w.s("create_time") + " 提现¥" + w.s("money"), "status_desc", w.s("status").equals("0") ? "审核中" : "已到账"));
        return out;
    }

    /** type 0 binds the payout WeChat account, 1 unbinds it. */
    public static Object updateWxBinding(Request r) {
        JsonMap u = r.user();
        if (r.p("type").equals("1")) {
            u.remove("cash_wechat");
            return JsonMap.list("解绑成功");
        }
        r.need("identifier");
        u.put("cash_wechat", JsonMap.of("identifier", r.p("identifier"), "nick_name", r.p("nick_name"), "head_image", r.p("head_image"),
                "openid", r.p("identifier_wechat_openid")));
        return JsonMap.list("绑定成功");
    }
}
