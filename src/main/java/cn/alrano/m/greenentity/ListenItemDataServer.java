/*
 * Gson maps JSON onto this class: @SerializedName binds the keys item_id, content_id, listen_time,
 * play_time, item_name, content_name and logo to fields with different Java names. Fields without
 * the annotation (percent, sort, status, update_time, update_time_stamp) use their own field names
 * as JSON keys. Ids and times are Strings here, while percent, sort and update_time_stamp are
 * numeric.
 */
package cn.alrano.m.greenentity;

import com.google.gson.annotations.SerializedName;

public class ListenItemDataServer {
    /**
     * Gson reads the JSON key "item_id" into itemId. Renaming the Java field is harmless, but
     * changing the annotation string stops the value from being filled.
     */
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("content_id")
    private String albumId;
    /**
     * As a String field this accepts a JSON string, and Gson also reads a JSON number here as its
     * text, so 120 arrives as "120".
     */
    @SerializedName("listen_time")
    private String totalTime;
    @SerializedName("play_time")
    private String currentTime;
    private int percent;
    @SerializedName("item_name")
    private String title;
    private int sort;
    @SerializedName("content_name")
    private String albumName;
    private String status;
    private String update_time;    //上次更新时间
    @SerializedName("logo")
    private String logo_src;   //图片地址
    /**
     * As a long, a non-numeric JSON value here makes Gson fail, and a missing key leaves it at 0.
     */
    private long update_time_stamp;    //时间戳

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getLogo_src() {
        return logo_src;
    }

    public void setLogo_src(String logo_src) {
        this.logo_src = logo_src;
    }

    public long getUpdate_time_stamp() {
        return update_time_stamp;
    }

    public void setUpdate_time_stamp(long update_time_stamp) {
        this.update_time_stamp = update_time_stamp;
    }

    /**
     * Sets only nine fields; update_time and logo_src stay null and update_time_stamp stays 0.
     */
    public ListenItemDataServer(String itemId, String albumId, String totalTime, String currentTime,
                                int percent, String title, int sort, String albumName, String status) {
        this.itemId = itemId;
        this.albumId = albumId;
        this.totalTime = totalTime;
        this.currentTime = currentTime;
        this.percent = percent;
        this.title = title;
        this.sort = sort;
        this.albumName = albumName;
        this.status = status;
    }

    public ListenItemDataServer() {
    }

    /**
     * Leaves out update_time, logo_src and update_time_stamp, so those values never show in this
     * text.
     */
    @Override
    public String toString() {
        return "ListenItemData{" +
                "itemId=" + itemId +
                ", albumId=" + albumId +
                ", totalTime=" + totalTime +
                ", currentTime=" + currentTime +
                ", percent=" + percent +
                ", title='" + title + '\'' +
                ", sort=" + sort +
                ", albumName='" + albumName + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

}
