/*
 * Handles a tap on the pass text of the pass dialog: it closes that dialog, then reaches the
 * activity through the skip listener that opened it and moves it to the next item to select.
 */
package cn.alrano.m.activity;

import android.view.View;

import cn.alrano.m.views.RichInfoPassDialog;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RichInfoPassClickListener implements View.OnClickListener
{
    final RichInfoSkipClickListener parent;
    final RichInfoPassDialog dialog;

    RichInfoPassClickListener(RichInfoSkipClickListener parent, RichInfoPassDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dialog is dismissed before advancing, so it does not remain over the next selection.
        dialog.dismiss();
        parent.owner.nextToSelect();
        NBSEventTraceEngine.onClickEventExit();
    }
}
