/*
 * Holds one search result item as plain fields with getters and setters. It shares logo, title and
 * comment with BuySearchItemEntity, has intro where that class has desc, and spells the redirect
 * pair in underscore form where that class uses camelCase. Keyword, module type and the last flag
 * are not here.
 */
package cn.alrano.m.v41;

public class XhhBuySearchItemModel {
    private String logo;
    private String title;
    private String intro;
    private String comment;
    private String redirect_type;
    private String redirect_content;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_content() {
        return redirect_content;
    }

    public void setRedirect_content(String redirect_content) {
        this.redirect_content = redirect_content;
    }
}
