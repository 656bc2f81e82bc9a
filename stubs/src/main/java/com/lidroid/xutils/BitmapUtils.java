// Stand-in for xUtils 2's BitmapUtils. The app only makes one and sets its caches on; it never
// displays through it, so there is nothing to cache.
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {
    public BitmapUtils(Context context) {
    }

    public void configDiskCacheEnabled(boolean enabled) {
    }

    public void configMemoryCacheEnabled(boolean enabled) {
    }
}
