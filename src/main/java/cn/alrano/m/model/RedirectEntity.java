package cn.alrano.m.model;

/**
 * A redirect handed to GoUtils.skipByRedirectType: the type code, two target contents (the first
 * non-empty one is used), extra positional params and, for home modules, the module location.
 */
public class RedirectEntity {
    private String type;
    private String target_content;
    private String target_content2;
    private String[] paramArr;
    private HomeLocation location;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget_content() {
        return target_content;
    }

    public void setTarget_content(String target_content) {
        this.target_content = target_content;
    }

    public String getTarget_content2() {
        return target_content2;
    }

    public void setTarget_content2(String target_content2) {
        this.target_content2 = target_content2;
    }

    public String[] getParamArr() {
        return paramArr;
    }

    public void setParamArr(String[] paramArr) {
        this.paramArr = paramArr;
    }

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }
}
