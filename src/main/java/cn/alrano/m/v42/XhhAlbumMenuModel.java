/*
 * One menu entry. The title is fixed by the constructor because it has no setter, while the
 * selected flag can be changed later through setSelected.
 */
package cn.alrano.m.v42;

public class XhhAlbumMenuModel {
    private String title;
    private boolean selected;

    public XhhAlbumMenuModel(String title, boolean selected) {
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
