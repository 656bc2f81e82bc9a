/*
 * Plain data holder for one recommendation entry, made of string ids, text and an image address
 * plus one int redirect_type. A no-argument constructor with setters allows field-by-field
 * filling, and an all-arguments constructor sets every field at once. toString() prints every
 * field for logging.
 */
package cn.alrano.m.model;

public class DiscoverRecommendInfo {
    private String album_id;
    private String angle;
    private String desc;
    private String imgurl;
    private String redirect_id;
    /**
     * The only numeric field; every other field is a String, including the ids.
     */
    private int redirect_type;
    private String title;
    private String read_id;


    /**
     * The argument order is album_id, angle, desc, imgurl, redirect_id, redirect_type, title,
     * read_id. Callers must match it, because seven of the eight parameters are Strings and a swap
     * still compiles.
     */
    public DiscoverRecommendInfo(String album_id, String angle, String desc, String imgurl, String redirect_id, int redirect_type, String title, String read_id) {
        this.album_id = album_id;
        this.angle = angle;
        this.desc = desc;
        this.imgurl = imgurl;
        this.redirect_id = redirect_id;
        this.redirect_type = redirect_type;
        this.title = title;
        this.read_id = read_id;
    }

    /**
     * Leaves every String null and redirect_type 0 until the setters run.
     */
    public DiscoverRecommendInfo() {
    }

    @Override
    public String toString() {
        // Strings are printed in quotes and the int without, e.g. album_id='7', redirect_type=2.
        return "DiscoverRecommendInfo{" +
                "album_id='" + album_id + '\'' +
                ", angle='" + angle + '\'' +
                ", desc='" + desc + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", redirect_id='" + redirect_id + '\'' +
                ", redirect_type=" + redirect_type +
                ", title='" + title + '\'' +
                ", read_id='" + read_id + '\'' +
                '}';

    }

    public String getRead_id() {
        return read_id;
    }

    public void setRead_id(String read_id) {
        this.read_id = read_id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getRedirect_id() {
        return redirect_id;
    }

    public void setRedirect_id(String redirect_id) {
        this.redirect_id = redirect_id;
    }

    public int getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(int redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
