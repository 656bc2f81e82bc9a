/*
 * Holds one daily-update entry as three Strings, a title and a redirect type and content pair, all
 * null until set. It is the element type of HomeDailyUpdateEntity's item list.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class HomeDailyUpdateChild implements Serializable {
    private String title;
    private String redirect_type;
    private String redirect_content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
