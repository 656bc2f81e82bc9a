/*
 * Data holder for one course or album entry with thirteen fields, mostly Strings. Its two
 * booleans, is_charge and is_listen, use different getter styles. The price is a String, and img
 * and image are two separate fields. It offers a no-argument constructor and an all-arguments
 * constructor, and toString() prints every field.
 */
package cn.alrano.m.model;

public class TongShiInfo {

    private String category;
    private String img;
    private String intro;
    /**
     * Read through isIs_charge(), while is_listen is read through is_listen(); callers must use
     * these exact names.
     */
    private boolean is_charge;
    private boolean is_listen;
    private String lesson_id;
    /**
     * Kept as a String, so callers must parse it before doing arithmetic.
     */
    private String price;
    private String special_album;
    private String title;
    private String youzan_url;
    /**
     * Separate from img; the setters and the constructor fill each one independently.
     */
    private String image;
    private String album_id;
    private String short_title;

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public boolean is_listen() {
        return is_listen;
    }

    public void setIs_listen(boolean is_listen) {
        this.is_listen = is_listen;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public TongShiInfo() {
    }

    /**
     * The parameter order is category, img, intro, is_charge, is_listen, lesson_id, price,
     * special_album, title, youzan_url, image, album_id, short_title. The body assigns is_listen
     * near the end, but all thirteen parameters are stored.
     */
    public TongShiInfo(String category, String img, String intro, boolean is_charge, boolean is_listen, String lesson_id, String price, String special_album, String title, String youzan_url, String image, String album_id, String short_title) {
        this.category = category;
        this.img = img;
        this.intro = intro;
        this.is_charge = is_charge;
        this.lesson_id = lesson_id;
        this.price = price;
        this.special_album = special_album;
        this.title = title;
        this.youzan_url = youzan_url;
        this.image = image;
        this.album_id = album_id;
        this.is_listen = is_listen;
        this.short_title = short_title;
    }

    @Override
    public String toString() {
        // Quotes every String field and prints both booleans bare, e.g. is_charge=true,
        // is_listen=false.
        return "TongShiInfo{" +
                "category='" + category + '\'' +
                ", img='" + img + '\'' +
                ", intro='" + intro + '\'' +
                ", is_charge=" + is_charge +
                ", is_listen=" + is_listen +
                ", lesson_id='" + lesson_id + '\'' +
                ", price='" + price + '\'' +
                ", special_album='" + special_album + '\'' +
                ", title='" + title + '\'' +
                ", youzan_url='" + youzan_url + '\'' +
                ", image='" + image + '\'' +
                ", album_id='" + album_id + '\'' +
                ", short_title='" + short_title + '\'' +
                '}';
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Uses the isIs_ form, unlike is_listen(), so bean tools see the two flags under different
     * accessor names.
     */
    public boolean isIs_charge() {
        return is_charge;
    }

    public void setIs_charge(boolean is_charge) {
        this.is_charge = is_charge;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecial_album() {
        return special_album;
    }

    public void setSpecial_album(String special_album) {
        this.special_album = special_album;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored string as given; nothing here checks or builds it.
     */
    public String getYouzan_url() {
        return youzan_url;
    }

    public void setYouzan_url(String youzan_url) {
        this.youzan_url = youzan_url;
    }
}
