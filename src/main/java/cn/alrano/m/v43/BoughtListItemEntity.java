/*
 * A CommonViewEntity subtype that holds the display fields of one bought item: title, logo, slogan
 * and label strings plus three flags. It has the same display fields as BoughtListModel.ListItem
 * but no id or redirect fields, so it cannot hold those values.
 */
package cn.alrano.m.v43;

import cn.alrano.m.model.CommonViewEntity;

public class BoughtListItemEntity extends CommonViewEntity {
    private String title;
    private String logo;
    private String slogan;
    private String label;
    /**
     * is_top, is_bottom and use_end all start false. The getters keep the field names, which gives
     * isIs_top, isIs_bottom and isUse_end.
     */
    private boolean is_top;
    private boolean is_bottom;
    private boolean use_end;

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public boolean isUse_end() {
        return use_end;
    }

    public void setUse_end(boolean use_end) {
        this.use_end = use_end;
    }
}
