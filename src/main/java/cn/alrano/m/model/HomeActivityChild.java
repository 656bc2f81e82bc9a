/*
 * Describes one child entry of a HomeActivityEntity item list: text and image fields, album,
 * lesson and object ids, several prices, a click type, redirect type and content, a label, grade
 * and category, open and end times, and a sort rank. Every field is a String, including ids,
 * prices, times and member_series_status, so nothing is parsed or checked here and unset fields
 * read back null. Its fields match HomeBookChild name for name, except that HomeBookChild holds
 * member_series_status as a boolean.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class HomeActivityChild implements Serializable {
    private String type;
    private String title;
    private String short_title;
    private String img;
    private String comment;
    private String angle;
    /**
     * Stored as text like angle itself; no width unit or number format is enforced.
     */
    private String angle_width;
    private String album_id;
    private String lesson_id;
    /**
     * price, mama_price, origin_price and now_price are all held as text. Comparing or adding them
     * means parsing first in the caller, where a null or non-numeric value would fail.
     */
    private String price;
    /**
     * Held separately from redirect_type; nothing in this class links the two.
     */
    private String click_type;
    private String id;
    private String mama_price;
    private String object_id;
    private String redirect_type;
    private String redirect_content;
    /**
     * A plain String, unlike the HomeLocation object held by the enclosing HomeActivityEntity.
     */
    private String location;
    /**
     * A String here but a boolean in HomeBookChild. Code copying between the two classes must
     * convert, for example turning the text "true" into true.
     */
    private String member_series_status;
    private String label;
    private String item_last_update;
    private String grade;
    private String category;
    private String origin_price;
    private String now_price;
    /**
     * open_time and end_time are raw strings in whatever format they arrive. Nothing checks that
     * open_time comes before end_time.
     */
    private String open_time;
    private String end_time;
    /**
     * As a String it sorts by text, so "10" comes before "9" unless it is parsed to a number
     * first.
     */
    private String sort_rank;

    /**
     * The accessors below only read and write their field, with no null replacement or trimming.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getAngle_width() {
        return angle_width;
    }

    public void setAngle_width(String angle_width) {
        this.angle_width = angle_width;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getClick_type() {
        return click_type;
    }

    public void setClick_type(String click_type) {
        this.click_type = click_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMama_price() {
        return mama_price;
    }

    public void setMama_price(String mama_price) {
        this.mama_price = mama_price;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMember_series_status() {
        return member_series_status;
    }

    public void setMember_series_status(String member_series_status) {
        this.member_series_status = member_series_status;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getItem_last_update() {
        return item_last_update;
    }

    public void setItem_last_update(String item_last_update) {
        this.item_last_update = item_last_update;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getNow_price() {
        return now_price;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSort_rank() {
        return sort_rank;
    }

    public void setSort_rank(String sort_rank) {
        this.sort_rank = sort_rank;
    }
}
