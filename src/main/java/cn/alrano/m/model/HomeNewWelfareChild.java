/*
 * Carries four text values for one item (an image reference, a price, a title and a label) through
 * plain getters and setters. Because it is Serializable and every field is a String, it can go
 * through Java object serialization as is.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class HomeNewWelfareChild implements Serializable {
    private String img;
    private String price;
    private String title;
    private String label;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
