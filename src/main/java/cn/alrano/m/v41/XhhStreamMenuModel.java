/*
 * Menu entry whose title is fixed at construction, while selected can be changed through
 * setSelected.
 */
package cn.alrano.m.v41;

public class XhhStreamMenuModel {
    private String title;
    private boolean selected;

    public XhhStreamMenuModel(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
