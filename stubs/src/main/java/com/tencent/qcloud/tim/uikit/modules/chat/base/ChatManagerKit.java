// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): the chat's message requests, which all fail.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean chatFragmentShow;

    public void getAtInfoChatMessages(long atInfoMsgSeq, V2TIMMessage lastMessage, IUIKitCallBack callBack) {
        fail(callBack);
    }

    public void forwardMessage(List<MessageInfo> messages, boolean isGroup, String id, String title, int forwardMode,
                               boolean selfConversation, boolean retry, IUIKitCallBack callBack) {
        fail(callBack);
    }

    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
    }

    /**
     * Every request here answers onError on the main thread with the unavailable code, whereas
     * TUIKit sends it to the IM service.
     */
    private void fail(IUIKitCallBack callBack) {
        if (callBack != null) handler.post(() -> callBack.onError(MODULE,
                V2TIMManager.ERR_SERVICE_UNAVAILABLE, V2TIMManager.DESC_SERVICE_UNAVAILABLE));
    }
}
