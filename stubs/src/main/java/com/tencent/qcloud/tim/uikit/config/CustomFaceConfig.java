// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): custom emoji configuration.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
