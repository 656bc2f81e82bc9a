// Stand-in for Tencent IM v2 V2TIMManager (chat service that can't be reached here): logins and requests answer an error, nobody is logged in.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Code and text of every answer: the service can't be reached. */
    public static final int ERR_SERVICE_UNAVAILABLE = 6012;
    public static final String DESC_SERVICE_UNAVAILABLE = "IM service unavailable";

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static V2TIMManager getInstance() { return instance; }
    public static V2TIMGroupManager getGroupManager() { return groupManager; }
    public static V2TIMConversationManager getConversationManager() { return conversationManager; }
    public static V2TIMMessageManager getMessageManager() { return messageManager; }

    /**
     * Each of these posts onError with ERR_SERVICE_UNAVAILABLE to the main thread here, whereas
     * the Tencent IM SDK sends the request to its service.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) { fail(callback); }
    public void logout(V2TIMCallback callback) { fail(callback); }
    public void joinGroup(String groupID, String message, V2TIMCallback callback) { fail(callback); }
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) { fail(callback); }

    /**
     * Always empty and logged out here, since no login can succeed.
     */
    public String getLoginUser() { return ""; }
    public int getLoginStatus() { return V2TIM_STATUS_LOGOUT; }

    static void fail(final V2TIMCallback callback) {
        if (callback != null) handler.post(() -> callback.onError(ERR_SERVICE_UNAVAILABLE, DESC_SERVICE_UNAVAILABLE));
    }

    static void fail(final V2TIMValueCallback<?> callback) {
        if (callback != null) handler.post(() -> callback.onError(ERR_SERVICE_UNAVAILABLE, DESC_SERVICE_UNAVAILABLE));
    }
}
