/*
 * Holds an image string, one nested LinkBean, a list of DataBean rows and a boolean next flag in
 * one object. The outer object keeps only references, so the LinkBean and list passed to setLink
 * and setData are the same objects the getters later return. Every field starts at its Java
 * default: null for image, link and data, and false for next.
 */
package cn.alrano.m.model;

import java.util.List;

public class TypeListBean {
    private String image;
    private LinkBean link;
    private List<DataBean> data;
    /**
     * This is primitive, so it reads false when never set, and a caller cannot tell an explicit
     * false from a value that was never supplied.
     */
    private boolean next;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    /**
     * This returns null, not an empty list, when setData was never called, so callers that loop
     * over the rows must check for null first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    /**
     * Because the class is static, a LinkBean can be created and used without an enclosing
     * TypeListBean instance; it holds two text values, link and link_type.
     */
    public static class LinkBean {
        private String link;
        private String link_type;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }
    }

    /**
     * A static nested row type with twelve fields and matching accessors. Every field is a String
     * that starts as null, including ones such as number, price and inline_price, and no
     * arithmetic or format checks happen here.
     */
    public static class DataBean {
        private String id;
        private String content_id;
        private String title;
        private String ktitle;
        private String intro;
        private String type;
        private String tag_image;
        private String color;
        private String number;
        private String logo;
        private String price;
        private String inline_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKtitle() {
            return ktitle;
        }

        public void setKtitle(String ktitle) {
            this.ktitle = ktitle;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTag_image() {
            return tag_image;
        }

        public void setTag_image(String tag_image) {
            this.tag_image = tag_image;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getInline_price() {
            return inline_price;
        }

        public void setInline_price(String inline_price) {
            this.inline_price = inline_price;
        }
    }
}
