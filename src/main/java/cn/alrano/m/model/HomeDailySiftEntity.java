/*
 * Holds one daily sift section as a HomeLocation and a list of HomeDailySiftChild items. Both are
 * null until set, and the getters hand back the stored references unchanged.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeDailySiftEntity  extends CommonViewEntity implements Serializable{
    private HomeLocation location;
    private List<HomeDailySiftChild> itemList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<HomeDailySiftChild> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeDailySiftChild> itemList) {
        this.itemList = itemList;
    }
}
