/*
 * Describes one service item of an album course as plain strings: type, title, intro, icon and
 * label, plus a list of strings and a redirect target. The redirect target is kept in two fields,
 * raw text in redirectContentString and the structured RedirectContent. Each setter writes only
 * its own field, so setting one form never changes the other. RedirectContent groups six strings
 * about a group: account, account description, category, description, image and keyword.
 */
package cn.alrano.m.v42;

import java.util.List;

public class XhhAlbumCourseServiceItemBean {
    private String type;
    private String title;
    private String intro;
    private String icon;
    private String label;
    /**
     * No default list is created, so getList returns null until setList is called.
     */
    private List<String> list;
    /**
     * Raw text form of the redirect target. A caller that parses it has to store the result with
     * setRedirectContent itself, because nothing here turns one form into the other.
     */
    private String redirectContentString;
    /**
     * Structured form of the redirect target, null until setRedirectContent runs.
     */
    private RedirectContent redirectContent;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getRedirectContentString() {
        return redirectContentString;
    }

    public void setRedirectContentString(String redirectContentString) {
        this.redirectContentString = redirectContentString;
    }

    public RedirectContent getRedirectContent() {
        return redirectContent;
    }

    public void setRedirectContent(RedirectContent redirectContent) {
        this.redirectContent = redirectContent;
    }

    /**
     * Structured redirect target with six group fields, all strings. Each field is null until its
     * setter runs, and the underscore names carry over into the getters and setters.
     */
    public static class RedirectContent {
        private String group_account;
        private String group_account_desc;
        private String group_category;
        private String group_desc;
        private String group_img;
        private String group_keyword;

        public String getGroup_account() {
            return group_account;
        }

        public void setGroup_account(String group_account) {
            this.group_account = group_account;
        }

        public String getGroup_account_desc() {
            return group_account_desc;
        }

        public void setGroup_account_desc(String group_account_desc) {
            this.group_account_desc = group_account_desc;
        }

        public void setGroup_category(String group_category) {
            this.group_category = group_category;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public String getGroup_img() {
            return group_img;
        }

        public void setGroup_img(String group_img) {
            this.group_img = group_img;
        }

        public String getGroup_keyword() {
            return group_keyword;
        }

        public void setGroup_keyword(String group_keyword) {
            this.group_keyword = group_keyword;
        }
    }
}
