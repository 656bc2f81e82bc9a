/*
 * Shows the outcome of a payment passed in through the launching Intent and decides where the user
 * goes on leaving. onCreate reads the result flag, order type and two group ids, then sets the
 * icon, heading and hint for success or failure. Leaving by the finish button or by the back key
 * runs the same routing. A successful order of type "1" opens the group details screen and posts
 * groupId under the "refresh" tag. Every other case posts an empty string under the "PayResult"
 * tag, and then the screen closes.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.utils.GoUtils;

import org.simple.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.iv_payresult)
    ImageView ivPayresult;
    @BindView(R.id.payresult)
    TextView payresult;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.finish)
    TextView finish;
    /**
     * Payment outcome from the "result" extra; it defaults to false, so a missing extra is shown
     * as a failure.
     */
    private boolean result;
    private String order_type, gid, groupId;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_payresult);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        result = getIntent().getBooleanExtra("result", false);
        order_type = getIntent().getStringExtra("order_type");
        gid = getIntent().getStringExtra("gid");
        groupId = getIntent().getStringExtra("groupId");
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception thrown while routing still posts "PayResult" and closes the
                // screen, so the button always leaves this page.
                try {
                    if (result) {
                        if (!TextUtils.isEmpty(order_type) && "1".equals(order_type)) {
                            GoUtils.gotoSpellGroupDetailsActivity(PayResultActivity.this, gid, groupId, true);
                            EventBus.getDefault().post(groupId, "refresh");
                        } else {
                            EventBus.getDefault().post("", "PayResult");
                        }
                    } else {
                        EventBus.getDefault().post("", "PayResult");
                    }
                    finish();
                } catch (Exception e) {
                    EventBus.getDefault().post("", "PayResult");
                    finish();
                }
            }
        });
        if (result) {
            ivPayresult.setImageResource(R.drawable.pay_suc);
            payresult.setText("支付成功");
            // The hint depends on order_type: no type gets the generic hint, "-1" points to the
            // order details, and any other value (including "1") points to the purchased list.
            if (TextUtils.isEmpty(order_type)) {
                tvIntro.setText("快去查看吧");
            } else {
                if (order_type.equals("-1")) {
                    tvIntro.setText("去订单详情查看吧");
                } else {
                    tvIntro.setText("去我的已购查看吧");
                }
            }
        } else {
            ivPayresult.setImageResource(R.drawable.pay_fial);
            payresult.setText("支付失败");
            tvIntro.setText("哦！遇到问题啦！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same routing as the finish button but without its try/catch; returning true consumes
            // the back key so super does not handle it as well.
            if (result) {
                if ("1".equals(order_type)) {
                    GoUtils.gotoSpellGroupDetailsActivity(this, gid, groupId, true);
                    EventBus.getDefault().post(groupId, "refresh");
                } else {
                    EventBus.getDefault().post("", "PayResult");
                }
            } else {
                EventBus.getDefault().post("", "PayResult");
            }
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
