/*
 * Holds a list of BannerItemEntity values together with one HomeLocation as a single
 * CommonViewEntity. Java serialization of an instance also needs both referenced types to be
 * Serializable, or it throws NotSerializableException.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

/**
 * 同一次下拉加载的Banner集合
 */
public class BannerMultiEntity extends CommonViewEntity implements Serializable{
    private HomeLocation location;
    private List<BannerItemEntity> bannerList;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public List<BannerItemEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerItemEntity> bannerList) {
        this.bannerList = bannerList;
    }
}
