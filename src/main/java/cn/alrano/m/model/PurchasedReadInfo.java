/*
 * Data holder for one purchased reading item that implements Parcelable so it can travel in a
 * Bundle or Intent. writeToParcel() and the Parcel constructor read and write the same seven
 * fields in the same order. CREATOR is the entry point Android uses to rebuild an instance from a
 * Parcel.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchasedReadInfo implements Parcelable {

    private String date;
    private String desc;
    private String img;
    /**
     * Stored as an int, not a boolean, both in the object and in the Parcel.
     */
    private int is_try;
    private String periods;
    private int read_id;
    private String title;

    public PurchasedReadInfo(String date, String desc, String img, int is_try, String periods, int read_id, String title) {
        this.date = date;
        this.desc = desc;
        this.img = img;
        this.is_try = is_try;
        this.periods = periods;
        this.read_id = read_id;
        this.title = title;
    }

    public PurchasedReadInfo() {
    }

    @Override
    public String toString() {
        return "PurchasedReadInfo{" +
                "date='" + date + '\'' +
                ", desc='" + desc + '\'' +
                ", img='" + img + '\'' +
                ", is_try=" + is_try +
                ", periods='" + periods + '\'' +
                ", read_id=" + read_id +
                ", title='" + title + '\'' +
                '}';
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_try() {
        return is_try;
    }

    public void setIs_try(int is_try) {
        this.is_try = is_try;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public int getRead_id() {
        return read_id;
    }

    public void setRead_id(int read_id) {
        this.read_id = read_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is date, desc, img, is_try, periods, read_id, title. Any field added
        // here must be added at the same position in the Parcel constructor.
        dest.writeString(this.date);
        dest.writeString(this.desc);
        dest.writeString(this.img);
        dest.writeInt(this.is_try);
        dest.writeString(this.periods);
        dest.writeInt(this.read_id);
        dest.writeString(this.title);
    }

    /**
     * Reads in exactly the write order. A mismatch would give fields the wrong values, or read an
     * int where a string was written.
     */
    public PurchasedReadInfo(Parcel in) {
        this.date = in.readString();
        this.desc = in.readString();
        this.img = in.readString();
        this.is_try = in.readInt();
        this.periods = in.readString();
        this.read_id = in.readInt();
        this.title = in.readString();
    }

    /**
     * newArray builds a typed array of the requested size, and createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PurchasedReadInfo> CREATOR = new Parcelable.Creator<PurchasedReadInfo>() {
        @Override
        public PurchasedReadInfo[] newArray(int size) {
            return new PurchasedReadInfo[size];
        }

        @Override
        public PurchasedReadInfo createFromParcel(Parcel source) {
            return new PurchasedReadInfo(source);
        }
    };
}
