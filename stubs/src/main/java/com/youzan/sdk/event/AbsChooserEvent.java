// Stand-in for the Youzan shop SDK (shop service and its sign-in can't be had here): the shop page asks to pick a file.
package com.youzan.sdk.event;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

public abstract class AbsChooserEvent extends Event {
    public abstract void call(View view, Intent intent, int requestCode) throws ActivityNotFoundException;
}
