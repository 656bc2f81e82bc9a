/*
 * Carries one comment record in plain fields, with a nested UserInfoBean that holds a nickname and
 * head image URL. It can be built empty and filled through setters, or filled at once by the
 * eleven-argument constructor, and toString prints every field. Unlike the sibling model classes,
 * it does not implement Serializable.
 */
package cn.alrano.m.model;

import java.util.List;

public class HomeCommentInfo {

    private String id;
    private String create_time;
    private String user_id;
    private UserInfoBean userInfo;
    private String zuoye_id;
    /**
     * zycomment_id is an int, so it reads as 0 when unset, while the String ids read as null.
     */
    private int zycomment_id;
    private String content;
    private String is_dianping;
    /**
     * praiseCount is kept as text, so a caller that needs a number must parse it and handle null
     * or non-numeric values.
     */
    private String praiseCount;
    private boolean isPraise;
    /**
     * Elements of a List<?> come back as Object, and nothing but null can be added through this
     * type; the list is stored by reference.
     */
    private List<?> comments;

    /**
     * Builds the string by concatenation, so null fields print as the text null. For example, with
     * only id "7" set it gives HomeCommentInfo{id='7', create_time='null', ..., zycomment_id=0,
     * ..., isPraise=false, comments=null}.
     */
    @Override
    public String toString() {
        return "HomeCommentInfo{" +
                "id='" + id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", user_id='" + user_id + '\'' +
                ", userInfo=" + userInfo +
                ", zuoye_id='" + zuoye_id + '\'' +
                ", zycomment_id=" + zycomment_id +
                ", content='" + content + '\'' +
                ", is_dianping='" + is_dianping + '\'' +
                ", praiseCount='" + praiseCount + '\'' +
                ", isPraise=" + isPraise +
                ", comments=" + comments +
                '}';
    }

    /**
     * Assigns each argument to the matching field in declaration order. Several neighbouring
     * parameters are Strings, so swapping two at a call site still compiles and silently puts
     * values in the wrong fields.
     */
    public HomeCommentInfo(String id, String create_time, String user_id, UserInfoBean userInfo, String zuoye_id, int zycomment_id, String content, String is_dianping, String praiseCount, boolean isPraise, List<?> comments) {
        this.id = id;
        this.create_time = create_time;
        this.user_id = user_id;
        this.userInfo = userInfo;
        this.zuoye_id = zuoye_id;
        this.zycomment_id = zycomment_id;
        this.content = content;
        this.is_dianping = is_dianping;
        this.praiseCount = praiseCount;
        this.isPraise = isPraise;
        this.comments = comments;
    }

    /**
     * Leaves every reference field null, zycomment_id at 0 and isPraise false, ready to be filled
     * through setters.
     */
    public HomeCommentInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getZuoye_id() {
        return zuoye_id;
    }

    public void setZuoye_id(String zuoye_id) {
        this.zuoye_id = zuoye_id;
    }

    public int getZycomment_id() {
        return zycomment_id;
    }

    public void setZycomment_id(int zycomment_id) {
        this.zycomment_id = zycomment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_dianping() {
        return is_dianping;
    }

    public void setIs_dianping(String is_dianping) {
        this.is_dianping = is_dianping;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * The accessor pair for isPraise is isIsPraise and setIsPraise, so code that looks the
     * property up by accessor name must use these forms.
     */
    public boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public List<?> getComments() {
        return comments;
    }

    public void setComments(List<?> comments) {
        this.comments = comments;
    }

    /**
     * Static nested class, so it can be created without an enclosing HomeCommentInfo; both fields
     * stay null until set.
     */
    public static class UserInfoBean {

        private String nickname;
        private String headimgurl;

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
    }
}
