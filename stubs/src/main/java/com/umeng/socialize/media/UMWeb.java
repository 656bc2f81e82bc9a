// Stand-in for the Umeng share SDK (share and social sign-in services that can't be reached here): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String webUrl) {
        super(webUrl);
    }
}
