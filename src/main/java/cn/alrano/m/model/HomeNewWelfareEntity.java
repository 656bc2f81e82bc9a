/*
 * Holds one welfare section: its own id with a redirect type and content pair, a HomeLocation, and
 * a list of HomeNewWelfareChild items. All fields are null until set.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class HomeNewWelfareEntity  extends CommonViewEntity implements Serializable{
    private String id;
    private String redirect_type;
    private String redirect_content;
    /**
     * The accessors are getList and setList, not getItemList and setItemList as in the other
     * section entities. The reference is stored as given.
     */
    private List<HomeNewWelfareChild> list;
    private HomeLocation location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_content() {
        return redirect_content;
    }

    public void setRedirect_content(String redirect_content) {
        this.redirect_content = redirect_content;
    }

    public List<HomeNewWelfareChild> getList() {
        return list;
    }

    public void setList(List<HomeNewWelfareChild> list) {
        this.list = list;
    }

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }
}
