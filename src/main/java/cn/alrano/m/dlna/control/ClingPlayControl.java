/*
 * Sends AVTransport actions to whichever device ClingManager has selected. Each public method
 * looks up the service, checks it with ready, and only then executes a Cling action callback on
 * the shared control point. Each action's success or failure is wrapped in a ClingResponse for the
 * caller's callback. playNew chains two actions, setting the URI and calling play only if that
 * succeeds. mCurrentState is a plain field that none of these actions update.
 */
package cn.alrano.m.dlna.control;

import cn.alrano.m.dlna.control.callback.ControlCallback;
import cn.alrano.m.dlna.control.callback.ControlReceiveCallback;
import cn.alrano.m.dlna.entity.ClingDevice;
import cn.alrano.m.dlna.entity.ClingPositionResponse;
import cn.alrano.m.dlna.entity.ClingResponse;
import cn.alrano.m.dlna.service.manager.ClingManager;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.PositionInfo;

import java.util.Locale;

/**
 * 控制选中设备的播放(AVTransport)
 */
public class ClingPlayControl {
    /** 1 播放, 2 暂停, 3 停止 */
    private int mCurrentState = 3;

    /**
     * No action in this class changes this value; callers must set it themselves after their
     * callbacks.
     */
    public int getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(int currentState) {
        mCurrentState = currentState;
    }

    /** 指定新的播放地址并播放 */
    public void playNew(String url, final ControlCallback callback) {
        // The service is looked up again on every call, so a change of selected device applies
        // from the next command onward.
        Service service = avTransport();
        if (ready(service, callback)) {
            // The control point runs the action asynchronously. The caller's callback is invoked
            // later from there, not before playNew returns.
            ClingManager.getInstance().getControlPoint().execute(new SetAVTransportURI(service, url) {
                @Override
                public void success() {
                    // On success the same callback is handed to play, so the caller gets one
                    // success after Play, or one failure from whichever step failed.
                    play(callback);
                }

                @Override
                public void failure(String defaultMsg) {
                    callback.fail(new ClingResponse(defaultMsg));
                }
            });
        }
    }

    public void play(final ControlCallback callback) {
        Service service = avTransport();
        if (ready(service, callback)) {
            ClingManager.getInstance().getControlPoint().execute(new Play(service) {
                @Override
                public void success() {
                    // A success carries a null message.
                    callback.success(new ClingResponse(null));
                }

                @Override
                public void failure(String defaultMsg) {
                    callback.fail(new ClingResponse(defaultMsg));
                }
            });
        }
    }

    public void pause(final ControlCallback callback) {
        Service service = avTransport();
        if (ready(service, callback)) {
            ClingManager.getInstance().getControlPoint().execute(new Pause(service) {
                @Override
                public void success() {
                    callback.success(new ClingResponse(null));
                }

                @Override
                public void failure(String defaultMsg) {
                    callback.fail(new ClingResponse(defaultMsg));
                }
            });
        }
    }

    public void stop(final ControlCallback callback) {
        Service service = avTransport();
        if (ready(service, callback)) {
            ClingManager.getInstance().getControlPoint().execute(new Stop(service) {
                @Override
                public void success() {
                    callback.success(new ClingResponse(null));
                }

                @Override
                public void failure(String defaultMsg) {
                    callback.fail(new ClingResponse(defaultMsg));
                }
            });
        }
    }

    /** 跳到 ms 毫秒处 */
    public void seek(int ms, final ControlCallback callback) {
        Service service = avTransport();
        if (ready(service, callback)) {
            // Integer division drops the sub-second part. Example: 3725999 ms gives 3725 s, which
            // becomes 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5, that is 01:02:05.
            int s = ms / 1000;
            // Locale.US keeps ASCII digits whatever the device locale; hours above 99 simply print
            // wider.
            String target = String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
            ClingManager.getInstance().getControlPoint().execute(new Seek(service, target) {
                @Override
                public void success() {
                    callback.success(new ClingResponse(null));
                }

                @Override
                public void failure(String defaultMsg) {
                    callback.fail(new ClingResponse(defaultMsg));
                }
            });
        }
    }

    public void getPositionInfo(final ControlReceiveCallback callback) {
        Service service = avTransport();
        if (ready(service, callback)) {
            ClingManager.getInstance().getControlPoint().execute(new GetPositionInfo(service) {
                @Override
                public void received(PositionInfo positionInfo) {
                    // Position data arrives through receive, not success; this path never calls
                    // success.
                    callback.receive(new ClingPositionResponse(positionInfo));
                }

                @Override
                public void failure(String defaultMsg) {
                    callback.fail(new ClingResponse(defaultMsg));
                }
            });
        }
    }

    /**
     * If the service or control point is missing, it fails the callback at once on the calling
     * thread with 未选择投屏设备 and returns false, so the caller skips its action.
     */
    private boolean ready(Service service, ControlCallback callback) {
        if (service == null || ClingManager.getInstance().getControlPoint() == null) {
            callback.fail(new ClingResponse("未选择投屏设备"));
            return false;
        }
        return true;
    }

    private Service avTransport() {
        // Casts the selected device to ClingDevice; a selected device of any other type throws
        // ClassCastException.
        ClingDevice device = (ClingDevice) ClingManager.getInstance().getSelectedDevice();
        return device == null ? null : device.getDevice().findService("AVTransport");
    }
}
