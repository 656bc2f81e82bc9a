/*
 * Holds the details of one order as plain mutable text fields, plus three nested groups: the
 * goods, a sharing-with-friends block carrying a list of friend entries, and a shared-payment
 * block. Nothing here computes, checks or converts. Every setter stores its argument as given and
 * every getter hands back the stored reference, so any null, empty or badly formed value reaches
 * the caller unchanged. No constructor is declared, so a fresh instance starts with every field
 * null and is filled only through the setters, in any order. Field names keep their underscored
 * spelling and the accessors mirror it, so renaming a field means renaming its accessors too.
 */
package cn.alrano.m.model;

import java.util.List;

public class OrderDetailBean {
    private String id;
    private String charge_id;
    private String order_no;
    /**
     * goods, share_friend_info and share_pay_info stay null until set, so callers reaching into
     * them must test for null first.
     */
    private GoodsBean goods;
    /**
     * Amounts are kept as text, not numbers. Nothing here parses them or ties total_amount to
     * pay_amount plus deduction_amount, so a caller doing arithmetic must parse each one and
     * handle null or non-numeric text itself.
     */
    private String total_amount;
    private String pay_amount;
    private String deduction_amount;
    private String trade_status;
    private String order_type;
    private String group_list_id;
    private String channel_name;
    /**
     * datetime is stored as unparsed text; its format is whatever was set, and nothing here reads
     * it as a date.
     */
    private String datetime;
    private String order_source;
    private String order_type_number;
    private ShareFriendInfoBean share_friend_info;
    private SharePayInfoBean share_pay_info;

    public String getOrder_type_number() {
        return order_type_number;
    }

    public void setOrder_type_number(String order_type_number) {
        this.order_type_number = order_type_number;
    }

    public String getGroup_list_id() {
        return group_list_id;
    }

    public void setGroup_list_id(String group_list_id) {
        this.group_list_id = group_list_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getDeduction_amount() {
        return deduction_amount;
    }

    public void setDeduction_amount(String deduction_amount) {
        this.deduction_amount = deduction_amount;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public ShareFriendInfoBean getShare_friend_info() {
        return share_friend_info;
    }

    public void setShare_friend_info(ShareFriendInfoBean share_friend_info) {
        this.share_friend_info = share_friend_info;
    }

    public SharePayInfoBean getShare_pay_info() {
        return share_pay_info;
    }

    public void setShare_pay_info(SharePayInfoBean share_pay_info) {
        this.share_pay_info = share_pay_info;
    }

    /**
     * Pairs a title with its own total_amount, which is separate from the outer order's
     * total_amount field; the two are never compared or kept in step here.
     */
    public static class SharePayInfoBean {

        private String pay_title;
        private String total_amount;

        public String getPay_title() {
            return pay_title;
        }

        public void setPay_title(String pay_title) {
            this.pay_title = pay_title;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }

    /**
     * Groups the state of a sharing round with the friends listed in it; share_end_time and
     * share_state are text only, so any time comparison or state check happens in the caller.
     */
    public static class ShareFriendInfoBean {

        private String share_end_time;
        private String share_state;
        private String share_desc;
        private List<FriendDataBean> friend_data;

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_end_time() {
            return share_end_time;
        }

        public void setShare_end_time(String share_end_time) {
            this.share_end_time = share_end_time;
        }

        public String getShare_state() {
            return share_state;
        }

        public void setShare_state(String share_state) {
            this.share_state = share_state;
        }

        /**
         * Returns the list object itself, not a copy, so adding or removing entries through the
         * result changes this bean, and a null list stays null.
         */
        public List<FriendDataBean> getFriend_data() {
            return friend_data;
        }

        public void setFriend_data(List<FriendDataBean> friend_data) {
            this.friend_data = friend_data;
        }

        /**
         * One friend entry in friend_data, with its own date text kept apart from the outer
         * order's datetime.
         */
        public static class FriendDataBean {

            private String nick_name;
            private String headimgurl;
            private String date;

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }

    /**
     * The goods the order refers to; its id is a separate value from the outer order's id and
     * charge_id.
     */
    public static class GoodsBean {
        private String id;
        private String title;
        private String logo;
        private String intro;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

    }
}
