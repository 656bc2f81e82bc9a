// Stand-in for the app's backend: the _c=androidversion controller (the update check).
package backend.actions;

import backend.JsonMap;
import backend.Request;

public class AndroidversionActions {
    /** data.url is always there: the APK of the latest version when it is newer than the caller's v (no v: the seed's version), else "". */
    public static Object version_update(Request r) {
        JsonMap app = r.store.seed.m("app");
        String latest = r.store.latestVersion();
        boolean newer = compare(latest, r.p("v", app.s("version"))) > 0;
        return JsonMap.of("version", latest, "content", app.s("update_content"), "update_type", app.s("update_type"), "is_compulsive", "0",
                "url", newer ? app.s("apk_url").replace("{version}", latest) : "");
    }

    /** Compares dotted version strings numerically. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
