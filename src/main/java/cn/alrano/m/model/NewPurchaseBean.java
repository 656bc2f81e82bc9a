/*
 * Only the nested DataBean holds data: a list of ListBean items, a list of filter types, and two
 * flags, next and is_red. ListBean mirrors NewMySubBean's ListsBean and adds a use_end flag. Every
 * boolean defaults to false when absent, and either list may be null when its value is never set.
 */
package cn.alrano.m.model;

import java.util.List;

public class NewPurchaseBean {

    /**
     * Payload with the item list, the filter type list and two boolean flags.
     */
    public static class DataBean {
        private List<ListBean> list;
        /**
         * Each FiltrateTypeBean carries only a type string.
         */
        private List<FiltrateTypeBean> filtrate_type;
        private boolean next;
        /**
         * Read through isIs_red; false when absent.
         */
        private boolean is_red;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<FiltrateTypeBean> getFiltrate_type() {
            return filtrate_type;
        }

        public void setFiltrate_type(List<FiltrateTypeBean> filtrate_type) {
            this.filtrate_type = filtrate_type;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public boolean isIs_red() {
            return is_red;
        }

        public void setIs_red(boolean is_red) {
            this.is_red = is_red;
        }

        /**
         * Holds a single type string.
         */
        public static class FiltrateTypeBean {
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One item: id, type, title, logo and slogan strings plus four boolean flags.
         */
        public static class ListBean {
            private String id;
            private String type;
            private String title;
            private String logo;
            private String slogan;
            private boolean is_top;
            private boolean is_bottom;
            private boolean is_new;
            /**
             * Unlike the other flags, its getter is getUse_end rather than an is-prefixed name, so
             * call sites must use that name.
             */
            private boolean use_end;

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

            public boolean getUse_end() {
                return use_end;
            }

            public void setUse_end(boolean use_end) {
                this.use_end = use_end;
            }
        }
    }
}
