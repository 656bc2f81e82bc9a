// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): the chat view; it shows an empty conversation.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class ChatLayout extends AbsChatLayout {
    private final TitleBarLayout titleBar;
    private final TextView atInfoLayout;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ChatManagerKit chatManager = new ChatManagerKit();

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(context);
        atInfoLayout = new TextView(context);
        atInfoLayout.setVisibility(View.GONE);
        FrameLayout messages = new FrameLayout(context);
        messageLayout = new MessageLayout(context);
        TextView empty = new TextView(context);
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        messages.addView(messageLayout, new FrameLayout.LayoutParams(-1, -1));
        messages.addView(empty, new FrameLayout.LayoutParams(-1, -1));
        inputLayout = new InputLayout(context);
        column.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));
        column.addView(atInfoLayout, new LinearLayout.LayoutParams(-1, -2));
        column.addView(messages, new LinearLayout.LayoutParams(-1, 0, 1));
        column.addView(inputLayout, new LinearLayout.LayoutParams(-1, -2));
        addView(column, new LayoutParams(-1, -1));
    }

    /** The parts are set up by the constructor already. */
    public void initDefault() {
    }

    /**
     * Only sets the title here, whereas TUIKit's ChatLayout also loads the conversation and its
     * messages from the IM service.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(chatInfo.getChatName());
    }

    public TitleBarLayout getTitleBar() { return titleBar; }
    public TextView getAtInfoLayout() { return atInfoLayout; }
    public MessageLayout getMessageLayout() { return messageLayout; }
    public InputLayout getInputLayout() { return inputLayout; }
    public ChatManagerKit getChatManager() { return chatManager; }

    public void exitChat() {
        chatManager.setChatFragmentShow(false);
        AudioPlayer.getInstance().stopPlay();
    }
}
