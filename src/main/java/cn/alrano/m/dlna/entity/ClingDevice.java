/*
 * Wraps one Cling Device in a final field, so it always stands for that same device.
 */
package cn.alrano.m.dlna.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * 一台可投屏的设备(渲染器)
 */
public class ClingDevice implements IDevice<Device> {
    private final Device mDevice;

    public ClingDevice(Device device) {
        mDevice = device;
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }
}
