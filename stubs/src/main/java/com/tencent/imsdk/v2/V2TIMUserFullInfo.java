// Stand-in for Tencent IM v2 V2TIMUserFullInfo (chat service that can't be reached here).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String userID;
    private String nickName;

    public String getUserID() { return userID; }
    public String getNickName() { return nickName; }
}
