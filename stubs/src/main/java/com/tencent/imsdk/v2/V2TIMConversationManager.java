// Stand-in for Tencent IM v2 V2TIMConversationManager (chat service that can't be reached here): every request fails.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.fail(callback);
    }
}
