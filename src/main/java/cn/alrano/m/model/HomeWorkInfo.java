/*
 * Holds one record made of String fields, a boolean praise flag, an int praise count, a nested
 * UserInfoBean, two CdnInfo lists and an untyped comments list. It can be created empty and filled
 * through setters, or filled all at once through the twenty-one-argument constructor. toString
 * renders every field, including the nested objects and lists through their own toString. Setters
 * and the constructor store references as given, so lists passed in stay shared with the caller.
 */
package cn.alrano.m.model;

import java.util.List;

public class HomeWorkInfo {

    /**
     * Sits above the field declarations, which Java allows. Because UserInfoBean does not override
     * toString, userInfo prints as a class name and hash rather than its nickname and image, or as
     * null when unset.
     */
    @Override
    public String toString() {
        return "HomeWorkInfo{" +
                "channel_id='" + channel_id + '\'' +
                ", content='" + content + '\'' +
                ", create_time='" + create_time + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", del_user_id='" + del_user_id + '\'' +
                ", id='" + id + '\'' +
                ", isPraise=" + isPraise +
                ", is_good='" + is_good + '\'' +
                ", is_question='" + is_question + '\'' +
                ", lesson_id='" + lesson_id + '\'' +
                ", praiseCount=" + praiseCount +
                ", remark='" + remark + '\'' +
                ", state='" + state + '\'' +
                ", title='" + title + '\'' +
                ", top='" + top + '\'' +
                ", update_time='" + update_time + '\'' +
                ", userInfo=" + userInfo +
                ", user_id='" + user_id + '\'' +
                ", cdn=" + cdn +
                ", file=" + file +
                ", comments=" + comments +
                '}';
    }

    private String channel_id;
    private String content;
    private String create_time;
    private String del_flag;
    private String del_user_id;
    private String id;
    /**
     * The accessors are isIsPraise and setIsPraise, so the bean property name is isPraise,
     * matching the field. It defaults to false.
     */
    private boolean isPraise;
    private String is_good;
    private String is_question;
    private String lesson_id;
    /**
     * An int, so an unset count reads 0. Nothing here links it to isPraise, so changing one leaves
     * the other as it was.
     */
    private int praiseCount;
    private String remark;
    private String state;
    private String title;
    private String top;
    private String update_time;
    private UserInfoBean userInfo;
    private String user_id;
    /**
     * cdn and file both hold CdnInfo elements and have no default, so each is null until set.
     */
    private List<CdnInfo> cdn;
    private List<CdnInfo> file;
    /**
     * Has a wildcard element type, so callers reading from getComments see only Object and cannot
     * add anything except null without a cast.
     */
    private List<?> comments;

    /**
     * Assigns all twenty-one arguments in declaration order without checks. Adjacent String
     * arguments such as del_flag and del_user_id can be swapped without a compile error. The
     * boolean, int, UserInfoBean and list positions are type-checked.
     */
    public HomeWorkInfo(String channel_id, String content, String create_time, String del_flag, String del_user_id, String id, boolean isPraise, String is_good, String is_question, String lesson_id, int praiseCount, String remark, String state, String title, String top, String update_time, UserInfoBean userInfo, String user_id, List<CdnInfo> cdn, List<CdnInfo> file, List<?> comments) {
        this.channel_id = channel_id;
        this.content = content;
        this.create_time = create_time;
        this.del_flag = del_flag;
        this.del_user_id = del_user_id;
        this.id = id;
        this.isPraise = isPraise;
        this.is_good = is_good;
        this.is_question = is_question;
        this.lesson_id = lesson_id;
        this.praiseCount = praiseCount;
        this.remark = remark;
        this.state = state;
        this.title = title;
        this.top = top;
        this.update_time = update_time;
        this.userInfo = userInfo;
        this.user_id = user_id;
        this.cdn = cdn;
        this.file = file;
        this.comments = comments;
    }

    /**
     * Leaves every reference field null, isPraise false and praiseCount 0. It is needed for
     * create-then-set use, because the other constructor removes Java's implicit default one.
     */
    public HomeWorkInfo() {
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getDel_user_id() {
        return del_user_id;
    }

    public void setDel_user_id(String del_user_id) {
        this.del_user_id = del_user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public String getIs_good() {
        return is_good;
    }

    public void setIs_good(String is_good) {
        this.is_good = is_good;
    }

    public String getIs_question() {
        return is_question;
    }

    public void setIs_question(String is_question) {
        this.is_question = is_question;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<CdnInfo> getCdn() {
        return cdn;
    }

    public void setCdn(List<CdnInfo> cdn) {
        this.cdn = cdn;
    }

    public List<CdnInfo> getFile() {
        return file;
    }

    public void setFile(List<CdnInfo> file) {
        this.file = file;
    }

    public List<?> getComments() {
        return comments;
    }

    /**
     * Accepts a list of any element type and keeps that reference, so later changes to the
     * caller's list are visible through getComments.
     */
    public void setComments(List<?> comments) {
        this.comments = comments;
    }

    /**
     * Declared static, so it can be created without a HomeWorkInfo instance. Both fields stay null
     * until set, and it overrides neither toString, equals nor hashCode.
     */
    public static class UserInfoBean {

        private String headimgurl;
        private String nickname;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
