/*
 * Lets a logged-in user write a message for a reading item in an album and post it to the server.
 * onCreate requires the "read_id" and "alid" extras and stops setup with a toast if either is
 * missing, then wires a submit button and a text watcher. The watcher shows how many characters
 * were typed and cuts input past 2000; the submit handler checks login and length before send
 * builds the POST parameters. A successful post closes the screen.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import java.util.HashMap;

public class LeaveWordActivity extends BaseActivity {
    private String read_id;
    private TextView txt_remain;
    /**
     * tmp, editStart and editEnd are written by the text watcher callbacks and read only inside
     * them.
     */
    private CharSequence tmp; //记录输入的内容
    private int editStart;  //光标开始位置
    private int editEnd; //光标结束位置
    private String alid;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_leaveword);
        if (getIntent().hasExtra("read_id")){
            read_id = getIntent().getStringExtra("read_id");
        }else {
            ToastUtils.show(activity,"缺少阅读id");
            // Returning here leaves the layout shown but with no title, submit handler or text
            // watcher attached.
            return;
        }

        if (getIntent().hasExtra("alid")){
            alid = getIntent().getStringExtra("alid");
        }else {
            ToastUtils.show(activity,"缺少专辑id");
            return;
        }

        final EditText et_feedback = (EditText) getView(R.id.et_feedback);
        txt_remain = (TextView) getView(R.id.txt_remain);

        setTitle("写留言");
        initGoBack("取消", null);
        initRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: login token, non-empty text, then at least 5 characters
                // after trimming; for example "  abcd " trims to 4 characters and is rejected.
                String token = UserUtil.getToken(activity);
                String feedback = et_feedback.getText().toString().trim();
                if (TextUtils.isEmpty(token)) {
                    Toast.makeText(activity, "请先登陆！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(feedback)) {
                    Toast.makeText(activity, "请输入留言内容！", Toast.LENGTH_SHORT).show();
                }else if (feedback.length() < 5){
                    ToastUtils.show(activity, "留言必须不少于5个字，多写点吧");
                }else{
                    send(feedback);
                }
            }
        });

        et_feedback.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                txt_remain.setText("aaa");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Keeps the CharSequence reference passed before the edit; afterTextChanged reads
                // its length for both the counter and the limit.
                tmp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_feedback.getSelectionStart();
                editEnd = et_feedback.getSelectionEnd();
                /**获得字符个数，所以统计在afterTextChanged*/
                txt_remain.setText("您输入了"+ tmp.length() + "个字");

                // Past 2000 characters, the range from just before the cursor to the selection end
                // is deleted; for example, with the cursor at 2001 after typing one more
                // character, delete(2000, 2001) removes that character.
                if (tmp.length() > 2000) {
                    Toast.makeText(LeaveWordActivity.this, "你输入的字数已经超过了限制！",
                            Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    et_feedback.setText(s);
                    et_feedback.setSelection(tempSelection);
                }
            }
        });
    }

    private void send(String feedback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "album");
        map.put("_a", "add_read_daily_msg");
        // alid and read_id come from the extras checked in onCreate; together with message they
        // form the POST body.
        map.put("alid", alid);
        map.put("read_id", read_id);
        map.put("message", feedback);
        RequesNetUtil.submitDataWithPost(this, map, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(activity, "留言成功,待审核后显示！", Toast.LENGTH_SHORT).show();
                // Closing the screen on success returns the user to the previous one.
                finish();
            }
        });
    }
}
