/*
 * Groups a HomeLocation with two separate lists of News475Entity, list_juvenile and list_children.
 * Each list is null until set and is returned as the stored reference, so callers pick the list
 * they need and null-check it.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeNew475Entity extends CommonViewEntity implements Serializable {
    private HomeLocation location;
    private List<News475Entity> list_juvenile;
    private List<News475Entity> list_children;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<News475Entity> getList_juvenile() {
        return list_juvenile;
    }

    public void setList_juvenile(List<News475Entity> list_juvenile) {
        this.list_juvenile = list_juvenile;
    }

    public List<News475Entity> getList_children() {
        return list_children;
    }

    public void setList_children(List<News475Entity> list_children) {
        this.list_children = list_children;
    }
}
