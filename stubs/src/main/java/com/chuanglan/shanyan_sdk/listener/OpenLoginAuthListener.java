// Stand-in for the ShanYan one-key sign-in SDK (sign-in service that can't be reached here): result of opening the auth page.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
