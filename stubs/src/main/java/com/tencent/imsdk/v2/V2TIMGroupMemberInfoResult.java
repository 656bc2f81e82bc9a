// Stand-in for Tencent IM v2 V2TIMGroupMemberInfoResult (chat service that can't be reached here).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final List<V2TIMGroupMemberFullInfo> memberInfoList = new ArrayList<>();

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() { return memberInfoList; }
}
