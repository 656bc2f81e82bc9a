// Stand-in for Tencent IM v2 V2TIMGroupManager (chat service that can't be reached here): every request fails.
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager.fail(callback);
    }

    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        V2TIMManager.fail(callback);
    }
}
