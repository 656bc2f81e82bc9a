/*
 * Holds one story result from a search: an int item id, title, album name, a collection flag, an
 * expand flag and a media string. Both flags start false, and the item id reads 0 until it is set.
 */
package cn.alrano.m.model;

public class SearchStoryInfo {
    private int item_id;
    private String title;
    private String album_name;
    private boolean is_collection;
    /**
     * A separate boolean with its own setter, so toggling it leaves the title, album, media and
     * collection values unchanged.
     */
    private boolean expand;
    private String media;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
