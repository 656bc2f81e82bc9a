/*
 * Holds one audio entry of a song list: item id, title, author, logo, listen and comment counts,
 * and a timeout value. Every field is a String, including both counts and the timeout, so nothing
 * here adds, formats or compares them and callers must parse them before doing any arithmetic. All
 * fields start null, and each setter replaces its value as given.
 */
package cn.alrano.m.model;

public class SongListAudioInfo {
    private String item_id;
    private String title;
    private String author;
    private String logo;
    private String listen_count;
    private String comment_count;
    private String timeout;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getListen_count() {
        return listen_count;
    }

    public void setListen_count(String listen_count) {
        this.listen_count = listen_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
