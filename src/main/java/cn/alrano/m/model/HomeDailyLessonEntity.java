/*
 * Describes one lesson entry. It holds a HomeLocation, a goods id, an image, a title and a short
 * title, a live status code with a live time, and redirect type and content, all through plain
 * accessors. It also has an endEle flag, extends CommonViewEntity and is Serializable, so the same
 * serialization conditions on HomeLocation and the superclass apply.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class HomeDailyLessonEntity extends CommonViewEntity implements Serializable {
    /**
     * A primitive boolean, so it defaults to false and changes only through setEndEle.
     */
    private boolean endEle;
    private HomeLocation location;
    private String goods_id;
    private String img;
    private String title;
    private String short_title;
    /**
     * Held as an int, so a missing value reads as 0 and cannot be told apart from an explicit 0;
     * this class does not define what each value means.
     */
    private int live_status;
    /**
     * Kept as the raw string, separate from live_status; nothing here parses it or checks that it
     * matches the status.
     */
    private String live_time;
    private String redirect_type;
    private String redirect_content;

    public boolean isEndEle() {
        return endEle;
    }

    public void setEndEle(boolean endEle) {
        this.endEle = endEle;
    }

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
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
}
