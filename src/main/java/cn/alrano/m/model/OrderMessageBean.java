/*
 * Models one page of order messages: a list of ListBean entries plus a next flag. Each entry keeps
 * its order number, time, amounts and trade status as strings, reuses OrderDetailBean.GoodsBean
 * for its goods and nests a SendShareBean. No method computes anything; getters return the stored
 * objects and setters replace them.
 */
package cn.alrano.m.model;

import java.util.List;

public class OrderMessageBean {
    /**
     * Returned by reference, so a caller that appends to or clears it changes this bean; it is
     * null until setList is called.
     */
    private List<ListBean> list;
    /**
     * Defaults to false, so a bean whose flag was never set reads as having no next.
     */
    private boolean next;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public static class ListBean {
        private String order_no;
        private String datetime;
        /**
         * Typed with the nested goods type of OrderDetailBean, so a change to that class changes
         * what this entry can hold.
         */
        private OrderDetailBean.GoodsBean goods;
        /**
         * total_amount and pay_amount are kept as strings and never compared or converted here;
         * any difference between them has to be computed by the caller after parsing.
         */
        private String total_amount;
        private String pay_amount;
        private String trade_status;
        private String group_list_id;
        private SendShareBean send_share;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public OrderDetailBean.GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(OrderDetailBean.GoodsBean goods) {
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

        public String getTrade_status() {
            return trade_status;
        }

        public void setTrade_status(String trade_status) {
            this.trade_status = trade_status;
        }

        public String getGroup_list_id() {
            return group_list_id;
        }

        public void setGroup_list_id(String group_list_id) {
            this.group_list_id = group_list_id;
        }

        public SendShareBean getSend_share() {
            return send_share;
        }

        public void setSend_share(SendShareBean send_share) {
            this.send_share = send_share;
        }

        /**
         * Static and nested inside ListBean, so it keeps no link back to its order; both of its
         * values are free-form strings.
         */
        public static class SendShareBean {
            private String send_desc;
            private String share_state;

            public String getSend_desc() {
                return send_desc;
            }

            public void setSend_desc(String send_desc) {
                this.send_desc = send_desc;
            }

            public String getShare_state() {
                return share_state;
            }

            public void setShare_state(String share_state) {
                this.share_state = share_state;
            }
        }
    }
}
