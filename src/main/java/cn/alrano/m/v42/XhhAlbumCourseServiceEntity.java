/*
 * Extends CommonViewEntity with string fields that describe a course service: a work link, a
 * resource link, and a group's description, account, account description, keyword, category and
 * image. Each field has a plain getter and setter that store and return the value exactly as
 * given. There are no checks or defaults, so every field here stays null until its setter is
 * called.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumCourseServiceEntity extends CommonViewEntity {
    private String work_url;
    private String group_desc;
    private String group_account_desc;
    private String group_account;
    private String group_keyword;
    private String group_category;
    private String group_img;


    /**
     * Returns resource_url, which is declared just below its accessors rather than with the other
     * fields; where it is placed does not change how it is read or written.
     */
    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }
    private String resource_url;
    public String getWork_url() {
        return work_url;
    }

    public void setWork_url(String work_url) {
        this.work_url = work_url;
    }



    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public String getGroup_account_desc() {
        return group_account_desc;
    }

    public void setGroup_account_desc(String group_account_desc) {
        this.group_account_desc = group_account_desc;
    }

    public String getGroup_account() {
        return group_account;
    }

    public void setGroup_account(String group_account) {
        this.group_account = group_account;
    }

    public String getGroup_keyword() {
        return group_keyword;
    }

    public void setGroup_keyword(String group_keyword) {
        this.group_keyword = group_keyword;
    }

    public String getGroup_category() {
        return group_category;
    }

    public void setGroup_category(String group_category) {
        this.group_category = group_category;
    }

    public String getGroup_img() {
        return group_img;
    }

    public void setGroup_img(String group_img) {
        this.group_img = group_img;
    }
}
