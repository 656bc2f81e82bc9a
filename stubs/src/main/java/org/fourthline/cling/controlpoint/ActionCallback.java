// Stand-in for Cling's ActionCallback (DLNA devices can't be reached here): one action on a device's service.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Service;

public abstract class ActionCallback implements Runnable {
    protected final Service service;

    protected ActionCallback(Service service) {
        this.service = service;
    }

    /** Runs the action on the service; a null answer means it was done. */
    protected abstract String invoke();

    @Override
    public void run() {
        String error = service == null ? "no service" : invoke();
        if (error == null) success();
        else failure(error);
    }

    public abstract void success();

    public abstract void failure(String defaultMsg);
}
