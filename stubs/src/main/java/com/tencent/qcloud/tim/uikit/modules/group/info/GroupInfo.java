// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): a group conversation.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class GroupInfo extends ChatInfo {
}
