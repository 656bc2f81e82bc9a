// Stand-in for the Youzan shop SDK (shop service and its sign-in can't be had here): what the app drives the shop browser through.
package com.youzan.sdk.web.plugin;

import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.Event;

public interface YouzanClient {
    void subscribe(Event event);

    void sync(YouzanToken token);
}
