// Stand-in for the ShanYan one-key sign-in SDK (sign-in service that can't be reached here): clicks on the auth page.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int action, int code, String result);
}
