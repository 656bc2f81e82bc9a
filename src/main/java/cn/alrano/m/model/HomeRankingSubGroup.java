/*
 * Wraps a list of HomeRankingSubChild objects; the list starts empty, so getSubList returns a list
 * rather than null until setSubList replaces it.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeRankingSubGroup implements Serializable {

    private List<HomeRankingSubChild> subList = new ArrayList<>();

    public List<HomeRankingSubChild> getSubList() {
        return subList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through here.
     */
    public void setSubList(List<HomeRankingSubChild> subList) {
        this.subList = subList;
    }
}
