// Stand-in for the app's backend: the _c=triggerpopup controller (the bind-phone prompt).
package backend.actions;

import backend.M;
import backend.Request;

public class TriggerpopupActions {
    /** A logged-in user without a phone number is asked to bind one (type 1). */
    public static Object getPopupByType(Request r) {
        M u = r.userOrNull();
        boolean show = u != null && u.s("mobile").isEmpty();
        return M.of("is_show", show, "is_close", true, "type", show ? "1" : "0");
    }
}
