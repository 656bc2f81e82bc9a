// Stand-in for the Easemob chat SDK (chat service that can't be reached here): the client; login answers an error.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Code and text of a login answer: the server can't be reached. */
    public static final int SERVER_NOT_REACHABLE = 300;
    public static final String SERVER_NOT_REACHABLE_DESC = "chat service unavailable";

    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String userName, String password, final EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(SERVER_NOT_REACHABLE, SERVER_NOT_REACHABLE_DESC));
    }

    /** Nobody is logged in, so no nickname can be set. */
    public boolean updateCurrentUserNick(String nickname) {
        return false;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
