/*
 * List entity for one bought-content search result row. It holds title, desc and comment text, a
 * logo, a redirect type and content pair, the module type and search keyword, and a last flag.
 * Every field is a plain getter and setter pair with no checks, so strings stay null and last
 * stays false until set.
 */
package cn.alrano.m.v41;

import cn.alrano.m.model.CommonViewEntity;

public class BuySearchItemEntity extends CommonViewEntity {
    private String keyword;
    private String moduleType;
    private String title;
    private String desc;
    private String comment;
    private String logo;
    private String redirectType;
    private String redirectContent;
    /**
     * Defaults to false; nothing in this class sets it except setLast.
     */
    private boolean last;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getRedirectContent() {
        return redirectContent;
    }

    public void setRedirectContent(String redirectContent) {
        this.redirectContent = redirectContent;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
