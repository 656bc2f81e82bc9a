/*
 * Customizes a group chat panel's message list: a long press on a message opens the list's pop-up
 * menu for it, and a tap on a sender's avatar goes to the page's OnMessageClickListener. The
 * handlers take effect only after customizeChatLayout is called with the panel.
 */
package cn.alrano.m.utils;

import android.app.Activity;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 直播间群聊面板的定制: 消息长按弹菜单, 头像点击交给页面
 */
public class ChatLayoutHelper {

    /**
     * Page-side handlers for avatar interactions on chat messages.
     */
    public interface OnMessageClickListener {
        void onAvatarClick(MessageInfo messageInfo);

        void onAvatarLongClick(MessageInfo messageInfo);
    }

    private final Activity mActivity;
    private String mGroupId;

    public ChatLayoutHelper(Activity activity) {
        mActivity = activity;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void customizeChatLayout(ChatLayout layout, final OnMessageClickListener listener) {
        final MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // With a null listener, avatar taps are ignored.
                if (listener != null) {
                    listener.onAvatarClick(messageInfo);
                }
            }
        });
    }
}
