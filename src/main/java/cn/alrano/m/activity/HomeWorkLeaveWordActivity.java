/*
 * Lets the user write a comment on a homework item or reply to an existing comment, depending on
 * whether a comment id came in the intent. The submit action on the right checks for a login token
 * and non-empty text before posting. A watcher on the input shows how many characters were typed
 * and removes input once it passes 2000. On a successful post the screen clears the input, hides
 * the keyboard, returns RESULT_OK to its caller and closes.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.UserUtil;

import java.util.HashMap;

/**
 * 作业评论及回复
 */
public class HomeWorkLeaveWordActivity extends BaseActivity {

    /**
     * "0" means a new comment, and the title is chosen from it. Any other value is the comment
     * being replied to and is sent as received.
     */
    private String commentId = "0";
    private String read_id;
    /**
     * Null when the intent carries no zuoyeId; it is then put into the request map as null.
     */
    private String zuoyeId;
    private EditText et_feedback;
    private TextView txt_remain;

    /**
     * The sequence passed to beforeTextChanged; afterTextChanged reads its length for both the
     * counter text and the 2000 limit.
     */
    private CharSequence tmp;
    private int editStart;
    private int editEnd;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_leaveword);
        if (getIntent().hasExtra("commentId")) {
            commentId = getIntent().getStringExtra("commentId");
        }
        if (getIntent().hasExtra("zuoyeId")) {
            zuoyeId = getIntent().getStringExtra("zuoyeId");
        }
        et_feedback = (EditText) getView(R.id.et_feedback);
        txt_remain = (TextView) getView(R.id.txt_remain);

        if ("0".equals(commentId)) {
            setTitle("写评论");
        } else {
            setTitle("回复评论");
        }
        initGoBack("取消", null);
        initRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = UserUtil.getToken(activity);
                // The text is trimmed, so input made only of whitespace counts as empty and is
                // rejected. The login check runs first.
                String feedback = et_feedback.getText().toString().trim();
                if (TextUtils.isEmpty(token)) {
                    Toast.makeText(activity, "请先登陆！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(feedback)) {
                    Toast.makeText(activity, "请输入评论内容！", Toast.LENGTH_SHORT).show();
                } else {
                    send(feedback);
                }
            }
        });

        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_remain.setText("aaa");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read before any deletion so the cursor can be put back
                // afterwards.
                editStart = et_feedback.getSelectionStart();
                editEnd = et_feedback.getSelectionEnd();
                txt_remain.setText("您输入了" + tmp.length() + "个字");
                // Past 2000 characters, the span from editStart - 1 to editEnd is deleted, the
                // text is set again and the selection is restored to the earlier start.
                if (tmp.length() > 2000) {
                    Toast.makeText(HomeWorkLeaveWordActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    et_feedback.setText(s);
                    et_feedback.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Posts _c=zuoye and _a=submitComment with dianping fixed at "0". Only the success path is
     * handled here.
     */
    private void send(String feedback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "zuoye");
        map.put("_a", "submitComment");
        map.put("zuoyeId", zuoyeId);
        map.put("commentId", commentId);
        map.put("content", feedback);
        map.put("dianping", "0");
        RequesNetUtil.submitDataWithPost(this, map, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String data) {
                Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
                et_feedback.setText("");
                et_feedback.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_feedback.getWindowToken(), 0);
                // RESULT_OK tells the calling screen that a comment was submitted before finish
                // closes this one.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
