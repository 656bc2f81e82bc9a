// Stand-in for Tencent IM v2 V2TIMMessageManager (chat service that can't be reached here): every request fails.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.fail(callback);
    }
}
