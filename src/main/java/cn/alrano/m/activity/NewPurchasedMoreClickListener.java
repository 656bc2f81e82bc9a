/*
 * Handles taps on the more button of NewPurchasedActivity by asking that activity to open its
 * pop-up. It holds no state of its own beyond the activity it was built for.
 */
package cn.alrano.m.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewPurchasedMoreClickListener implements View.OnClickListener {
    final NewPurchasedActivity owner;

    NewPurchasedMoreClickListener(NewPurchasedActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Shows the pop-up via showPop. The surrounding trace calls record each tap.
        owner.showPop();
        NBSEventTraceEngine.onClickEventExit();
    }
}
