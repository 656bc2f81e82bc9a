/*
 * Pairs a HomeLocation with a list of HomeTodayFindEntity objects on top of the fields inherited
 * from CommonViewEntity. Both fields start as null, and the list setter keeps the caller's
 * reference rather than a copy.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeTodayFindMulti extends CommonViewEntity implements Serializable {

    private HomeLocation location;
    private List<HomeTodayFindEntity> homeTodayFindEntityList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<HomeTodayFindEntity> getHomeTodayFindEntityList() {
        return homeTodayFindEntityList;
    }

    public void setHomeTodayFindEntityList(List<HomeTodayFindEntity> homeTodayFindEntityList) {
        this.homeTodayFindEntityList = homeTodayFindEntityList;
    }
}
