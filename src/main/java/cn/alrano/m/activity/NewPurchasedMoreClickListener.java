package cn.alrano.m.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewPurchasedMoreClickListener implements View.OnClickListener {
    final NewPurchasedActivity this$0;

    NewPurchasedMoreClickListener(NewPurchasedActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Shows the pop-up via showPop. The surrounding trace calls record each tap.
        this.this$0.showPop();
        NBSEventTraceEngine.onClickEventExit();
    }
}
