/*
 * Holds a reward's cash_money, cash_user_desc and goods_title as text, each null until set, stored
 * and returned unchanged, with no parsing of cash_money into a number.
 */
package cn.alrano.m.model;

public class RewardBean {
    private String cash_money;
    private String cash_user_desc;
    private String goods_title;

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getCash_user_desc() {
        return cash_user_desc;
    }

    public void setCash_user_desc(String cash_user_desc) {
        this.cash_user_desc = cash_user_desc;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }
}
