// Stand-in for the ShanYan one-key sign-in SDK (sign-in service that can't be reached here): click on a custom view of the auth page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
