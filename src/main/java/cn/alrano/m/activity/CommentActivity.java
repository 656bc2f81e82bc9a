/*
 * Lets the user write a comment of two to 140 characters on the item or lesson whose id comes in
 * the intent, with a live character count. Submitting posts commentRelease under the lesson or
 * item controller, chosen by the isLesson extra. reId marks the comment as top-level ("0") or as a
 * reply set through showKeyBoard. Success closes the screen; a failed status shows the server's
 * message.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

import java.util.HashMap;

public class CommentActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pinglunnum)
    TextView pinglunnum;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.submit)
    TextView submit;
    private CharSequence temp;// 监听前的文本
    /**
     * The limit is enforced in afterTextChanged by deleting the character before the cursor.
     */
    private final int charMaxNum = 140;
    private int editStart;// 光标开始位置
    private int editEnd;// 光标结束位置
    /**
     * Set once the limit is hit, so the warning toast shows only on the first overflowing edit.
     * Reset when the text is back within the limit.
     */
    private boolean isMaxNum;
    private String id;
    private boolean isLesson;
    /**
     * Sent as reId. It stays "0" unless showKeyBoard replaces it.
     */
    private String reId = "0";

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_writetalk);
        ButterKnife.bind(this);
        id = (String) this.getIntent().getExtras().get("id");
        // Picks the lesson or item controller in send. When the extra is absent, item is used.
        isLesson = getIntent().getBooleanExtra("isLesson", false);
        etFeedback.addTextChangedListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick({R.id.back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Fewer than two characters only shows a toast and sends nothing. For example, a
                // single-character comment is rejected.
                if (etFeedback.getText().toString().length() >= 2) {
                    send(etFeedback.getText().toString());
                } else {
                    ToastUtils.show(this, "评论至少两个字哦");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        temp = charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Updates the count after every change, including the trimming done in afterTextChanged,
        // because setText there fires the watcher again.
        pinglunnum.setText("" + charSequence.length());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        editStart = etFeedback.getSelectionStart();
        editEnd = etFeedback.getSelectionEnd();
        // temp holds the text captured in beforeTextChanged. When that text is longer than
        // charMaxNum, the character before the cursor is deleted, the text is set back, and the
        // cursor returns to where the edit started.
        if (temp.length() > charMaxNum) {
            if (!isMaxNum) {
                Toast.makeText(this, "你输入的字数已经超过了限制！",
                        Toast.LENGTH_SHORT).show();
            }
            isMaxNum = true;
            editable.delete(editStart - 1, editEnd);
            int tempSelection = editStart;
            etFeedback.setText(editable);
            etFeedback.setSelection(tempSelection);
        } else {
            isMaxNum = false;

        }

    }

    /**
     * Turns the box into a reply to comment reId, the hint naming whom it answers.
     */
    public void showKeyBoard(String reId, String hint) {
        this.reId = reId;
        etFeedback.setHint(hint);
        etFeedback.requestFocus();
    }

    /**
     * Posts str as content together with id and reId. Only the controller name changes with
     * isLesson.
     */
    public void send(String str) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        if (isLesson) {
            map.put("_c", "lesson");
        } else {
            map.put("_c", "item");
        }
        map.put("_a", "commentRelease");
        map.put("id", id);
        map.put("content", str);
        map.put("reId", reId);

        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "已提交 被精选后所有人可见");
                    finish();
                } else {
                    // The server's message is appended after a fixed prefix, even when that
                    // message is empty.
                    ToastUtils.show(activity, "评论失败 " + respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A transport failure with an empty message shows nothing to the user.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
