/*
 * Parcelable wrapper around a single url string, built empty, from a url, or from a Parcel.
 * writeToParcel writes only that string, so the Parcel constructor reads exactly one string back.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配置数据
 */

public class ClientConfigInfo implements Parcelable{
    private String url;

    public ClientConfigInfo() {
    }

    public ClientConfigInfo(String url) {
        this.url = url;
    }

    /**
     * Public, unlike the protected Parcel constructors of the other models here, so any code can
     * build one directly from a Parcel positioned at its url.
     */
    public ClientConfigInfo(Parcel in) {
        url = in.readString();
    }

    @Override
    public String toString() {
        return "ClientConfigInfo{" +
                "url='" + url + '\'' +
                '}';
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Parcelable.Creator<ClientConfigInfo> CREATOR = new Parcelable.Creator<ClientConfigInfo>() {
        @Override
        public ClientConfigInfo createFromParcel(Parcel in) {
            return new ClientConfigInfo(in);
        }

        @Override
        public ClientConfigInfo[] newArray(int size) {
            return new ClientConfigInfo[size];
        }
    };
}
