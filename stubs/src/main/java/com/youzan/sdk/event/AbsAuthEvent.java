// Stand-in for the Youzan shop SDK (shop service and its sign-in can't be had here): the shop page asks for the user's sign-in.
package com.youzan.sdk.event;

import android.view.View;

public abstract class AbsAuthEvent extends Event {
    public abstract void call(View view, boolean needLogin);
}
