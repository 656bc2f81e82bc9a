/*
 * Holds one page of coupons: a next flag and a list of ListsBean entries. Each entry has an id and
 * range_id, is_allowed and is_out flags, a redirect type and content, and condition, range, start
 * and end times and money, all as Strings. Getter order differs from field order, which does not
 * affect how the fields map.
 */
package cn.alrano.m.model;

import java.util.List;

public class AllowedCouponBean {
    private boolean next;
    /**
     * Null until set, so even an empty page may need a null check.
     */
    private List<ListsBean> lists;

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        private String id;
        private String range_id;
        /**
         * Both flags keep Java's default of false until a setter or parser sets them.
         */
        private boolean is_allowed;
        private boolean is_out;
        /**
         * Free text rather than an enum, so any value passes through unchecked.
         */
        private String redirect_type;
        private String redirect_content;
        private String condition;
        private String range;
        /**
         * Times are plain text; nothing here checks that the start comes before the end.
         */
        private String start_time;
        private String end_time;
        /**
         * Kept as a String; comparing or adding amounts needs parsing, and a value such as "10.5"
         * makes Integer.parseInt throw.
         */
        private String money;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRange_id() {
            return range_id;
        }

        public void setRange_id(String range_id) {
            this.range_id = range_id;
        }

        public boolean isIs_allowed() {
            return is_allowed;
        }

        public void setIs_allowed(boolean is_allowed) {
            this.is_allowed = is_allowed;
        }

        public boolean isIs_out() {
            return is_out;
        }

        public void setIs_out(boolean is_out) {
            this.is_out = is_out;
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
}
