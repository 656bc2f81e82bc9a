// Stand-in for the StarrySky audio player (third-party library): plays a queue through android.media.MediaPlayer.
package com.lzx.starrysky;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.notification.NotificationConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * StarrySky plays inside its own music service with a replaceable playback engine. Here this
 * object drives one android.media.MediaPlayer directly on the caller's side.
 */
public class StarrySky {
    /** Repeat modes: play the queue in order / repeat the current song. */
    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;

    private static final String CHANNEL_ID = "starrysky_player";
    private static final int NOTIFICATION_ID = 0x5a5a;

    private static StarrySky instance;
    private static Application application;
    private static NotificationConfig notificationConfig;
    private static boolean notificationOn;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, OnPlayerEventListener> eventListeners = new LinkedHashMap<>();
    private final Map<String, OnPlayProgressListener> progressListeners = new LinkedHashMap<>();
    private List<SongInfo> playList = new ArrayList<>();
    private int index = -1;
    private SongInfo lastLoaded;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private int bufferPercent;
    private String stage = PlaybackStage.IDLE;
    private int repeatMode = REPEAT_MODE_NONE;
    private boolean loop;
    private float speed = 1f;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) return;
            long pos = getPlayingPosition(), duration = getDuration();
            for (OnPlayProgressListener l : progressListeners()) {
                l.onPlayProgress(pos, duration);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public static synchronized StarrySky with() {
        if (instance == null) instance = new StarrySky();
        return instance;
    }

    static void setUp(Application app, NotificationConfig config, boolean notificationSwitch) {
        application = app;
        notificationConfig = config;
        notificationOn = notificationSwitch;
    }

    public static void openNotification() {
        notificationOn = true;
        with().updateNotification();
    }

    public static void closeNotification() {
        notificationOn = false;
        if (application != null) {
            ((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    /** Frees the MediaPlayer and empties the queue; listeners stay registered. */
    public static void release() {
        StarrySky sky = with();
        sky.releasePlayer();
        sky.playList = new ArrayList<>();
        sky.index = -1;
        sky.stage = PlaybackStage.IDLE;
    }

    // ---- listeners (one per tag; adding under a used tag replaces the old one)

    public synchronized void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        eventListeners.put(tag, listener);
    }

    public synchronized void removePlayerEventListener(String tag) {
        eventListeners.remove(tag);
        progressListeners.remove(tag);
    }

    public synchronized void setOnPlayProgressListener(OnPlayProgressListener listener, String tag) {
        progressListeners.put(tag, listener);
    }

    public synchronized void removeProgressListener(String tag) {
        progressListeners.remove(tag);
    }

    private synchronized List<OnPlayerEventListener> eventListeners() {
        return new ArrayList<>(eventListeners.values());
    }

    private synchronized List<OnPlayProgressListener> progressListeners() {
        return new ArrayList<>(progressListeners.values());
    }

    // ---- queue and playback

    public void playMusic(List<SongInfo> songInfos, int position) {
        playList = new ArrayList<>(songInfos);
        playAt(position);
    }

    /** Plays the song: the queue entry with its id, or the song added at the end of the queue. */
    public void playMusicByInfo(SongInfo info) {
        for (int i = 0; i < playList.size(); i++) {
            if (TextUtils.equals(playList.get(i).getSongId(), info.getSongId())) {
                playList.set(i, info);
                playAt(i);
                return;
            }
        }
        playList.add(info);
        playAt(playList.size() - 1);
    }

    private void playAt(int position) {
        if (position < 0 || position >= playList.size()) return;
        releasePlayer();
        index = position;
        final SongInfo song = playList.get(position);
        SongInfo last = lastLoaded;
        lastLoaded = song;
        if (last != null && !TextUtils.equals(last.getSongId(), song.getSongId())) {
            report(new PlaybackStage(PlaybackStage.SWITCH, song, last, false, null));
        }
        playWhenReady = true;
        bufferPercent = song.getSongUrl() != null && song.getSongUrl().startsWith("http") ? 0 : 100;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            prepared = true;
            if (playWhenReady) startPlayer();
        });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferPercent = percent);
        mp.setOnCompletionListener(p -> {
            if (p == player) onCompletion();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == player) fail("播放出错(" + what + "," + extra + ")");
            return true;
        });
        try {
            mp.setDataSource(song.getSongUrl());
            setStage(PlaybackStage.BUFFERING, false, null);
            mp.prepareAsync();
        } catch (Exception e) {
            fail("无法播放: " + e.getMessage());
        }
    }

    private void startPlayer() {
        player.start();
        applySpeed();
        setStage(PlaybackStage.PLAYING, false, null);
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void onCompletion() {
        handler.removeCallbacks(progressTask);
        setStage(PlaybackStage.IDLE, false, null);
        int next = -1;
        if (repeatMode == REPEAT_MODE_ONE) {
            if (loop) next = index;
        } else if (index + 1 < playList.size()) {
            next = index + 1;
        } else if (loop && !playList.isEmpty()) {
            next = 0;
        }
        if (next >= 0) playAt(next);
    }

    private void fail(String msg) {
        releasePlayer();
        setStage(PlaybackStage.ERROR, false, msg);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            try {
                mp.reset();
            } catch (Exception ignored) {
            }
            mp.release();
        }
        prepared = false;
    }

    public void pauseMusic() {
        playWhenReady = false;
        if (player == null || !(isPlaying() || PlaybackStage.BUFFERING.equals(stage))) return;
        if (isPlaying()) player.pause();
        handler.removeCallbacks(progressTask);
        setStage(PlaybackStage.PAUSE, false, null);
    }

    /** Resumes a paused song; after a stop or an error the current song is loaded again. */
    public void restoreMusic() {
        if (player == null) {
            playAt(index);
        } else if (!prepared) {
            playWhenReady = true;
        } else if (!isPlaying()) {
            startPlayer();
        }
    }

    public void stopMusic() {
        if (player == null) return;
        releasePlayer();
        setStage(PlaybackStage.IDLE, true, null);
    }

    public void replayCurrMusic() {
        if (player != null && prepared) {
            player.seekTo(0);
            if (!isPlaying()) startPlayer();
        } else {
            playAt(index);
        }
    }

    public void clearPlayList() {
        playList.clear();
        index = -1;
    }

    public void skipToNext() {
        if (!isSkipToNextEnabled()) return;
        playAt(index + 1 < playList.size() ? index + 1 : 0);
    }

    public void skipToPrevious() {
        if (!isSkipToPreviousEnabled()) return;
        playAt(index > 0 ? index - 1 : playList.size() - 1);
    }

    public boolean isSkipToNextEnabled() {
        return !playList.isEmpty() && (loop || index < playList.size() - 1);
    }

    public boolean isSkipToPreviousEnabled() {
        return !playList.isEmpty() && (loop || index > 0);
    }

    /** Seeks within the current song; isPlayWhenPaused also resumes a paused song. */
    public void seekTo(long pos, boolean isPlayWhenPaused) {
        if (player == null || !prepared) return;
        player.seekTo((int) pos);
        if (isPlayWhenPaused && !isPlaying()) startPlayer();
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.loop = isLoop;
    }

    public Integer getRepeatMode() {
        return repeatMode;
    }

    /** Sets the playback speed to multiple (every caller passes the speed it wants). */
    public void onDerailleur(boolean refer, float multiple) {
        // refer is ignored and multiple becomes the speed as it is. In StarrySky, refer true
        // multiplies the current speed by multiple.
        speed = multiple;
        if (isPlaying()) applySpeed();
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        try {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (Exception ignored) {
            // the decoder does not support this speed: keep playing at the current one
        }
    }

    // ---- state

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(stage);
    }

    public long getPlayingPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null && prepared ? Math.max(0, player.getDuration()) : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferPercent / 100;
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    public int getNowPlayingIndex() {
        return index;
    }

    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public String getNowPlayingSongId() {
        SongInfo song = getNowPlayingSongInfo();
        return song != null ? song.getSongId() : "";
    }

    // ---- reporting

    private void setStage(String newStage, boolean isStop, String errorMsg) {
        stage = newStage;
        report(new PlaybackStage(newStage, getNowPlayingSongInfo(), null, isStop, errorMsg));
        updateNotification();
    }

    private void report(final PlaybackStage playbackStage) {
        handler.post(() -> {
            for (OnPlayerEventListener l : eventListeners()) {
                l.onPlaybackStageChange(playbackStage);
            }
        });
    }

    /**
     * A plain notification with stock system icons is rebuilt on each stage change and only
     * posted, not tied to a foreground service. StarrySky builds its own system-style or
     * custom-layout notification from its service.
     */
    private void updateNotification() {
        SongInfo song = getNowPlayingSongInfo();
        if (!notificationOn || application == null || song == null) return;
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "播放控制", NotificationManager.IMPORTANCE_LOW));
        }
        int icon = application.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_media_play)
                .setContentTitle(song.getSongName())
                .setOngoing(isPlaying())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        NotificationConfig config = notificationConfig;
        if (config != null) {
            builder.setContentIntent(contentIntent(config, song));
            if (config.preIntent != null) builder.addAction(android.R.drawable.ic_media_previous, "上一首", config.preIntent);
            if (config.playOrPauseIntent != null) builder.addAction(isPlaying() ? android.R.drawable.ic_media_pause
                    : android.R.drawable.ic_media_play, isPlaying() ? "暂停" : "播放", config.playOrPauseIntent);
            if (config.nextIntent != null) builder.addAction(android.R.drawable.ic_media_next, "下一首", config.nextIntent);
            if (config.favoriteIntent != null) builder.addAction(android.R.drawable.star_off, "收藏", config.favoriteIntent);
            if (config.closeIntent != null) builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", config.closeIntent);
        }
        Notification notification = builder.build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    private PendingIntent contentIntent(NotificationConfig config, SongInfo song) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        if (config.pendingIntentMode == NotificationConfig.MODE_BROADCAST) {
            Intent intent = new Intent(NotificationConfig.ACTION_CLICK).setPackage(application.getPackageName());
            intent.putExtra("songInfo", song);
            return PendingIntent.getBroadcast(application, 1000, intent, flags);
        }
        if (config.targetClass == null) return null;
        Intent intent = new Intent().setClassName(application, config.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("songInfo", song);
        return PendingIntent.getActivity(application, 1000, intent, flags);
    }
}
