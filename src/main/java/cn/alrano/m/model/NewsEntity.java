/*
 * Maps one news record between JSON and Java through Gson, binding each field to a JSON key of the
 * same name with @SerializedName. The class only stores values and adds no logic, so whatever Gson
 * reads from the JSON is what the getters return. Keys missing from the JSON leave a field at its
 * Java default: null for the String and Boolean fields, 0 for the int fields. Because it is
 * Serializable and declares no serialVersionUID, the Java runtime derives one from the class
 * shape, so adding or removing fields changes it and stops older serialized copies from being
 * read.
 */
package cn.alrano.m.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 资讯实体类
 */

public class NewsEntity implements Serializable{

    /**
     * The JSON key is given explicitly, so renaming the Java field does not change the key Gson
     * reads.
     */
    @SerializedName("grade")
    private int grade;
    @SerializedName("category")
    private String category;
    /**
     * Read by Gson as plain text, with no check that the value matches any expected set.
     */
    @SerializedName("redirect_type")
    private String redirect_type;
    @SerializedName("redirect_content")
    private String redirect_content;
    @SerializedName("sort_rank")
    private String sort_rank;
    @SerializedName("poster")
    private String poster;
    /**
     * A plain string here, unlike the HomeLocation type that NewNewsEntity uses for its own
     * location field.
     */
    @SerializedName("location")
    private String location;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("img")
    private String img;
    @SerializedName("type")
    private String type;
    @SerializedName("choiceness_intro_img")
    private String choiceness_intro_img;
    @SerializedName("choiceness_recommend_img")
    private String choiceness_recommend_img;
    /**
     * Gson leaves it null if the key is absent, so callers that compare it need a null check.
     */
    @SerializedName("object_id")
    private String object_id;
    @SerializedName("choiceness_recommend_object_id")
    private String choiceness_recommend_object_id;
    @SerializedName("choiceness_recommend_type")
    private String choiceness_recommend_type;
    @SerializedName("lesson_id")
    private String lesson_id;
    /**
     * An int: a missing key gives 0, which looks the same as a real zero price, and a non-numeric
     * JSON value makes Gson throw while parsing.
     */
    @SerializedName("now_price")
    private int now_price;
    /**
     * Same handling as now_price: 0 when absent, and a parse error for text that is not a number.
     */
    @SerializedName("mama_price")
    private int mama_price;
    @SerializedName("comment")
    private String comment;
    /**
     * Kept as text even though it is named like a size; callers must convert it themselves.
     */
    @SerializedName("angle_width")
    private String angle_width;
    @SerializedName("album_id")
    private String album_id;
    /**
     * All three time fields are stored as Gson received them, with no parsing into a date type.
     */
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("open_time")
    private String open_time;
    @SerializedName("begin_time")
    private  String begin_time;
    /**
     * A Boolean object rather than a primitive, so it has three states: true, false, or null when
     * the key is missing or the JSON value is null.
     */
    @SerializedName("member_series_status")
    private  Boolean member_series_status;

    @SerializedName("label")
    private  String label;
    /**
     * Kept as text, unlike the int now_price and mama_price, so it holds whatever form the JSON
     * gives.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("angle")
    private String angle;
    @SerializedName("angle_type")
    private String angle_type;
    @SerializedName("click_type")
    private String click_type;
    @SerializedName("anchor_id")
    private String anchor_id;
    @SerializedName("author_intro")
    private String author_intro;
    @SerializedName("short_title")
    private String short_title;

    public String getChoiceness_recommend_type() {
        return choiceness_recommend_type;
    }

    public void setChoiceness_recommend_type(String choiceness_recommend_type) {
        this.choiceness_recommend_type = choiceness_recommend_type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getChoiceness_recommend_object_id() {
        return choiceness_recommend_object_id;
    }

    public void setChoiceness_recommend_object_id(String choiceness_recommend_object_id) {
        this.choiceness_recommend_object_id = choiceness_recommend_object_id;
    }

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

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getAuthor_intro() {
        return author_intro;
    }

    public void setAuthor_intro(String author_intro) {
        this.author_intro = author_intro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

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

    public String getChoiceness_intro_img() {
        return choiceness_intro_img;
    }

    public void setChoiceness_intro_img(String choiceness_intro_img) {
        this.choiceness_intro_img = choiceness_intro_img;
    }

    public String getClick_type() {
        return click_type;
    }

    public void setClick_type(String click_type) {
        this.click_type = click_type;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getSort_rank() {
        return sort_rank;
    }

    public void setSort_rank(String sort_rank) {
        this.sort_rank = sort_rank;
    }

    public String getAngle_type() {
        return angle_type;
    }

    public void setAngle_type(String angle_type) {
        this.angle_type = angle_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns 0 both for a zero price and for a record whose JSON lacked now_price.
     */
    public int getNow_price() {
        return now_price;
    }

    public void setNow_price(int now_price) {
        this.now_price = now_price;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getChoiceness_recommend_img() {
        return choiceness_recommend_img;
    }

    public void setChoiceness_recommend_img(String choiceness_recommend_img) {
        this.choiceness_recommend_img = choiceness_recommend_img;
    }

    public String getAngle_width() {
        return angle_width;
    }

    public void setAngle_width(String angle_width) {
        this.angle_width = angle_width;
    }

    /**
     * May return null; unboxing the result directly in a condition would throw a
     * NullPointerException.
     */
    public Boolean getMember_series_status() {
        return member_series_status;
    }

    public void setMember_series_status(Boolean member_series_status) {
        this.member_series_status = member_series_status;
    }

    /**
     * Returns 0 when the JSON had no grade key.
     */
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getMama_price() {
        return mama_price;
    }

    public void setMama_price(int mama_price) {
        this.mama_price = mama_price;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    /**
     * Used as the partner of redirect_type; both are stored exactly as received.
     */
    public String getRedirect_content() {
        return redirect_content;
    }

    public void setRedirect_content(String redirect_content) {
        this.redirect_content = redirect_content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPoster() {
        return poster;
    }

    /**
     * Replaces the stored value as given, null included.
     */
    public void setPoster(String poster) {
        this.poster = poster;
    }
}
