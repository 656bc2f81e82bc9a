/*
 * Carries the data for one album: ids, titles, images, texts, a price, several counts, and flags
 * for hot, charged, subscribed, collected and listen permission, plus a list of NewLessonItemInfo
 * entries in sub_info. It implements Serializable, so the whole object, list included, can be
 * written with Java object serialization. The fixed serialVersionUID keeps data written earlier
 * readable after compatible edits. Values enter through setters or the full constructor and leave
 * through getters and toString. No method checks, converts or links any value.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功能简介: album专辑实体
 */
public class AlbumInfo implements Serializable {
    /**
     * @fieldName: *****
     * @fieldType: 用于知识拓展-----编译时产生一个ID,识别实体有效性
     */
    private static final long serialVersionUID = -5800915166183896967L;

    /**
     * @fieldName: id
     * @fieldType: int
     */
    private int id;
    /**
     * @fieldName: is_down
     * @fieldType: int
     */
    private int is_down;
    /**
     * @fieldName: title
     * @fieldType: String
     */
    private String title;
    /**
     * @fieldName: item_last_update
     * @fieldType: String
     */
    private String item_last_update;
    /**
     * @fieldName: category_id
     * @fieldType: int
     */
    private int category_id;
    /**
     * @fieldName: logo
     * @fieldType: String
     */
    private String logo;
    /**
     * @fieldName: image
     * @fieldType: String
     */
    private String image;
    /**
     * @fieldName: intro
     * @fieldType: String
     */
    private String intro;
    /**
     * @fieldName: detail_intro
     * @fieldType: String
     */
    private String detail_intro;
    /**
     * @fieldName: detail_url
     * @fieldType: String
     */
    private String detail_url;
    /**
     * @fieldName: is_hot
     * @fieldType:boolean
     */
    private boolean is_hot;
    /**
     * @fieldName: is_charge
     * @fieldType:boolean
     */
    private boolean is_charge;
    /**
     * @fieldName: price
     * @fieldType:int
     */
    private int price;
    /**
     * @fieldName: apple_product_id
     * @fieldType:String
     */
    private String apple_product_id;
    /**
     * @fieldName: recommend
     * @fieldType:String
     */
    private String recommend;
    /**
     * @fieldName: is_subscribe
     * @fieldType:boolean
     */
    private boolean is_subscribe;
    /**
     * @fieldName: album_listen_total
     * @fieldType:int
     */
    private int album_listen_total;
    /**
     * @fieldName: author_id
     * @fieldType:String
     */
    private String author_id;
    /**
     * @fieldName: item_id
     * @fieldType:String
     */
    private String item_id;
    /**
     * @fieldName: album_id
     * @fieldType:String
     */
    private String album_id;
    /**
     * @fieldName: album_title
     * @fieldType:String
     */
    private String album_title;
    /**
     * @fieldName: icon
     * @fieldType:String
     */
    private String icon;
    /**
     * @fieldName: listen_count
     * @fieldType:String
     */
    private String listen_count;
    /**
     * @fieldName: media
     * @fieldType:String
     */
    private String media;
    /**
     * @fieldName: is_collection
     * @fieldType:boolean
     */
    private boolean is_collection;
    /**
     * @fieldName: is_allow_listen
     * @fieldType:boolean
     */
    private boolean is_allow_listen;
    /**
     * @fieldName: item_num
     * @fieldType:int
     */
    private int item_num;
    /**
     * @fieldName: youzan_url
     * @fieldType:String
     */
    private String youzan_url;
    /**
     * @fieldName: lesson_id
     * @fieldType:String
     */
    private String lesson_id;
    /**
     * 是否系列课 1 是 0不是
     * special_album
     */
    private int special_album;
    /**
     * Read through is_sub() and written through setIs_sub; it is false until set. It is separate
     * from is_subscribe, and setting one never touches the other.
     */
    private boolean is_sub;
    /**
     * The no-arg constructor leaves this null. Serializing a non-null list needs the list and
     * every element to be Serializable, or writeObject throws NotSerializableException.
     */
    private List<NewLessonItemInfo> sub_info;
    /**
     * A plain String, null until set; nothing in this class parses or checks it.
     */
    private String album_content_h5;

    public String getAlbum_content_h5() {
        return album_content_h5;
    }

    public void setAlbum_content_h5(String album_content_h5) {
        this.album_content_h5 = album_content_h5;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who edits it changes this album.
     */
    public List<NewLessonItemInfo> getSub_info() {
        return sub_info;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setSub_info(List<NewLessonItemInfo> sub_info) {
        this.sub_info = sub_info;
    }

    /**
     * Returns the is_sub flag, which is false on a freshly built object.
     */
    public boolean is_sub() {
        return is_sub;
    }

    public void setIs_sub(boolean is_sub) {
        this.is_sub = is_sub;
    }

    /**
     * Returns the raw int unchecked, so values other than the two documented ones pass through
     * unchanged.
     */
    public int getSpecial_album() {
        return special_album;
    }

    public void setSpecial_album(int special_album) {
        this.special_album = special_album;
    }
    /**
     * lesson_id is kept as a String, separate from the int id; nothing here relates the two.
     */
    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getYouzan_url() {
        return youzan_url;
    }

    public void setYouzan_url(String youzan_url) {
        this.youzan_url = youzan_url;
    }

    /**
     * is_down is an int, unlike the boolean flags, so callers compare it against numbers rather
     * than true or false.
     */
    public int getIs_down() {
        return is_down;
    }

    public void setIs_down(int is_down) {
        this.is_down = is_down;
    }

    /**
     * The int id is independent of the String album_id and item_id fields; no method keeps them
     * consistent.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns item_last_update as the raw String given; no date parsing happens here.
     */
    public String getitem_last_update() {
        return item_last_update;
    }

    public void setitem_last_update(String item_last_update) {
        this.item_last_update = item_last_update;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDetail_intro() {
        return detail_intro;
    }

    public void setDetail_intro(String detail_intro) {
        this.detail_intro = detail_intro;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public boolean isIs_hot() {
        return is_hot;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public boolean isIs_charge() {
        return is_charge;
    }

    public void setIs_charge(boolean is_charge) {
        this.is_charge = is_charge;
    }

    /**
     * Returns price as a plain int; no unit or range is enforced.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getApple_product_id() {
        return apple_product_id;
    }

    public void setApple_product_id(String apple_product_id) {
        this.apple_product_id = apple_product_id;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    /**
     * is_subscribe is a separate field from is_sub, so a caller must read the one it means.
     */
    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getAlbum_listen_total() {
        return album_listen_total;
    }

    public void setAlbum_listen_total(int album_listen_total) {
        this.album_listen_total = album_listen_total;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * listen_count is a String stored apart from the int album_listen_total; nothing here keeps
     * the two in step.
     */
    public String getListen_count() {
        return listen_count;
    }

    public void setListen_count(String listen_count) {
        this.listen_count = listen_count;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public boolean isIs_allow_listen() {
        return is_allow_listen;
    }

    public void setIs_allow_listen(boolean is_allow_listen) {
        this.is_allow_listen = is_allow_listen;
    }

    public int getItem_num() {
        return item_num;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    /**
     * Leaves all references null, ints 0 and booleans false; super() only runs Object's
     * constructor.
     */
    public AlbumInfo() {
        super();
    }

    /**
     * Takes all 33 fields in declaration order, from id through album_content_h5, and stores each
     * as given, including the sub_info list reference. Neighbouring parameters often share a type
     * (several Strings, several booleans, several ints), so swapped arguments compile silently.
     */
    public AlbumInfo(int id, int is_down, String title, String item_last_update, int category_id, String logo, String image, String intro, String detail_intro, String detail_url, boolean is_hot, boolean is_charge, int price, String apple_product_id, String recommend, boolean is_subscribe, int album_listen_total, String author_id, String item_id, String album_id, String album_title, String icon, String listen_count, String media, boolean is_collection, boolean is_allow_listen, int item_num, String youzan_url, String lesson_id, int special_album, boolean is_sub, List<NewLessonItemInfo> sub_info, String album_content_h5) {
        this.id = id;
        this.is_down = is_down;
        this.title = title;
        this.item_last_update = item_last_update;
        this.category_id = category_id;
        this.logo = logo;
        this.image = image;
        this.intro = intro;
        this.detail_intro = detail_intro;
        this.detail_url = detail_url;
        this.is_hot = is_hot;
        this.is_charge = is_charge;
        this.price = price;
        this.apple_product_id = apple_product_id;
        this.recommend = recommend;
        this.is_subscribe = is_subscribe;
        this.album_listen_total = album_listen_total;
        this.author_id = author_id;
        this.item_id = item_id;
        this.album_id = album_id;
        this.album_title = album_title;
        this.icon = icon;
        this.listen_count = listen_count;
        this.media = media;
        this.is_collection = is_collection;
        this.is_allow_listen = is_allow_listen;
        this.item_num = item_num;
        this.youzan_url = youzan_url;
        this.lesson_id = lesson_id;
        this.special_album = special_album;
        this.is_sub = is_sub;
        this.sub_info = sub_info;
        this.album_content_h5 = album_content_h5;
    }

    /**
     * Builds a single line that starts with id and title rather than following declaration order.
     * sub_info is appended through the list's own toString, so each entry prints however
     * NewLessonItemInfo renders itself, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "AlbumInfo [id=" + id + ", title=" + title + ", is_down=" + is_down + ", category_id=" + category_id
                + ", logo=" + logo + ", image=" + image + ", intro=" + intro + ", detail_intro=" + detail_intro
                + ", detail_url=" + detail_url + ", is_hot=" + is_hot + ", is_charge=" + is_charge + ", price=" + price
                + ", apple_product_id=" + apple_product_id + ", recommend=" + recommend + ", is_subscribe=" + is_subscribe
                + ", album_listen_total=" + album_listen_total + ", author_id=" + author_id + ", item_id=" + item_id
                + ", album_id=" + album_id + ", album_title=" + album_title + ", icon=" + icon + ", listen_count="
                + listen_count + ", media=" + media + ", is_collection=" + is_collection + ", is_allow_listen="
                + is_allow_listen + ", item_num=" + item_num + ", youzan_url=" + youzan_url + ", lesson_id=" + lesson_id
                + ", special_album=" + special_album+", album_content_h5="+album_content_h5+", is_sub="+is_sub+", sub_info="+sub_info+"]";
    }
}
