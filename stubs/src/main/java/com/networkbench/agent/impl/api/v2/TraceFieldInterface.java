// Stand-in for Tingyun APM's TraceFieldInterface marker.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
