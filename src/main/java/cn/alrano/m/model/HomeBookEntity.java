/*
 * Holds one book section of the home page as a HomeLocation plus a list of HomeBookChild items.
 * Both are null until set, and the getters return the stored references, so edits to the returned
 * list change this object.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeBookEntity extends CommonViewEntity implements Serializable{
    private HomeLocation location;
    private List<HomeBookChild> itemList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<HomeBookChild> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeBookChild> itemList) {
        this.itemList = itemList;
    }
}
