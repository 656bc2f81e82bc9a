// Stand-in for Cling's AVTransport SetAVTransportURI action (DLNA devices can't be reached here).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    private final String uri;

    public SetAVTransportURI(Service service, String uri) {
        super(service);
        this.uri = uri;
    }

    @Override
    protected String invoke() {
        return service.setUri(uri);
    }
}
