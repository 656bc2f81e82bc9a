// Stand-in for StarrySky's SongInfo (third-party audio player library): one entry of the play queue.
package com.lzx.starrysky;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries and parcels only id, name, url and cover. StarrySky's SongInfo also holds fields such as
 * artist and duration.
 */
public class SongInfo implements Parcelable {
    private String songId = "";
    private String songName = "";
    private String songUrl = "";
    private String songCover = "";

    public SongInfo() {
    }

    public String getSongId() { return songId; }
    public void setSongId(String songId) { this.songId = songId; }
    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }
    public String getSongUrl() { return songUrl; }
    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }
    public void setSongCover(String songCover) { this.songCover = songCover; }

    protected SongInfo(Parcel in) {
        songId = in.readString();
        songName = in.readString();
        songUrl = in.readString();
        songCover = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(songId);
        dest.writeString(songName);
        dest.writeString(songUrl);
        dest.writeString(songCover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) { return new SongInfo(in); }

        @Override
        public SongInfo[] newArray(int size) { return new SongInfo[size]; }
    };
}
