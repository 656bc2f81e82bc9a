/*
 * Carries four string fields of an album entry and can be passed between Android components as a
 * Parcel. writeToParcel writes the fields in declaration order and the protected Parcel
 * constructor reads them back in that same order, with CREATOR joining the two. Nothing here
 * checks the values, so any of them may be null.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewAlbumInfo implements Parcelable {
    private String aublmimg;
    private String aublmtitle;
    private String aublmid;
    private String aublmslogan;

    public String getAublmimg() {
        return aublmimg;
    }

    public void setAublmimg(String aublmimg) {
        this.aublmimg = aublmimg;
    }

    public String getAublmtitle() {
        return aublmtitle;
    }

    public void setAublmtitle(String aublmtitle) {
        this.aublmtitle = aublmtitle;
    }

    public String getAublmid() {
        return aublmid;
    }

    public void setAublmid(String aublmid) {
        this.aublmid = aublmid;
    }

    public String getAublmslogan() {
        return aublmslogan;
    }

    public void setAublmslogan(String aublmslogan) {
        this.aublmslogan = aublmslogan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes aublmimg, aublmtitle, aublmid, aublmslogan in that order; null strings are written as
     * null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aublmimg);
        dest.writeString(this.aublmtitle);
        dest.writeString(this.aublmid);
        dest.writeString(this.aublmslogan);
    }

    /**
     * Leaves all four fields null until the setters are called.
     */
    public NewAlbumInfo() {
    }

    /**
     * Protected, so outside code builds instances from a Parcel only through CREATOR; it must read
     * the fields in the order writeToParcel wrote them.
     */
    protected NewAlbumInfo(Parcel in) {
        this.aublmimg = in.readString();
        this.aublmtitle = in.readString();
        this.aublmid = in.readString();
        this.aublmslogan = in.readString();
    }

    /**
     * Looked up by Android under this exact name when restoring NewAlbumInfo objects.
     */
    public static final Parcelable.Creator<NewAlbumInfo> CREATOR = new Parcelable.Creator<NewAlbumInfo>() {
        @Override
        public NewAlbumInfo createFromParcel(Parcel source) {
            return new NewAlbumInfo(source);
        }

        @Override
        public NewAlbumInfo[] newArray(int size) {
            return new NewAlbumInfo[size];
        }
    };
}
