/*
 * Holds one content section of an album as a plain Serializable bean: text fields for a redirect,
 * a title, a sort rank and a count, plus an unfold flag and the section's item list. Each field is
 * read and written only through its own getter and setter pair. Nothing here validates the fields
 * or links them to each other, so callers fill and read them independently.
 */
package cn.alrano.m.v42;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XhhAlbumContentSectionModel implements Serializable {
    private String redirect_title,redirect_type,redirect_content,title,sort_rank,cnt;
    private boolean is_unfold;
    /**
     * Starts as an empty ArrayList, so getList returns a non-null list until setList is given
     * null. getList hands back this same list, so a caller that adds to it changes the model
     * itself.
     */
    private List<XhhAlbumContentSectionItemModel> list = new ArrayList<>();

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
        this.redirect_content =redirect_content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<XhhAlbumContentSectionItemModel> getList() {
        return list;
    }

    public void setList(List<XhhAlbumContentSectionItemModel> list) {
        this.list = list;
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
}
