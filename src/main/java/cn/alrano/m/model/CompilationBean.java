/*
 * Groups an item's data in the nested DataBean; the outer class has no fields of its own and only
 * scopes it. DataBean combines identifiers (id, gid), display data (a title, an image list and a
 * SubBean list), four boolean flags, an int pay type, two url strings, two prices and a button of
 * type SpecialBean.ButtonBean. Each SubBean describes one child entry by id, content id, title,
 * intro, type, number, price and logo. Every accessor passes values through unchanged.
 */
package cn.alrano.m.model;

import java.util.List;

/**
 * Has no fields or methods; DataBean is reached as CompilationBean.DataBean.
 */
public class CompilationBean {

    public static class DataBean {
        private String id;
        private String gid;
        private String title;
        /**
         * A list of image strings stored by reference; it may be null when never set.
         */
        private List<String> image;
        /**
         * Stored and returned as the same list instance, so edits made through the getter are seen
         * by every holder of this bean.
         */
        private List<SubBean> sub;
        /**
         * The four booleans start false and change only through their setters; no method here
         * derives one from another.
         */
        private boolean send_share;
        private boolean is_buy;
        private boolean is_member;
        private boolean next;
        /**
         * Primitive int that reads 0 until set; the codes it can take are not defined here.
         */
        private int pay_type;
        private String youzan_url;
        private String member_url;
        /**
         * Both prices are text, so any comparison or sum needs parsing with a guard for null or
         * non-numeric values.
         */
        private String price;
        private String member_price;
        /**
         * Typed as SpecialBean's nested ButtonBean, so this bean depends on that class.
         */
        private SpecialBean.ButtonBean button;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        public boolean isSend_share() {
            return send_share;
        }

        public void setSend_share(boolean send_share) {
            this.send_share = send_share;
        }

        public boolean isIs_buy() {
            return is_buy;
        }

        public void setIs_buy(boolean is_buy) {
            this.is_buy = is_buy;
        }

        /**
         * Returns is_member. Unlike isIs_buy, it is not named with an is prefix.
         */
        public boolean is_member() {
            return is_member;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getYouzan_url() {
            return youzan_url;
        }

        public void setYouzan_url(String youzan_url) {
            this.youzan_url = youzan_url;
        }

        public String getMember_url() {
            return member_url;
        }

        public void setMember_url(String member_url) {
            this.member_url = member_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public SpecialBean.ButtonBean getButton() {
            return button;
        }

        public void setButton(SpecialBean.ButtonBean button) {
            this.button = button;
        }

        /**
         * One child entry. inline_price is text like the parent's prices, and number is a string
         * too.
         */
        public static class SubBean {
            private String id;
            private String content_id;
            private String title;
            private String intro;
            /**
             * Free text; the class maps it to no behavior.
             */
            private String type;
            private String number;
            private String inline_price;
            private String logo;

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

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getInline_price() {
                return inline_price;
            }

            public void setInline_price(String inline_price) {
                this.inline_price = inline_price;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
