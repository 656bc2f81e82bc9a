/*
 * Holds one lesson's details, its list of LiveItemInfo entries and its UrlInfo list, and lets
 * Android pass the whole tree between components as a Parcel. writeToParcel and the Parcel
 * constructor form a pair: fields are written and read back strictly in the same sequence, so
 * adding or moving a field means changing both in step. The nested lists and client_config are
 * carried by their own Parcelable code, found through their class loaders. The isExpan flag lives
 * only in memory and is never written, so a copy built from a Parcel always starts with it false.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LiveInfo implements Parcelable {
    private String lesson_id;
    private String title;
    private String teacher;
    private String live_time;
    private String logo;
    private String channel_id;
    private List<UrlInfo> url;
    /**
     * Starts as an empty list so an object made with the no-arg constructor has a non-null list;
     * setList, the full constructor or a Parcel that held a null list can still leave it null.
     */
    private List<LiveItemInfo> list = new ArrayList<>();
    /**
     * In-memory state only: it is not part of the parcel and is reset to this false default in any
     * copy read back from a Parcel.
     */
    private boolean isExpan = false;
    private String lesson_type;
    private String book;
    private String group;
    private String book_link;
    private String arrange_type;
    private String ppt_auto;
    private String live_client_select;
    /**
     * Sent as a nested Parcelable, so ClientConfigInfo must implement its own parcel format and
     * CREATOR.
     */
    private ClientConfigInfo client_config;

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

    public String getArrange_type() {
        return arrange_type;
    }

    public void setArrange_type(String arrange_type) {
        this.arrange_type = arrange_type;
    }

    public String getBook_link() {
        return book_link;
    }

    public void setBook_link(String book_link) {
        this.book_link = book_link;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }


    /**
     * Leaves every field null except list, which is empty, and isExpan, which is false; callers
     * fill the object through the setters.
     */
    public LiveInfo() {

    }

    /**
     * Stores each argument as given, so the url and list passed in are shared with the caller
     * rather than copied.
     */
    public LiveInfo(String lesson_id, String title, String teacher, String live_time, String logo, List<UrlInfo> url,
                    List<LiveItemInfo> list, String channel_id, boolean isExpan, String lesson_type,
                    String book, String group, BookInfo book_info, GroupInfo group_info, String book_link, String arrange_type, String ppt_auto, String live_client_select,
                    ClientConfigInfo client_config) {
        this.lesson_id = lesson_id;
        this.title = title;
        this.teacher = teacher;
        this.live_time = live_time;
        this.logo = logo;
        this.url = url;
        this.list = list;
        this.channel_id = channel_id;
        this.isExpan = isExpan;
        this.lesson_type = lesson_type;
        this.book = book;
        this.group = group;
        this.book_link = book_link;
        this.arrange_type =arrange_type;
        this.ppt_auto =ppt_auto;
        this.live_client_select = live_client_select;
        this.client_config = client_config;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object
     * directly.
     */
    public List<LiveItemInfo> getList() {
        return list;
    }

    public void setList(List<LiveItemInfo> list) {
        this.list = list;
    }

    public boolean isExpan() {
        return isExpan;
    }

    public void setExpan(boolean expan) {
        isExpan = expan;
    }

    public List<UrlInfo> getUrl() {
        return url;
    }

    public void setUrl(List<UrlInfo> url) {
        this.url = url;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
    }

    /**
     * Unlike the parcel, this text includes isExpan.
     */
    @Override
    public String toString() {
        return "LiveInfo{" +
                "lesson_id='" + lesson_id + '\'' +
                ", title='" + title + '\'' +
                ", teacher='" + teacher + '\'' +
                ", live_time='" + live_time + '\'' +
                ", logo='" + logo + '\'' +
                ", url=" + url +
                ", list=" + list +
                ", channel_id='" + channel_id + '\'' +
                ", isExpan=" + isExpan +
                ", lesson_type='" + lesson_type + '\'' +
                ", book='" + book + '\'' +
                ", group='" + group + '\'' +
                ", book_link='" + book_link + '\'' +
                ", arrange_type='" + arrange_type + '\'' +
                ", ppt_auto='" + ppt_auto + '\'' +
                ", live_client_select='" + live_client_select + '\'' +
                ", client_config='" + client_config + '\'' +
                '}';
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence below is the wire format read by the Parcel constructor: lesson_id, title,
     * teacher, live_time, logo, channel_id, url, list, then the remaining strings and
     * client_config last; the flags argument is not passed on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lesson_id);
        dest.writeString(title);
        dest.writeString(teacher);
        dest.writeString(live_time);
        dest.writeString(logo);
        dest.writeString(channel_id);
        // writeList records a null list as a marker, so a null url comes back as null; for
        // non-null lists each Parcelable element is written through its own writeToParcel.
        dest.writeList(url);
        dest.writeList(list);
        dest.writeString(lesson_type);
        dest.writeString(book);
        dest.writeString(group);
        dest.writeString(book_link);
        dest.writeString(arrange_type);
        dest.writeString(ppt_auto);
        dest.writeString(live_client_select);
        dest.writeParcelable(client_config, 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reading one field out of place would shift
     * every later value into the wrong field.
     */
    public LiveInfo(Parcel in) {
        lesson_id = in.readString();
        title = in.readString();
        teacher = in.readString();
        live_time = in.readString();
        logo = in.readString();
        channel_id = in.readString();
        // The UrlInfo class loader lets the parcel find that type's CREATOR; the result is an
        // ArrayList, or null if a null list was written.
        url = in.readArrayList(UrlInfo.class.getClassLoader());
        // Replaces the empty list from the field initializer with the list held in the parcel.
        list = in.readArrayList(LiveItemInfo.class.getClassLoader());
        lesson_type = in.readString();
        book = in.readString();
        group = in.readString();
        book_link = in.readString();
        arrange_type = in.readString();
        ppt_auto = in.readString();
        live_client_select = in.readString();
        // Returns null when a null client_config was written.
        client_config = in.readParcelable(ClientConfigInfo.class.getClassLoader());
    }

    /**
     * Android finds this static field by its name when it rebuilds a LiveInfo from a Parcel, for
     * example as an element of a list or an extra.
     */
    public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel in) {
            return new LiveInfo(in);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new LiveInfo[size];
        }

    };
}
