/*
 * A CommonViewEntity subtype for one collected intro entry: an id, a title, an image and a
 * redirect given as two strings, redirect_type and redirect_content. The class does not link a
 * content value to a type; the code that reads both fields decides how to match them.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumIntroCollectEntity extends CommonViewEntity {
    private String id;
    private String title;
    private String img;
    private String redirect_type;
    private String redirect_content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
