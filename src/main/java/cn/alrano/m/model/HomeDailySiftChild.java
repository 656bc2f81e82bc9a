/*
 * Holds one item of a daily sift list: ids, redirect data, display text, an image, a corner label,
 * a timeout and a listen count. Every field is a String that stays null until its setter runs, and
 * the class carries no behaviour beyond getters and setters.
 */
package cn.alrano.m.model;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the JVM derives one from the class shape.
 * Adding or removing a field makes earlier serialized forms fail to read with
 * InvalidClassException.
 */
public class HomeDailySiftChild  implements Serializable{
    private String redirect_type;
    private String redirect_id;
    private String album_id;
    private String desc;
    private String angle;
    private String imgurl;
    /**
     * timeout is plain text, and nothing here parses it or checks its format.
     */
    private String timeout;
    private String album_lesson_type;
    private String id;
    private String title;
    /**
     * relevance_album_id is separate from album_id, and setting one never changes the other.
     */
    private String relevance_album_id;
    private String listen_cnt;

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

    public String getRedirect_id() {
        return redirect_id;
    }

    public void setRedirect_id(String redirect_id) {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelevance_album_id() {
        return relevance_album_id;
    }

    public void setRelevance_album_id(String relevance_album_id) {
        this.relevance_album_id = relevance_album_id;
    }


    /**
     * listen_cnt is text, so comparing items by it as Strings puts "10" before "9"; parse it to a
     * number, with a null check, before sorting or summing.
     */
    public String getListen_cnt() {
        return listen_cnt;
    }

    public void setListen_cnt(String listen_cnt) {
        this.listen_cnt = listen_cnt;
    }
}
