// Stand-in for Tencent IM v2 V2TIMGroupAtInfo (chat service that can't be reached here).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    private long seq;
    private int atType;

    public long getSeq() { return seq; }
    /** 1: @me, 2: @all, 3: @all and @me. */
    public int getAtType() { return atType; }
}
