/*
 * Result holder for one answer that Android can pass between components as a Parcelable.
 * writeToParcel flattens the fields, and CREATOR rebuilds a bean through the Parcel constructor.
 * The two must stay in step, because a Parcel stores no field names and is read back purely by
 * position.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerResultBean implements Parcelable {
    /**
     * An int here, unlike the String star_num of the list entries, so it is parcelled with
     * writeInt and readInt.
     */
    private int star_num; // 获得之星数
    private String intro; // evaluation
    private String msg;
    private String award_integral_msg;
    private String link;
    private String head_img;
    private String status;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAward_integral_msg() {
        return award_integral_msg;
    }

    public void setAward_integral_msg(String award_integral_msg) {
        this.award_integral_msg = award_integral_msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is star_num, intro, link, msg, award_integral_msg, head_img, status,
        // which differs from the declaration order. The Parcel constructor reads in exactly this
        // order, so any added field must go at the same position on both sides.
        dest.writeInt(this.star_num);
        dest.writeString(this.intro);
        dest.writeString(this.link);
        dest.writeString(this.msg);
        dest.writeString(this.award_integral_msg);
        dest.writeString(this.head_img);
        dest.writeString(this.status);
    }

    public AnswerResultBean() {
    }

    protected AnswerResultBean(Parcel in) {
        this.star_num = in.readInt();
        this.intro = in.readString();
        this.link = in.readString();
        this.msg = in.readString();
        this.award_integral_msg = in.readString();
        this.head_img = in.readString();
        this.status = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class. newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<AnswerResultBean> CREATOR = new Parcelable.Creator<AnswerResultBean>() {
        @Override
        public AnswerResultBean createFromParcel(Parcel source) {
            return new AnswerResultBean(source);
        }

        @Override
        public AnswerResultBean[] newArray(int size) {
            return new AnswerResultBean[size];
        }
    };
}
