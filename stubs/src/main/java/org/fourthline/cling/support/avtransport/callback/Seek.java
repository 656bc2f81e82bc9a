// Stand-in for Cling's AVTransport Seek action (DLNA devices can't be reached here); the target is "HH:MM:SS".
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {
    private final String relativeTimeTarget;

    public Seek(Service service, String relativeTimeTarget) {
        super(service);
        this.relativeTimeTarget = relativeTimeTarget;
    }

    @Override
    protected String invoke() {
        // Unlike Cling, which sends the target as given, this parses it: "01:02:03" gives 3723 s,
        // so 3723000 ms.
        String[] p = relativeTimeTarget.split(":");
        try {
            long s = Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
            return service.seek(s * 1000);
        } catch (RuntimeException e) {
            return "bad target " + relativeTimeTarget;
        }
    }
}
