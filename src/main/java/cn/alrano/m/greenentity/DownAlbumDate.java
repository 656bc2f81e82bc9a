/*
 * Holds one downloaded album: a numeric id plus icon, album id, title, story list, slogan and a
 * listen flag, filled either all at once by the full constructor or field by field after the empty
 * one.
 */
package cn.alrano.m.greenentity;

//已下载专辑表

public class DownAlbumDate {
    /**
     * Primitive, so an object built with the empty constructor has id 0, never null.
     */
    private long id;
    private String icon;
    private String albumId;
    private String title;
    private String storylist;//下载的单集 id，逗号分隔
    private String slogan;
    private boolean isListen;

    /**
     * Argument order is id, icon, albumId, title, storylist, slogan, isListen; several Strings sit
     * side by side, so swapped arguments still compile.
     */
    public DownAlbumDate(long id, String icon, String albumId, String title, String storylist, String slogan, boolean isListen) {
        this.id = id;
        this.icon = icon;
        this.albumId = albumId;
        this.title = title;
        this.storylist = storylist;
        this.slogan = slogan;
        this.isListen = isListen;
    }

    public DownAlbumDate() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStorylist() {
        return storylist;
    }

    public void setStorylist(String storylist) {
        this.storylist = storylist;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public boolean getIsListen() {
        return isListen;
    }

    public void setIsListen(boolean isListen) {
        this.isListen = isListen;
    }
}
