/*
 * Holds two lists, today and more, that share the TodayBean item shape, so one item binder can
 * serve both. Either list may be null when its value is never set. TodayBean keeps most values as
 * strings, with one boolean is_record flag beside a separate textual record_status.
 */
package cn.alrano.m.model;

import java.util.List;

public class MyLiveInfo {
    /**
     * today and more hold the same item type and differ only in which list an item sits in.
     */
    private List<TodayBean> today;
    private List<TodayBean> more;

    public List<TodayBean> getToday() {
        return today;
    }

    public void setToday(List<TodayBean> today) {
        this.today = today;
    }

    public List<TodayBean> getMore() {
        return more;
    }

    public void setMore(List<TodayBean> more) {
        this.more = more;
    }

    /**
     * One list entry: id, title, logo, a start message, a channel type, a live status, a record
     * flag and a record status.
     */
    public static class TodayBean {
        private String id;
        private String title;
        private String logo;
        private String start_msg;
        private String channel_type;
        /**
         * Kept as a string, so comparisons must use string equality rather than numeric checks.
         */
        private String live_status;
        /**
         * Defaults to false when absent; record_status below is tracked separately as text.
         */
        private boolean is_record;
        private String record_status;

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

        public String getStart_msg() {
            return start_msg;
        }

        public void setStart_msg(String start_msg) {
            this.start_msg = start_msg;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public boolean isIs_record() {
            return is_record;
        }

        public void setIs_record(boolean is_record) {
            this.is_record = is_record;
        }

        public String getRecord_status() {
            return record_status;
        }

        public void setRecord_status(String record_status) {
            this.record_status = record_status;
        }
    }
}
