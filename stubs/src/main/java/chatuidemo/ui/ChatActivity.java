// Stand-in for the Easemob demo chat module (its chat service can't be reached here): the chat screen; it says that chat is unavailable.
package chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("聊天服务不可用");
        setContentView(text);
    }
}
