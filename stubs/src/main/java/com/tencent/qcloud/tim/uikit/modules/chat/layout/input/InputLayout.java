// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): the chat's input bar.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class InputLayout extends LinearLayout {
    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    private final EditText input;
    private OnStartActivityListener startActivityListener;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        // Nothing can be sent while the chat service can't be reached.
        send.setOnClickListener(v -> Toast.makeText(context, "聊天服务不可用，消息未发送", Toast.LENGTH_SHORT).show());
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        startActivityListener = listener;
    }

    /** Adds "@name " for the member picked in the group member picker. */
    public void updateInputText(String name, String id) {
        input.append("@" + name + " ");
    }

    /** The draft would be stored with the conversation on the service; the text stays in the input. */
    public void setDraft() {
    }
}
