// Stand-in for StarrySky's PlaybackStage (third-party audio player library): one stage change of the player.
package com.lzx.starrysky.manager;

import com.lzx.starrysky.SongInfo;

public class PlaybackStage {
    public static final String IDLE = "IDLE";
    public static final String BUFFERING = "BUFFERING";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String SWITCH = "SWITCH";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo songInfo;
    private final SongInfo lastSongInfo;
    private final boolean isStop;
    private final String errorMsg;

    public PlaybackStage(String stage, SongInfo songInfo, SongInfo lastSongInfo, boolean isStop, String errorMsg) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.lastSongInfo = lastSongInfo;
        this.isStop = isStop;
        this.errorMsg = errorMsg;
    }

    public String getStage() { return stage; }
    public SongInfo getSongInfo() { return songInfo; }
    public SongInfo getLastSongInfo() { return lastSongInfo; }
    /** For IDLE: true after stopMusic, false when the track played to its end. */
    public boolean isStop() { return isStop; }
    public String getErrorMsg() { return errorMsg; }
}
