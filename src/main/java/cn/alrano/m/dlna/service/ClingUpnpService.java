/*
 * Runs the Cling UPnP stack as an Android service and, when a client binds, returns a binder whose
 * getService gives back this running instance, so callers reach the stack's registry and control
 * point directly.
 */
package cn.alrano.m.dlna.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * 投屏的 UPnP 服务, 绑定后交出自身
 */
public class ClingUpnpService extends AndroidUpnpServiceImpl {
    private final LocalBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            // Returns the enclosing service object itself, so every bound client shares one
            // upnpService.
            return ClingUpnpService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }
}
