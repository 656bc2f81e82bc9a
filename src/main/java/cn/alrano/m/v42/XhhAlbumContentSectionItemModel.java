/*
 * Serializable record of one album section item, with string ids, redirect data, icon and media
 * strings, two int durations and several boolean flags. Every field is a String, int or boolean,
 * so default Java serialization handles the whole object without custom code. No serialVersionUID
 * is declared, so the serialization id is computed from the class's shape. Adding or removing a
 * member therefore makes previously serialized instances unreadable. Each accessor only reads or
 * writes its field.
 */
package cn.alrano.m.v42;

import java.io.Serializable;

public class XhhAlbumContentSectionItemModel implements Serializable {


    private String id;
    private String listen;
    private String redirect_type;
    private String redirect_content;
    private String doc_id;
    private String category;
    private String title;
    private String time;
    /**
     * Icon and media are plain strings, with no format enforced here.
     */
    private String icon;
    private String media;
    private boolean is_new;
    private boolean is_lock;
    /**
     * duration and listening_duration are independent ints; nothing keeps listening_duration at or
     * below duration, and both stay 0 until set.
     */
    private int duration;
    private int listening_duration;
    private String homework_url;
    /**
     * Shares the spelling of the field in XhhAlbumContentSectionItemEntity, as do the other fields
     * the two classes have in common.
     */
    private boolean is_recenlty;
    private String live_status;
    private boolean is_st;
    private boolean is_release;
    private String start_msg;
    private String study_desc;

    public String getStudy_desc() {
        return study_desc;
    }

    public void setStudy_desc(String study_desc) {
        this.study_desc = study_desc;
    }


    /**
     * Setters accept any value, including negatives and null strings, and store it unchanged.
     */
    public int getListening_duration() {
        return listening_duration;
    }

    public void setListening_duration(int listening_duration) {
        this.listening_duration = listening_duration;
    }



    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }





    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }




    public String getHomework_url() {
        return homework_url;
    }

    public void setHomework_url(String homework_url) {
        this.homework_url = homework_url;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public boolean isIs_recenlty() {
        return is_recenlty;
    }

    public void setIs_recenlty(boolean is_recenlty) {
        this.is_recenlty = is_recenlty;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public boolean isIs_st() {
        return is_st;
    }

    public void setIs_st(boolean is_st) {
        this.is_st = is_st;
    }

    public boolean isIs_release() {
        return is_release;
    }

    public void setIs_release(boolean is_release) {
        this.is_release = is_release;
    }

    public String getStart_msg() {
        return start_msg;
    }

    public void setStart_msg(String start_msg) {
        this.start_msg = start_msg;
    }





    /**
     * id is a String here, matching the item entity but not the int id of the section header.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }





    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_content() {
        return redirect_content;
    }

    public void setRedirect_content(String redirect_content) {
        this.redirect_content = redirect_content;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getListen() {
        return listen;
    }

    public void setListen(String listen) {
        this.listen = listen;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    /**
     * is_lock, like every boolean here, reads false until set; the Is_ in the accessor names comes
     * from the field name.
     */
    public boolean isIs_lock() {
        return is_lock;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }


}
