/*
 * Receives Weibo share callbacks through the Umeng base activity and reports its lifecycle to the
 * NetworkBench tracing agent.
 */
package cn.alrano.m;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.media.WBShareCallBackActivity;

@NBSInstrumented
public class WBShareActivity extends WBShareCallBackActivity implements TraceFieldInterface {
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Tracing starts after the base class has created the activity.
		NBSTraceEngine.startTracing(this.getClass().getName());
	}
	@Override
	public void onPostCreate(Bundle arg0) {
        // Post-create and post-resume events are recorded before the base call runs.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(arg0);
	}
	@Override
	public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}
	@Override
	public void onStart() {
        // Start and stop are reported to the agent's application state monitor before the base
        // class handles them.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
	}
	@Override
	public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
