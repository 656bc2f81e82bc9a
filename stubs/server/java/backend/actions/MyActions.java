// Stand-in for the app's backend: the _c=my controller (the Mine tab layout and the wallet).
package backend.actions;

import backend.JsonMap;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class MyActions {
    /** MineModelBean: the seed's menus with the user's name, photo and balance. */
    public static Object detailInfo(Request r) {
        JsonMap u = r.userOrNull();
        JsonMap mine = r.store.seed.m("mine").copy();
        for (JsonMap t : mine.l("text_menu")) if (t.s("value").equals("balance")) t.put("value", u == null ? "0.00" : u.s("balance"));
        return mine.with("header_bg", r.store.seed.m("app").s("header_bg"),
                "user", JsonMap.of("nickname", u == null ? "点击头像登录" : u.s("nickname"), "photo", u == null ? "" : u.s("headimgurl"), "member_photo", ""));
    }

    /** The wallet: balance, recharge packages and channels (balance itself excluded). */
    public static Object rechargeBase(Request r) {
        JsonMap u = r.user();
        List<Object> list = new ArrayList<>(), ch = new ArrayList<>();
        for (JsonMap g : r.store.seed.l("recharge_goods")) list.add(g.copy());
        for (JsonMap c : r.store.seed.l("payment_channels")) if (!c.b("recharge")) ch.add(c.copy().with("on", ch.isEmpty(), "balance", ""));
        return JsonMap.of("balance", u.d("balance"), "list", list, "channel", ch);
    }

    /** Paid recharges, newest first. */
    public static Object rechargeRecord(Request r) {
        JsonMap u = r.user();
        List<Object> out = new ArrayList<>();
        for (JsonMap o : r.store.orders)
            if (o.s("uid").equals(u.s("uid")) && o.s("goods_kind").equals("recharge") && o.s("trade_status").equals("1"))
                out.add(0, JsonMap.of("title", o.m("goods").s("title"), "amount", o.s("total_amount"), "gmt_payment", o.s("pay_time").isEmpty() ? Store.now() : o.s("pay_time")));
        return out;
    }
}
