/*
 * Back-button handler for the collections page: it finishes the owning NewCollectActivity, wrapped
 * in trace enter and exit calls.
 */
package cn.alrano.m.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewCollectBackClickListener implements View.OnClickListener {
    final NewCollectActivity owner;

    NewCollectBackClickListener(NewCollectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls bracket the handler so the tap is traced.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        owner.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
