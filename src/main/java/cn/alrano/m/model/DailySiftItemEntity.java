/*
 * Holds one entry of a list: display text and image (title, desc, imgurl, angle), a redirect type,
 * id and content for where the entry leads, album references, a listen count, media, a
 * subscription flag and a HomeLocation. It builds on CommonViewEntity. It is a plain holder: each
 * getter returns the field exactly as stored, with no defaults or parsing, so string fields read
 * back null until set.
 */
package cn.alrano.m.model;

import java.io.Serializable;

/**
 * Numeric-looking values such as listen_cnt, timeout and album_id are kept as strings exactly as
 * given, while redirect_id and id are ints that read 0 when never set.
 */
public class DailySiftItemEntity extends CommonViewEntity implements Serializable{
    private String title;
    private String redirect_type;
    private int redirect_id;
    private String album_id;
    private String desc;
    private String angle;
    private String imgurl;
    private String timeout;
    private String album_lesson_type;
    private int id;
    private String relevance_album_id;
    private String listen_cnt;
    private String redirect_content;
    private String media;
    /**
     * Reads false until set, so an absent value cannot be told apart from an explicit false.
     */
    private boolean is_subscribe;
    /**
     * Stays null unless setLocation is called, so callers must check it before dereferencing.
     */
    private HomeLocation location;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public int getRedirect_id() {
        return redirect_id;
    }

    public void setRedirect_id(int redirect_id) {
        this.redirect_id = redirect_id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getAlbum_lesson_type() {
        return album_lesson_type;
    }

    public void setAlbum_lesson_type(String album_lesson_type) {
        this.album_lesson_type = album_lesson_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelevance_album_id() {
        return relevance_album_id;
    }

    public void setRelevance_album_id(String relevance_album_id) {
        this.relevance_album_id = relevance_album_id;
    }

    public String getListen_cnt() {
        return listen_cnt;
    }

    public void setListen_cnt(String listen_cnt) {
        this.listen_cnt = listen_cnt;
    }

    public String getRedirect_content() {
        return redirect_content;
    }

    public void setRedirect_content(String redirect_content) {
        this.redirect_content = redirect_content;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    /**
     * This boolean getter uses the get prefix rather than is; renaming it changes the property
     * name that accessor-based mappers derive.
     */
    public boolean getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }
}
