/*
 * Holds a title, an icon string and a list of ItemsBean entries, where each entry carries two int
 * identifiers and a title.
 */
package cn.alrano.m.model;

import java.util.List;

public class sectionInfo {
    private String title;
    private String icon;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * This returns the stored list reference, or null if none was set, since there is no
     * empty-list default.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * Both id and type_id are primitive ints, so an item that never had them set reads 0
         * rather than null.
         */
        private int id;
        private int type_id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
