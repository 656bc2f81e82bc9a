/*
 * Wraps an NELivePlayer in a SurfaceView, creating a fresh player on each setVideoPath and passing
 * its prepared, completion and error callbacks on to the listeners set here. A start or seek asked
 * for before preparation is remembered in mTargetPlaying and mSeekWhenPrepared and carried out in
 * onPrepared. While playing, a main-thread Runnable checks every 500 ms whether the position's
 * whole second is in the question-time set, and if so asks the controller to pop that question
 * once. The controller bar is attached to this view's parent, and taps, full screen and speed
 * clicks are forwarded to page listeners.
 */
package cn.alrano.m.viewutil;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.alrano.m.v50.VideoCheckControl;

import com.netease.neliveplayer.sdk.NELivePlayer;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * 网易播放器的视频画面: 点播/直播, 控制栏, 全屏, 倍速, 锁屏, 以及视频答题点的检查
 */
public class NEVideoView extends SurfaceView {

    public interface OnFullScreenListener {
        void onFull();
    }

    public interface OnDefaultScreenListener {
        void onDefault();
    }

    public interface OnLockLinstener {
        void onLock();
    }

    public interface OnSpeedListener {
        void onSpeedClick();
    }

    /**
     * Replaced on each setVideoPath and set to null by release, so its uses check for null or go
     * through mPrepared.
     */
    private NELivePlayer mMediaPlayer;
    private NEMediaController mMediaController;
    private View mBufferingIndicator;
    /**
     * Compared against "livestream" by isLiveStream; any other value, including this default,
     * counts as on-demand.
     */
    private String mMediaType = "videoondemand";
    /**
     * This flag and mBufferStrategy are read only when setVideoPath creates a player, so set them
     * before opening a source.
     */
    private boolean mHardwareDecoder;
    private boolean mEnableBackgroundPlay;
    private int mBufferStrategy;
    private int mVideoScalingMode;
    /**
     * True from onPrepared until the next setVideoPath or destroy; position, duration and seeks go
     * to the player only while it holds.
     */
    private boolean mPrepared;
    /**
     * The play state the caller asked for: start sets it even before preparation so onPrepared can
     * begin playback, and pause, completion and errors clear it.
     */
    private boolean mTargetPlaying;
    /**
     * Set only when pause actually paused a playing player, and cleared by start and by a new
     * source.
     */
    private boolean mPaused;
    /**
     * Milliseconds to seek to once prepared; applied only when above 0, then reset to 0.
     */
    private int mSeekWhenPrepared;
    /**
     * Layout height saved on entering full screen and restored on leaving it.
     */
    private int mDefaultHeight;
    /**
     * Question times in whole seconds, matched against the playback position.
     */
    private HashSet<Long> mWideTimeSet;
    /** 已弹过的题(下标), 同一题不再弹 */
    private final Set<Integer> mCheckedQuestions = new HashSet<>();

    private NELivePlayer.OnPreparedListener mOnPreparedListener;
    private NELivePlayer.OnCompletionListener mOnCompletionListener;
    private NELivePlayer.OnErrorListener mOnErrorListener;
    private OnFullScreenListener mOnFullScreenListener;
    private OnDefaultScreenListener mOnDefaultScreenListener;
    private OnLockLinstener mOnLockLinstener;
    private OnSpeedListener mOnSpeedListener;

    /**
     * Bound to the main looper, so the check and the controller calls it makes run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms until pause, completion or release removes it; each second of
     * playback is thus sampled about twice, and mCheckedQuestions keeps a question from popping
     * twice.
     */
    private final Runnable mCheckTick = new Runnable() {
        @Override
        public void run() {
            checkQuestionPoint();
            mHandler.postDelayed(this, 500);
        }
    };

    public NEVideoView(Context context) {
        this(context, null);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mMediaPlayer != null) {
                    // Attaches the current player to the newly created surface.
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Losing the surface, for example when the page goes to the background, pauses
                // playback unless background play was enabled.
                if (!mEnableBackgroundPlay) {
                    pause();
                }
            }
        });
    }

    /** "livestream" 直播, "videoondemand" 点播 */
    public void setMediaType(String type) {
        mMediaType = type;
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(this);
        }
    }

    boolean isLiveStream() {
        return "livestream".equals(mMediaType);
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        mHardwareDecoder = hardwareDecoder;
    }

    public void setEnableBackgroundPlay(boolean enable) {
        mEnableBackgroundPlay = enable;
    }

    public void setBufferStrategy(int strategy) {
        mBufferStrategy = strategy;
    }

    /** 画面缩放方式; 替身播放器不绘制画面, 只记下 */
    public void setVideoScalingMode(int mode) {
        mVideoScalingMode = mode;
    }

    public void setBufferingIndicator(LinearLayout view) {
        mBufferingIndicator = view;
    }

    public void setMediaController(NEMediaController controller) {
        // A different controller replaces the old one, which is hidden and taken out of its parent
        // first.
        if (mMediaController != null && mMediaController != controller) {
            mMediaController.hide();
            if (mMediaController.getParent() != null) {
                ((ViewGroup) mMediaController.getParent()).removeView(mMediaController);
            }
        }
        mMediaController = controller;
        controller.setMediaPlayer(this);
        // 控制栏盖在画面底部
        if (controller.getParent() == null && getParent() instanceof ViewGroup) {
            // Attaching happens only if the controller has no parent yet and this view is already
            // in a ViewGroup; calling this before the view is attached leaves the controller
            // unattached.
            ViewGroup parent = (ViewGroup) getParent();
            if (parent instanceof RelativeLayout) {
                // ALIGN_BOTTOM needs this view's id, so one is generated when the view has none.
                if (getId() == NO_ID) {
                    setId(generateViewId());
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, getId());
                parent.addView(controller, lp);
            } else if (parent instanceof FrameLayout) {
                parent.addView(controller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                // Other parent types get the bar directly after this view in child order.
                parent.addView(controller, parent.indexOfChild(this) + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public void setOnPreparedListener(NELivePlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(NELivePlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(NELivePlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnFullScreenListener(OnFullScreenListener l) {
        mOnFullScreenListener = l;
    }

    public void setOnDefaultScreenListener(OnDefaultScreenListener l) {
        mOnDefaultScreenListener = l;
    }

    public void setOnLocklis(OnLockLinstener l) {
        mOnLockLinstener = l;
    }

    public void setOnSpeedListener(OnSpeedListener l) {
        mOnSpeedListener = l;
    }

    /** 打开新的视频源, 准备好后按之前的 start/seek 播放 */
    public void setVideoPath(String path) {
        // Drops the old player and stops the question tick before creating the new one;
        // mTargetPlaying and mSeekWhenPrepared are kept, so earlier start and seek requests carry
        // over.
        release();
        mPrepared = false;
        mPaused = false;
        mMediaPlayer = NELivePlayer.create();
        mMediaPlayer.setBufferStrategy(mBufferStrategy);
        mMediaPlayer.setHardwareDecoder(mHardwareDecoder);
        mMediaPlayer.setDisplay(getHolder());
        mMediaPlayer.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer mp) {
                mPrepared = true;
                if (mBufferingIndicator != null) {
                    mBufferingIndicator.setVisibility(GONE);
                }
                // The pending seek runs before the caller's listener and before start, so playback
                // begins at the saved position.
                if (mSeekWhenPrepared > 0) {
                    mp.seekTo(mSeekWhenPrepared);
                    mSeekWhenPrepared = 0;
                }
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                if (mTargetPlaying) {
                    start();
                }
                if (mMediaController != null) {
                    mMediaController.show();
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer mp) {
                // Clears the play request and stops the question tick.
                mTargetPlaying = false;
                mHandler.removeCallbacks(mCheckTick);
                if (mMediaController != null) {
                    mMediaController.show();
                }
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer mp, int what, int extra) {
                mTargetPlaying = false;
                if (mBufferingIndicator != null) {
                    mBufferingIndicator.setVisibility(GONE);
                }
                // The error counts as handled only if a listener exists and returns true.
                return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            }
        });
        try {
            // On IOException the same cleanup as onError runs and the listener gets
            // MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO; prepareAsync is skipped, so mPrepared
            // stays false and later start calls only record the request.
            mMediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            mTargetPlaying = false;
            if (mBufferingIndicator != null) {
                mBufferingIndicator.setVisibility(GONE);
            }
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        if (mBufferingIndicator != null) {
            // The indicator stays up until onPrepared or an error hides it.
            mBufferingIndicator.setVisibility(VISIBLE);
        }
        mMediaPlayer.prepareAsync();
    }

    /**
     * Stores a seek target without checking mPrepared; it takes effect only at the next
     * onPrepared.
     */
    public void setmSeekWhenPrepared(int ms) {
        mSeekWhenPrepared = ms;
    }

    public void start() {
        mTargetPlaying = true;
        // Before preparation only the request is recorded, and onPrepared calls start again.
        if (mPrepared && mMediaPlayer != null) {
            mMediaPlayer.start();
            mPaused = false;
            // Removing first keeps a repeated start from running two ticks at once.
            mHandler.removeCallbacks(mCheckTick);
            mHandler.post(mCheckTick);
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }
        }
    }

    public void pause() {
        mTargetPlaying = false;
        // mPaused is set only when the player was playing, so pausing an unprepared or stopped
        // player leaves it false.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mPaused = true;
        }
        // The tick stops even when nothing was playing.
        mHandler.removeCallbacks(mCheckTick);
        if (mMediaController != null) {
            mMediaController.updatePausePlay();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean canPause() {
        return mPrepared;
    }

    public int getDuration() {
        return mPrepared ? (int) mMediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mPrepared ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int ms) {
        // Before preparation the target is stored and applied in onPrepared, where a value of 0 is
        // ignored.
        if (mPrepared) {
            mMediaPlayer.seekTo(ms);
        } else {
            mSeekWhenPrepared = ms;
        }
    }

    public void setSpeed(float speed) {
        // With no player yet the speed is dropped, not kept for the next source.
        if (mMediaPlayer != null) {
            mMediaPlayer.setPlaybackSpeed(speed);
        }
    }

    void onSpeedClick() {
        if (mOnSpeedListener != null) {
            mOnSpeedListener.onSpeedClick();
        }
    }

    /** 全屏时画面占满父布局, 退出时恢复原高度 */
    void setFullScreen(boolean full) {
        // Needs the view to have layout params already; the height saved on entering is the one
        // restored on leaving.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (full) {
            mDefaultHeight = lp.height;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
            if (mOnFullScreenListener != null) {
                mOnFullScreenListener.onFull();
            }
        } else {
            lp.height = mDefaultHeight;
            setLayoutParams(lp);
            if (mOnDefaultScreenListener != null) {
                mOnDefaultScreenListener.onDefault();
            }
        }
    }

    /** 答题点(秒), 播到时弹题 */
    public void setWideTimeSet(HashSet<Long> wideTimeSet) {
        mWideTimeSet = wideTimeSet;
        // Also hands this view to the control from VideoCheckControl.getControl(), which
        // checkQuestionPoint later asks for question indexes.
        VideoCheckControl.getControl().setNeVideoView(this);
    }

    public void clearCheckQuestionAnswerHistory() {
        // Lets questions that were already popped appear again.
        mCheckedQuestions.clear();
    }

    private void checkQuestionPoint() {
        // Nothing happens without question times, a controller, or active playback.
        if (mWideTimeSet == null || mMediaController == null || !isPlaying()) {
            return;
        }
        VideoCheckControl control = VideoCheckControl.getControl();
        // Integer division drops the fraction: 65,400 ms gives second 65, which is boxed to a Long
        // for the set lookup.
        long second = getCurrentPosition() / 1000;
        // Skipped while the control reports a question already in progress.
        if (!mWideTimeSet.contains(second) || control.getInChecking()) {
            return;
        }
        int index = control.getQuestionIndexForCheckPointWideTime(second);
        // Set.add returns false for an index already popped, so each question fires once until the
        // history is cleared; a negative index means no question matches.
        if (index >= 0 && mCheckedQuestions.add(index)) {
            mMediaController.onCheckPoint(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN counts as a tap; returning true for every event consumes the whole
        // gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            performClick();
        }
        return true;
    }

    /** 点画面: 显示/隐藏控制栏, 锁屏时交给页面处理 */
    @Override
    public boolean performClick() {
        super.performClick();
        if (mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        // The lock listener is told on every tap, whether or not a controller was toggled.
        if (mOnLockLinstener != null) {
            mOnLockLinstener.onLock();
        }
        return true;
    }

    private void release() {
        // Stops the tick before freeing the player so no check runs against a released one.
        mHandler.removeCallbacks(mCheckTick);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Unlike release alone, also clears the prepared and play flags and hides the controller.
     */
    public void destroy() {
        release();
        mPrepared = false;
        mTargetPlaying = false;
        if (mMediaController != null) {
            mMediaController.hide();
        }
    }
}
