// Stand-in for the Umeng share SDK (share and social sign-in services that can't be reached here): an image to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String imageUrl) {
        super(imageUrl);
    }
}
