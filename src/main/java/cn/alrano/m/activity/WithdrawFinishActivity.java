/*
 * Confirms a submitted withdrawal by showing the amount and the WeChat nickname it goes to, both
 * taken from intent extras. The back icon and the finish button both close the screen.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;

/**
 * 提现申请已提交：显示提现金额和到账的微信昵称
 */
public class WithdrawFinishActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_withdraw_finish);
        ButterKnife.bind(this);
        tvTitle.setText("提现");
        // The amount is read under the extra key "moeny", so the sender must use that spelling. A
        // missing extra is concatenated as the text "null".
        tvMoney.setText("¥" + getIntent().getStringExtra("moeny"));
        tvNickname.setText("提现到微信：" + getIntent().getStringExtra("nickname"));
    }

    /**
     * One handler serves both ids, so the view argument is not checked.
     */
    @OnClick({R.id.back, R.id.tv_finish})
    public void onViewClicked(View view) {
        finish();
    }
}
