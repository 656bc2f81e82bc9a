/*
 * Holds one daily-update section as a HomeLocation and a list of HomeDailyUpdateChild entries. The
 * setters store the given references, and both fields read as null until set.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeDailyUpdateEntity  extends CommonViewEntity implements Serializable {
    private HomeLocation location;
    private List<HomeDailyUpdateChild> itemList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<HomeDailyUpdateChild> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeDailyUpdateChild> itemList) {
        this.itemList = itemList;
    }
}
