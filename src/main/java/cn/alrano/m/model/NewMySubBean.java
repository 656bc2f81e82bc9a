/*
 * Maps a whole reply, not just its payload: a top-level status flag plus a DataBean holding a list
 * of ListsBean items and a next flag. ListsBean has the same fields as NewPurchaseBean.ListBean
 * except use_end, so code written for one can be adapted to the other field by field. Booleans
 * read through isX accessors default to false when absent.
 */
package cn.alrano.m.model;

import java.util.List;

public class NewMySubBean {
    /**
     * Top-level status of the reply; false when absent, the same as an explicit false.
     */
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload holding the item list and the next flag.
     */
    public static class DataBean {
        private List<ListsBean> lists;
        /**
         * Defaults to false when absent.
         */
        private boolean next;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        /**
         * One list item: id, type, title, logo and slogan strings plus three boolean flags, each
         * false when absent.
         */
        public static class ListsBean {
            private String id;
            private String type;
            private String title;
            private String logo;
            private String slogan;
            private boolean is_top;
            private boolean is_bottom;
            private boolean is_new;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getSlogan() {
                return slogan;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public boolean isIs_top() {
                return is_top;
            }

            public void setIs_top(boolean is_top) {
                this.is_top = is_top;
            }

            public boolean isIs_bottom() {
                return is_bottom;
            }

            public void setIs_bottom(boolean is_bottom) {
                this.is_bottom = is_bottom;
            }

            public boolean isIs_new() {
                return is_new;
            }

            public void setIs_new(boolean is_new) {
                this.is_new = is_new;
            }
        }
    }
}
