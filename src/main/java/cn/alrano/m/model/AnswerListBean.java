/*
 * Plain data holder for a three-level list. The outer bean carries a banner string, an angle_title
 * and a list of LessonsListBean. Each LessonsListBean carries an id, a title and a list of
 * InteractionListBean, which are the leaf entries with their text fields and boolean flags. No
 * method does more than read or assign one field, so only the list references tie the levels
 * together, and no call order is needed.
 */
package cn.alrano.m.model;

import java.util.List;

public class AnswerListBean {
    private String banner;
    private String angle_title;
    /**
     * The getter and setter below hand this list over by reference, so a caller that edits the
     * returned list edits this bean's contents. It stays null until it is set.
     */
    private List<LessonsListBean> lessons_list;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getAngle_title() {
        return angle_title;
    }

    public void setAngle_title(String angle_title) {
        this.angle_title = angle_title;
    }

    /**
     * @return the lessons_list
     */
    public List<LessonsListBean> getLessons_list() {
        return lessons_list;
    }

    /**
     * @param lessons_list
     *            the lessons_list to set
     */
    public void setLessons_list(List<LessonsListBean> lessons_list) {
        this.lessons_list = lessons_list;
    }

    /**
     * Middle level of the tree. Because it is static, instances need no enclosing AnswerListBean
     * and can be built or passed around on their own.
     */
    public static class LessonsListBean {
        /**
         * The double underscore is part of the name, and the getter and setter keep it. Renaming
         * any of the three changes the accessor names that callers use.
         */
        private String interaction__lessons_id;
        private String interaction_title;
        private List<InteractionListBean> interaction_list;

        public String getInteraction__lessons_id() {
            return interaction__lessons_id;
        }

        public void setInteraction__lessons_id(String interaction__lessons_id) {
            this.interaction__lessons_id = interaction__lessons_id;
        }

        public String getInteraction_title() {
            return interaction_title;
        }

        public void setInteraction_title(String interaction_title) {
            this.interaction_title = interaction_title;
        }

        public List<InteractionListBean> getInteraction_list() {
            return interaction_list;
        }

        public void setInteraction_list(List<InteractionListBean> interaction_list) {
            this.interaction_list = interaction_list;
        }

        /**
         * Leaf entry. Every string field starts null and every boolean starts false until its
         * setter runs.
         */
        public static class InteractionListBean {
            private String title; // 标题
            private String interaction__list_id; // 具体id
            private String remark; // 简介
            /**
             * Kept as a String, not a number, so any arithmetic on it needs parsing by the caller,
             * and that parsing fails on null or non-digit text.
             */
            private String star_num; // 获得之星数
            /**
             * The boolean accessors here add the is prefix in front of the field name, which
             * yields isIs_lock and isIs_show.
             */
            private boolean is_lock; // 是否上锁
            private boolean is_show; // 是否显示
            private boolean first_status; // 是否第一次进入
            private boolean close_status; // 关闭
            private String alert_msg; // 提示消息

            public String getAlert_msg() {
                return alert_msg;
            }

            public void setAlert_msg(String alert_msg) {
                this.alert_msg = alert_msg;
            }

            public boolean isClose_status() {
                return close_status;
            }

            public void setClose_status(boolean close_status) {
                this.close_status = close_status;
            }

            public boolean isFirst_status() {
                return first_status;
            }

            public void setFirst_status(boolean first_status) {
                this.first_status = first_status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInteraction__list_id() {
                return interaction__list_id;
            }

            public void setInteraction__list_id(String interaction__list_id) {
                this.interaction__list_id = interaction__list_id;
            }

            public String getStar_num() {
                return star_num;
            }

            public void setStar_num(String star_num) {
                this.star_num = star_num;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public boolean isIs_lock() {
                return is_lock;
            }

            public void setIs_lock(boolean is_lock) {
                this.is_lock = is_lock;
            }

            public boolean isIs_show() {
                return is_show;
            }

            public void setIs_show(boolean is_show) {
                this.is_show = is_show;
            }

        }
    }
}
