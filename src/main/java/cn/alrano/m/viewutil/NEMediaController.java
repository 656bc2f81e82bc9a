/*
 * A FrameLayout control bar inflated from a layout and driven by a main-thread Handler with two
 * runnables. One hides the bar after three seconds; the other refreshes the seek bar and time
 * labels every second while the bar shows. show() restarts both timers, so each button tap or
 * finished seek keeps the bar up for another timeout, and hide() cancels both. The player is
 * attached through setMediaPlayer, after which the buttons toggle play/pause, full screen and
 * speed on it. At a check point the bar records the question in VideoCheckControl, then either
 * stops playback and opens the question screen or asks the delegate to guide the user to full
 * screen.
 */
package cn.alrano.m.viewutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.dlna.util.Utils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.v50.VideoCheckControl;

/**
 * 视频底部控制栏: 播放/暂停, 进度, 倍速, 全屏; 显示 3 秒后自动隐藏
 */
public class NEMediaController extends FrameLayout {

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    /** 播到答题点时由页面暂停视频或引导全屏 */
    public interface VideoCheckDelegate {
        void goToGuideFullScreen();

        void stopPlaying();
    }

    private static final int DEFAULT_TIMEOUT = 3000;

    /**
     * Changed in this class only by toggleScreen; onCheckPoint reads it to choose its branch.
     */
    public boolean mIsFullScreen = false;
    private NEVideoView mPlayer;
    private boolean mShowing;
    /**
     * True while the user drags the seek bar; setProgress skips updates then, so the thumb is not
     * pulled back under the finger.
     */
    private boolean mDragging;
    private final ImageView mPauseButton;
    private final ImageView mScaleButton;
    private final SeekBar mProgress;
    private final TextView mCurrentTime;
    private final TextView mEndTime;
    private final TextView mSpeedButton;
    private OnShownListener mOnShownListener;
    private OnHiddenListener mOnHiddenListener;
    private VideoCheckDelegate mVideoCheckDelegate;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            setProgress();
            // Reposts itself only while the bar shows, so the refresh loop ends once the bar is
            // hidden.
            if (mShowing) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public NEMediaController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ne_media_controller, this);
        mPauseButton = findViewById(R.id.mediacontroller_play_pause);
        mScaleButton = findViewById(R.id.video_player_scale);
        mProgress = findViewById(R.id.mediacontroller_seekbar);
        mCurrentTime = findViewById(R.id.mediacontroller_time_current);
        mEndTime = findViewById(R.id.mediacontroller_time_total);
        mSpeedButton = findViewById(R.id.mediacontroller_speed);
        // Starts hidden, which matches mShowing being false.
        setVisibility(GONE);

        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPlayer is set by setMediaPlayer, which must run before any button can be
                // tapped.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                show();
            }
        });
        mScaleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleScreen();
                show();
            }
        });
        mSpeedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.onSpeedClick();
                show();
            }
        });
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The seek bar runs 0..1000, so the time is duration × progress / 1000,
                    // computed in long to avoid overflow; e.g. 600000 ms at 250 gives 150000 ms.
                    mCurrentTime.setText(Utils.getStringTime((int) ((long) mPlayer.getDuration() * progress / 1000)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                // Cancels the auto-hide so the bar stays up while dragging; show() in
                // onStopTrackingTouch restarts it.
                mHandler.removeCallbacks(mFadeOut);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                // The player seeks only when the drag ends, not while the thumb moves.
                mPlayer.seekTo((int) ((long) mPlayer.getDuration() * seekBar.getProgress() / 1000));
                show();
            }
        });
    }

    /** 由 NEVideoView.setMediaController 调用 */
    void setMediaPlayer(NEVideoView player) {
        mPlayer = player;
        // 直播没有进度和倍速
        int live = player.isLiveStream() ? GONE : VISIBLE;
        mProgress.setVisibility(live);
        mCurrentTime.setVisibility(live);
        mEndTime.setVisibility(live);
        mSpeedButton.setVisibility(live);
    }

    public void show() {
        // Visibility and the shown listener change only when the bar goes from hidden to shown;
        // repeated calls just refresh the icon and the timers.
        if (!mShowing) {
            mShowing = true;
            setVisibility(VISIBLE);
            if (mOnShownListener != null) {
                mOnShownListener.onShown();
            }
        }
        updatePausePlay();
        mHandler.removeCallbacks(mShowProgress);
        // Posting with no delay refreshes the progress now rather than one second later.
        mHandler.post(mShowProgress);
        mHandler.removeCallbacks(mFadeOut);
        mHandler.postDelayed(mFadeOut, DEFAULT_TIMEOUT);
    }

    public void hide() {
        // Both timers are cancelled even when the bar is already hidden.
        mHandler.removeCallbacks(mShowProgress);
        mHandler.removeCallbacks(mFadeOut);
        if (mShowing) {
            mShowing = false;
            setVisibility(GONE);
            if (mOnHiddenListener != null) {
                mOnHiddenListener.onHidden();
            }
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** 全屏与竖屏互切 */
    public void toggleScreen() {
        mIsFullScreen = !mIsFullScreen;
        // The icon follows the new state, and then the player is told to switch its layout.
        mScaleButton.setImageResource(mIsFullScreen ? R.drawable.nemediacontroller_scale02 : R.drawable.nemediacontroller_scale01);
        mPlayer.setFullScreen(mIsFullScreen);
    }

    public void setOnShownListener(OnShownListener listener) {
        mOnShownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        mOnHiddenListener = listener;
    }

    public void setmVideoCheckDelegate(VideoCheckDelegate delegate) {
        mVideoCheckDelegate = delegate;
    }

    /** 播到第 index 题的答题点: 全屏时停下直接答题, 否则先引导全屏 */
    void onCheckPoint(int index) {
        // Without a delegate the check point is ignored and nothing is recorded.
        if (mVideoCheckDelegate == null) {
            return;
        }
        // The check state goes into the shared control before branching, so the question screen,
        // or the later full-screen step, can read the question index.
        VideoCheckControl.getControl().setInChecking(true);
        VideoCheckControl.getControl().setCurrentQuestionIndex(index);
        if (mIsFullScreen) {
            mVideoCheckDelegate.stopPlaying();
            GoUtils.gotoVideoCheckQuestionActivity(getContext());
        } else {
            mVideoCheckDelegate.goToGuideFullScreen();
        }
    }

    void updatePausePlay() {
        mPauseButton.setImageResource(mPlayer.isPlaying() ? R.drawable.nemediacontroller_pause : R.drawable.nemediacontroller_play);
    }

    private void setProgress() {
        if (mPlayer == null || mDragging) {
            return;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        // A zero or unknown duration leaves the seek bar where it was and avoids dividing by zero;
        // e.g. 30000 of 120000 ms gives 250.
        if (duration > 0) {
            // 1000L keeps the multiplication in long so long videos do not overflow an int.
            mProgress.setProgress((int) (1000L * position / duration));
        }
        mCurrentTime.setText(Utils.getStringTime(position));
        mEndTime.setText(Utils.getStringTime(duration));
        updatePausePlay();
    }
}
