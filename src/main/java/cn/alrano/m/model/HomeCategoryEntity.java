/*
 * Describes one category entry. It holds a HomeLocation, display fields (title and image URL) and
 * target data (type, object_id, target_url, redirect_type, redirect_content), all through plain
 * accessors with no logic. These add to whatever CommonViewEntity provides, and the class is
 * Serializable.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class HomeCategoryEntity extends CommonViewEntity implements Serializable {
    /**
     * Serializing this object succeeds only if the HomeLocation held here is Serializable as well.
     * If CommonViewEntity is not Serializable, its fields are skipped on write and it needs a
     * no-argument constructor when the object is read back.
     */
    private HomeLocation location;
    private String id;
    private String title;
    private String img_url;
    private String type;
    private String object_id;
    private String target_url;
    private String redirect_type;
    private String redirect_content;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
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
