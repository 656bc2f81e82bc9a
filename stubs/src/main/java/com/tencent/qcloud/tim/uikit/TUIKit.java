// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): kit set-up.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    /** No IM connection is opened: every IM request answers that the service is unavailable. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs config) {
    }
}
