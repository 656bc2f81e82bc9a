/*
 * One filter option with a title and a selected flag, both settable. selected starts false, the
 * default for a boolean field.
 */
package cn.alrano.m.v43;

public class BoughtFilterEntity {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
