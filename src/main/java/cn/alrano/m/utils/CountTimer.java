/*
 * Counts down 60 seconds at one-second ticks on a verification button, disabling it and showing
 * the remaining seconds, then re-enables it with 重新获取; nothing runs until the caller calls
 * start().
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时: 60 秒内不可点并显示剩余秒数, 结束后恢复为"重新获取"
 */
public class CountTimer extends CountDownTimer {
    private final TextView button;

    public CountTimer(Context context, TextView button) {
        super(60 * 1000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division: 59500 ms remaining shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
