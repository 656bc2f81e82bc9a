/*
 * Describes one book offer: its goods id, whether it is bought, a price and an inline price, a
 * button colour, optional group info and a list of module blocks. Each ModuleDataBean has an
 * integer type, a column image and a list of DataBean items, and each item carries a goods id,
 * title, logo and a redirect type with target content. The classes only store values; getters
 * return what the setters stored, so lists and nested objects are shared with the caller.
 */
package cn.alrano.m.model;

import java.util.List;

public class ReaderBookBean {
    private String goods_id;
    /**
     * Primitive flag that is false unless set; its getter is named isIs_buy, following the field
     * name.
     */
    private boolean is_buy;
    /**
     * price and inline_price are both strings; nothing here chooses between them or between either
     * of them and the group price.
     */
    private String price;
    private String inline_price;
    private String button_color;
    private GroupInfoBean group_info;
    private List<ModuleDataBean> module_data;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInline_price() {
        return inline_price;
    }

    public void setInline_price(String inline_price) {
        this.inline_price = inline_price;
    }

    public String getButton_color() {
        return button_color;
    }

    public void setButton_color(String button_color) {
        this.button_color = button_color;
    }

    public GroupInfoBean getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupInfoBean group_info) {
        this.group_info = group_info;
    }

    public List<ModuleDataBean> getModule_data() {
        return module_data;
    }

    public void setModule_data(List<ModuleDataBean> module_data) {
        this.module_data = module_data;
    }

    public static class GroupInfoBean {
        /**
         * The only id in this file held as an int rather than a String, so it reads 0 when absent.
         */
        private int group_info_id;
        private String price;

        public int getGroup_info_id() {
            return group_info_id;
        }

        public void setGroup_info_id(int group_info_id) {
            this.group_info_id = group_info_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public static class ModuleDataBean {
        /**
         * An integer code with no constants defined here, so its meaning lives in the code that
         * reads it; it defaults to 0.
         */
        private int type;
        private String column_img;
        private List<DataBean> data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getColumn_img() {
            return column_img;
        }

        public void setColumn_img(String column_img) {
            this.column_img = column_img;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Shares its simple name with NewSubInfo.DataBean but is a separate type, and it adds
         * goods id and redirect fields.
         */
        public static class DataBean {
            private String goods_id;
            private String title;
            private String logo;
            /**
             * redirect_type and target_content are stored as an unlinked pair of strings; nothing
             * checks one against the other.
             */
            private String redirect_type;
            private String target_content;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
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

            public String getRedirect_type() {
                return redirect_type;
            }

            public void setRedirect_type(String redirect_type) {
                this.redirect_type = redirect_type;
            }

            public String getTarget_content() {
                return target_content;
            }

            public void setTarget_content(String target_content) {
                this.target_content = target_content;
            }
        }
    }
}
