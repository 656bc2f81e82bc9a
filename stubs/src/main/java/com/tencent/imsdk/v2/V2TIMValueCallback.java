// Stand-in for Tencent IM v2 V2TIMValueCallback (chat service that can't be reached here).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
