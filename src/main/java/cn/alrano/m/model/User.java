/*
 * Holds a user's profile as plain mutable fields: session token, ids, contact and child details,
 * chat-account credentials, school placement, and teacher and admin ids. Callers fill it in one of
 * two ways: through one of two positional constructors, or through the no-argument constructor
 * followed by setters. They read it back through getters. No method checks or derives anything
 * except the getter for the ambassador image, which falls back to an empty string. School, level,
 * province, city and zone are each held as a nested SchoolBean id/name pair.
 */
package cn.alrano.m.model;

/**
 * Title:用户信息
 */

@SuppressWarnings("unused")
public class User {

    private String token;
    private String uid;
    private String nickname;
    private String mobile;
    private String headimgurl;
    private String regist_time;
    private String baby_born;
    /**
     * Held as a primitive, so it reads 0 until a constructor or setBaby_sex assigns it.
     */
    private int baby_sex;
    /**
     * Has no setter or get-prefixed getter; only the two parameterised constructors assign it, and
     * only detailInfo() reads it.
     */
    private String detailInfo;
    private String title;
    private String register;
    private String hx_id;
    private String hx_password;
    private boolean userinfo_fill=false;// 是否填写过信息

    private String school_id;
    private String school_name;

    /**
     * teacher_id and appAdmin_id stay 0 unless the 21-argument constructor or their setters assign
     * them.
     */
    private int teacher_id;
    private int appAdmin_id;
    /**
     * Starts as an empty string, but setBoya_ambassador_img can still store null, which the getter
     * then hides.
     */
    private String boya_ambassador_img = "";
    /**
     * Leaves every field at its default: null strings and beans, 0 ints, userinfo_fill false and
     * an empty ambassador image.
     */
    public User() {

    }

    @Override
    public String toString() {
        // Most string values are wrapped in single quotes, so an unset one shows as 'null';
        // grader, classes and the five SchoolBean fields are not printed at all.
        return "User{" +
                "token='" + token + '\'' +
                ", uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", regist_time='" + regist_time + '\'' +
                ", baby_born='" + baby_born + '\'' +
                ", baby_sex=" + baby_sex +
                ", detailInfo='" + detailInfo + '\'' +
                ", title='" + title + '\'' +
                ", register='" + register + '\'' +
                ", hx_id='" + hx_id + '\'' +
                ", hx_password='" + hx_password + '\'' +
                ", school_id='" + school_id + '\'' +
                ", school_name='" + school_name + '\'' +
                ", userinfo_fill=" + userinfo_fill +
                ", appAdmin_id=" + appAdmin_id +
                ", teacher_id=" + teacher_id +
                ", boya_ambassador_img=" + boya_ambassador_img +
                '}';
    }

    /**
     * Arguments are positional and mostly Strings, so swapping two compiles without error. The
     * order is token and uid, then profile and child details, then register and chat credentials,
     * then school and the two int ids. grader, classes, the SchoolBean fields and the ambassador
     * image keep their defaults.
     */
    public User(String token, String uid, String nickname, String mobile, String headimgurl, String regist_time, String baby_born, int baby_sex, Country country_data, Country province_data, Country city_data, Country district_data, String detailInfo, String title, String register, String hx_id, String hx_password, String school_id, String school_name, int teacher_id, int appAdmin_id) {
        this.token = token;
        this.uid = uid;
        this.nickname = nickname;
        this.mobile = mobile;
        this.headimgurl = headimgurl;
        this.regist_time = regist_time;
        this.baby_born = baby_born;
        this.baby_sex = baby_sex;
        this.detailInfo = detailInfo;
        this.title = title;
        this.register = register;
        this.hx_id = hx_id;
        this.hx_password = hx_password;
        this.school_id = school_id;
        this.school_name = school_name;
        this.teacher_id = teacher_id;
        this.appAdmin_id = appAdmin_id;
    }

    /**
     * The argument order differs from the 21-argument form: register, hx_id and hx_password come
     * right after token, and title comes before detailInfo. School id and name, teacher_id and
     * appAdmin_id are left null or 0.
     */
    public User(String token, String register, String hx_id, String hx_password, String uid, String nickname, String mobile, String headimgurl, String regist_time, String baby_born, int baby_sex, Country country_data, Country province_data, Country city_data, Country district_data, String title, String detailInfo) {
        this.token = token;
        this.uid = uid;
        this.nickname = nickname;
        this.mobile = mobile;
        this.headimgurl = headimgurl;
        this.regist_time = regist_time;
        this.baby_born = baby_born;
        this.baby_sex = baby_sex;
        this.detailInfo = detailInfo;
        this.title = title;
        this.register = register;
        this.hx_id = hx_id;
        this.hx_password = hx_password;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * grader and classes are set only through their setters; neither constructor nor toString
     * touches them.
     */
    private String grader;

    private String classes;

    public String getGrader() {
        return grader;
    }

    public void setGrader(String grader) {
        this.grader = grader;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public boolean isUserinfo_fill() {
        return userinfo_fill;
    }

    public void setUserinfo_fill(boolean userinfo_fill) {
        this.userinfo_fill = userinfo_fill;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getAppAdmin_id() {
        return appAdmin_id;
    }

    public void setAppAdmin_id(int appAdmin_id) {
        this.appAdmin_id = appAdmin_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public String getHx_password() {
        return hx_password;
    }

    public void setHx_password(String hx_password) {
        this.hx_password = hx_password;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getRegist_time() {
        return regist_time;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public String getBaby_born() {
        return baby_born;
    }

    public void setBaby_born(String baby_born) {
        this.baby_born = baby_born;
    }

    public int getBaby_sex() {
        return baby_sex;
    }

    public void setBaby_sex(int baby_sex) {
        this.baby_sex = baby_sex;
    }

    /**
     * Returns the same field as getTitle().
     */
    public String title() {
        return title;
    }

    /**
     * The only read access to detailInfo; lacking a get prefix, it is not a bean-style getter.
     */
    public String detailInfo() {
        return detailInfo;
    }

    /**
     * Each SchoolBean field is null until its setter is called; neither constructor assigns them.
     */
    private SchoolBean school;

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    private SchoolBean level;
    private SchoolBean province;
    private SchoolBean city;
    private SchoolBean zone;

    public SchoolBean getLevel() {
        return level;
    }

    public void setLevel(SchoolBean level) {
        this.level = level;
    }

    public SchoolBean getProvince() {
        return province;
    }

    public void setProvince(SchoolBean province) {
        this.province = province;
    }

    public SchoolBean getCity() {
        return city;
    }

    public void setCity(SchoolBean city) {
        this.city = city;
    }

    public SchoolBean getZone() {
        return zone;
    }

    public void setZone(SchoolBean zone) {
        this.zone = zone;
    }

    /**
     * A plain id/name pair, static so it can be created without an enclosing User; the same type
     * serves for school, level, province, city and zone.
     */
    public static class SchoolBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getBoya_ambassador_img() {
        // Never returns null: after setBoya_ambassador_img(null) this yields "", while any other
        // stored value is returned unchanged.
        return boya_ambassador_img == null ? "" : boya_ambassador_img;
    }

    public void setBoya_ambassador_img(String boya_ambassador_img) {
        this.boya_ambassador_img = boya_ambassador_img;
    }
}
