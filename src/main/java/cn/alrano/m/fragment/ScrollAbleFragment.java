/*
 * Abstract base fragment for content placed in a scrollable layout; subclasses supply the
 * scrollable-container methods. Its lifecycle overrides report the class name to a tracing engine:
 * tracing starts in onCreate, a session starts in onStart, and the session stops in onPause along
 * with the current visibility.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }
}
