// Stand-in for Tencent IM v2 V2TIMMessage (chat service that can't be reached here).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
}
