// Stand-in for the app's backend: the _c=expoint controller (trigger points of the lucky cards).
package backend.actions;

import backend.JsonMap;
import backend.Request;

public class ExpointActions {
    public static Object checkExpoint(Request r) {
        return JsonMap.list("AppInit");
    }

    /** What to call at a trigger point; data is a JSON string. */
    public static Object getExpoint(Request r) {
        JsonMap u = r.userOrNull();
        String check = u == null ? "" : backend.Store.md5(u.s("uid") + r.p("type")).substring(0, 8);
        return JsonMap.list(JsonMap.of("api", "_c=active&_a=getFucard", "typeId", r.p("type", "5"),
                "data", JsonMap.of("haved", u == null ? "0" : "1", "checkCode", check).json()));
    }
}
