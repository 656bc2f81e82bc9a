/*
 * Pairs a HomeLocation with a list of HomeActivityChild entries on top of CommonViewEntity. The
 * list is stored and returned by reference, and both fields stay null until set.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeActivityEntity extends CommonViewEntity implements Serializable{
    private HomeLocation location;
    private List<HomeActivityChild> itemList;
    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<HomeActivityChild> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeActivityChild> itemList) {
        this.itemList = itemList;
    }
}
