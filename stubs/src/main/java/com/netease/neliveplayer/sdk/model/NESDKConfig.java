// Stand-in for the NetEase live player SDK's NESDKConfig (live video SDK that can't be had here).
package com.netease.neliveplayer.sdk.model;

public class NESDKConfig {
    public NEDynamicLoadingConfig dynamicLoadingConfig;
}
