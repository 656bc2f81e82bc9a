/*
 * Holds one album comment entry as two plain strings, the commenter's nickname and the comment
 * text, each null until its setter runs.
 */
package cn.alrano.m.v42;

public class XhhAlbumCommentSubModel {
    private String nickname;
    private String content;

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
}
