/*
 * A plain Serializable bean with one getter and setter per field and no logic of its own.
 * Serializable lets it travel in an Intent or Bundle extra. No setter validates its input: strings
 * may be null, and any int is stored exactly as given.
 */
package cn.alrano.m.adlibrary.bean;

import java.io.Serializable;

/**
 * 弹窗广告的一项: 图片地址, 跳转内容(adId) 与跳转类型(type 为整数类型, type2 为字符串类型)
 */
public class AdInfo implements Serializable {
    private String adId;
    private String activityImg;
    private int activityImgId;
    private int type;
    private String type2;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public int getActivityImgId() {
        return activityImgId;
    }

    public void setActivityImgId(int activityImgId) {
        this.activityImgId = activityImgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }
}
