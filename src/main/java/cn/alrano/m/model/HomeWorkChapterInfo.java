/*
 * Holds one record of sixteen String fields with no validation or conversion. It can be created
 * empty and filled through setters, or filled in one call through the all-arguments constructor.
 * toString prints every field. Unlike HomeRankingSubChild and HomeTodayFindEntity, this class does
 * not implement Serializable.
 */
package cn.alrano.m.model;

public class HomeWorkChapterInfo {

    private String id;
    private String lesson_id;
    private String title;
    /**
     * Stored as text, so any time comparison has to parse it first.
     */
    private String live_time;
    private String url;
    private String live;
    private String del_flag;
    private String item_id;
    private String time_show;
    /**
     * Flag-like fields such as is_record, del_flag and live are Strings, so tests on them must use
     * equals rather than ==, which compares references.
     */
    private String is_record;
    private String lesson_channel_type;
    private String ppt_auto;
    private String live_client_select;
    /**
     * serve_config and server_config_id are separate fields whose accessors follow each spelling
     * exactly, so mixing up getServe_config and getServer_config_id reads the wrong value without
     * any error.
     */
    private String serve_config;
    private String server_config_id;
    private String now_is_send_msg;

    /**
     * Prints all sixteen fields in declaration order, each in single quotes, so a null field shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "HomeWorkChapterInfo{" +
                "id='" + id + '\'' +
                ", lesson_id='" + lesson_id + '\'' +
                ", title='" + title + '\'' +
                ", live_time='" + live_time + '\'' +
                ", url='" + url + '\'' +
                ", live='" + live + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", item_id='" + item_id + '\'' +
                ", time_show='" + time_show + '\'' +
                ", is_record='" + is_record + '\'' +
                ", lesson_channel_type='" + lesson_channel_type + '\'' +
                ", ppt_auto='" + ppt_auto + '\'' +
                ", live_client_select='" + live_client_select + '\'' +
                ", serve_config='" + serve_config + '\'' +
                ", server_config_id='" + server_config_id + '\'' +
                ", now_is_send_msg='" + now_is_send_msg + '\'' +
                '}';
    }

    /**
     * Assigns the sixteen String arguments to the same-named fields in declaration order. Because
     * every parameter is a String, passing two arguments in swapped order, such as title and url,
     * still compiles and stores them in the wrong fields.
     */
    public HomeWorkChapterInfo(String id, String lesson_id, String title, String live_time, String url, String live, String del_flag, String item_id, String time_show, String is_record, String lesson_channel_type, String ppt_auto, String live_client_select, String serve_config, String server_config_id, String now_is_send_msg) {
        this.id = id;
        this.lesson_id = lesson_id;
        this.title = title;
        this.live_time = live_time;
        this.url = url;
        this.live = live;
        this.del_flag = del_flag;
        this.item_id = item_id;
        this.time_show = time_show;
        this.is_record = is_record;
        this.lesson_channel_type = lesson_channel_type;
        this.ppt_auto = ppt_auto;
        this.live_client_select = live_client_select;
        this.serve_config = serve_config;
        this.server_config_id = server_config_id;
        this.now_is_send_msg = now_is_send_msg;
    }

    /**
     * Leaves every field null. It is needed for create-then-set use, because declaring the other
     * constructor removes Java's implicit default constructor.
     */
    public HomeWorkChapterInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTime_show() {
        return time_show;
    }

    public void setTime_show(String time_show) {
        this.time_show = time_show;
    }

    public String getIs_record() {
        return is_record;
    }

    public void setIs_record(String is_record) {
        this.is_record = is_record;
    }

    public String getLesson_channel_type() {
        return lesson_channel_type;
    }

    public void setLesson_channel_type(String lesson_channel_type) {
        this.lesson_channel_type = lesson_channel_type;
    }

    public String getPpt_auto() {
        return ppt_auto;
    }

    public void setPpt_auto(String ppt_auto) {
        this.ppt_auto = ppt_auto;
    }

    public String getLive_client_select() {
        return live_client_select;
    }

    public void setLive_client_select(String live_client_select) {
        this.live_client_select = live_client_select;
    }

    public String getServe_config() {
        return serve_config;
    }

    public void setServe_config(String serve_config) {
        this.serve_config = serve_config;
    }

    public String getServer_config_id() {
        return server_config_id;
    }

    public void setServer_config_id(String server_config_id) {
        this.server_config_id = server_config_id;
    }

    public String getNow_is_send_msg() {
        return now_is_send_msg;
    }

    public void setNow_is_send_msg(String now_is_send_msg) {
        this.now_is_send_msg = now_is_send_msg;
    }
}
