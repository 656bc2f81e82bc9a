// Stand-in for Tencent IM v2 V2TIMCallback (chat service that can't be reached here).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
