// Stand-in for the Youzan shop SDK (shop service and its sign-in can't be had here): the shop session handed to the browser.
package com.youzan.sdk;

public class YouzanToken {
    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public void setCookieKey(String cookieKey) { this.cookieKey = cookieKey; }
    public void setCookieValue(String cookieValue) { this.cookieValue = cookieValue; }
    public String getCookieKey() { return cookieKey; }
    public String getCookieValue() { return cookieValue; }
}
