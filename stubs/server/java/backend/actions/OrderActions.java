// Stand-in for the app's backend: the _c=order controller. Orders are made unpaid; only the payment
// platform (a test's BackendServer.markOrderPaid) or a sufficient balance pays them.
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class OrderActions {
    /** The goods to buy; fails for unknown, free or already owned goods (gifts may be bought again). */
    static JsonMap goods(Request r, JsonMap u) {
        JsonMap g = r.store.goods(r.p("id"));
        if (g == null) throw new Reply.Fail("商品不存在");
        if (g.d("price") <= 0) throw new Reply.Fail("免费内容无需购买");
        boolean gift = gift(r);
        if (!gift && !g.s("kind").equals("recharge")) {
            JsonMap a = r.store.album(g.s("id"));
            JsonMap c = r.store.compilation(g.s("id"));
            JsonMap rb = r.store.readbook(g.s("id"));
            java.util.Set<String> owned = r.store.owned(u);
            if (a != null && owned.contains(a.s("id")) || c != null && owned.containsAll(c.strs("albums")) || rb != null && owned.contains(rb.s("album")))
                throw new Reply.Fail("您已购买过该内容");
        }
        int n = Math.max(1, r.n("pay_number_share", 1));
        if (gift && n > 1) g.put("price", Store.money(g.d("price") * n));
        if (r.p("order_type").equals("1")) g.put("price", Store.money(g.d("price") * 0.8));
        JsonMap a = r.store.album(g.s("id"));
        if (r.has("subscribe_select") && a != null && a.s("right").equals("subscribe")) {
            String[] se = r.p("subscribe_select").split(",");
            List<String> months = months();
            int from = months.indexOf(se[0]), to = months.indexOf(se[se.length - 1]);
            if (from < 0 || to < from) throw new Reply.Fail("请选择订阅时段");
            g.put("price", Store.money(a.d("month_price") * (to - from + 1)));
            g.put("title", g.s("title") + "（" + se[0] + "~" + se[se.length - 1] + "）");
        }
        return g;
    }

    /** A gift order: order_type 2, or the gift page's quantity (it sends no order_type). */
    static boolean gift(Request r) {
        return r.p("order_type").equals("2") || r.has("pay_number_share");
    }

    /** The months a subscription may cover: this month and the next eleven, "yyyy-MM". */
    static List<String> months() {
        List<String> out = new ArrayList<>();
        java.util.Calendar c = java.util.Calendar.getInstance();
        for (int i = 0; i < 12; i++, c.add(java.util.Calendar.MONTH, 1))
            out.add(new java.text.SimpleDateFormat("yyyy-MM").format(c.getTime()));
        return out;
    }

    /** BtnConfig of the album page's subscribe button: three months from now by default, no quick buys. */
    public static JsonMap subscribeConfig(JsonMap a) {
        List<String> months = months();
        return JsonMap.of("start_date", months.get(0), "end_date", months.get(2), "month_price", a.s("month_price"),
                "month_sale_price", Store.money(a.d("month_price") * 0.2), "memeber_desc", "会员8折", "offset", "3",
                "optional_month", months, "buy_quick", JsonMap.list());
    }

    /** coupon_id absent: the best usable coupon; "0": none; else that coupon if usable. */
    static JsonMap coupon(Request r, JsonMap u, JsonMap g) {
        if (g.s("kind").equals("recharge") || r.p("coupon_id").equals("0") || r.p("coupon_id").equals("-1")) return null;
        if (r.has("coupon_id")) return r.store.usableCoupon(u, r.p("coupon_id"), g);
        JsonMap best = null;
        for (JsonMap c : r.store.couponsOf(u)) {
            JsonMap ok = r.store.usableCoupon(u, c.s("id"), g);
            if (ok != null && (best == null || ok.d("money") > best.d("money"))) best = ok;
        }
        return best;
    }

    /** recharge: the balance channel while the balance does not cover the amount. */
    static List<Object> channels(Request r, JsonMap u, double pay) {
        List<Object> out = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("payment_channels"))
            out.add(c.copy().with("on", out.isEmpty(), "status", "1", "payment_platform", c.s("id"), "balance", c.b("recharge") ? u.s("balance") : "",
                    "recharge", c.b("recharge") && u.d("balance") < pay));
        return out;
    }

    /** PayBean: the quote for the checkout page. Nothing is stored. */
    public static Object orderConfirm(Request r) {
        JsonMap u = r.user();
        JsonMap g = goods(r, u);
        JsonMap c = coupon(r, u, g);
        double total = g.d("price"), pay = Math.max(0.01, total - (c == null ? 0 : c.d("money")));
        boolean group = r.p("order_type").equals("1");
        return JsonMap.of("id", g.s("id"), "title", g.s("title"), "intro", g.s("intro"), "logo", g.s("logo"), "price", Store.money(total),
                "total_amount", Store.money(total), "pay_amount", Store.money(pay), "total_discount", Store.money(total - pay),
                "deduction_amount", Store.money(total - pay), "deduction_desc", c == null ? "" : c.s("title"),
                "deduction", c == null ? JsonMap.list() : JsonMap.list(JsonMap.of("desc", c.s("title"), "amount", Store.money(total - pay))),
                "coupon", c == null ? null : JsonMap.of("id", c.s("id"), "amount", c.s("money")),
                "astrict_desc", gift(r) ? JsonMap.list("好友领取后即可收听", "未领取的课程7天后退回") : JsonMap.list(), "astrict_pay_number", "99", "channel", channels(r, u, pay), "required_field", JsonMap.list(),
                "group_flag", group, "group_list_id", r.p("group_list_id"),
                "specification_goods_list", JsonMap.list(JsonMap.of("title", g.s("title"), "slogan", g.s("intro"), "price", Store.money(total), "logo", g.s("logo"))));
    }

    /** The charge object the payment SDK takes. */
    static JsonMap charge(JsonMap o, String channel) {
        JsonMap cred = JsonMap.of("object", "credential");
        if (channel.equals("wx_pub_qr")) cred.put("wx_pub_qr", "weixin://wxpay/bizpayurl?pr=" + o.s("order_no"));
        else cred.put(channel, JsonMap.of("orderInfo", "order_no=" + o.s("order_no") + "&amount=" + o.s("pay_amount")));
        return JsonMap.of("id", o.s("charge_id"), "object", "charge", "order_no", o.s("order_no"), "channel", channel,
                "amount", Math.round(o.d("pay_amount") * 100), "currency", "cny", "subject", o.m("goods").s("title"),
                "body", o.m("goods").s("intro"), "paid", false, "livemode", false, "credential", cred);
    }

    /**
     * Creates the order unpaid and answers the charge (data.status true); a sufficient balance pays at once (data.status false).
     * The coupon is the one the checkout sends, none when it sends none.
     */
    public static Object orderPay(Request r) {
        JsonMap u = r.user();
        JsonMap g = goods(r, u);
        JsonMap c = r.has("coupon_id") ? coupon(r, u, g) : null;
        String channel = r.p("channel_id", "alipay");
        JsonMap o = r.store.newOrder(u, g, gift(r) ? "2" : r.p("order_type", g.s("kind").equals("recharge") ? "3" : "0"), c);
        o.put("charge_channel", channel);
        o.put("channel_name", channelName(r, channel));
        o.put("required_field", r.p("required_field"));
        if (gift(r)) o.put("share_number", String.valueOf(Math.max(1, r.n("pay_number_share", 1))));
        if (r.p("order_type").equals("1")) o.put("group_list_id", r.p("group_list_id", "g" + o.s("id")));
        if (channel.equals("balance")) {
            if (g.s("kind").equals("recharge")) throw new Reply.Fail("充值不能使用余额支付");
            if (u.d("balance") < o.d("pay_amount")) {
                o.put("trade_status", "2");
                throw new Reply.Fail("余额不足，请先充值");
            }
            u.put("balance", Store.money(u.d("balance") - o.d("pay_amount")));
            r.store.markPaid(o.s("order_no"));
            return JsonMap.of("status", false, "order_no", o.s("order_no"), "group_list_id", o.s("group_list_id"));
        }
        return JsonMap.of("status", true, "order_no", o.s("order_no"), "charge", charge(o, channel), "group_list_id", o.s("group_list_id"));
    }

    static String channelName(Request r, String id) {
        for (JsonMap c : r.store.seed.l("payment_channels")) if (c.s("id").equals(id)) return c.s("name");
        return id.startsWith("wx") ? "微信支付" : id;
    }

    /** The user's own order by order_no or charge_id. */
    static JsonMap own(Request r, JsonMap u, String no) {
        JsonMap o = r.store.order(no);
        if (o == null || !o.s("uid").equals(u.s("uid"))) throw new Reply.Fail("订单不存在");
        return o;
    }

    public static Object orderPayAgain(Request r) {
        JsonMap u = r.user();
        JsonMap o = own(r, u, r.p("charge_id", r.p("order_no")));
        if (!o.s("trade_status").equals("0")) return JsonMap.of("status", false, "order_no", o.s("order_no"), "charge", "");
        return JsonMap.of("status", true, "order_no", o.s("order_no"), "charge", charge(o, o.s("charge_channel").isEmpty() ? "alipay" : o.s("charge_channel")));
    }

    public static Object orderClose(Request r) {
        JsonMap u = r.user();
        JsonMap o = own(r, u, r.p("order_no"));
        if (!o.s("trade_status").equals("0")) throw new Reply.Fail("该订单不能取消");
        o.put("trade_status", "2");
        return Reply.ok("订单已取消", "");
    }

    static String source(JsonMap o) {
        switch (o.s("order_type")) {
            case "1": return "拼团";
            case "2": return "赠送好友";
            case "3": return "余额充值";
            default: return "购买课程";
        }
    }

    public static Object orderDetail(Request r) {
        JsonMap u = r.user();
        JsonMap o = own(r, u, r.p("order_no"));
        // order_type is the label shown, order_type_number the code; deduction "0" hides the discount row
        return o.pick("id", "order_no", "charge_id", "group_list_id", "datetime", "goods", "total_amount", "pay_amount",
                "channel_name").with("trade_status", status(r, o), "order_type", source(o), "order_source", "App", "order_type_number", o.s("order_type"),
                "deduction_amount", o.d("deduction_amount") > 0 ? o.s("deduction_amount") : "0",
                "share_friend_info", JsonMap.of("share_end_time", Store.date(7), "share_state", o.s("share_desc").isEmpty() ? "0" : "1",
                        "share_desc", o.s("share_desc"), "friend_data", JsonMap.list()),
                "share_pay_info", JsonMap.of("pay_title", (o.s("share_number").isEmpty() ? "1" : o.s("share_number")) + "份", "total_amount", "¥" + o.s("total_amount")));
    }

    /** OrderMessageBean: the user's orders, newest first. */
    public static Object orderList(Request r) {
        JsonMap u = r.user();
        List<JsonMap> all = new ArrayList<>();
        for (JsonMap o : r.store.orders) if (o.s("uid").equals(u.s("uid"))) all.add(0, o);
        List<Object> rows = new ArrayList<>();
        for (JsonMap o : r.page(all, 10))
            rows.add(o.pick("order_no", "datetime", "goods", "pay_amount", "total_amount", "group_list_id").with("trade_status", status(r, o))
                    .with("send_share", JsonMap.of("send_desc", o.s("order_type").equals("2") ? "赠送给好友" : "", "share_state", o.s("share_desc").isEmpty() ? "0" : "1"),
                            "status", status(r, o), "msg", source(o)));
        return JsonMap.of("list", rows, "next", r.next(all, 10));
    }

    /** The status the app shows: a paid group order is "6" (group gathering) until its group is full. */
    static String status(Request r, JsonMap o) {
        if (!o.s("trade_status").equals("1") || !o.s("order_type").equals("1")) return o.s("trade_status");
        int n = 0;
        for (JsonMap x : r.store.orders) if (x.s("group_list_id").equals(o.s("group_list_id")) && x.s("trade_status").equals("1")) n++;
        return n < GroupActions.SIZE ? "6" : "1";
    }

    /** Polled after paying a group order: "6" while the group fills, "1" when formed. */
    public static Object groupOrderPayConfirm(Request r) {
        JsonMap u = r.user();
        JsonMap o = own(r, u, r.p("order_no"));
        return JsonMap.of("group_list_id", o.s("group_list_id"), "trade_status", status(r, o));
    }

    /** Sets the message of a gift order and answers its share card. */
    public static Object shareFriend(Request r) {
        JsonMap u = r.user();
        JsonMap o = own(r, u, r.p("order_no"));
        if (r.has("share_desc")) o.put("share_desc", r.p("share_desc"));
        JsonMap g = o.m("goods");
        return JsonMap.of("order_no", o.s("order_no"), "logo", g.s("logo"), "title", g.s("title"), "intro", g.s("intro"), "price", o.s("pay_amount"),
                "share_desc", o.s("share_desc").isEmpty() ? "送你一份好课，快来一起学习吧" : o.s("share_desc"),
                "notice", JsonMap.list("好友领取后即可收听", "未领取的课程7天后退回"), "pay_desc", "已支付¥" + o.s("pay_amount"));
    }
}
