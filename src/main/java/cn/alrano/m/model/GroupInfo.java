/*
 * Holds a title and a group_id string through plain accessors; nothing validates them, and unset
 * values stay null.
 */
package cn.alrano.m.model;

public class GroupInfo {
    private String title;
    private String group_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
