/*
 * Holds five display strings for one collected item: title, listen count, icon, intro and media.
 */
package cn.alrano.m.model;

public class CollectInfoItem {
    private String title;
    /**
     * Kept as a string, not a number; numeric use needs parsing and a guard for null or non-digit
     * text.
     */
    private String listen_count;
    private String icon;
    private String intro;
    private String media;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getListen_count() {
        return listen_count;
    }

    public void setListen_count(String listen_count) {
        this.listen_count = listen_count;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
