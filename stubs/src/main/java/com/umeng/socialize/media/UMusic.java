// Stand-in for the Umeng share SDK (share and social sign-in services that can't be reached here): a piece of music to share.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private String targetUrl;

    public UMusic(String musicUrl) {
        super(musicUrl);
    }

    public void setmTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
}
