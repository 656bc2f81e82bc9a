/*
 * Extends CommonViewEntity with a list of XhhAlbumCourseServiceItemBean entries; the list starts
 * null, and setList stores the given reference unchanged.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

import java.util.List;

public class XhhAlbumCourseServiceEntity2 extends CommonViewEntity {

    private List<XhhAlbumCourseServiceItemBean> list;
    public List<XhhAlbumCourseServiceItemBean> getList() {
        return list;
    }

    public void setList(List<XhhAlbumCourseServiceItemBean> list) {
        this.list = list;
    }

}
