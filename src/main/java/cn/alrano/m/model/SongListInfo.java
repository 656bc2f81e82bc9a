/*
 * Data holder for one list entry whose eight fields are all Strings, including the bodan_id,
 * bodan_type and num fields. It offers a no-argument constructor for setter-based filling and an
 * all-arguments constructor, and toString() prints every field in quotes.
 */
package cn.alrano.m.model;

public class SongListInfo {

    private String bodan_id;
    private String bodan_type;
    private String img_url;
    private String intro;
    /**
     * Held as a String, so callers that need a number must parse it.
     */
    private String num;
    private String title;
    private String label;
    private String short_intro;

    public String getShort_intro() {
        return short_intro;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "SongListInfo{" +
                "bodan_id='" + bodan_id + '\'' +
                ", bodan_type='" + bodan_type + '\'' +
                ", img_url='" + img_url + '\'' +
                ", intro='" + intro + '\'' +
                ", num='" + num + '\'' +
                ", title='" + title + '\'' +
                ", label='" + label + '\'' +
                ", short_intro='" + short_intro + '\'' +
                '}';
    }

    /**
     * The argument order matches the field order, from bodan_id to short_intro. Every parameter is
     * a String, so a swapped argument still compiles.
     */
    public SongListInfo(String bodan_id, String bodan_type, String img_url, String intro, String num, String title, String label, String short_intro) {
        this.bodan_id = bodan_id;
        this.bodan_type = bodan_type;
        this.img_url = img_url;
        this.intro = intro;
        this.num = num;
        this.title = title;
        this.label = label;
        this.short_intro = short_intro;
    }

    /**
     * Leaves all fields null until the setters run.
     */
    public SongListInfo() {
    }

    public String getBodan_id() {
        return bodan_id;
    }

    public void setBodan_id(String bodan_id) {
        this.bodan_id = bodan_id;
    }

    public String getBodan_type() {
        return bodan_type;
    }

    public void setBodan_type(String bodan_type) {
        this.bodan_type = bodan_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
