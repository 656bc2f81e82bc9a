/*
 * Calls finish right after the base onCreate, so this activity never sets any content view.
 */
package cn.alrano.m.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信回调页：这里没有微信，打开后直接关闭
 */
public class WXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
