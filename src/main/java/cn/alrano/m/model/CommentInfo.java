/*
 * Holds one comment record as eight strings: both a comment and a content field, a nickname, a
 * head image, a creation time, a praise count, a praise marker and an id.
 */
package cn.alrano.m.model;

public class CommentInfo {
    private String comment;
    private String nickname;
    private String content;
    private String headimg;
    private String create_time;
    /**
     * The count is text, so incrementing it locally means parsing it, adding one and writing a new
     * string back.
     */
    private String praise_count;
    /**
     * A string rather than a boolean; the class attaches no meaning to its values.
     */
    private String isPraise;
    private String id;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
