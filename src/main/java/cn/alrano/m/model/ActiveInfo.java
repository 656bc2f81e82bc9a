/*
 * Holds nine String fields and moves them across Android Parcels. The Parcel constructor and
 * writeToParcel both handle the fields in one fixed order, begin_time through share_img. CREATOR
 * wires that constructor into the Parcelable machinery so the platform can rebuild instances.
 * Getters and setters read and replace single fields, and toString prints all nine.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动实体类
 */
public class ActiveInfo implements Parcelable {
    //图片地址:share_img
    //链接url:share_url
    private String begin_time;
    private String end_time;
    private String popup_img;
    private String share_intro;
    private String share_title;
    private String suspend_time;
    private String url;
    private String share_url;
    private String share_img;

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Prints every field wrapped in single quotes, so a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "ActiveInfo{" +
                "begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", popup_img='" + popup_img + '\'' +
                ", share_intro='" + share_intro + '\'' +
                ", share_title='" + share_title + '\'' +
                ", suspend_time='" + suspend_time + '\'' +
                ", url='" + url + '\'' +
                ", share_url='" + share_url + '\'' +
                ", share_img='" + share_img + '\'' +
                '}';
    }

    /**
     * Assigns the nine values in the order the fields are declared. All the parameters are
     * Strings, so a caller who swaps two arguments gets no compile error.
     */
    public ActiveInfo(String begin_time, String end_time, String popup_img, String share_intro, String share_title, String suspend_time, String url, String share_url, String share_img) {
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.popup_img = popup_img;
        this.share_intro = share_intro;
        this.share_title = share_title;
        this.suspend_time = suspend_time;
        this.url = url;
        this.share_url = share_url;
        this.share_img = share_img;
    }

    /**
     * Leaves every field null, for callers that fill it in through setters.
     */
    public ActiveInfo() {
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPopup_img() {
        return popup_img;
    }

    public void setPopup_img(String popup_img) {
        this.popup_img = popup_img;
    }

    public String getShare_intro() {
        return share_intro;
    }

    public void setShare_intro(String share_intro) {
        this.share_intro = share_intro;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getSuspend_time() {
        return suspend_time;
    }

    public void setSuspend_time(String suspend_time) {
        this.suspend_time = suspend_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Must read in exactly the order writeToParcel writes. The nine readString calls pair up one
     * by one with the writeString calls. Moving or adding a field in one place but not the other
     * shifts every later value into the wrong field.
     */
    public ActiveInfo(Parcel in) {
        begin_time = in.readString();
        end_time = in.readString();
        popup_img = in.readString();
        share_intro = in.readString();
        share_title = in.readString();
        suspend_time = in.readString();
        url = in.readString();
        share_url = in.readString();
        share_img = in.readString();
    }

    /**
     * Parcel uses this when unmarshalling: createFromParcel delegates to the Parcel constructor,
     * and newArray makes an empty typed array of the requested size.
     */
    public static final Creator<ActiveInfo> CREATOR = new Creator<ActiveInfo>() {
        @Override
        public ActiveInfo createFromParcel(Parcel in) {
            return new ActiveInfo(in);
        }

        @Override
        public ActiveInfo[] newArray(int size) {
            return new ActiveInfo[size];
        }
    };

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order and ignores flags. Null Strings pass through
     * writeString and come back as null on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(begin_time);
        dest.writeString(end_time);
        dest.writeString(popup_img);
        dest.writeString(share_intro);
        dest.writeString(share_title);
        dest.writeString(suspend_time);
        dest.writeString(url);
        dest.writeString(share_url);
        dest.writeString(share_img);
    }
}
