/*
 * Opens the calendar screen when the bound view on the teacher screen is tapped, wrapping the
 * launch in the tracing engine's enter and exit calls.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.view.View;

import cn.alrano.m.calendar.CalendarActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TeacherCalendarClickListener implements View.OnClickListener {
    final TeacherActivity owner;

    TeacherCalendarClickListener(TeacherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The intent is built from the owner's activity context and launched through the owner's
        // startActivity.
        owner.startActivity(new Intent(owner.activity, CalendarActivity.class));
        NBSEventTraceEngine.onClickEventExit();
    }
}
