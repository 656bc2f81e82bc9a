/*
 * Holds one limited-time section as a HomeLocation and a list of HomeLimitTimeChild items. Both
 * are null until set, and changes made through the returned list show up in this object.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeLimitTimeEntity extends CommonViewEntity implements Serializable {
    private HomeLocation location;
    private List<HomeLimitTimeChild> itemList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<HomeLimitTimeChild> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeLimitTimeChild> itemList) {
        this.itemList = itemList;
    }

}
