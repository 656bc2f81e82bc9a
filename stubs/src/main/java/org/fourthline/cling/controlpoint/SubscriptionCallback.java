// Stand-in for Cling's SubscriptionCallback (DLNA devices can't be reached here): receives the transport
// state of a device's service, first right after subscribing, then on every change.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportState;

public abstract class SubscriptionCallback {
    private final Service service;

    protected SubscriptionCallback(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }

    public void end() {
        service.unsubscribe(this);
    }

    public abstract void eventReceived(TransportState state);
}
