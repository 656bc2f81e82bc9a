// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): result callback.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
