/*
 * Holds one stream list entry. It has every field of XhhStreamBannerModel plus intro, angle and
 * angle_width, and a boolean hasBooked beside the text booking status.
 */
package cn.alrano.m.v41;

public class XhhStreamListItemModel {
    private String type;
    private String title;
    private String intro;
    private String desc;
    private String img;
    /**
     * angle and angle_width are kept as strings, so any numeric use must parse them first.
     */
    private String angle;
    private String angle_width;
    private String live_time;
    private String book_live_status;
    private String book_live_desc;
    /**
     * The only non-string field; it defaults to false until setHasBooked runs and is stored apart
     * from book_live_status.
     */
    private boolean hasBooked;
    private String redirect_type;
    private String redirect_content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getAngle_width() {
        return angle_width;
    }

    public void setAngle_width(String angle_width) {
        this.angle_width = angle_width;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getBook_live_status() {
        return book_live_status;
    }

    public void setBook_live_status(String book_live_status) {
        this.book_live_status = book_live_status;
    }

    public String getBook_live_desc() {
        return book_live_desc;
    }

    public void setBook_live_desc(String book_live_desc) {
        this.book_live_desc = book_live_desc;
    }

    /**
     * The is-prefix getter for a boolean field already named hasBooked, hence isHasBooked.
     */
    public boolean isHasBooked() {
        return hasBooked;
    }

    public void setHasBooked(boolean hasBooked) {
        this.hasBooked = hasBooked;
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
}
