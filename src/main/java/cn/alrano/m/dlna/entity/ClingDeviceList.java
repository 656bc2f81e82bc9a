/*
 * A lazily created process-wide singleton of discovered devices, with every method synchronized on
 * it. Devices are matched by Device.equals, so adding one that is already listed returns the
 * existing wrapper instead of a duplicate.
 */
package cn.alrano.m.dlna.entity;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发现的投屏设备
 */
public class ClingDeviceList {
    private static ClingDeviceList INSTANCE;
    private final List<ClingDevice> mClingDeviceList = new ArrayList<>();

    public static synchronized ClingDeviceList getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingDeviceList();
        }
        return INSTANCE;
    }

    public synchronized List<ClingDevice> getClingDeviceList() {
        // Returns a copy, so callers can iterate it while discovery adds or removes entries.
        return new ArrayList<>(mClingDeviceList);
    }

    public synchronized ClingDevice getClingDevice(Device device) {
        for (ClingDevice d : mClingDeviceList) {
            if (d.getDevice().equals(device)) {
                return d;
            }
        }
        return null;
    }

    public synchronized ClingDevice addDevice(Device device) {
        ClingDevice d = getClingDevice(device);
        if (d == null) {
            d = new ClingDevice(device);
            mClingDeviceList.add(d);
        }
        return d;
    }

    /**
     * Returns null when the device was not listed; BrowseRegistryListener uses this to skip its
     * notice.
     */
    public synchronized ClingDevice removeDevice(Device device) {
        ClingDevice d = getClingDevice(device);
        if (d != null) {
            mClingDeviceList.remove(d);
        }
        return d;
    }

    /**
     * Empties the list but keeps the instance.
     */
    public synchronized void destroy() {
        mClingDeviceList.clear();
    }
}
