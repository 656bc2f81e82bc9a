/*
 * Groups a list of NewsEntity items, a list of EBookEntity items and a HomeLocation under one
 * CommonViewEntity subclass. It only holds these references through getters and setters and does
 * no work of its own. As it is Serializable, Java serialization writes all three fields, so every
 * object they reach must be serializable as well, as NewsEntity is.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class NewNewsEntity extends CommonViewEntity implements Serializable {
    private  List<NewsEntity> newsEntityList;
    private HomeLocation location;
    private List<EBookEntity> eBookEntityList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<NewsEntity> getNewsEntityList() {
        return newsEntityList;
    }

    public void setNewsEntityList(List<NewsEntity> newsEntityList) {
        this.newsEntityList = newsEntityList;
    }

    /**
     * Returns the stored list itself; it stays null until the setter is called.
     */
    public List<EBookEntity> geteBookEntityList() {
        return eBookEntityList;
    }

    public void seteBookEntityList(List<EBookEntity> eBookEntityList) {
        this.eBookEntityList = eBookEntityList;
    }
}
