/*
 * Describes one module on a first page: its name, type id, titles shown before and after, sort
 * rank, focus type, location, an optional more URL and two label objects nested in
 * FirstPagerModuleBean. showMore combines the v3_2 label and the more URL, read through their
 * getters, to decide whether a more entry applies.
 */
package cn.alrano.m.model;

import android.text.TextUtils;

public class FirstPageBean {

    private String more_url;
    private FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label;
    private FirstPagerModuleBean.Location2Bean.V3LabelBean v3_label;
    private String  after_title;
    private String before_title;
    private String module_type_id;
    private String module_name;
    private String sort_rank;
    private String focus_type;

    /**
     * A plain String here, unlike the HomeLocation objects held by the entity classes.
     */
    private String location;


    /**
     * True when the v3_2 label exists and has a non-null custom list or filtrate, or when the more
     * URL is non-empty. For example, a null label with a null URL gives false, and a null label
     * with URL "x" gives true. v3_label is never consulted.
     */
    public boolean showMore(){
        return( null !=getV3_2_label() &&( null !=getV3_2_label().getCustomlist() || null!=getV3_2_label().getFiltrate() ) )
                ||!TextUtils.isEmpty(getMore_url());
    }

    public String getFocus_type() {
        return focus_type;
    }

    public void setFocus_type(String focus_type) {
        this.focus_type = focus_type;
    }

    /**
     * Never returns null: a missing URL comes back as an empty string, so callers can use the
     * result without a null check.
     */
    public String getMore_url() {
        return  more_url==null?"":more_url;
    }

    public void setMore_url(String more_url) {
        this.more_url = more_url;
    }

    public FirstPagerModuleBean.Location2Bean.V32LabelBean getV3_2_label() {
        return v3_2_label;
    }

    public void setV3_2_label(FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label) {
        this.v3_2_label = v3_2_label;
    }

    public String getBefore_title() {
        return before_title;
    }

    public void setBefore_title(String before_title) {
        this.before_title = before_title;
    }

    public String getAfter_title() {
        return after_title;
    }

    public void setAfter_title(String after_title) {
        this.after_title = after_title;
    }

    public String getModule_type_id() {
        return module_type_id;
    }

    public void setModule_type_id(String module_type_id) {
        this.module_type_id = module_type_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getSort_rank() {
        return sort_rank;
    }

    public void setSort_rank(String sort_rank) {
        this.sort_rank = sort_rank;
    }

    public FirstPagerModuleBean.Location2Bean.V3LabelBean getV3_label() {
        return v3_label;
    }

    public void setV3_label(FirstPagerModuleBean.Location2Bean.V3LabelBean v3_label) {
        this.v3_label = v3_label;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
