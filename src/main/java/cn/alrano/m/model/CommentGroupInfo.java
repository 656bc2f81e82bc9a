/*
 * Groups a list of CommentInfo under one title; the list is kept by reference and stays null until
 * set.
 */
package cn.alrano.m.model;

import java.util.List;

public class CommentGroupInfo {
    private List<CommentInfo> list;
    private String title;

    public List<CommentInfo> getList() {
        return list;
    }

    public void setList(List<CommentInfo> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
