// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): base of the chat view.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public abstract class AbsChatLayout extends FrameLayout {
    public interface onForwardSelectActivityListener {
        void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> msgs);
    }

    protected onForwardSelectActivityListener forwardSelectActivityListener;

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForwardSelectActivityListener(onForwardSelectActivityListener listener) {
        forwardSelectActivityListener = listener;
    }
}
