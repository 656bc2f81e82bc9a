/*
 * Holds a nick_name, a name and an int is_oauth flag with plain getters and setters. It has no
 * parcel or serialization code, so any conversion to or from other formats happens outside it.
 */
package cn.alrano.m.model;

public class OauthInfo {
    private String nick_name;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Prints is_oauth and name only; nick_name is left out of this text.
     */
    @Override
    public String toString() {
        return "OauthInfo{" +
                "is_oauth=" + is_oauth +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * A primitive, so it reads 0 until set.
     */
    private int is_oauth;
    private String name; //名字



    /**
     * Leaves both strings null and is_oauth at 0.
     */
    public OauthInfo() {

    }

    /**
     * Sets is_oauth and name but leaves nick_name null.
     */
    public OauthInfo(int is_oauth, String name) {
        this.is_oauth = is_oauth;
        this.name = name;
    }

    public int getIs_oauth() {
        return is_oauth;
    }

    public void setIs_oauth(int is_oauth) {
        this.is_oauth = is_oauth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
