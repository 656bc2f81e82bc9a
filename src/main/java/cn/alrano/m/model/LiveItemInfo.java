/*
 * Describes one entry within a lesson: its own item_id plus the lesson fields it repeats, its
 * UrlInfo list, client_config and the int zuoye. LiveInfo writes a list of these with writeList,
 * which hands each entry to the writeToParcel here, and reads them back through CREATOR using this
 * class's loader. The write and read methods must keep the same field order, ending with
 * client_config and then zuoye.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveItemInfo implements Parcelable {
    private String title;
    private String lesson_id;
    private String item_id;
    private String channel_id;
    private List<UrlInfo> url;
    private String lesson_type;
    private String ppt_auto;
    private String live_client_select;
    private ClientConfigInfo client_config;
    /**
     * A primitive, so it is 0 until set and is sent as the last int in the parcel.
     */
    private int zuoye;

    public int getZuoye() {
        return zuoye;
    }

    public void setZuoye(int zuoye) {
        this.zuoye = zuoye;
    }

    public ClientConfigInfo getClient_config() {
        return client_config;
    }

    public void setClient_config(ClientConfigInfo client_config) {
        this.client_config = client_config;
    }

    public String getLive_client_select() {
        return live_client_select;
    }

    public void setLive_client_select(String live_client_select) {
        this.live_client_select = live_client_select;
    }

    public String getPpt_auto() {
        return ppt_auto;
    }

    public void setPpt_auto(String ppt_auto) {
        this.ppt_auto = ppt_auto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public List<UrlInfo> getUrl() {
        return url;
    }

    public void setUrl(List<UrlInfo> url) {
        this.url = url;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
    }

    /**
     * zuoye is printed inside quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "LiveItemInfo{" +
                "title='" + title + '\'' +
                ", lesson_id='" + lesson_id + '\'' +
                ", item_id='" + item_id + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", url=" + url +
                ", lesson_type='" + lesson_type + '\'' +
                ", ppt_auto='" + ppt_auto + '\'' +
                ", live_client_select='" + live_client_select + '\'' +
                ", client_config='" + client_config + '\'' +
                ", zuoye='" + zuoye + '\'' +
                '}';
    }

    /**
     * Keeps the given url list as is, without copying it.
     */
    public LiveItemInfo(String title, String lesson_id, String item_id, String channel_id, List<UrlInfo> url,
                        String lesson_type, String ppt_auto, String live_client_select, ClientConfigInfo client_config, int zuoye) {
        this.title = title;
        this.lesson_id = lesson_id;
        this.item_id = item_id;
        this.channel_id = channel_id;
        this.url = url;
        this.lesson_type = lesson_type;
        this.ppt_auto = ppt_auto;
        this.live_client_select = live_client_select;
        this.client_config = client_config;
        this.zuoye = zuoye;
    }

    /**
     * Leaves all references null and zuoye at 0.
     */
    public LiveItemInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor: title, lesson_id, item_id, channel_id,
     * url, lesson_type, ppt_auto, live_client_select, client_config, zuoye.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(lesson_id);
        dest.writeString(item_id);
        dest.writeString(channel_id);
        dest.writeList(url);
        dest.writeString(lesson_type);
        dest.writeString(ppt_auto);
        dest.writeString(live_client_select);
        // The 1 is passed to client_config's own writeToParcel as its flags, while LiveInfo passes
        // 0 for the same field.
        dest.writeParcelable(client_config, 1);
        dest.writeInt(zuoye);
    }

    /**
     * Mirrors writeToParcel field by field; any change to one needs the same change to the other.
     */
    public LiveItemInfo(Parcel in) {
        title = in.readString();
        lesson_id = in.readString();
        item_id = in.readString();
        channel_id = in.readString();
        // Yields an ArrayList, or null when a null list was written.
        url = in.readArrayList(UrlInfo.class.getClassLoader());
        lesson_type = in.readString();
        ppt_auto = in.readString();
        live_client_select = in.readString();
        client_config = in.readParcelable(ClientConfigInfo.class.getClassLoader());
        // Read last because it was written last; reading it earlier would pull the wrong bytes
        // into every later field.
        zuoye = in.readInt();
    }

    /**
     * The static field Parcel.readArrayList in LiveInfo uses to turn each entry back into a
     * LiveItemInfo.
     */
    public static final Creator<LiveItemInfo> CREATOR = new Creator<LiveItemInfo>() {
        @Override
        public LiveItemInfo createFromParcel(Parcel in) {
            return new LiveItemInfo(in);
        }

        @Override
        public LiveItemInfo[] newArray(int size) {
            return new LiveItemInfo[size];
        }

    };
}
