/*
 * Gson fills the four fields from the keys content_id, item_id, play_time and listen_time through
 * the SerializedName mappings. The class has no setters.
 */
package cn.alrano.m.v43;

import com.google.gson.annotations.SerializedName;

/**
 * One play record of the getContent sync reply; times are whole seconds.
 */
public class SongRecordResp {
    @SerializedName("content_id")
    private String contentId;
    @SerializedName("item_id")
    private String itemId;
    /**
     * The seconds arrive as text, so callers have to parse them. Gson leaves the field null when
     * the key is missing.
     */
    @SerializedName("play_time")
    private String playTime;
    @SerializedName("listen_time")
    private String listenTime;

    public String getContentId() {
        return contentId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getListenTime() {
        return listenTime;
    }
}
