/*
 * Describes one item by seven strings: a type, title, object id, image url, intro, author and
 * number. All accessors pass values through unchanged, and number stays text until a caller parses
 * it.
 */
package cn.alrano.m.model;

public class CustomItemInfo {
    /**
     * Free-form type string; nothing in this class branches on it.
     */
    private String type;
    private String title;
    /**
     * The only identifier here; the class does not check it for null or empty.
     */
    private String objectId;
    private String imageUrl;
    private String intro;
    private String author;
    private String number;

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

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
