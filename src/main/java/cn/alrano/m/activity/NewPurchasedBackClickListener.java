/*
 * Back-button handler for NewPurchasedActivity: it always finishes the owner, and when the owner's
 * code equals 20300 it also opens the main activity with argument 1, between the tracing enter and
 * exit calls.
 */
package cn.alrano.m.activity;

import android.view.View;

import cn.alrano.m.utils.LogicUtil;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewPurchasedBackClickListener implements View.OnClickListener {
    final NewPurchasedActivity owner;

    NewPurchasedBackClickListener(NewPurchasedActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        owner.finish();
        if(owner.code == 20300) {
            LogicUtil.gotoMainActivity(owner.activity, 1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
