/*
 * Mutable holder for one content section header: its title, a count, a sort rank, a redirect
 * target given by title, type and content, an unfold flag and an integer id. It holds no logic,
 * and each setter stores its argument unchanged.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumContentSectionHeaderEntity extends CommonViewEntity {

    private String redirect_title;
    private String redirect_type;
    private String redirect_content;
    private String title;
    /**
     * Sort rank and count are kept as strings, so any numeric comparison or arithmetic needs
     * parsing by the caller.
     */
    private String sort_rank;
    private String cnt;

    private boolean is_unfold;

    /**
     * An int here, unlike the String ids of the other album entities, and 0 until set.
     */
    private int id;

    public String getRedirect_title() {
        return redirect_title;
    }

    public void setRedirect_title(String redirect_title) {
        this.redirect_title = redirect_title;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_content() {
        return redirect_content;
    }

    public void setRedirect_content(String redirect_content) {
        this.redirect_content = redirect_content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSort_rank() {
        return sort_rank;
    }

    public void setSort_rank(String sort_rank) {
        this.sort_rank = sort_rank;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public boolean isIs_unfold() {
        return is_unfold;
    }

    public void setIs_unfold(boolean is_unfold) {
        this.is_unfold = is_unfold;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
