// Stand-in for the Youzan shop SDK (shop service and its sign-in can't be had here): the shop page asks to share goods.
package com.youzan.sdk.event;

import android.view.View;

import com.youzan.sdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent extends Event {
    public abstract void call(View view, GoodsShareModel data);
}
