/*
 * Nests three levels of holders. The outer object has start_date, end_date and a list of
 * DateListBean entries, each DateListBean has its own fields plus a list of ChannelBean entries,
 * and each ChannelBean has five text values. Every level stores and returns its list by reference,
 * so edits to a returned list change the object it came from.
 */
package cn.alrano.m.model;

import java.util.List;

public class VideoHeaderBean {
    /**
     * All dates and times in these classes are Strings, and nothing here parses them or checks
     * that start_date comes before end_date.
     */
    private String start_date;
    private String end_date;
    private List<DateListBean> date_list;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public List<DateListBean> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<DateListBean> date_list) {
        this.date_list = date_list;
    }

    public static class DateListBean {
        private String date;
        private String lesson_status;
        /**
         * channel_cnt is separate text that is neither derived from nor checked against the size
         * of the channel list, so the two can disagree.
         */
        private String channel_cnt;
        private List<ChannelBean> channel;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getLesson_status() {
            return lesson_status;
        }

        public void setLesson_status(String lesson_status) {
            this.lesson_status = lesson_status;
        }

        public String getChannel_cnt() {
            return channel_cnt;
        }

        public void setChannel_cnt(String channel_cnt) {
            this.channel_cnt = channel_cnt;
        }

        public List<ChannelBean> getChannel() {
            return channel;
        }

        public void setChannel(List<ChannelBean> channel) {
            this.channel = channel;
        }

        /**
         * Outside this file it is named VideoHeaderBean.DateListBean.ChannelBean. Because it is
         * static at each level, it needs no enclosing instance.
         */
        public static class ChannelBean {
            private String channel_id;
            private String channel_name;
            private String lesson_name;
            private String live_time;
            private String end_time;

            public String getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public String getLive_time() {
                return live_time;
            }

            public void setLive_time(String live_time) {
                this.live_time = live_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
