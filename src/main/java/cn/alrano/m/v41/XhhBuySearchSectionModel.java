/*
 * Groups a section name and module_type with its list of XhhBuySearchItemModel results and a next
 * flag.
 */
package cn.alrano.m.v41;

import java.util.List;

public class XhhBuySearchSectionModel {
    private String name;
    private String module_type;
    /**
     * Stays null until setList is called, so readers must handle null as well as an empty list.
     */
    private List<XhhBuySearchItemModel> list;
    /**
     * Defaults to false until setNext is called.
     */
    private boolean next;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public List<XhhBuySearchItemModel> getList() {
        return list;
    }

    public void setList(List<XhhBuySearchItemModel> list) {
        this.list = list;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }
}
