/*
 * Describes one home-page module: a desId, a numeric module_type_id, a name, a sort rank and
 * location text. It also holds two more links with _475 variants, the titles titleShaoNian and
 * titleErTong, a long end_time, a focus type, and two label objects with a _475 variant. Section
 * entities such as HomeBookEntity hold one of these beside their item list.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class HomeLocation implements Serializable {
    private String desId;
    /**
     * module_type_id is an int, so an unset module reads as 0 rather than null.
     */
    private int module_type_id;
    private String module_name;
    private String sort_rank;
    private String location;
    private String more_url;
    /**
     * more_url and more_url_475 are independent, and setting one never fills the other, so a
     * caller that reads only the _475 variant gets null if only the plain one was set.
     */
    private String more_url_475;
    private String titleShaoNian;
    private String titleErTong;
    /**
     * end_time here is a long that reads as 0 when unset, while the item classes keep end_time as
     * a String, so copying between them needs a conversion.
     */
    private long end_time;
    private String focus_type;
    /**
     * With Java serialization, a non-null label is written too, so writing it throws
     * NotSerializableException if V32LabelBean is not Serializable; a null label is written as
     * null.
     */
    private FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label;
    /**
     * Independent of v3_2_label, in the same way more_url_475 is independent of more_url.
     */
    private FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label_475;

    public FirstPagerModuleBean.Location2Bean.V32LabelBean getV3_2_label_475() {
        return v3_2_label_475;
    }

    public void setV3_2_label_475(FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label_475) {
        this.v3_2_label_475 = v3_2_label_475;
    }

    public String getDesId() {
        return desId;
    }

    public void setDesId(String desId) {
        this.desId = desId;
    }

    public int getModule_type_id() {
        return module_type_id;
    }

    public void setModule_type_id(int module_type_id) {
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMore_url() {
        return more_url;
    }

    public void setMore_url(String more_url) {
        this.more_url = more_url;
    }

    public String getMore_url_475() {
        return more_url_475;
    }

    public void setMore_url_475(String more_url_475) {
        this.more_url_475 = more_url_475;
    }
    public String getTitleShaoNian() {
        return titleShaoNian;
    }

    public void setTitleShaoNian(String titleShaoNian) {
        this.titleShaoNian = titleShaoNian;
    }

    public String getTitleErTong() {
        return titleErTong;
    }

    public void setTitleErTong(String titleErTong) {
        this.titleErTong = titleErTong;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getFocus_type() {
        return focus_type;
    }

    public void setFocus_type(String focus_type) {
        this.focus_type = focus_type;
    }

    public FirstPagerModuleBean.Location2Bean.V32LabelBean getV3_2_label() {
        return v3_2_label;
    }

    public void setV3_2_label(FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label) {
        this.v3_2_label = v3_2_label;
    }
}
