/*
 * Carries a string, charStr, and an int, dp_type, through an Android Parcel. The fields are public
 * and set directly; writeToParcel sends charStr then dp_type, and the Parcel constructor must read
 * them back in that same order.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SentenceRealTimeEntity implements Parcelable {

    public String charStr;
    public int dp_type;

    /**
     * Leaves charStr null and dp_type 0 until assigned.
     */
    public SentenceRealTimeEntity() {
    }

    protected SentenceRealTimeEntity(Parcel in) {
        charStr = in.readString();
        dp_type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(charStr);
        dest.writeInt(dp_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<SentenceRealTimeEntity> CREATOR = new Creator<SentenceRealTimeEntity>() {
        @Override
        public SentenceRealTimeEntity createFromParcel(Parcel in) {
            return new SentenceRealTimeEntity(in);
        }

        @Override
        public SentenceRealTimeEntity[] newArray(int size) {
            return new SentenceRealTimeEntity[size];
        }
    };
}
