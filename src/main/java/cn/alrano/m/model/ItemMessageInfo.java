/*
 * Holds one message entry: an id, its text content, a nickname, a head image URL and a creation
 * time, all kept as strings with plain accessors.
 */
package cn.alrano.m.model;

public class ItemMessageInfo {
    private String id;
    private String content;
    private String nickname;
    private String headimgurl;
    /**
     * create_time stays a raw string, so any sorting or display formatting is left to whoever
     * reads it.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
