// Stand-in for Cling's AVTransport GetPositionInfo action (DLNA devices can't be reached here).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * Unlike Cling, position is read straight from the service, not from a device's reply.
 */
public abstract class GetPositionInfo extends ActionCallback {
    private PositionInfo positionInfo;

    public GetPositionInfo(Service service) {
        super(service);
    }

    @Override
    protected String invoke() {
        positionInfo = service.getPositionInfo();
        return null;
    }

    @Override
    public void success() {
        received(positionInfo);
    }

    public abstract void received(PositionInfo positionInfo);
}
