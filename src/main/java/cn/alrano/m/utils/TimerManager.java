/*
 * Manages one process-wide sleep timer for audio playback and stops playback through StarrySky
 * when it ends. A fixed-time timer ends from a CountDownTimer. The two play-complete kinds end
 * only when the caller forwards onPlayComplete, and the caller feeds onPlayProgress to refresh the
 * shown estimate. Every setter first calls cancelTimer, so only one mode's state is live in the
 * singleton's fields. Background and foreground calls freeze the fixed-time value and later
 * subtract the wall-clock time spent away, and updates go to at most one registered TimerCallback.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.lzx.starrysky.StarrySky;

/**
 * 不依赖服务的定时器管理器
 * 在应用后台时继续运行
 */
public class TimerManager {
    private static final String TAG = "TimerManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    private static volatile TimerManager instance;
    
    // 定时器类型
    public enum TimerType {
        NONE("无定时"),
        FIXED_TIME("固定时间"),
        PLAY_COMPLETE_CURRENT("播完当前音频关闭"),
        PLAY_COMPLETE_COUNT("播完N集音频关闭");
        
        private final String description;
        
        TimerType(String description) {
            this.description = description;
        }
        
        public String getDescription(){
            return description;
        }
    }
    
    // 定时器回调接口
    public interface TimerCallback {
        /**
         * remainingTime is in milliseconds, as returned by getRemainingTime, and is sent only
         * while the app is not in the background.
         */
        void onTimerUpdate(long remainingTime, TimerType timerType);
        void onTimerFinished();
        void onTimerCancelled();
    }
    
    private Context applicationContext;
    /**
     * Single listener; setCallback replaces any previous one instead of adding to a list.
     */
    private TimerCallback callback;
    /**
     * Shared by the fixed-time countdown and the display-only countdown; each start method cancels
     * the existing timer before creating its own, so at most one runs.
     */
    private CountDownTimer countDownTimer;
    
    // 定时器状态
    private TimerType currentTimerType = TimerType.NONE;
    /**
     * Milliseconds. For FIXED_TIME it is the last tick, held at its pre-background value while in
     * the background. For the play modes it is only a display estimate.
     */
    private long remainingTime = 0;
    private boolean isTimerRunning = false;
    private boolean isInBackground = false;
    /**
     * Wall-clock milliseconds when onAppBackground ran; 0 means unset, and both getRemainingTime
     * and onAppForeground check for that before subtracting.
     */
    private long backgroundStartTime = 0;
    
    // 播完N集相关
    private int startPlayIndex = -1;
    /**
     * currentPlayCount counts completions reported by onPlayComplete since the count timer was
     * set; the timer ends when it reaches targetPlayCount.
     */
    private int targetPlayCount = 0;
    private int currentPlayCount = 0;

    /**
     * Durations of the next and the following track in milliseconds; they are added to the
     * estimate when two or three tracks remain, and they stay 0 until supplied.
     */
    private long nextAudioDuration = 0;
    private long thirdAudioDuration = 0;

    
    private TimerManager(Context context) {
        this.applicationContext = context;
        loadTimerState();
    }
    
    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static TimerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TimerManager.class) {
                if (instance == null) {
                    instance = new TimerManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    
    public void setCallback(TimerCallback callback) {
        this.callback = callback;
    }
    
    public void removeCallback() {
        this.callback = null;
    }
    
    /**
     * 设置固定时间定时器
     */
    public void setFixedTimeTimer(int minutes) {
        Log.d(TAG, "设置固定时间定时器: " + minutes + "分钟");
        
        // cancelTimer also sends onTimerCancelled to the callback, so the listener sees a cancel
        // before every new timer starts.
        cancelTimer();
        currentTimerType = TimerType.FIXED_TIME;
        // minutes * 60 is computed in int before widening to long; for example, 30 minutes gives
        // 1,800,000 ms.
        remainingTime = minutes * 60 * 1000L; // 转换为毫秒
        
        startCountDownTimer(remainingTime);
        saveTimerState();
    }
    
    /**
     * 设置播完当前音频关闭
     */
    public void setPlayCompleteCurrentTimer() {
        Log.d(TAG, "设置播完当前音频关闭");
        

        // No countdown is started here; the remaining time stays 0 until onPlayProgress supplies
        // the current track's position.
        cancelTimer();
        currentTimerType = TimerType.PLAY_COMPLETE_CURRENT;
        saveTimerState();
        notifyTimerUpdate();
    }
    
    /**
     * 设置播完N集音频关闭，传入下一集音频时长
     */
    public void setPlayCompleteCountTimer(int count, int currentPlayIndex, 
                                         long currentAudioRemaining, 
                                         long nextAudioDuration, 
                                         long thirdAudioDuration) {
        Log.d(TAG, "设置播完" + count + "集音频关闭，当前索引: " + currentPlayIndex);
        
        cancelTimer();
        currentTimerType = TimerType.PLAY_COMPLETE_COUNT;
        startPlayIndex = currentPlayIndex;
        targetPlayCount = count;
        currentPlayCount = 0;
        
        // 保存后续音频时长，用于实时更新
        this.nextAudioDuration = nextAudioDuration;
        this.thirdAudioDuration = thirdAudioDuration;
        
        // 计算并显示总时长
        calculateRemainingTimeForPlayCount(currentAudioRemaining);
        
        saveTimerState();
        notifyTimerUpdate();
    }
    
    /**
     * 简化版本，只设置索引和集数（用于快速响应）
     */
    public void setPlayCompleteCountTimer(int count, int currentPlayIndex) {
        Log.d(TAG, "设置播完" + count + "集音频关闭（简化版本），当前索引: " + currentPlayIndex);
        
        cancelTimer();
        currentTimerType = TimerType.PLAY_COMPLETE_COUNT;
        startPlayIndex = currentPlayIndex;
        targetPlayCount = count;
        currentPlayCount = 0;

        nextAudioDuration = 0;
        thirdAudioDuration = 0;
        remainingTime = 0; // 初始为0，等待播放进度更新
        
        saveTimerState();
        notifyTimerUpdate(); // 通知UI显示初始状态
    }
    
    /**
     * 更新后续音频时长（用于实时更新总时长）
     */
    public void updateNextAudioDurations(long nextDuration, long thirdDuration) {
        // Ignored in other modes, so durations cannot be set unless a count timer is active.
        if (currentTimerType == TimerType.PLAY_COMPLETE_COUNT) {
            this.nextAudioDuration = nextDuration;
            this.thirdAudioDuration = thirdDuration;
            Log.d(TAG, "更新后续音频时长: next=" + nextDuration + "ms, third=" + thirdDuration + "ms");
        }
    }
    
    /**
     * 计算播完N集的剩余时间
     */
    private void calculateRemainingTimeForPlayCount(long currentAudioRemaining) {
        // Counts above 3, and 0 or negative counts, fall to the default, which shows only the
        // current track's remaining time.
        switch (targetPlayCount) {
            case 1:
                // 播完当前1集
                remainingTime = currentAudioRemaining;
                break;
            case 2:
                // 播完当前+下一集
                remainingTime = currentAudioRemaining + nextAudioDuration;
                break;
            case 3:
                // 播完当前+下一集+下下集
                remainingTime = currentAudioRemaining + nextAudioDuration + thirdAudioDuration;
                break;
            default:
                remainingTime = currentAudioRemaining;
        }
        
        // 启动显示倒计时
        if (remainingTime > 0) {
            startDisplayCountDown(remainingTime);
        }
        
        Log.d(TAG, "计算播完" + targetPlayCount + "集剩余时间: " + remainingTime + "ms");
    }
    
    /**
     * 启动显示倒计时（仅用于UI显示，不会自动关闭）
     */
    private synchronized void startDisplayCountDown(long duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Both this tick and onPlayProgress write remainingTime, so whichever runs last
                // sets the shown value.
                remainingTime = millisUntilFinished;
                notifyTimerUpdate();
            }
            
            @Override
            public void onFinish() {
                remainingTime = 0;
                notifyTimerUpdate();
                // 注意：这里不会自动关闭，等待实际播放完成回调
            }
        }.start();
        
        isTimerRunning = true;
    }
    
    /**
     * 播放进度更新
     */
    public void onPlayProgress(long currentPosition, long duration) {
        // FIXED_TIME and NONE ignore progress, because their value comes from the countdown.
        if (currentTimerType == TimerType.PLAY_COMPLETE_CURRENT) {
            // 计算当前音频的剩余时间
            remainingTime = duration - currentPosition;
            notifyTimerUpdate();
        } else if (currentTimerType == TimerType.PLAY_COMPLETE_COUNT) {
            // 更新剩余时间
            long currentAudioRemaining = duration - currentPosition;
            updateRemainingTimeForPlayCount(currentAudioRemaining);
            notifyTimerUpdate();
        }
    }
    
    /**
     * 更新播完N集的剩余时间
     */
    private void updateRemainingTimeForPlayCount(long currentAudioRemaining) {
        // The stored next and third durations are not shifted when a track completes; they change
        // only through updateNextAudioDurations or a new setPlayCompleteCountTimer. Example:
        // target 3 with one completion leaves 2 tracks, so the estimate is current plus next.
        int playCountRemaining = targetPlayCount - currentPlayCount;
        
        if (playCountRemaining <= 1) {
            remainingTime = currentAudioRemaining;
        } else if (playCountRemaining == 2) {
            remainingTime = currentAudioRemaining + nextAudioDuration;
        } else if (playCountRemaining == 3) {
            remainingTime = currentAudioRemaining + nextAudioDuration + thirdAudioDuration;
        } else {
            remainingTime = currentAudioRemaining;
        }
        
        Log.v(TAG, "更新播完" + targetPlayCount + "集剩余时间: " + remainingTime + "ms, 剩余集数: " + playCountRemaining);
    }
    
    /**
     * 播放完成回调
     */
    public void onPlayComplete() {
        Log.d(TAG, "播放完成回调，当前定时类型: " + currentTimerType);
        
        switch (currentTimerType) {
            case PLAY_COMPLETE_CURRENT:
                Log.d(TAG, "播完当前音频，触发定时关闭");
                triggerTimerFinished();
                break;
                
            case PLAY_COMPLETE_COUNT:
                // Example with target 2: the first completion makes 1/2 and only refreshes the UI,
                // and the second makes 2/2 and ends the timer.
                currentPlayCount++;
                Log.d(TAG, "播完一集，当前进度: " + currentPlayCount + "/" + targetPlayCount);
                
                // Uses >= so a target of 0 or less ends on the first completion.
                if (currentPlayCount >= targetPlayCount) {
                    Log.d(TAG, "播完" + targetPlayCount + "集，触发定时关闭");
                    triggerTimerFinished();
                } else {
                    // 继续播放，通知UI更新
                    notifyTimerUpdate();
                }
                break;
                
            default:
                break;
        }
    }
    
    /**
     * 取消定时器
     */
    public void cancelTimer() {
        Log.d(TAG, "取消定时器");
        
        // 停止所有定时器
        if (countDownTimer != null) {
            // Cancelling stops pending ticks, so no stale onTick rewrites remainingTime after the
            // reset below.
            countDownTimer.cancel();
            countDownTimer = null;
        }

        
        // 重置状态
        currentTimerType = TimerType.NONE;
        remainingTime = 0;
        isTimerRunning = false;
        isInBackground = false;
        backgroundStartTime = 0;
        
        startPlayIndex = -1;
        targetPlayCount = 0;
        currentPlayCount = 0;
        
        clearTimerState();
        
        // Fires on every call, including when no timer was active and when a setter replaces a
        // timer.
        if (callback != null) {
            callback.onTimerCancelled();
        }
    }
    
    /**
     * 应用进入后台
     */
    public void onAppBackground() {
        // With no active timer nothing is recorded, so a later onAppForeground returns early.
        if (!hasActiveTimer()) return;
        
        isInBackground = true;
        backgroundStartTime = System.currentTimeMillis();
        
        Log.d(TAG, "应用进入后台，定时器继续运行，剩余时间: " + remainingTime + "ms");
    }
    
    /**
     * 应用回到前台
     */
    public void onAppForeground() {
        if (!isInBackground || !hasActiveTimer()) return;
        
        isInBackground = false;

        
        // 根据定时器类型处理时间差
        if (currentTimerType == TimerType.FIXED_TIME && backgroundStartTime > 0) {
            // The countdown kept running in the background, but its ticks did not update
            // remainingTime. Example: 600,000 ms held and 120,000 ms away give 480,000 ms.
            long backgroundDuration = System.currentTimeMillis() - backgroundStartTime;
            remainingTime = Math.max(0, remainingTime - backgroundDuration);
            
            Log.d(TAG, "应用回到前台，后台运行时长: " + backgroundDuration + "ms，校正后剩余时间: " + remainingTime + "ms");
            
            // 如果后台期间已经结束，立即触发
            if (remainingTime <= 0) {
                triggerTimerFinished();
                return;
            }
            
            // 重新启动定时器
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            startCountDownTimer(remainingTime);
        }
        
        backgroundStartTime = 0;
        notifyTimerUpdate();
    }
    
    /**
     * 暂停定时器（兼容方法，转为后台通知）
     */
    @Deprecated
    public void pauseTimer() {
        // 调用后台通知
        onAppBackground();
    }
    
    /**
     * 恢复定时器（兼容方法，转为前台通知）
     */
    @Deprecated
    public void resumeTimer() {
        // 调用前台通知
        onAppForeground();
    }
    
    /**
     * 获取当前定时器类型
     */
    public TimerType getCurrentTimerType() {
        return currentTimerType;
    }
    
    /**
     * 获取剩余时间
     */
    public long getRemainingTime() {
        // 如果在后台且是固定时间定时器，实时计算剩余时间
        if (isInBackground && currentTimerType == TimerType.FIXED_TIME && backgroundStartTime > 0) {
            long elapsed = System.currentTimeMillis() - backgroundStartTime;
            return Math.max(0, remainingTime - elapsed);
        }
        return remainingTime;
    }
    
    /**
     * 是否有活动定时器
     */
    public boolean hasActiveTimer() {
        return currentTimerType != TimerType.NONE;
    }
    
    /**
     * 获取定时器状态描述
     */
    public String getTimerDescription() {
        if (currentTimerType == TimerType.NONE) {
            return "定时关闭";
        }
        
        switch (currentTimerType) {
            case FIXED_TIME:
                long remaining = getRemainingTime();
                if (remaining > 0) {
                    return formatTime(remaining);
                }
                return "定时关闭";
                
            case PLAY_COMPLETE_COUNT:
                // The play modes return the stored estimate with no background correction.
                return formatTime(remainingTime);

            case PLAY_COMPLETE_CURRENT:
                return formatTime(remainingTime);
        }
        
        return "定时关闭";
    }
    
    /**
     * 启动倒计时定时器（用于固定时间模式）
     * 只在固定时间模式使用，不用于播放完成后的倒计时
     */
    private void startCountDownTimer(long duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skipped in the background so remainingTime stays at its value when the app left
                // the foreground; getRemainingTime subtracts the elapsed time from that value.
                if (!isInBackground) remainingTime = millisUntilFinished;

                isTimerRunning = true; // 确保状态正确
                notifyTimerUpdate();
            }
            
            @Override
            public void onFinish() {
                Log.d(TAG, "倒计时结束");
                isTimerRunning = false;
                // 注意：对于固定时间模式，这里会正常触发定时结束
                triggerTimerFinished();
            }
        };
        
        countDownTimer.start();

        isTimerRunning = true; // 确保状态正确
        Log.d(TAG, "启动新的倒计时器，时长: " + duration + "ms");
    }
    
    /**
     * 触发定时器结束
     */
    private void triggerTimerFinished() {
        // 先清理状态
        // State is reset, and the countdown cancelled, before stopping playback and notifying, so
        // anything read from onTimerFinished already sees no active timer, and a second completion
        // event does nothing.
        cancelTimer();
        
        clearTimerState();
        
        // 停止播放
        try {
            // 停止音乐播放
            StarrySky.with().stopMusic();
            Log.d(TAG, "定时器触发，已停止音乐播放");
        } catch (Exception e) {
            Log.e(TAG, "停止播放时出现异常: " + e.getMessage());
        }
        
        // 最后通知回调
        if (callback != null) {
            callback.onTimerFinished();
        }
    }
    
    /**
     * 通知定时器更新
     */
    private void notifyTimerUpdate() {
        // 只有在前台时才通知UI更新
        if (!isInBackground && callback != null) {
            callback.onTimerUpdate(getRemainingTime(), currentTimerType);
        }
    }
    
    /**
     * 保存定时器状态
     */
    private void saveTimerState() {
        Log.v(TAG, "定时器状态变更: " + currentTimerType);
    }
    
    /**
     * 加载定时器状态
     */
    private void loadTimerState() {
        // 初始化默认状态
        currentTimerType = TimerType.NONE;
        remainingTime = 0;
        Log.d(TAG, "定时器状态初始化完成");
    }
    
    /**
     * 清除定时器状态
     */
    private void clearTimerState() {
        Log.v(TAG, "定时器状态已清除");
    }
    
    /**
     * 格式化时间显示
     */
    private String formatTime(long millis) {
        // Zero or negative values show the idle label instead of a time.
        if (millis <= 0) {
            return "定时关闭";
        }
        
        // Example: 3,725,000 ms is 3,725 s, which gives 01:02:05; 125,000 ms is 125 s, which gives
        // 02:05 because the hours part is dropped when it is 0.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
    
    /**
     * 销毁管理器
     */
    public void destroy() {
        Log.d(TAG, "销毁定时器管理器");
        // cancelTimer runs while the callback is still set, so the callback gets onTimerCancelled.
        // Clearing instance makes the next getInstance build a fresh manager.
        cancelTimer();
        callback = null;
        instance = null;
    }
}
