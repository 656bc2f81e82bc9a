/*
 * Holds one album comment as plain fields: id, nickname, head image URL, content, a count, an
 * is_already flag and sub-entries. It has all of XhhAlbumCommentEntity's fields except label and
 * does not extend CommonViewEntity, so it cannot itself be an element of a List of
 * CommonViewEntity.
 */
package cn.alrano.m.v42;

import java.util.List;

public class XhhAlbumCommentModel {
    private String id;
    private String nickname;
    private String headimgurl;
    private String content;
    private int count;
    private boolean is_already;
    /**
     * Stays null until setSub is called.
     */
    private List<XhhAlbumCommentSubModel> sub;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isIs_already() {
        return is_already;
    }

    public void setIs_already(boolean is_already) {
        this.is_already = is_already;
    }

    public List<XhhAlbumCommentSubModel> getSub() {
        return sub;
    }

    public void setSub(List<XhhAlbumCommentSubModel> sub) {
        this.sub = sub;
    }
}
