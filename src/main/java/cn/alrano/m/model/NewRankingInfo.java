/*
 * Holds one entry's id, type, title, image, intro, author, num and recommend values, all as
 * strings with plain accessors, so any numeric use needs parsing by the reader.
 */
package cn.alrano.m.model;

public class NewRankingInfo {
    private String id;
    private String type;
    private String title;
    private String image;
    private String intro;
    private String author;
    /**
     * num is text; code that sorts or adds by it has to convert it first.
     */
    private String num;
    /**
     * Also kept as a string, with no flag or number type here.
     */
    private String recommend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
