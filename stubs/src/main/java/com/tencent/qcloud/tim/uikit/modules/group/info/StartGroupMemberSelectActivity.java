// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): the group member picker screen; with the service unreachable it says so.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class StartGroupMemberSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("聊天服务不可用");
        setContentView(text);
    }
}
