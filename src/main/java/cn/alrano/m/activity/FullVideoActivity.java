/*
 * Plays the video at the url extra in a full-screen view and closes when it ends: playback starts
 * only once the view reports prepared, and the view is stopped when the activity is destroyed.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.viewutil.FullScreenVideoView;

public class FullVideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener{
    private AudioManager mAudioManager;
    private FullScreenVideoView mVideoView;

    private String url ;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.full_screen_video_layout);
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        url=getIntent().getStringExtra("url");
        mVideoView = (FullScreenVideoView) findViewById(R.id.vvSplash);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setVideoURI(Uri.parse(url));
    }


    //退出
    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();
    }

    /**
     * Returning false leaves the error unhandled by this listener.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mVideoView != null) {
            mVideoView.requestFocus();
            // The completion listener is attached only after preparation, so finishing on
            // completion applies only once playback has been started.
            mVideoView.setOnCompletionListener(this);
            mVideoView.seekTo(0); // 开始播放前从头开始
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so the player does not outlive the screen.
        if (mVideoView!= null) {
            mVideoView.stopPlayback();
        }
    }
}
