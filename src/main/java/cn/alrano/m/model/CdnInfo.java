/*
 * Wraps a single url string, stored and returned unchanged.
 */
package cn.alrano.m.model;

public class CdnInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
