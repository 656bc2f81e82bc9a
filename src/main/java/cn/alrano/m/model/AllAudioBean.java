/*
 * Holds an album's audio listing: a pay_type code, a_id, the entries as SpecialBean.SubBean items,
 * and lock text, price and sort as Strings.
 */
package cn.alrano.m.model;

import java.util.List;

public class AllAudioBean {
    private int pay_type;
    private long a_id;
    /**
     * Reuses the nested item type of SpecialBean, so a change to that class changes what this list
     * holds.
     */
    private List<SpecialBean.SubBean> data;
    private String lock_text;
    /**
     * Price and sort stay as text; arithmetic or ordering on them needs parsing first.
     */
    private String price;
    private String sort;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public long getA_id() {
        return a_id;
    }

    public void setA_id(long a_id) {
        this.a_id = a_id;
    }

    public List<SpecialBean.SubBean> getData() {
        return data;
    }

    public void setData(List<SpecialBean.SubBean> data) {
        this.data = data;
    }

    public String getLock_text() {
        return lock_text;
    }

    public void setLock_text(String lock_text) {
        this.lock_text = lock_text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
