/*
 * Shows the help and feedback screen. On creation it hides the sort label, sets the title and asks
 * the server for feedback settings, then fills the customer-service text, phone and working hours
 * from the reply. The phone number received is kept in a field and passed to a dialog when the
 * phone row is tapped. Other rows close the screen, open the feedback form or copy a
 * customer-service id to the clipboard. A loading indicator is shown before the request and
 * dismissed on both success and failure.
 */
package cn.alrano.m.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.dialog.PhoneDialog;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FeekbackBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

public class HelpAndFeedbackActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.ll_feekback)
    LinearLayout llFeekback;
    @BindView(R.id.rl_customerservice)
    RelativeLayout rlCustomerservice;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_servicephone)
    RelativeLayout llServicephone;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.worktime)
    TextView worktime;
    /**
     * Holds the entry at index 2 of the reply, whose message is the service phone.
     */
    private FeekbackBean feekbackBean1;
    /**
     * Stays null until the request succeeds, so a tap on the phone row before then passes null to
     * the dialog.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_helpandrfeekback);
        ButterKnife.bind(this);
        paixu.setVisibility(View.GONE);
        tvTitle.setText("帮助与反馈");
        getDate();
    }

    /**
     * Posts _c=common and _a=feedback through the base activity's Retrofit helper; the reply's
     * data is a JSON array parsed into FeekbackBean items.
     */
    private void getDate() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "common");
        map.put("_a", "feedback");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                // When the status is false, the server's message is shown instead and no field is
                // filled.
                if (respInfo.getStatus()) {
                    List<FeekbackBean> been = JSON.parseArray(respInfo.getData(), FeekbackBean.class);
                    // Positions in the list are fixed: 1 is the customer text, 2 the phone, 3 the
                    // working hours, and 0 is never read. A list with fewer than four entries
                    // makes get throw.
                    FeekbackBean feekbackBean = been.get(1);
                    tvCustomer.setText(feekbackBean.getMsg());

                    feekbackBean1 = been.get(2);
                    phone = feekbackBean1.getMsg();
                    tvPhone.setText(feekbackBean1.getMsg());
                    FeekbackBean feekbackBean2 = been.get(3);
                    worktime.setText(feekbackBean2.getMsg());
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                // A failure with an empty message only dismisses the loading indicator, with no
                // toast.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.ll_feekback, R.id.ll_servicephone, R.id.rl_customerservice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_feekback:
                Intent intent = new Intent(HelpAndFeedbackActivity.this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_servicephone:
                // Because the dialog is not cancelable, the back key does not close it; the dialog
                // has to dismiss itself.
                PhoneDialog phoneDialog = new PhoneDialog(HelpAndFeedbackActivity.this, phone,R.style.dialog2);
                phoneDialog.setCancelable(false);
                phoneDialog.show();
                break;
            case R.id.rl_customerservice:
                ClipboardManager manager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is a fixed string, not a value received from the server.
                ClipData clip = ClipData.newPlainText("Label", "示例客服号");
                manager.setPrimaryClip(clip);
                ToastUtils.show(HelpAndFeedbackActivity.this, "已复制到剪切板");
                break;
        }
    }
}
