/*
 * Told of each addition to and removal from ClingDeviceList by BrowseRegistryListener.
 */
package cn.alrano.m.dlna.listener;

import cn.alrano.m.dlna.entity.IDevice;

public interface DeviceListChangedListener {
    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);
}
