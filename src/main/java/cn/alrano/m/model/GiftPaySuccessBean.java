/*
 * Holds an order number, a logo, a title, an intro, a price string, share and pay descriptions,
 * and a list of notice lines, all through plain accessors with no logic or checks.
 */
package cn.alrano.m.model;

import java.util.List;

public class GiftPaySuccessBean {
    private String order_no;
    private String logo;
    private String title;
    private String intro;
    /**
     * The price stays as text and is never parsed, so formatting it or comparing amounts is left
     * to the caller.
     */
    private String price;
    private String share_desc;
    /**
     * Stored and returned by reference, so edits made through the getter change this object; it is
     * null when never set, so check it before iterating.
     */
    private List<String> notice;
    private String pay_desc;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public List<String> getNotice() {
        return notice;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public void setPay_desc(String pay_desc) {
        this.pay_desc = pay_desc;
    }
}
