/*
 * Mutable holder for an id, a title and a download-allowed flag, with no logic beyond getters and
 * setters; the flag reads false until set.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumContentHeaderEntity extends CommonViewEntity{

    private String id;
    private boolean is_download_allow;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_download_allow() {
        return is_download_allow;
    }

    public void setIs_download_allow(boolean is_download_allow) {
        this.is_download_allow = is_download_allow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
