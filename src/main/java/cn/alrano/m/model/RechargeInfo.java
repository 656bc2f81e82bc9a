/*
 * Holds one recharge choice (its title, app_id, amounts, promotion text and goods_id) together
 * with an isSel flag, and implements Parcelable so it can be carried in an Android Parcel.
 * writeToParcel and the protected Parcel constructor move the same eight values in the same order,
 * and CREATOR lets the platform rebuild instances from that form.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeInfo implements Parcelable {
    /**
     * Fields start as empty strings rather than null, but the setters and the Parcel constructor
     * store whatever they receive, so null can still appear later.
     */
    String id = "";
    String title = "";
    String app_id = "";
    String pay_amount = "";
    String real_amount = "";
    String promotion = "";
    String goods_id = "";
    boolean isSel = false;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public RechargeInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    @Override
    public String toString() {
        return "RechargeInfo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", app_id='" + app_id + '\'' +
                ", pay_amount='" + pay_amount + '\'' +
                ", real_amount='" + real_amount + '\'' +
                ", promotion='" + promotion + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", isSel=" + isSel +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight values are written in this order, which the Parcel constructor must read in the
        // same order; a mismatch would put each later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.app_id);
        dest.writeString(this.pay_amount);
        dest.writeString(this.real_amount);
        dest.writeString(this.promotion);
        dest.writeString(this.goods_id);
        // The flag travels as one byte: true is written as 1, false as 0.
        dest.writeByte(this.isSel ? (byte) 1 : (byte) 0);
    }

    protected RechargeInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.app_id = in.readString();
        this.pay_amount = in.readString();
        this.real_amount = in.readString();
        this.promotion = in.readString();
        this.goods_id = in.readString();
        // Any nonzero byte reads back as true, so a written 1 gives isSel true and 0 gives false.
        this.isSel = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RechargeInfo> CREATOR = new Parcelable.Creator<RechargeInfo>() {
        @Override
        public RechargeInfo createFromParcel(Parcel source) {
            return new RechargeInfo(source);
        }

        @Override
        public RechargeInfo[] newArray(int size) {
            return new RechargeInfo[size];
        }
    };
}
