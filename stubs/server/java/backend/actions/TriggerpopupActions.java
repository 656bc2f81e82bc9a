// Stand-in for the app's backend: the _c=triggerpopup controller (the bind-phone prompt).
package backend.actions;

import backend.JsonMap;
import backend.Request;

public class TriggerpopupActions {
    /** A logged-in user without a phone number is asked to bind one (type 1). */
    public static Object getPopupByType(Request r) {
        JsonMap u = r.userOrNull();
        boolean show = u != null && u.s("mobile").isEmpty();
        return JsonMap.of("is_show", show, "is_close", true, "type", show ? "1" : "0");
    }
}
