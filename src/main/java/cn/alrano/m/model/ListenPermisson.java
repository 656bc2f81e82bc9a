/*
 * Only the nested DataBean holds data, an id paired with an allowed flag.
 */
package cn.alrano.m.model;

public class ListenPermisson {

    public static class DataBean {
        private String id;
        /**
         * Stays false when the value is never set.
         */
        private boolean is_allowed;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIs_allowed() {
            return is_allowed;
        }

        public void setIs_allowed(boolean is_allowed) {
            this.is_allowed = is_allowed;
        }
    }
}
