/*
 * A CommonViewEntity subtype that adds one title string, read through getTitle.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumDumEntity extends CommonViewEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}
