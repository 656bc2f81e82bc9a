/*
 * Pairs an integer album_id with a nested SubInfoItem and a text hint. The item and hint stay null
 * until set, and album_id reads 0 until set.
 */
package cn.alrano.m.model;

public class SubInfo {
    private int album_id;
    private SubInfoItem album;
    private String album_hint;

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public SubInfoItem getAlbum() {
        return album;
    }

    public void setAlbum(SubInfoItem album) {
        this.album = album;
    }

    public String getAlbum_hint() {
        return album_hint;
    }

    public void setAlbum_hint(String album_hint) {
        this.album_hint = album_hint;
    }
}
