/*
 * A dialog on dialog_reply_notice with the caller's theme. It holds no state and closes itself
 * when tv_ok is tapped.
 */
package cn.alrano.m.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.alrano.m.R;

/**
 * 服务端弹窗类型3: 收到新回复的提示, 点"知道了"关闭
 */
public class ReplyDialog extends Dialog {

    public ReplyDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_reply_notice);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
