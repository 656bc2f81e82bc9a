/*
 * Static wrapper around the StarrySky player: it forwards play, pause, stop, resume, seek, speed
 * and repeat-mode calls, and turns the player's stage and progress events into calls on one
 * OnEngineCallBack. setmOnEngineCallBack must be called before initPlayEngine registers the
 * listeners, because the listeners call the callback without a null check. All state is static, so
 * there is one engine and one callback for the process.
 */
package cn.alrano.m.v50;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;

public class AudioPlayEngine {

    interface OnEngineCallBack {
        void onEngineStart();
        void onEngineStop();
        void onEnginePlayFinish();
        void onEngineProgressUpdate(long cur, long max);
    }

    /**
     * The single receiver of engine events; setting a new one replaces the old one.
     */
    private static OnEngineCallBack mOnEngineCallBack;

    public static void initPlayEngine() {
        init();
    }

    private static void init() {
        setPlayEngineCallBack();
    }

    private static void setPlayEngineCallBack() {

        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlaybackStageChange(PlaybackStage playbackStage) {
                handlePlaybackStageChange(playbackStage);

            }
        }, "");

        StarrySky.with().setOnPlayProgressListener(new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long curPosition, long duration) {
                mOnEngineCallBack.onEngineProgressUpdate(curPosition, duration);
            }
        }, "AudioPlayEngine");

    }

    private static void handlePlaybackStageChange(PlaybackStage playbackStage) {
        // IDLE, BUFFERING, PLAYING, PAUSE, SWITCH, ERROR;

        int eventCode = -1;

        // Maps stage names to internal codes, and unknown names stay at -1. Only codes 0, 1 and 3
        // lead to callbacks, so buffering, switch and error stages are ignored.
        switch (playbackStage.getStage()) {
            case "IDLE":
                eventCode = 0;
                break;
            case "BUFFERING":
                eventCode = 4;
                break;
            case "PLAYING":
                eventCode = 1;
                break;
            case "PAUSE":
                eventCode = 3;
                break;
            case "SWITCH":
                eventCode = 2;
                break;
            case "ERROR":
                eventCode = 5;
                break;
            default:
                break;
        }

        switch (eventCode) {
            case 0: // stop, or play finish;
                // IDLE covers both an explicit stop and a natural end; isStop tells the two apart.
                if (playbackStage.isStop()) {
                    mOnEngineCallBack.onEngineStop();
                } else {
                    mOnEngineCallBack.onEnginePlayFinish();
                }
                break;
            case 1: // playing
                mOnEngineCallBack.onEngineStart();
                break;
            case 3: // paused
                mOnEngineCallBack.onEngineStop();
                break;
            default:
                break;

        }
    }

    // # assign callback

    public static void setmOnEngineCallBack(OnEngineCallBack mOnEngineCallBack) {
        AudioPlayEngine.mOnEngineCallBack = mOnEngineCallBack;
    }

    // # audio control, other can use

    public static void playAudioForSongInfo(SongInfo info) {
        StarrySky.with().playMusicByInfo(info);
    }

    public static void pauseAudio() {
        StarrySky.with().pauseMusic();
    }

    public static void stopAudio() {
        StarrySky.with().stopMusic();
    }

    public static void resumeAudio() {
        StarrySky.with().restoreMusic();
    }

    public static void replayCurrentAudio() {
        StarrySky.with().replayCurrMusic();
    }

    // # play extra

    public static long getDuration() {
        return StarrySky.with().getDuration();
    }

    public static long getCurPosition() {
        return StarrySky.with().getPlayingPosition();
    }

    public static void seekTo(long position) {
        // A seek also resumes the player when it is not playing, so seeking while paused starts
        // playback.
        StarrySky.with().seekTo(position, true);
        if (StarrySky.with().isPlaying() == false) {
            StarrySky.with().restoreMusic();
        }
    }

    public static void saveSongHistory(Context context) {
        String itemId = StarrySky.with().getNowPlayingSongId();
        // Position as a percentage of duration: 60000 of 240000 gives 60000 / 2400.0 = 25.
        int progress = (int)(StarrySky.with().getPlayingPosition() / ((float)StarrySky.with().getDuration()/100L));
        XLog.d("专辑同步之前3 progress "+progress+" current "+(int)StarrySky.with().getPlayingPosition()+" total "+(int)StarrySky.with().getDuration());
    }

    // # play staus

    public static boolean isCurrentlyPlaying() {
        return StarrySky.with().isPlaying();
    }

    // ## play speed

    public static void setSpeed(String speedString) {
        // Parses the speed string, so "1.25" becomes 1.25f; a non-numeric string throws
        // NumberFormatException.
        float speedFloat = Float.valueOf(Float.parseFloat(speedString));
        StarrySky.with().onDerailleur(false, speedFloat);
    }

    // ### play mode order
    public static void setPlayModeOrderMode(boolean flag) {
        // Order mode passes 100 as the repeat mode and any other mode passes 200.
        if (flag) {
            StarrySky.with().setRepeatMode(100,false);
        } else {
            StarrySky.with().setRepeatMode(200,false);
        }
    }

}
