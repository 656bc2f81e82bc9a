/*
 * Wraps one url string in a Serializable type, so Java serialization can carry it.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class UrlInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
