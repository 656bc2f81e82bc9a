// Stand-in for the app's backend: the _c=channel controller (old radio channels: one per category).
package backend.actions;

import backend.JsonMap;
import backend.Request;

import java.util.ArrayList;
import java.util.List;

public class ChannelActions {
    public static Object index(Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonMap c : r.store.seed.l("categories")) out.add(JsonMap.of("id", c.s("id"), "name", c.s("name") + "频道", "img", c.s("img")));
        return out;
    }
}
