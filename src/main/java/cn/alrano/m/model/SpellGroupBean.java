/*
 * Holds one record of eleven plain values, with one getter and one setter per field. None of them
 * validates, converts or copies anything, so each field reads back exactly what was last set.
 */
package cn.alrano.m.model;

import java.util.List;

public class SpellGroupBean {
    private String gid;
    private String title;
    private String intro;
    private String logo;
    /**
     * Both price and group_price are kept as text and nothing here parses or compares them, so any
     * numeric use must convert them itself and cope with null or unparsable values.
     */
    private String price;
    private String group_price;
    private String status;
    private String expire_time;
    private String remine;
    /**
     * This is a primitive boolean, so it reads false until it is set and can never be null, unlike
     * the String fields, which start as null.
     */
    private boolean in_it;
    private List<String> avatar;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getRemine() {
        return remine;
    }

    public void setRemine(String remine) {
        this.remine = remine;
    }

    public boolean isIn_it() {
        return in_it;
    }

    public void setIn_it(boolean in_it) {
        this.in_it = in_it;
    }

    /**
     * This returns the stored list itself, so changes made through the returned list show up in
     * this object; it is null until setAvatar runs.
     */
    public List<String> getAvatar() {
        return avatar;
    }

    public void setAvatar(List<String> avatar) {
        this.avatar = avatar;
    }
}
