/*
 * Holds an id, an img and a name, all strings. It differs from NewSelectInfo in using img and name
 * instead of image and title, and in having no type_id.
 */
package cn.alrano.m.model;

public class NewSelectInfo1 {
    private String id;
    private String img;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
