// Stand-in for Tingyun APM's trace engine: a no-op.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
    }
}
