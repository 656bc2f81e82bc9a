/*
 * Parcelable data holder for one classify item: an id, image, intro, listen flag, item id,
 * redirect type and title. Instances come from the full constructor, from the empty one plus
 * setters, or from CREATOR reading a Parcel. writeToParcel and the Parcel constructor must use the
 * same field order, which here matches the declaration order.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassifyInfo implements Parcelable{
    /**
     * An int here, so the Parcel carries it with writeInt. BannerSingleEntity and BookEntity keep
     * album_id as a String instead.
     */
    private int album_id;
    private String image;
    private String intro;
    private boolean is_allow_listen;
    private String item_id;
    private String redirect_type;
    private String title;

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isIs_allow_listen() {
        return is_allow_listen;
    }

    public void setIs_allow_listen(boolean is_allow_listen) {
        this.is_allow_listen = is_allow_listen;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ClassifyInfo(int album_id, String image, String intro, boolean is_allow_listen, String item_id, String redirect_type, String title) {
        this.album_id = album_id;
        this.image = image;
        this.intro = intro;
        this.is_allow_listen = is_allow_listen;
        this.item_id = item_id;
        this.redirect_type = redirect_type;
        this.title = title;
    }

    public ClassifyInfo() {
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while the int and boolean are not, for example
        // album_id=3, image='a.png'. A null string prints as 'null' inside the quotes.
        return "ClassifyInfo{" + "album_id=" + album_id + ", image='" + image + '\'' + ", intro='" + intro + '\'' +
                ", is_allow_listen=" + is_allow_listen + ", item_id='" + item_id + '\'' + ", redirect_type='" +
                redirect_type + '\'' + ", title='" + title + '\'' + '}';
    }

    protected ClassifyInfo(Parcel in) {
        album_id = in.readInt();
        image = in.readString();
        intro = in.readString();
        // The flag travels through the Parcel as one byte, and any non-zero byte reads back as
        // true.
        is_allow_listen = in.readByte() != 0;
        item_id = in.readString();
        redirect_type = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(album_id);
        dest.writeString(image);
        dest.writeString(intro);
        // Writes 1 for true and 0 for false, matching the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (is_allow_listen ? 1 : 0));
        dest.writeString(item_id);
        dest.writeString(redirect_type);
        dest.writeString(title);
    }

    /**
     * Android finds this under the fixed name CREATOR. createFromParcel delegates to the protected
     * Parcel constructor, which is otherwise reachable only from this package and from subclasses.
     */
    public static final Parcelable.Creator<ClassifyInfo> CREATOR = new Parcelable.Creator<ClassifyInfo>() {
        @Override
        public ClassifyInfo createFromParcel(Parcel in) {
            return new ClassifyInfo(in);
        }

        @Override
        public ClassifyInfo[] newArray(int size) {
            return new ClassifyInfo[size];
        }
    };
}
