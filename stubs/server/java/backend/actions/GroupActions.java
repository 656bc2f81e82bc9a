// Stand-in for the app's backend: the _c=group controller (group buys).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class GroupActions {
    static final int SIZE = 3;

    /** SpellGroupBean: a group of paid group orders sharing group_list_id. */
    public static Object groupInfos(Request r) {
        JsonMap g = r.store.goods(r.p("gid"));
        if (g == null) throw new Reply.Fail("商品不存在");
        JsonMap u = r.userOrNull();
        List<Object> avatars = new ArrayList<>();
        boolean in = false;
        for (JsonMap o : r.store.orders) {
            if (!o.s("group_list_id").equals(r.p("group_id")) || r.p("group_id").isEmpty() || !o.s("trade_status").equals("1")) continue;
            avatars.add(r.store.users.get(o.s("uid")).s("headimgurl"));
            in |= u != null && o.s("uid").equals(u.s("uid"));
        }
        int left = Math.max(0, SIZE - avatars.size());
        // status: 1 formed, 3 still gathering until expire_time (epoch seconds)
        long expire = java.time.LocalDate.now().plusDays(2).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        return JsonMap.of("gid", g.s("id"), "title", g.s("title"), "intro", g.s("intro"), "logo", g.s("logo"), "price", g.s("price"),
                "group_price", Store.money(g.d("price") * 0.8), "expire_time", String.valueOf(expire), "remine", String.valueOf(left),
                "status", left == 0 ? "1" : "3", "in_it", in, "avatar", avatars);
    }
}
