/*
 * Holds one entry with an id, an image, a target URL and a nested list of HomeRankingSubChild
 * items. The class is Serializable, but writing it that way also needs that list and each of its
 * elements to be serializable.
 */
package cn.alrano.m.model;

import java.util.List;
import java.io.Serializable;

public class HomeRankingChild implements Serializable {
    private String id;
    private String img;
    private String target_url;
    private List<HomeRankingSubChild> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public List<HomeRankingSubChild> getList() {
        return list;
    }

    public void setList(List<HomeRankingSubChild> list) {
        this.list = list;
    }
}
