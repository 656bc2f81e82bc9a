// Stand-in for the NetEase live player SDK's NEDynamicLoadingConfig (live video SDK that can't be had here).
package com.netease.neliveplayer.sdk.model;

public class NEDynamicLoadingConfig {
    /** Which native build would be loaded; nothing is loaded by this stand-in. */
    public boolean isArmeabi;
}
