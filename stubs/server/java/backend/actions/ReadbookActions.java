// Stand-in for the app's backend: the _c=readbook controller (picture-book albums).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class ReadbookActions {
    /** ReaderBookBean: the book's stories as one module; is_buy hides the buy bar. */
    public static Object readBookAlbum(Request r) {
        JsonMap b = r.store.readbook(r.p("read_book_id"));
        if (b == null) throw new Reply.Fail("绘本不存在");
        JsonMap a = r.store.album(b.s("album"));
        List<Object> items = new ArrayList<>();
        for (JsonMap l : a.l("lessons"))
            items.add(JsonMap.of("goods_id", l.s("id"), "title", l.s("title"), "logo", a.s("logo"), "redirect_type", "3", "target_content", l.s("id")));
        return JsonMap.of("goods_id", b.s("id"), "is_buy", r.store.owns(r.userOrNull(), a), "button_color", b.s("button_color"),
                "price", a.s("price"), "inline_price", Store.money(a.d("price") * 1.5), "group_info", JsonMap.of("group_info_id", 0, "price", ""),
                "module_data", JsonMap.list(JsonMap.of("type", 1, "column_img", b.s("column_img"), "data", items)));
    }
}
