/*
 * Records one past search: an int cid, the keyword text, an int search type and the user id
 * string. Both ints default to 0, so an unset search type cannot be told apart from a type that is
 * 0.
 */
package cn.alrano.m.model;

public class SearchHistoryInfo {
    private int cid;
    private String keyword;
    private int search_type;
    private String user_id;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
