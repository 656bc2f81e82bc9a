/*
 * Puts one numeric EditText inside the layout, limited to six characters, and watches its text.
 * After each change the watcher tells the listener whether the box is full, first calling
 * onComplete with the code when it is. With no listener set, changes are ignored.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 短信验证码输入框：一个数字输入框，输满 6 位时回调 onComplete，onHave 报告是否已输满。
 */
public class VerificationCodeView extends LinearLayout {
    private static final int CODE_LENGTH = 6;
    private EditText editText;
    private OnCodeFinishListener listener;

    public interface OnCodeFinishListener {
        void onComplete(String content);

        void onHave(boolean iscontext);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at six characters or fewer, so the full check in
        // afterTextChanged only needs to test for equality.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(1f);
        editText.setTextColor(Color.BLACK);
        editText.setHint("请输入验证码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                // Example: typing the sixth digit gives length 6, so onComplete gets the code and
                // then onHave(true) follows. Deleting one digit gives onHave(false).
                boolean full = s.length() == CODE_LENGTH;
                if (full) listener.onComplete(s.toString());
                listener.onHave(full);
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }
}
