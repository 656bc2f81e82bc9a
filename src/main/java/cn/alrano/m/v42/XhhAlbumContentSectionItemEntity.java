/*
 * Mutable view-side record for one item in an album content section. It repeats most fields of
 * XhhAlbumContentSectionItemModel, such as ids, redirect type and content, title, time, lock and
 * new flags, and live and release state. It adds state the model lacks: progress values, whether
 * the item is currently playing, a content id, a lock text and whether single-item purchase may be
 * shown. It leaves out the model's icon, media and duration fields. No method does more than read
 * or write one field.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumContentSectionItemEntity extends CommonViewEntity {

    /**
     * Neither progress nor songProgressById is range-checked; any int, negative included, is
     * stored as given, and both start at 0.
     */
    private int progress;
    private String study_desc;
    /**
     * Boolean fields default to false; the accessors for this one are isCurrentlyPlaying and
     * setCurrentlyPlaying, without the doubled prefix used by the snake_case flags.
     */
    private boolean isCurrentlyPlaying;
    private String id;
    private String contentId;
    private String redirect_type;
    private String redirect_content;
    private String doc_id;
    private String category;
    private String title;
    private String time;
    private String listen;
    private boolean is_new;
    private boolean is_lock;
    private int songProgressById;
    // 是否显示单项购买
    private boolean couldShowSubscribeBuy = false;
    private String homework_url;
    /**
     * Same name and type as the field in XhhAlbumContentSectionItemModel, as are the other shared
     * fields, so a rename in one class leaves the two out of step.
     */
    private boolean is_recenlty;
    private String live_status;
    private boolean is_st;
    private boolean is_release;
    private String start_msg;
    /**
     * lock_text has no counterpart in the model class.
     */
    private String lock_text;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getStudy_desc() {
        return study_desc;
    }

    public void setStudy_desc(String study_desc) {
        this.study_desc = study_desc;
    }

    public int getSongProgressById() {
        return songProgressById;
    }

    public void setSongProgressById(int songProgressById) {
        this.songProgressById = songProgressById;
    }

    public boolean isCouldShowSubscribeBuy() {
        return couldShowSubscribeBuy;
    }

    public void setCouldShowSubscribeBuy(boolean couldShowSubscribeBuy) {
        this.couldShowSubscribeBuy = couldShowSubscribeBuy;
    }

    public String getHomework_url() {
        return homework_url;
    }

    public void setHomework_url(String homework_url) {
        this.homework_url = homework_url;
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

    public String getLock_text() {
        return lock_text;
    }

    public void setLock_text(String lock_text) {
        this.lock_text = lock_text;
    }

    /**
     * Reads the isCurrentlyPlaying field; the method can share the field's name because Java keeps
     * fields and methods in separate namespaces.
     */
    public boolean isCurrentlyPlaying() {
        return isCurrentlyPlaying;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setCurrentlyPlaying(boolean currentlyPlaying) {
        isCurrentlyPlaying = currentlyPlaying;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public boolean isIs_lock() {
        return is_lock;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

}
