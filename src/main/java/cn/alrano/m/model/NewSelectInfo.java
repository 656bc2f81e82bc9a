/*
 * Holds an id, a numeric type_id, an image and a title with plain accessors.
 */
package cn.alrano.m.model;

public class NewSelectInfo {
    private String id;
    /**
     * An int, unlike the string id, so it reads as 0 when absent.
     */
    private int type_id;
    private String image;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
