/*
 * Holds a list of HomeNewWelfareChild that starts as an empty ArrayList, so getChildList is
 * non-null until setChildList(null) is called.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeNewWelfareGroup implements Serializable{

    private List<HomeNewWelfareChild> childList=new ArrayList<>();

    public List<HomeNewWelfareChild> getChildList() {
        return childList;
    }

    public void setChildList(List<HomeNewWelfareChild> childList) {
        this.childList = childList;
    }
}
