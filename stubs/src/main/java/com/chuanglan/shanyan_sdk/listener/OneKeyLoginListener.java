// Stand-in for the ShanYan one-key sign-in SDK (sign-in service that can't be reached here): result of a sign-in.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
