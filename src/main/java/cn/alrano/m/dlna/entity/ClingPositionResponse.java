/*
 * Wraps the PositionInfo from a GetPositionInfo query so it can be delivered through receive.
 */
package cn.alrano.m.dlna.entity;

import org.fourthline.cling.support.model.PositionInfo;

public class ClingPositionResponse implements IResponse<PositionInfo> {
    private final PositionInfo mPositionInfo;

    public ClingPositionResponse(PositionInfo positionInfo) {
        mPositionInfo = positionInfo;
    }

    @Override
    public PositionInfo getResponse() {
        return mPositionInfo;
    }
}
