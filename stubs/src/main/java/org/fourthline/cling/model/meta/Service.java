// Stand-in for Cling's Service (DLNA devices can't be reached here): a renderer's AVTransport as a plain state
// machine: it keeps the URI, the transport state and the playback clock, and tells its subscribers of each change.
package org.fourthline.cling.model.meta;

import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Service {
    private final String serviceType;
    private final List<SubscriptionCallback> subscribers = new CopyOnWriteArrayList<>();
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private String uri;
    private long durationMs, baseMs, startedAt;

    public Service(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns the bare type name as a String, where Cling's Service returns a ServiceType object.
     */
    public String getServiceType() {
        return serviceType;
    }

    public synchronized TransportState getTransportState() {
        return state;
    }

    public synchronized String getUri() {
        return uri;
    }

    /** SetAVTransportURI: takes the media and reads its length; the renderer stops what it played. */
    public String setUri(String uri) {
        // Cling's Service only describes a service and has no such action method; here the media's
        // length is read on this device, and any failure leaves it 0, which turns off the clamping
        // of position and seek.
        if (uri == null || uri.isEmpty()) return "no uri";
        long d = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(uri, new HashMap<>());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) d = Long.parseLong(value);
        } catch (Exception ignored) {
            // unknown length
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        synchronized (this) {
            this.uri = uri;
            durationMs = d;
            baseMs = 0;
        }
        change(TransportState.STOPPED);
        return null;
    }

    public String play() {
        synchronized (this) {
            if (uri == null) return "no media";
            if (state == TransportState.PLAYING) return null;
            startedAt = SystemClock.elapsedRealtime();
        }
        change(TransportState.PLAYING);
        return null;
    }

    public String pause() {
        synchronized (this) {
            if (state != TransportState.PLAYING) return "not playing";
            baseMs = positionMs();
        }
        change(TransportState.PAUSED_PLAYBACK);
        return null;
    }

    public String stop() {
        synchronized (this) {
            if (uri == null) return "no media";
            baseMs = 0;
        }
        change(TransportState.STOPPED);
        return null;
    }

    public synchronized String seek(long ms) {
        if (uri == null) return "no media";
        baseMs = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
        startedAt = SystemClock.elapsedRealtime();
        return null;
    }

    public synchronized PositionInfo getPositionInfo() {
        return new PositionInfo(durationMs / 1000, positionMs() / 1000);
    }

    private long positionMs() {
        long pos = baseMs + (state == TransportState.PLAYING ? SystemClock.elapsedRealtime() - startedAt : 0);
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    public void subscribe(SubscriptionCallback callback) {
        subscribers.add(callback);
        callback.eventReceived(getTransportState());
    }

    public void unsubscribe(SubscriptionCallback callback) {
        subscribers.remove(callback);
    }

    private void change(TransportState next) {
        synchronized (this) {
            state = next;
        }
        for (SubscriptionCallback s : subscribers) s.eventReceived(next);
    }
}
