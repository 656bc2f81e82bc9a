/*
 * Holds the selected renderer and at most one AVTransport event subscription for it. Selecting
 * another device or registering again first ends the old subscription, so events from an earlier
 * device stop. Each transport state received is turned into an app-wide broadcast whose action
 * comes from DlnaConfig.
 */
package cn.alrano.m.dlna.service.manager;

import android.content.Context;
import android.content.Intent;

import cn.alrano.m.dlna.entity.ClingDevice;
import cn.alrano.m.dlna.util.DlnaConfig;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportState;

/**
 * 选中的投屏设备, 及其播放状态的订阅(状态变化以广播发出)
 */
public class DeviceManager {
    private ClingDevice mSelectedDevice;
    private SubscriptionCallback mAVTransportSubscription;

    public ClingDevice getSelectedDevice() {
        return mSelectedDevice;
    }

    public void setSelectedDevice(ClingDevice device) {
        // Reselecting the same object keeps its live subscription; any other value, null included,
        // ends it first.
        if (device != mSelectedDevice) {
            endSubscription();
        }
        mSelectedDevice = device;
    }

    public void registerAVTransport(ControlPoint controlPoint, final Context context) {
        // Runs before the checks below, so a registration that returns early still leaves no old
        // subscription active.
        endSubscription();
        if (controlPoint == null || mSelectedDevice == null) {
            return;
        }
        Service service = mSelectedDevice.getDevice().findService("AVTransport");
        if (service == null) {
            return;
        }
        // The callback keeps the application context rather than the passed one, which may be an
        // activity that is gone when events arrive.
        final Context app = context.getApplicationContext();
        mAVTransportSubscription = new SubscriptionCallback(service) {
            @Override
            public void eventReceived(TransportState state) {
                String action = null;
                if (state == TransportState.PLAYING) {
                    action = DlnaConfig.ACTION_PLAYING;
                } else if (state == TransportState.PAUSED_PLAYBACK) {
                    action = DlnaConfig.ACTION_PAUSED_PLAYBACK;
                } else if (state == TransportState.STOPPED) {
                    action = DlnaConfig.ACTION_STOPPED;
                } else if (state == TransportState.TRANSITIONING) {
                    action = DlnaConfig.ACTION_TRANSITIONING;
                }
                // States other than the four mapped above send no broadcast.
                if (action != null) {
                    app.sendBroadcast(new Intent(action));
                }
            }
        };
        controlPoint.execute(mAVTransportSubscription);
    }

    private void endSubscription() {
        if (mAVTransportSubscription != null) {
            mAVTransportSubscription.end();
            mAVTransportSubscription = null;
        }
    }

    public void destroy() {
        endSubscription();
        mSelectedDevice = null;
    }
}
