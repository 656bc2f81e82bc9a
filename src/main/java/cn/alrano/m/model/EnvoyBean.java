/*
 * Holds three top-level strings (cash_money, audit_money and activity_desc) plus a goods_list of
 * GoodsListBean entries. Each entry carries a gid, title, logo, intro, price and reward, all as
 * strings. Accessors pass values through unchanged, so money amounts stay text until a caller
 * parses them.
 */
package cn.alrano.m.model;

import java.util.List;

public class EnvoyBean {
    /**
     * Both money fields are text; summing or comparing them needs parsing and a guard for null or
     * non-numeric values.
     */
    private String cash_money;
    private String audit_money;
    private String activity_desc;
    /**
     * Stored by reference and null until set, so callers should check for null before iterating.
     */
    private List<GoodsListBean> goods_list;

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getAudit_money() {
        return audit_money;
    }

    public void setAudit_money(String audit_money) {
        this.audit_money = audit_money;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {
        private String gid;
        private String title;
        private String logo;
        private String intro;
        /**
         * price and reward are separate strings; nothing here computes one from the other.
         */
        private String price;
        private String reward;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }
    }
}
