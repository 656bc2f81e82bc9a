/*
 * Holds one search category: an int id, an image, a name and the owning user id as a string. The
 * id reads 0 when unset, and the other fields start null.
 */
package cn.alrano.m.model;

public class SearchCategoryInfo {
    private int id;
    private String image;
    private String name;
    private String user_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
