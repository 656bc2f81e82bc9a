/*
 * Handles a tap on the skip control of the rich-info screen by showing a confirmation dialog whose
 * pass text, when tapped, dismisses it and advances the activity through the pass listener.
 */
package cn.alrano.m.activity;

import android.view.View;

import cn.alrano.m.views.RichInfoPassDialog;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RichInfoSkipClickListener implements View.OnClickListener
{
    final RichInfoActivity owner;

    RichInfoSkipClickListener(RichInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        RichInfoPassDialog dialog = new RichInfoPassDialog(owner.activity);
        dialog.show();
        // Outside touches are ignored, so the dialog closes only through its own controls.
        dialog.setCanceledOnTouchOutside(false);
        // The listener receives this object and the dialog so it can reach the activity and
        // dismiss the dialog.
        dialog.txt_pass.setOnClickListener(new RichInfoPassClickListener(this, dialog));
        NBSEventTraceEngine.onClickEventExit();
    }
}
