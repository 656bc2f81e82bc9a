// Stand-in for the app's backend: the _c=coupon controller (gift-pack codes). Errors carry data.err_code.
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;

public class CouponActions {
    /** The gift pack of a code, checked for the user: 70001 unknown, 70002 used, 70004 needs its course bought. */
    static JsonMap pack(Request r, JsonMap u) {
        String code = r.p("couponId").trim();
        for (JsonMap p : r.store.seed.l("libao")) {
            if (!p.s("code").equalsIgnoreCase(code)) continue;
            if (r.store.usedCodes.contains(p.s("code") + "|" + u.s("uid"))) throw fail(70002, "该礼包已领取过");
            JsonMap need = r.store.album(p.s("need_album"));
            if (need != null && !r.store.owns(u, need)) throw fail(70004, "购买《" + need.s("title") + "》后才能领取");
            return p;
        }
        throw fail(70001, "礼包码无效");
    }

    static Reply.Fail fail(int code, String msg) {
        return new Reply.Fail(msg, JsonMap.of("err_code", code, "msg", msg));
    }

    public static Object checkLibao(Request r) {
        JsonMap p = pack(r, r.user());
        return JsonMap.of("title", p.s("title"), "coupons", p.get("coupons"));
    }

    /** Redeems a gift pack: its coupons go to the user. */
    public static Object autoUserLibao(Request r) {
        JsonMap u = r.user();
        JsonMap p = pack(r, u);
        for (String id : p.strs("coupons")) r.store.couponsOf(u).add(r.store.couponInstance(r.store.coupon(id)));
        r.store.usedCodes.add(p.s("code") + "|" + u.s("uid"));
        return Reply.ok("领取成功", JsonMap.of("title", p.s("title")));
    }
}
