/*
 * Plays the video named by the "url" intent extra in an NEVideoView with a media controller, and
 * closes the activity when playback completes. The lifecycle overrides pause and resume the player
 * under the pauseInBackgroud flag and destroy it in onDestroy. That flag stays false in this
 * class, so onPause and onResume leave playback alone. setSize resizes a given view to the full
 * physical screen size.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.alrano.m.R;
import cn.alrano.m.viewutil.NEMediaController;
import cn.alrano.m.viewutil.NEVideoView;

import com.lidroid.xutils.util.LogUtils;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NewFullVideoActivity extends BaseActivity {
    private String url;
    private NEVideoView mVideoView;
    /**
     * Also passed to setEnableBackgroundPlay, so the same flag controls both background playback
     * and the pause/resume logic.
     */
    private boolean pauseInBackgroud = false;//没有关闭时候在后台也在听

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.new_full_screen_video_layout);

        // The player source comes only from this extra.
        url = getIntent().getStringExtra("url");
        mVideoView = findViewById(R.id.video_view);
        initVideoView();

    }

    private void initVideoView() {

        mVideoView.setBufferStrategy(2);
        mVideoView.setMediaController(new NEMediaController(NewFullVideoActivity.this));
        mVideoView.setVideoScalingMode(1);
        mVideoView.setMediaType("videoondemand");
        mVideoView.setHardwareDecoder(false);
        mVideoView.setVideoPath(url);
        mVideoView.start();//播放
        // Background play is configured after start has already been called.
        mVideoView.setEnableBackgroundPlay(pauseInBackgroud);

        // The activity closes itself at the end of the video, so nothing is left on screen once
        // playback ends.
        mVideoView.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer neLivePlayer) {

                finish();
            }
        });

    }

    /**
     * Reads the physical screen size, including areas the system draws over, and applies it as the
     * view's width and height. For example, a screen reporting 1080 by 2340 makes the view 1080 by
     * 2340 pixels.
     */
    public void setSize(final View llayout_live_bg) {

        ViewGroup.LayoutParams params = llayout_live_bg.getLayoutParams();
        // These zeros are kept on the IllegalAccess, IllegalArgument and InvocationTarget paths,
        // which leaves the view sized 0 by 0.
        int screenWidth = 0, screenHeight = 0;
        WindowManager wm = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // From API 17 on, getRealMetrics gives the full display size directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //新的方法
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);
            screenWidth = realDisplayMetrics.widthPixels;
            screenHeight = realDisplayMetrics.heightPixels;
            LogUtils.e("chienViedo: " + screenWidth + "," + screenHeight);
        } else {
            //反射调用
            Method mGetRawH = null, mGetRawW = null;
            try {
                // Before API 17 the raw sizes are read through Display's getRawWidth and
                // getRawHeight, looked up by reflection.
                mGetRawW = Display.class.getMethod("getRawWidth");
                mGetRawH = Display.class.getMethod("getRawHeight");
                screenWidth = (Integer) mGetRawW.invoke(display);
                screenHeight = (Integer) mGetRawH.invoke(display);
            }catch (NoSuchMethodException e) {
                // If those methods do not exist, it falls back to the resource display metrics,
                // which can exclude system decorations.
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                screenHeight = displayMetrics.heightPixels;
                screenWidth = displayMetrics.widthPixels;
                e.printStackTrace();
                LogUtils.e("chienViedo: " + screenWidth + "," + screenHeight);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                LogUtils.e("chienViedo: " + screenWidth + "," + 0);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                LogUtils.e("chienViedo: " + screenWidth + "," + 0);

            } catch (InvocationTargetException e) {
                e.printStackTrace();
                LogUtils.e("chienViedo: " + screenWidth + "," + 0);

            }
        }
        // Both sizes are applied even when they are still 0.
        params.width = screenWidth;
        params.height = screenHeight;
        LogUtils.e("chienViedo: " + params.width + "," + params.height);
        llayout_live_bg.setLayoutParams(params);
    }

    @Override
    protected void onPause() {
        // An exception from super.onPause is printed instead of ending the activity.
        try {
            super.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pauseInBackgroud) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        // Restarts playback only when the flag is set and the view does not report itself paused.
        if (pauseInBackgroud && !mVideoView.isPaused()) {
            mVideoView.start();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // finish is called again after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The player is destroyed before super.onDestroy, and only if the view was found.
        if (mVideoView != null) {
            mVideoView.destroy();
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
