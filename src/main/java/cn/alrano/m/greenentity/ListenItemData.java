/*
 * Holds one listening item as numeric ids, times and percent, plus string names, status, logo and
 * update fields. It implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type
 * adapter can ask it for a view type. Compared with ListenItemDataServer, the ids and times here
 * are long or int rather than String, and update_time_stamp is a String rather than a long. Moving
 * data between the two classes therefore needs parsing or formatting.
 */
package cn.alrano.m.greenentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 绘本听读下载表数据结构
 */

public class ListenItemData implements MultiItemEntity {

    private long itemId;
    private long albumId;
    /**
     * totalTime, currentTime and percent are independent ints. No setter checks their range, and
     * nothing keeps percent consistent with currentTime and totalTime.
     */
    private int totalTime;
    private int currentTime;
    private int percent;
    private String title;
    private int sort;
    private String albumName;
    private String status;
    private String update_time;
    private String logo_src;
    /**
     * Kept as a String here, while ListenItemDataServer holds the same value as a long.
     */
    private String update_time_stamp;//上次更新时间戳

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

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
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

    public String getUpdate_time_stamp() {
        return update_time_stamp;
    }

    public void setUpdate_time_stamp(String update_time_stamp) {
        this.update_time_stamp = update_time_stamp;
    }

    public ListenItemData() {
    }

    /**
     * Callers must follow this parameter order exactly. status, update_time, logo_src and
     * update_time_stamp are adjacent Strings, and sort sits between String arguments, so swapped
     * arguments still compile.
     */
    public ListenItemData(long itemId, long albumId, int totalTime, int currentTime, int percent,
                          String title, int sort, String albumName, String status, String update_time,
                          String logo_src, String update_time_stamp) {
        this.itemId = itemId;
        this.albumId = albumId;
        this.totalTime = totalTime;
        this.currentTime = currentTime;
        this.percent = percent;
        this.title = title;
        this.sort = sort;
        this.albumName = albumName;
        this.status = status;
        this.update_time = update_time;
        this.logo_src = logo_src;
        this.update_time_stamp = update_time_stamp;
    }

    /**
     * Null strings print as 'null' inside quotes, while update_time_stamp is printed without
     * quotes, unlike the other String fields.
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
                ", update_time='" + update_time + '\'' +
                ", logo_src='" + logo_src + '\'' +
                ", update_time_stamp=" + update_time_stamp +
                '}';
    }

    /**
     * Always returns 0, so every instance reports the same item type to a MultiItemEntity-based
     * adapter. Returning different values per instance is what would let such an adapter choose
     * different layouts.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
