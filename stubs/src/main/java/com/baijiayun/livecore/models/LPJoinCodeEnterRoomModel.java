// Stand-in for the BaiJiaYun live SDK's join-code room model (live classroom service that can't be reached here).
package com.baijiayun.livecore.models;

public class LPJoinCodeEnterRoomModel {
    public final String joinCode;
    public final String userName;
    public final String userAvatar;

    public LPJoinCodeEnterRoomModel(String joinCode, String userName, String userAvatar, Object userType) {
        this.joinCode = joinCode;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
