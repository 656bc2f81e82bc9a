package cn.alrano.m.activity;

import android.view.View;

import cn.alrano.m.utils.LogicUtil;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewPurchasedBackClickListener implements View.OnClickListener {
    final NewPurchasedActivity this$0;

    NewPurchasedBackClickListener(NewPurchasedActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.this$0.finish();
        // Only code 20300 also opens the main screen at index 1. Any other code just closes this
        // one.
        if(this.this$0.code == 20300) {
            LogicUtil.gotoMainActivity(this.this$0.activity, 1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
