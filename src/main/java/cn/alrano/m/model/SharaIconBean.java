/*
 * Pairs a title with an int icon id; both are set once in the constructor and there are no
 * setters, so an instance never changes.
 */
package cn.alrano.m.model;

public class SharaIconBean {
    private String title;
    private int iconId;

    public SharaIconBean(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }
}
