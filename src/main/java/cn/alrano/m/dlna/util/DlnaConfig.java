/*
 * Action strings DeviceManager broadcasts, one per transport state; receivers must match them
 * exactly.
 */
package cn.alrano.m.dlna.util;

/**
 * 投屏播放状态的广播 action
 */
public interface DlnaConfig {
    String ACTION_PLAYING = "cn.alrano.m.action.playing";
    String ACTION_PAUSED_PLAYBACK = "cn.alrano.m.action.paused_playback";
    String ACTION_STOPPED = "cn.alrano.m.action.stopped";
    String ACTION_TRANSITIONING = "cn.alrano.m.action.transitioning";
}
