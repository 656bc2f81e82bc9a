// Stand-in for the NetEase live player SDK (live video SDK that can't be had here): keeps the playback clock, draws nothing.
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.sdk.model.NESDKConfig;

import java.io.IOException;
import java.util.HashMap;

public class NELivePlayer {
    /** Error code reported for a source that can't be played. */
    public static final int NELP_EN_DATA_ERROR = -10001;

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer mp, int what, int extra);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private String path;
    private boolean prepared, playing;
    /** Duration in ms, 0 when unknown (a live stream). */
    private volatile long duration;
    private long basePosition, startedAt;
    private float speed = 1f;
    private int generation;

    private final Runnable completion = () -> {
        basePosition = duration;
        playing = false;
        if (completionListener != null) completionListener.onCompletion(this);
    };

    /**
     * Does nothing in this stub, so the config and its dynamic loading options are ignored; the
     * real SDK uses this call to set up its player library before players are created.
     */
    public static void init(Context context, NESDKConfig config) {
    }

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void setOnPreparedListener(OnPreparedListener listener) { preparedListener = listener; }
    public void setOnCompletionListener(OnCompletionListener listener) { completionListener = listener; }
    public void setOnErrorListener(OnErrorListener listener) { errorListener = listener; }

    // Buffering, decoding, timeout and the surface have no effect: nothing is decoded or drawn.
    public void setBufferStrategy(int strategy) { }
    public void setHardwareDecoder(boolean hardware) { }
    public void setPlaybackTimeout(long timeoutMs) { }
    public void setDisplay(SurfaceHolder holder) { }

    /** Takes the source; an empty one is refused (false). */
    public boolean setDataSource(String path) throws IOException {
        this.path = path;
        return !TextUtils.isEmpty(path);
    }

    /** Reads the source's duration off the main thread, then reports prepared (or an error for no source). */
    public void prepareAsync() {
        final int gen = ++generation;
        final String source = path;
        if (TextUtils.isEmpty(source)) {
            handler.post(() -> {
                if (gen == generation && errorListener != null) errorListener.onError(this, NELP_EN_DATA_ERROR, 0);
            });
            return;
        }
        new Thread(() -> {
            long d = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (source.startsWith("http")) retriever.setDataSource(source, new HashMap<>());
                else retriever.setDataSource(source);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null) d = Long.parseLong(value);
            } catch (Exception ignored) {
                // unknown duration: played like a live stream
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            final long known = d;
            handler.post(() -> {
                if (gen != generation) return;
                duration = known;
                basePosition = 0;
                prepared = true;
                if (preparedListener != null) preparedListener.onPrepared(this);
            });
        }).start();
    }

    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        scheduleCompletion();
    }

    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void reset() {
        stop();
        generation++;
        path = null;
        duration = 0;
        basePosition = 0;
    }

    public void release() {
        reset();
        preparedListener = null;
        completionListener = null;
        errorListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        long pos = basePosition + (playing ? (long) ((SystemClock.elapsedRealtime() - startedAt) * speed) : 0);
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    public void seekTo(long msec) {
        basePosition = duration > 0 ? Math.max(0, Math.min(msec, duration)) : Math.max(0, msec);
        startedAt = SystemClock.elapsedRealtime();
        if (playing) scheduleCompletion();
    }

    public void setPlaybackSpeed(float speed) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.elapsedRealtime();
        this.speed = speed;
        if (playing) scheduleCompletion();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) handler.postDelayed(completion, (long) ((duration - basePosition) / speed));
    }
}
