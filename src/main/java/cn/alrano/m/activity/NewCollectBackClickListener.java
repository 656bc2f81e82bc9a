package cn.alrano.m.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewCollectBackClickListener implements View.OnClickListener {
    final NewCollectActivity this$0;

    NewCollectBackClickListener(NewCollectActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls bracket the handler so the tap is traced.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.this$0.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
