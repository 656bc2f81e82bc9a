/*
 * Fans out StarrySky player events from one process-wide instance to registered PlayerCallback
 * objects. While at least one callback is registered, the manager keeps one event listener and one
 * progress listener registered under a fixed tag, and it removes them when the list empties,
 * tracking this with isListenerAdded. Each playback stage is mapped to one PlayerCallback method
 * and delivered to every callback whose isActived() is true. If none is active, the most recently
 * added callback receives the event instead. Progress ticks go only to active callbacks.
 */
package cn.alrano.m.utils;

import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerCallbackManager {

    // 播放回调接口
    public interface PlayerCallback {
        /**
         * Queried on every dispatch, so a callback can start or stop receiving events without
         * re-registering.
         */
        boolean isActived(); // 是否已激活
        int getPriority(); // 获取优先级

        void onPlayerStart(); // 播放开始
        void onPlayerPause(); // 播放暂停
        void onPlayerStop();  // 播放停止
        void onPlayerComplete(); // 播放完成
        void onMusicSwitch(SongInfo lastSongInfo, SongInfo songInfo); // 切歌
        void onPlayProgress(long currPos, long duration); // 播放进度

        /**
         * Default no-op, so implementations only override it when they handle errors.
         */
        default void onPlaybackError(Exception e, SongInfo errorSongInfo) {

        }
    }

    /**
     * Lazily created with double-checked locking in getInstance.
     */
    private static PlayerCallbackManager instance;

    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot and a callback may add or remove
     * callbacks from inside an event without a ConcurrentModificationException.
     */
    private List<PlayerCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * True while the StarrySky listeners are registered, so removal only unregisters what was
     * actually registered.
     */
    private boolean isListenerAdded = false;

    private PlayerCallbackManager() {}

    public static PlayerCallbackManager getInstance() {
        if (instance == null) {
            synchronized (PlayerCallbackManager.class) {
                if (instance == null) {
                    instance = new PlayerCallbackManager();
                }
            }
        }
        return instance;
    }

    // 添加回调
    public void addCallback(PlayerCallback callback) {
        // Removing first moves an already registered callback to the end of the list, which makes
        // it the fallback receiver in getPriorityCallback. If it was the only callback, this
        // briefly unregisters the StarrySky listeners, and the add below registers them again.
        removeCallback(callback);
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
            // Runs on every successful add, not only the first one.
            addPlayerListener();
            isListenerAdded = true;
        }
    }

    // 移除回调
    public void removeCallback(PlayerCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
            // 如果没有回调了，移除监听器
            if (callbacks.isEmpty() && isListenerAdded) {
                removePlayerListener();
                isListenerAdded = false;
            }
        }
    }

    // 清除所有回调
    public void clearAllCallbacks() {
        callbacks.clear();
        if (isListenerAdded) {
            removePlayerListener();
            isListenerAdded = false;
        }
    }

    // 获取当前有效的回调（过滤掉不活跃的）
    private List<PlayerCallback> getActiveCallbacks() {
        List<PlayerCallback> activeCallbacks = new ArrayList<>();
        for (PlayerCallback callback : callbacks) {
            if (callback.isActived()) {
                activeCallbacks.add(callback);
            }
        }
        return activeCallbacks;
    }

    // 根据优先级决定哪个回调需要被通知
    private PlayerCallback getPriorityCallback() {
        List<PlayerCallback> activeCallbacks = getActiveCallbacks();
        if (activeCallbacks.isEmpty()) {
            // With no active callback, the fallback is the last entry in the list (the most
            // recently added, since addCallback re-appends), or null when the list is empty. Both
            // dispatch callers reach this method only after finding no active callback, so this
            // branch is what decides for them.
            return callbacks.isEmpty() ? null : callbacks.get(callbacks.size()-1);
        }

        PlayerCallback highestPriorityCallback = activeCallbacks.get(0);
        for (PlayerCallback callback : activeCallbacks) {
            // A strict comparison keeps the earliest entry on ties: priorities 1, 3, 3 pick the
            // first 3.
            if (callback.getPriority() > highestPriorityCallback.getPriority()) {
                highestPriorityCallback = callback;
            }
        }
        return highestPriorityCallback;
    }

    // 添加播放器监听
    private void addPlayerListener() {
        // The fixed tag lets removePlayerListener unregister both listeners by name without
        // keeping references to the listener objects.
        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlaybackStageChange(PlaybackStage stage) {
                dispatchPlaybackStageChange(stage);
            }
        }, "PlayerCallbackManager");

        StarrySky.with().setOnPlayProgressListener(new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long currPos, long duration) {
                dispatchPlayProgress(currPos, duration);
            }
        }, "PlayerCallbackManager");
    }

    // 移除播放器监听
    private void removePlayerListener() {
        // Failures are only logged; the callers clear isListenerAdded regardless.
        try {
            StarrySky.with().removePlayerEventListener("PlayerCallbackManager");
            StarrySky.with().removeProgressListener("PlayerCallbackManager");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分发播放状态变化
    private void dispatchPlaybackStageChange(PlaybackStage stage) {
        // Stage names not listed in this switch are ignored.
        switch (stage.getStage()) {
            case "IDLE":
                // IDLE covers both an explicit stop and a natural completion; isStop tells them
                // apart.
                if (stage.isStop()) {
                    dispatchToActiveCallbacks(callback -> callback.onPlayerStop());
                } else {
                    dispatchToActiveCallbacks(callback -> callback.onPlayerComplete());
                }
                break;
            case "PLAYING":
                dispatchToActiveCallbacks(callback -> callback.onPlayerStart());
                break;
            case "PAUSE":
                dispatchToActiveCallbacks(callback -> callback.onPlayerPause());
                break;
            case "ERROR":
                dispatchPlaybackError(stage);
                break;
            case "SWITCH":
                dispatchToActiveCallbacks(callback -> callback.onMusicSwitch(stage.getLastSongInfo(), stage.getSongInfo()));
                break;
        }
    }

    // 分发播放错误
    private void dispatchPlaybackError(PlaybackStage stage) {
        List<PlayerCallback> activeCallbacks = getActiveCallbacks();
        if (activeCallbacks.isEmpty()) {
            PlayerCallback priorityCallback = getPriorityCallback();
            if (priorityCallback != null && priorityCallback instanceof PlayerCallback) {
                // The error message is wrapped in a new IllegalAccessException for each receiver,
                // so no original exception object is passed on.
                priorityCallback.onPlaybackError(
                        new IllegalAccessException(stage.getErrorMsg()),
                        stage.getSongInfo()
                );
            }
        } else {
            for (PlayerCallback callback : activeCallbacks) {
                callback.onPlaybackError(
                        new IllegalAccessException(stage.getErrorMsg()),
                        stage.getSongInfo()
                );
            }
        }
    }

    private void dispatchPlayProgress(long currPos, long duration) {
        // Unlike stage events, progress has no fallback: when no callback is active, the tick is
        // dropped.
        List<PlayerCallback> activeCallbacks = getActiveCallbacks();
        for (PlayerCallback callback : activeCallbacks) {
            callback.onPlayProgress(currPos, duration);
        }
    }

    // 向活跃的回调分发事件
    private void dispatchToActiveCallbacks(CallbackAction action) {
        List<PlayerCallback> activeCallbacks = getActiveCallbacks();
        if (activeCallbacks.isEmpty()) {
            PlayerCallback priorityCallback = getPriorityCallback();
            if (priorityCallback != null) {
                action.execute(priorityCallback);
            }
        } else {
            for (PlayerCallback callback : activeCallbacks) {
                action.execute(callback);
            }
        }
    }

    /**
     * Lets each stage map to a lambda while dispatchToActiveCallbacks keeps the active-or-fallback
     * rule in one place.
     */
    private interface CallbackAction {
        void execute(PlayerCallback callback);
    }
}
