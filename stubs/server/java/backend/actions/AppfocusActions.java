// Stand-in for the app's backend: the _c=appfocus controller (click reports; type 46 clears an album's red dot).
package backend.actions;

import backend.Request;

public class AppfocusActions {
    /** data stays a string: one caller parses the reply with Gson into a String field. */
    public static Object faxianClick(Request r) {
        r.store.count("focus:" + r.p("type") + ":" + r.p("id"));
        return "";
    }
}
