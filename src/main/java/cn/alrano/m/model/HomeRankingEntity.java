/*
 * Holds one ranking section as a HomeLocation and a list of HomeRankingChild items. Each field is
 * null until set, and the getters return the stored references unchanged.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeRankingEntity extends CommonViewEntity implements Serializable {
    private HomeLocation location;
    private List<HomeRankingChild> itemList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<HomeRankingChild> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeRankingChild> itemList) {
        this.itemList = itemList;
    }
}
