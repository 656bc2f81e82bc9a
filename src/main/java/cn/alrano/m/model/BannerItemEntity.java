/*
 * Carries one banner entry as six strings: an image, a background color, a focus type, a title,
 * and a redirect type with its content. Every accessor passes the reference in or out with no
 * parsing, so a color or redirect value is interpreted only by whoever reads it. Because every
 * field is a String, the Serializable marker covers the whole object.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class BannerItemEntity implements Serializable {
    private String img;
    private String background_color;
    private String focus_type;
    private String title;
    /**
     * The two redirect fields are set independently; nothing here keeps them consistent with each
     * other.
     */
    private String redirect_type;
    private String redirect_content;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getFocus_type() {
        return focus_type;
    }

    public void setFocus_type(String focus_type) {
        this.focus_type = focus_type;
    }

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

    public String getRedirect_content() {
        return redirect_content;
    }

    public void setRedirect_content(String redirect_content) {
        this.redirect_content = redirect_content;
    }
}
