/*
 * Holds an image string with a redirect type and its content. All three are strings, so the
 * Serializable marker covers the whole object.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class EBookEntity implements Serializable {
    private String img;
    /**
     * The two redirect fields are set independently; nothing here keeps them consistent.
     */
    private String redirect_type;
    private String redirect_content;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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
