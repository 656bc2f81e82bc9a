/*
 * Holds one message record as eleven strings: an image and a name for a from_ side and for a to_
 * side, an action with its type and type message, a target message, a creation time, a content
 * text and a channel title. The accessors are plain, so every absent value stays null, and the
 * class is not Serializable.
 */
package cn.alrano.m.model;

public class HomeMessageInfo {
    /**
     * The from_ and to_ fields form two image and name pairs. A view that shows either side needs
     * both fields of that pair, and each may be null on its own.
     */
    private String from_img;
    private String from_name;
    private String to_img;
    private String to_name;
    private String act;
    /**
     * A String rather than an enum, so any value is accepted; code that branches on it must handle
     * values it does not know.
     */
    private String act_type;
    private String act_type_msg;
    private String taget_msg;
    /**
     * Kept as text in whatever form it arrives, so sorting messages by it compares strings unless
     * the caller parses it first.
     */
    private String create_time;
    private String zuoye_content;
    private String channel_title;

    public String getFrom_img() {
        return from_img;
    }

    public void setFrom_img(String from_img) {
        this.from_img = from_img;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getTo_img() {
        return to_img;
    }

    public void setTo_img(String to_img) {
        this.to_img = to_img;
    }

    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public String getAct_type_msg() {
        return act_type_msg;
    }

    public void setAct_type_msg(String act_type_msg) {
        this.act_type_msg = act_type_msg;
    }

    public String getTaget_msg() {
        return taget_msg;
    }

    public void setTaget_msg(String taget_msg) {
        this.taget_msg = taget_msg;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getZuoye_content() {
        return zuoye_content;
    }

    public void setZuoye_content(String zuoye_content) {
        this.zuoye_content = zuoye_content;
    }

    public String getChannel_title() {
        return channel_title;
    }

    public void setChannel_title(String channel_title) {
        this.channel_title = channel_title;
    }
}
