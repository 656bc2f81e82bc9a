// Stand-in for the Youzan shop SDK (shop service and its sign-in can't be had here): goods the page shares.
package com.youzan.sdk.model.goods;

public class GoodsShareModel {
    private String title;
    private String desc;
    private String link;
    private String imgUrl;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getLink() { return link; }
    public String getImgUrl() { return imgUrl; }
}
