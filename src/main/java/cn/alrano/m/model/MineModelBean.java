/*
 * Holds the parsed Mine tab layout: a header background, the user block, two banner-shaped blocks
 * (photo and banner), and four menu lists that share one item type. The five boolean *Type fields
 * sit next to the parsed data and start false until something calls their setters, so a reader
 * should set them before checking them. UserBean, BannerBean and TextMenuBean are plain nested
 * holders with paired accessors. Each list may be null when its value is never set.
 */
package cn.alrano.m.model;

import java.util.List;

/**
 * The Mine tab layout (my/detailInfo). The *Type flags are set by MineFragment from what the reply holds.
 */
public class MineModelBean {
    /**
     * Header background reference, kept as a string.
     */
    private String header_bg;
    private UserBean user;
    /**
     * photo and banner share the BannerBean shape (icon, redirect type, link) but are stored and
     * read independently.
     */
    private BannerBean photo;
    private BannerBean banner;
    /**
     * All four menu lists use TextMenuBean items, so one item renderer can serve any of them.
     */
    private List<TextMenuBean> primary_menu;
    private List<TextMenuBean> secondary_menu;
    private List<TextMenuBean> text_menu;
    private List<TextMenuBean> link_menu;
    /**
     * Defaults to false; nothing in this class derives it from banner being present.
     */
    private boolean bannerType;
    private boolean photoType;
    private boolean primaryType;
    private boolean secondaryType;
    private boolean linkType;

    public String getHeader_bg() {
        return header_bg;
    }

    public void setHeader_bg(String header_bg) {
        this.header_bg = header_bg;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public BannerBean getPhoto() {
        return photo;
    }

    public void setPhoto(BannerBean photo) {
        this.photo = photo;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<TextMenuBean> getPrimary_menu() {
        return primary_menu;
    }

    public void setPrimary_menu(List<TextMenuBean> primary_menu) {
        this.primary_menu = primary_menu;
    }

    public List<TextMenuBean> getSecondary_menu() {
        return secondary_menu;
    }

    public void setSecondary_menu(List<TextMenuBean> secondary_menu) {
        this.secondary_menu = secondary_menu;
    }

    public List<TextMenuBean> getText_menu() {
        return text_menu;
    }

    public void setText_menu(List<TextMenuBean> text_menu) {
        this.text_menu = text_menu;
    }

    public List<TextMenuBean> getLink_menu() {
        return link_menu;
    }

    public void setLink_menu(List<TextMenuBean> link_menu) {
        this.link_menu = link_menu;
    }

    public boolean getBannerType() {
        return bannerType;
    }

    public void setBannerType(boolean bannerType) {
        this.bannerType = bannerType;
    }

    public void setPhotoType(boolean photoType) {
        this.photoType = photoType;
    }

    public boolean getPrimaryType() {
        return primaryType;
    }

    public void setPrimaryType(boolean primaryType) {
        this.primaryType = primaryType;
    }

    public boolean getSecondaryType() {
        return secondaryType;
    }

    public void setSecondaryType(boolean secondaryType) {
        this.secondaryType = secondaryType;
    }

    public boolean getLinkType() {
        return linkType;
    }

    public void setLinkType(boolean linkType) {
        this.linkType = linkType;
    }

    /**
     * Nickname and two image references, photo and member_photo, kept as separate strings.
     */
    public static class UserBean {
        private String nickname;
        private String photo;
        private String member_photo;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getMember_photo() {
            return member_photo;
        }

        public void setMember_photo(String member_photo) {
            this.member_photo = member_photo;
        }
    }

    /**
     * Here redirect_type is an int, whereas TextMenuBean holds redirect_type as a String, so
     * comparing the two needs a conversion.
     */
    public static class BannerBean {
        private String icon;
        /**
         * Reads as 0 when absent, the same as an explicit 0.
         */
        private int redirect_type;
        private String link;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getRedirect_type() {
            return redirect_type;
        }

        public void setRedirect_type(int redirect_type) {
            this.redirect_type = redirect_type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * One menu entry: icon, name, tag, value, tips, a redirect type and a link, all strings.
     */
    public static class TextMenuBean {
        private String icon;
        private String name;
        private String tag;
        private String value;
        private String tips;
        /**
         * Stored as text, unlike BannerBean's int redirect_type.
         */
        private String redirect_type;
        private String link;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getRedirect_type() {
            return redirect_type;
        }

        public void setRedirect_type(String redirect_type) {
            this.redirect_type = redirect_type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
