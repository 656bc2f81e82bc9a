/*
 * Keeps one process-wide holder for the bound UPnP service and the device manager, both handed in
 * through setters, and forwards search, selection and subscription calls to them. Every forwarding
 * method checks its target for null first, so calls made before the setters run, or after destroy,
 * do nothing or return null instead of throwing.
 */
package cn.alrano.m.dlna.service.manager;

import android.content.Context;

import cn.alrano.m.dlna.entity.ClingDevice;
import cn.alrano.m.dlna.entity.IDevice;
import cn.alrano.m.dlna.service.ClingUpnpService;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * 投屏: 持有绑定的 UPnP 服务与设备管理
 */
public class ClingManager {
    private static ClingManager INSTANCE;
    private ClingUpnpService mUpnpService;
    private DeviceManager mDeviceManager;

    /**
     * Creates the single instance on first use; synchronized so two threads arriving at once
     * cannot each build one.
     */
    public static synchronized ClingManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingManager();
        }
        return INSTANCE;
    }

    public void setUpnpService(ClingUpnpService upnpService) {
        mUpnpService = upnpService;
    }

    public void setDeviceManager(DeviceManager deviceManager) {
        mDeviceManager = deviceManager;
    }

    public Registry getRegistry() {
        return mUpnpService == null ? null : mUpnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return mUpnpService == null ? null : mUpnpService.getControlPoint();
    }

    public void searchDevices() {
        if (mUpnpService != null) {
            mUpnpService.getControlPoint().search();
        }
    }

    public IDevice getSelectedDevice() {
        return mDeviceManager == null ? null : mDeviceManager.getSelectedDevice();
    }

    public void setSelectedDevice(ClingDevice device) {
        if (mDeviceManager != null) {
            mDeviceManager.setSelectedDevice(device);
        }
    }

    /** 订阅选中设备的播放状态 */
    public void registerAVTransport(Context context) {
        if (mDeviceManager != null) {
            // Passes this holder's own control point, which is null when no service is set; the
            // device manager then returns without subscribing.
            mDeviceManager.registerAVTransport(getControlPoint(), context);
        }
    }

    /** 音量变化页面不显示, 不订阅 */
    public void registerRenderingControl(Context context) {
    }

    public void destroy() {
        if (mDeviceManager != null) {
            mDeviceManager.destroy();
        }
        // Both references are cleared, so the holder needs a service and a device manager set
        // again before it does anything.
        mDeviceManager = null;
        mUpnpService = null;
    }
}
