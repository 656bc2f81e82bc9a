// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): one chat message.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private String fromUser;
    private V2TIMMessage timMessage;

    public String getFromUser() { return fromUser; }
    public V2TIMMessage getTimMessage() { return timMessage; }
}
