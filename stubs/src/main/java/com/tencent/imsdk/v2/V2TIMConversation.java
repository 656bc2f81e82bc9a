// Stand-in for Tencent IM v2 V2TIMConversation (chat service that can't be reached here).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();
    private V2TIMMessage lastMessage;

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() { return groupAtInfoList; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
}
