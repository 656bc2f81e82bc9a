// Stand-in for Tencent IM v2 V2TIMGroupMemberFullInfo (chat service that can't be reached here).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    private String userID;

    public String getUserID() { return userID; }
}
