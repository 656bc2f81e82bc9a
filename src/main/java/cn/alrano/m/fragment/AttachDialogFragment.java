/*
 * Base dialog fragment that keeps the attaching Activity in mContext and reports creation, start
 * and pause to the NBS instrumentation agent, keyed by the runtime class name so each subclass
 * reports under its own name.
 */
package cn.alrano.m.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class AttachDialogFragment extends DialogFragment {
	public Activity mContext;

	@Override
	public void onAttach(Activity mContext) {
		super.onAttach(mContext);
		this.mContext = mContext;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(this.getClass().getName());
	}

	@Override
	public void onPause() {
		// The stop is reported before super.onPause(), just as the start is reported before
		// super.onStart().
		NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
		super.onPause();
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
		super.onStart();
	}
	

}
