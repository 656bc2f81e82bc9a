/*
 * Carries three text values, title, intro and image, each null until its setter runs. Nothing is
 * trimmed, checked or copied on the way in or out.
 */
package cn.alrano.m.model;

public class SubInfoItem {
    private String title;
    private String intro;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
