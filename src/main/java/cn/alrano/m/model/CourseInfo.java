/*
 * Pairs an image string with a title; both are stored and returned unchanged, with no checks.
 */
package cn.alrano.m.model;

public class CourseInfo {
    private String image;
    private String title;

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
