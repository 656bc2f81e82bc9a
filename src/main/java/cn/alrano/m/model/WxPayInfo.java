/*
 * Holds the fields of a WeChat Pay app payment request: app id, partner id, prepay id, nonce,
 * timestamp, package, sign and extra data. It overrides accessors inherited through FileInfo, so
 * code that uses the FileInfo type gets these values. Each setter stores into a lower-case field
 * here and each getter reads it back, except getPackageValue, which returns a constant. It is
 * Serializable with a fixed serialVersionUID.
 */
package cn.alrano.m.model;

import android.os.Parcelable;

import java.io.Serializable;

public class WxPayInfo extends FileInfo implements Serializable, Parcelable {

    private String partnerid;

    @Override
    public String getPartnerId() {
        return partnerid;
    }

    @Override
    public void setPartnerId(String partnerId) {
        this.partnerid = partnerId;
    }

    private String appid;

    @Override
    public String getAppId() {
        return appid;
    }

    @Override
    public void setAppId(String appId) {
        this.appid = appId;
    }

    private String prepayid;

    @Override
    public String getPrepayId() {
        return prepayid;
    }

    @Override
    public void setPrepayId(String prepayId) {
        this.prepayid = prepayId;
    }

    private String noncestr;

    @Override
    public String getNonceStr() {
        return noncestr;
    }

    @Override
    public void setNonceStr(String nonceStr) {
        this.noncestr = nonceStr;
    }

    private String timestamp;

    @Override
    public String getTimeStamp() {
        return timestamp;
    }

    @Override
    public void setTimeStamp(String timeStamp) {
        this.timestamp = timeStamp;
    }

    private String packageValue;

    // The package value sent to WeChat Pay is always the fixed "Sign=WXPay".
    @Override
    public String getPackageValue() {
        return "Sign=WXPay";
    }

    @Override
    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    private String sign;

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public void setSign(String sign) {
        this.sign = sign;
    }

    private String extData;

    @Override
    public String getExtData() {
        return extData;
    }

    @Override
    public void setExtData(String extData) {
        this.extData = extData;
    }

    /**
     * Returns the serialVersionUID constant declared at the end of the class.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Prints the stored packageValue field, which is what setPackageValue set, not the
        // constant that getPackageValue returns.
        return "WxPayInfo [appid=" + appid + ", partnerid=" + partnerid
                + ", prepayid=" + prepayid + ", package=" + packageValue
                + ", noncestr=" + noncestr + ", timestamp=" + timestamp
                + ", sign=" + sign + "]";
    }

    /**
     * Changing this value makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3089506133528905381L;

}
