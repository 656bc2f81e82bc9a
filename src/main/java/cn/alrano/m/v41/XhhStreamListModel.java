/*
 * Pairs a list title with its XhhStreamListItemModel entries; data stays null until setData is
 * called.
 */
package cn.alrano.m.v41;

import java.util.List;

public class XhhStreamListModel {
    private String title;
    private List<XhhStreamListItemModel> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<XhhStreamListItemModel> getData() {
        return data;
    }

    public void setData(List<XhhStreamListItemModel> data) {
        this.data = data;
    }
}
