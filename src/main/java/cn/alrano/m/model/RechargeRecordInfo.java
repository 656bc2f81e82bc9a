/*
 * Holds one recharge record (record_id, title, status, amount and gmt_payment, all as text) and
 * implements Parcelable so it can cross an Android Parcel. The getters turn a null field into an
 * empty string. toString and writeToParcel read the fields directly, so a raw null survives in
 * those two paths.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeRecordInfo implements Parcelable {
    String record_id = "";
    String title = "";
    String status = "";
    String amount = "";
    String gmt_payment = "";

    /**
     * Leaves every field at its empty-string default.
     */
    public RechargeRecordInfo() {
    }

    public String getRecord_id() {
        // Example: after setRecord_id(null) this returns "", whereas toString shows
        // record_id='null'.
        return record_id == null ? "" :record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getTitle() {
        return title ==  null ? "" :title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status ==  null ? "" :status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount ==  null ? "" :amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGmt_payment() {
        return gmt_payment ==  null ? "" :gmt_payment;
    }

    public void setGmt_payment(String gmt_payment) {
        this.gmt_payment = gmt_payment;
    }

    @Override
    public String toString() {
        return "RechargeRecordInfo{" +
                "record_id='" + record_id + '\'' +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", amount='" + amount + '\'' +
                ", gmt_payment='" + gmt_payment + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings go out in this order and the Parcel constructor reads them back in the same
        // order; a null field is written as null and comes back null, and only the getters mask
        // it.
        dest.writeString(this.record_id);
        dest.writeString(this.title);
        dest.writeString(this.status);
        dest.writeString(this.amount);
        dest.writeString(this.gmt_payment);
    }

    protected RechargeRecordInfo(Parcel in) {
        this.record_id = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        this.amount = in.readString();
        this.gmt_payment = in.readString();
    }

    public static final Parcelable.Creator<RechargeRecordInfo> CREATOR = new Parcelable.Creator<RechargeRecordInfo>() {
        @Override
        public RechargeRecordInfo createFromParcel(Parcel source) {
            return new RechargeRecordInfo(source);
        }

        @Override
        public RechargeRecordInfo[] newArray(int size) {
            return new RechargeRecordInfo[size];
        }
    };
}
