// Stand-in for the Easemob chat SDK (chat service that can't be reached here): result callback.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
