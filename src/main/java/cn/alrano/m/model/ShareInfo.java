/*
 * Holds what one share needs: a share type, title, description, image and URL, all as strings.
 * Nothing checks that the URL or image is well formed; each setter stores the value as given and
 * each getter returns it.
 */
package cn.alrano.m.model;

public class ShareInfo {
    private String share_type;
    private String title;
    private String desc;
    private String img;
    private String url;

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
