/*
 * Redeems a coupon code typed by the user through the user/getCouponToUser server action. The
 * exchange button is made unclickable while a request is running and made clickable again when
 * either callback runs. If the server reports success with data, a toast confirms it and the
 * screen closes; if it reports failure, the server's message is shown.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

import java.util.HashMap;

public class ConvertActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.txt_to_exchange)
    TextView txtToExchange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        paixu.setVisibility(View.GONE);
        tvTitle.setText("兑换");

    }

    @OnClick({R.id.back, R.id.txt_to_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.txt_to_exchange:
                // The input is trimmed, so a code of only spaces counts as empty and nothing is
                // sent.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入券码");
                }else {
                    // Blocks repeat taps until a callback turns it back on, so only one code is
                    // submitted at a time.
                    txtToExchange.setClickable(false);
                    getData(etCode.getText().toString().trim());
                }
                break;
        }
    }

    private void getData(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "user");
        params.put("_a", "getCouponToUser");
        params.put("code", code);
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                txtToExchange.setClickable(true);
                if (respInfo.getStatus()) {
                    // A true status with empty data leaves the screen open and shows no message.
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        ToastUtils.show(ConvertActivity.this,"领取成功");
                        finish();
                    }
                } else {
                    ToastUtils.show(ConvertActivity.this,respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // Only the button is restored; a failed request shows no message.
                txtToExchange.setClickable(true);
            }
        });
    }
}
