/*
 * Holds one purchase record: logo, title, creation time, an integer type, a coupon marker and an
 * end-of-use value. is_coupon is a String rather than a boolean, so callers compare its text. type
 * defaults to 0 and the other fields to null until they are set.
 */
package cn.alrano.m.model;

public class PurchaseInfo {
    private String logo;
    private String title;
    private String create_time;
    private int type;
    private String is_coupon;
    private String use_end;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(String is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getUse_end() {
        return use_end;
    }

    public void setUse_end(String use_end) {
        this.use_end = use_end;
    }
}
