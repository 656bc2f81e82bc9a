/*
 * Holds one entry: an image, full and short titles, a label, angle text and width, a member-series
 * flag, and a redirect type with its content. Every value except the flag is a string, so any
 * numeric use of angle_width needs the caller to parse it first.
 */
package cn.alrano.m.model;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be written to a stream; every field is a String or a
 * boolean, and both are serializable, so no field blocks this.
 */
public class News475Entity implements Serializable {
    private String img;
    private String title;
    private String short_title;
    private String label;
    private String angle;
    private String angle_width;
    /**
     * Primitive, so it reads false when never set; its getter uses the get prefix rather than is.
     */
    private boolean member_series_status;
    /**
     * redirect_type and redirect_content travel as a pair of plain strings; nothing here checks
     * that they are set together.
     */
    private String redirect_type;
    private String redirect_content;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public boolean getMember_series_status() {
        return member_series_status;
    }

    public void setMember_series_status(boolean member_series_status) {
        this.member_series_status = member_series_status;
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
}
