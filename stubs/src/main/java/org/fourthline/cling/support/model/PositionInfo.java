// Stand-in for Cling's PositionInfo (DLNA devices can't be reached here): where the renderer is in the track.
package org.fourthline.cling.support.model;

import java.util.Locale;

public class PositionInfo {
    private final long trackDurationSeconds;
    private final long trackElapsedSeconds;

    /**
     * Takes two second counts, unlike Cling's constructor, which takes the track number, time
     * strings, metadata and URI.
     */
    public PositionInfo(long trackDurationSeconds, long trackElapsedSeconds) {
        this.trackDurationSeconds = trackDurationSeconds;
        this.trackElapsedSeconds = trackElapsedSeconds;
    }

    public long getTrackDurationSeconds() {
        return trackDurationSeconds;
    }

    public long getTrackElapsedSeconds() {
        return trackElapsedSeconds;
    }

    /** "HH:MM:SS" */
    public String getTrackDuration() {
        return time(trackDurationSeconds);
    }

    public String getRelTime() {
        return time(trackElapsedSeconds);
    }

    public int getElapsedPercent() {
        return trackDurationSeconds <= 0 ? 0 : (int) (trackElapsedSeconds * 100 / trackDurationSeconds);
    }

    private static String time(long s) {
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
