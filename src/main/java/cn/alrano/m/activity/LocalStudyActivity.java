/*
 * Shows a group-join screen whose texts come from intent extras, and lets the user copy an account
 * number or launch the app with package com.tencent.mm. onCreate binds views with ButterKnife,
 * fills the texts, and after layout gives tv_cipher and tvWxCode the same width. Clicks on back,
 * copy and open all route through onViewClicked.
 */
package cn.alrano.m.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.utils.ToastUtils;

public class LocalStudyActivity extends BaseActivity {
    //变量定义
    private String name;
    /**
     * Set from extras in onCreate; any of them is null if the caller left it out, and setText then
     * shows empty text.
     */
    private String wx_text;
    private String wx_tips;
    private String wx_tag;
    private String wx_number;
    //控件定义
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_wx_code)
    TextView tvWxCode;
    @BindView(R.id.tv_cipher)
    TextView tv_cipher;
    @BindView(R.id.tv_copy_wx)
    TextView tvCopyWx;
    @BindView(R.id.tv_open_wx)
    TextView tvOpenWx;

    @Override
    protected void onCreate(final Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_localstudy);
        // Must run after setContentView so the @BindView ids resolve against the inflated layout.
        ButterKnife.bind(this);

        paixu.setVisibility(View.GONE);

        name = getIntent().getStringExtra("name");
        wx_text = getIntent().getStringExtra("wx_text");
        wx_tips = getIntent().getStringExtra("wx_tips");
        wx_number = getIntent().getStringExtra("wx_number");
        wx_tag = getIntent().getStringExtra("wx_tag");

        // Falls back to a fixed title when the name extra is missing or empty.
        if(TextUtils.isEmpty(name)){
            tvTitle.setText("本地学友群");
        }else{
            tvTitle.setText(name);
        }

        tvExplain.setText(wx_text);
        tvWxCode.setText(wx_tips);
        tv_cipher.setText(wx_tag);
        // The listener chain waits for tv_cipher's first layout, then for tvWxCode's next layout,
        // so both widths are measured before they are compared.
        tv_cipher.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvWxCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                    @Override
                    public void onGlobalLayout() {
                        // Both views get the wider width; for example, tvWxCode at 300px and
                        // tv_cipher at 200px gives 300px for both, and equal widths leave both
                        // sizes as they are.
                        if(tvWxCode.getWidth()>tv_cipher.getWidth()){
                            tv_cipher.setWidth(tvWxCode.getWidth());
                            tvWxCode.setWidth(tvWxCode.getWidth());
                            tv_cipher.invalidate();
                            tvWxCode.invalidate();
                        }else{
                            tv_cipher.setWidth(tv_cipher.getWidth());
                            tvWxCode.setWidth(tv_cipher.getWidth());
                            tvWxCode.invalidate();
                            tv_cipher.invalidate();
                        }
                        // Each listener removes itself, so the widths are set once; setWidth
                        // requests a new layout, which would otherwise call this again.
                        tvWxCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                tv_cipher.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @OnClick({R.id.back, R.id.tv_copy_wx, R.id.tv_open_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_copy_wx:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies wx_number, not any of the texts shown on screen.
                clipboard.setText(wx_number);
                ToastUtils.show(this, "已复制");

                break;
            case R.id.tv_open_wx:
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // Targets the launcher activity of the app with package com.tencent.mm
                    // directly.
                    ComponentName cmp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // FLAG_ACTIVITY_NEW_TASK starts that app in its own task rather than stacking
                    // it on this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(this, "检查到您手机没有安装微信，请安装后使用该功能");
                }

                break;
        }
    }
}
