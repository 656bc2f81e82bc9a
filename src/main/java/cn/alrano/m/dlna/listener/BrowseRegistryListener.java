/*
 * Cling's registry calls it, and it accepts only devices with an AVTransport service. Accepted
 * devices are stored in the ClingDeviceList singleton, and additions and removals go to one
 * optional listener.
 */
package cn.alrano.m.dlna.listener;

import cn.alrano.m.dlna.entity.ClingDevice;
import cn.alrano.m.dlna.entity.ClingDeviceList;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * 只收能播放(有 AVTransport)的设备, 记入 ClingDeviceList 并通知页面
 */
public class BrowseRegistryListener extends DefaultRegistryListener {
    private DeviceListChangedListener mOnDeviceListChangedListener;

    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        mOnDeviceListChangedListener = listener;
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        // Ignored devices are never listed, so their later removal also produces no notice.
        if (device.findService("AVTransport") == null) {
            return;
        }
        // addDevice returns the existing wrapper for a device already listed, so onDeviceAdded can
        // fire more than once for the same device.
        ClingDevice clingDevice = ClingDeviceList.getInstance().addDevice(device);
        if (mOnDeviceListChangedListener != null) {
            mOnDeviceListChangedListener.onDeviceAdded(clingDevice);
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        ClingDevice clingDevice = ClingDeviceList.getInstance().removeDevice(device);
        // Only devices that were actually listed and removed are reported.
        if (clingDevice != null && mOnDeviceListChangedListener != null) {
            mOnDeviceListChangedListener.onDeviceRemoved(clingDevice);
        }
    }
}
