// Stand-in for the ShanYan one-key sign-in SDK (sign-in service that can't be reached here): result of init.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
