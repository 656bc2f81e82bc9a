// Stand-in for the ShanYan one-key sign-in SDK (sign-in service that can't be reached here): init and the auth page answer failure, so the app signs in its own way.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Code and text of every answer: the sign-in service can't be reached (1000 would be success). */
    public static final int CODE_UNAVAILABLE = 1023;
    public static final String DESC_UNAVAILABLE = "one-key sign-in service unavailable";

    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) handler.post(() -> listener.getInitStatus(CODE_UNAVAILABLE, DESC_UNAVAILABLE));
    }

    /** The auth page can't be opened: only the open listener hears it; no sign-in result follows. */
    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) handler.post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, DESC_UNAVAILABLE));
    }

    /** Clicks come from the auth page, which never opens. */
    public void setActionListener(ActionListener listener) {
    }

    /** The look of the auth page, which never opens. */
    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }
}
