/*
 * Holds the wxRemindBind reply: the name and image of the account to follow, and whether the user
 * has bound WeChat and subscribed. fastjson fills it through its setters.
 */
package cn.alrano.m.v41;

import java.io.Serializable;

public class XhhStreamWechatModel implements Serializable{
    private String subscribe_media;
    private String subscribe_name;
    private boolean bind;

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Declared below its accessors; the field order has no effect on parsing.
     */
    private boolean subscribe;

    public String getSubscribe_media() {
        return subscribe_media;
    }

    public void setSubscribe_media(String subscribe_media) {
        this.subscribe_media = subscribe_media;
    }

    public String getSubscribe_name() {
        return subscribe_name;
    }

    public void setSubscribe_name(String subscribe_name) {
        this.subscribe_name = subscribe_name;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
