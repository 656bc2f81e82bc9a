/*
 * Pairs a HomeLocation with a list of HomeCategoryEntity items for one category section. Each
 * field is null until its setter runs, and the setters keep the given references rather than
 * copies.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeCategoryGroup extends CommonViewEntity implements Serializable {
    private HomeLocation location;
    private List<HomeCategoryEntity> itemList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<HomeCategoryEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeCategoryEntity> itemList) {
        this.itemList = itemList;
    }

}
