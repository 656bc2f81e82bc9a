/*
 * Adds one title string to a CommonViewEntity, read and replaced through its getter and setter.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumCommentHeaderEntity extends CommonViewEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
