/*
 * Holds one album entry of a song list: album id, title, intro, author, logo and a num value, all
 * kept as strings. Because num is text rather than an int, callers that count or sort by it must
 * parse it first. Every field is null until set.
 */
package cn.alrano.m.model;

public class SongListAlbumInfo {
    private String album_id;
    private String title;
    private String intro;
    private String author;
    private String logo;
    private String num;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
