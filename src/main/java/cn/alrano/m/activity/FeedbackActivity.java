/*
 * Lets a signed-in user send up to 140 characters of feedback. The TextWatcher keeps the counter,
 * the send label colour and the length limit in step with the input, and the send label checks the
 * token and the content before send posts them. The type extra picks course feedback ("2") or
 * general feedback, which is normalised to "1" and travels with the request.
 */
package cn.alrano.m.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.UserUtil;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity {
    private TextView rightText;
    private String type;
    @BindView(R.id.tv_contxt)
    TextView tvContxt;
    /**
     * Set once the text goes over the limit, so the warning toast shows once per overflow instead
     * of on every extra keystroke.
     */
    private boolean isMaxNum;
    private final int charMaxNum = 140;
    private int editStart;
    private int editEnd;
    /**
     * Captured in beforeTextChanged and read in afterTextChanged for the emptiness and length
     * checks.
     */
    private CharSequence temp;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        final EditText et_feedback = (EditText) getView(R.id.et_feedback);
        final TextView pinglunnum = (TextView) getView(R.id.pinglunnum);
        initGoBack("设置", null);
        rightText = findViewById(R.id.common_right_text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("发送");
        // The launch Intent must carry extras, since getExtras() is dereferenced directly.
        type = (String) getIntent().getExtras().get("type");
        if ("2".equals(type)) {
            setTitle("课程反馈");
        } else {
            setTitle("意见反馈");
            type = "1";
        }
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pinglunnum.setText("" + s.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text greys out the send label and any text switches it to the main colour.
                // The colour is only a hint, because onClick re-checks the content.
                if (temp.length() <= 0) {
                    rightText.setTextColor(getResources().getColor(R.color.color_BABABA));
                } else {
                    rightText.setTextColor(getResources().getColor(R.color.main_text_color));
                }
                editStart = et_feedback.getSelectionStart();
                editEnd = et_feedback.getSelectionEnd();

                // Over the limit, the character just before the caret is deleted: a 141-character
                // text with the caret at 141 loses index 140 and drops back to 140. The caret
                // position saved before setText is then restored.
                if (temp.length() > charMaxNum) {
                    if (!isMaxNum) {
                        Toast.makeText(FeedbackActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    }
                    isMaxNum = true;

                    /* 删除多余的输入字符 */
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    et_feedback.setText(editable);
                    // 设置文字光标的位置
                    et_feedback.setSelection(tempSelection);
                } else {
                    isMaxNum = false;
                }
            }
        });
        // Starts greyed because the field starts empty and the watcher has not run yet.
        rightText.setTextColor(getResources().getColor(R.color.color_BABABA));
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = UserUtil.getToken(activity);
                String feedback = et_feedback.getText().toString().trim();
                // A missing token stops the send before the content is checked, so a signed-out
                // user sees only the login prompt.
                if (TextUtils.isEmpty(token)) {
                    Toast.makeText(activity, "请先登陆！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(feedback)) {
                    Toast.makeText(activity, "请输入反馈内容！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    send(feedback);
                }
            }
        });
    }

    /**
     * Posts the feedback with the stored mobile number as contact and the platform SDK level as
     * system; only success is handled here, which closes the screen after a toast.
     */
    private void send(String feedback) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "user");
        map.put("_a", "addfeedback");
        map.put("contact", UserUtil.getMobile(activity));
        map.put("content", feedback);
        map.put("system", Build.VERSION.SDK_INT + "");
        map.put("type", type);
        RequesNetUtil.submitDataWithPost(this, map, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String data) {
                Toast.makeText(activity, "反馈成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

}
