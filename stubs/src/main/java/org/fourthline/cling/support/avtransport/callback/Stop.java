// Stand-in for Cling's AVTransport Stop action (DLNA devices can't be reached here).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class Stop extends ActionCallback {
    public Stop(Service service) {
        super(service);
    }

    @Override
    protected String invoke() {
        return service.stop();
    }
}
