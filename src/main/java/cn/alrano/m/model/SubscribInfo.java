/*
 * Carries a subscribed channel's last-update text, id and click count between Android components
 * as a Parcelable. writeToParcel writes the string and then the two ints, and the Parcel
 * constructor reads them back in that same order, which CREATOR relies on. The fields are public,
 * so callers may bypass the accessors.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订阅频道信息类
 */
public class SubscribInfo implements Parcelable {

    /**
     * 频道最后更新时间
     */
    public String item_last_update;
    /**
     * 频道ID
     */
    public int id;
    /**
     * 点击次数
     */
    public int click;

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }


    public String getItem_last_update() {
        return item_last_update;
    }

    public void setItem_last_update(String item_last_update) {
        this.item_last_update = item_last_update;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets all three values at once; the no-argument constructor instead leaves them null and 0.
     */
    public SubscribInfo(String item_last_update, int id, int click) {
        this.item_last_update = item_last_update;
        this.id = id;
        this.click = click;
    }

    public SubscribInfo() {
    }

    public static final Creator<SubscribInfo> CREATOR = new Creator<SubscribInfo>() {
        @Override
        public SubscribInfo[] newArray(int size) {
            return new SubscribInfo[size];
        }

        @Override
        public SubscribInfo createFromParcel(Parcel source) {
            return new SubscribInfo(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SubscribInfo{" +
                "item_last_update='" + item_last_update + '\'' +
                ", id=" + id +
                ", click=" + click +
                '}';
    }

    /**
     * Order is item_last_update, id, click, and it must stay identical to the reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item_last_update);
        dest.writeInt(id);
        dest.writeInt(click);

    }

    /**
     * Because id and click are both ints, swapping their reads would not fail but would silently
     * exchange the two values.
     */
    public SubscribInfo(Parcel source) {
        item_last_update = source.readString();
        id = source.readInt();
        click = source.readInt();

    }
}
