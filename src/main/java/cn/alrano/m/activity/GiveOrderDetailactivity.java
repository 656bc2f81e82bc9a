/*
 * Shows the details of one gifted order and lets the user copy the order number, share the order,
 * or pay for it again. onCreate reads the order number from the intent and calls getData, which
 * posts an orderDetail request and fills every view from the parsed OrderDetailBean. The click
 * handlers for share and pay read orderDetailBean, so they depend on a load having succeeded
 * first. Re-payment hands a charge to Pingpp; its result comes back through onActivityResult and
 * opens PayResultActivity. An event tagged PayResult makes the screen reload.
 */
package cn.alrano.m.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.GetUserAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.OrderDetailBean;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pingplusplus.android.Pingpp;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

/**
 * sendRetrofitPost, showLoading, dismissLoading and customShara are called unqualified and are not
 * declared here, so they are inherited.
 */
public class GiveOrderDetailactivity extends BaseShareActivity {

    /**
     * ButterKnife fills these fields in onCreate, so they stay null until bind runs.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_older_gift)
    ImageView ivOlderGift;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_roder_createtime)
    TextView tvRoderCreatetime;
    @BindView(R.id.tv_order_method)
    TextView tvOrderMethod;
    @BindView(R.id.fl_pay_method)
    FrameLayout flPayMethod;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.iv_cd_img)
    ImageView ivCdImg;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.tv_dis_money)
    TextView tvDisMoney;
    @BindView(R.id.ll_discount)
    FrameLayout llDiscount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rcv_user)
    RecyclerView rcvUser;
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Stays null until the first successful orderDetail response, and is replaced on each reload.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * The order number from the launching intent, sent as order_no in every detail request.
     */
    private String orderDetails;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_giveorderdetail);
        // Binding must follow setContentView because the views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
        // The intent must carry a String extra named orderDetails, since it is cast directly.
        orderDetails = (String) getIntent().getExtras().get("orderDetails");
        // The request is asynchronous, so the two title changes below take effect before any order
        // data arrives.
        getData();
        paixu.setVisibility(View.GONE);
        tvTitle.setText("订单详情");
    }

    @OnClick({R.id.back, R.id.ll_share_wx, R.id.copy, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy:
                copyOrder();
                break;
            case R.id.ll_share_wx:
                // Sharing needs a non-empty order number from the loaded order, which is sent as
                // the share id; without one a failure toast is shown.
                if (!TextUtils.isEmpty(orderDetailBean.getOrder_no())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "3001");
                    map.put("id", orderDetailBean.getOrder_no());
                    customShara(map, 1);
                } else {
                    ToastUtils.show(this, "分享失败");
                }
                break;
            case R.id.tv_pay:
                gotopay();
                break;
        }
    }

    private void copyOrder() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever tvOrderNum currently shows, which is the order_no once getData has
        // filled it.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", tvOrderNum.getText()));
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * Asks the server to re-pay the order, using the charge_id stored from the last detail load.
     */
    private void gotopay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "order");
        map.put("_a", "orderPayAgain");
        map.put("charge_id", orderDetailBean.getCharge_id());
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                // The outer status means the request succeeded; the inner status field then picks
                // the path. True hands the charge string to Pingpp, whose outcome arrives in
                // onActivityResult. False opens PayResultActivity as a success and closes this
                // screen. If the outer status is false, only the loading indicator is dismissed.
                if (respInfo.getStatus()) {
                    JSONObject object = JSON.parseObject(respInfo.getData());
                    if (object.getBoolean("status")) {
                        Pingpp.createPayment(GiveOrderDetailactivity.this, object.getString("charge"));
                    } else {
                        Intent intent = new Intent(GiveOrderDetailactivity.this, PayResultActivity.class);
                        intent.putExtra("result", true);
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                ToastUtils.show(GiveOrderDetailactivity.this, msg);
            }
        });
    }

    private void getData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "order");
        map.put("_a", "orderDetail");
        map.put("order_no", orderDetails);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    // The fields read below (share_pay_info, goods, share_friend_info) are
                    // dereferenced without checks, so the response must include all of them.
                    orderDetailBean = JSON.parseObject(respInfo.getData(), OrderDetailBean.class);
                    tvOrderSource.setText(orderDetailBean.getOrder_source());
                    tvOrderType.setText(orderDetailBean.getOrder_type());
                    tvOrderNum.setText(orderDetailBean.getOrder_no());
                    tvRoderCreatetime.setText(orderDetailBean.getDatetime());
                    // An empty or missing channel name hides the whole payment-method row instead
                    // of showing a blank.
                    if (TextUtils.isEmpty(orderDetailBean.getChannel_name())) {
                        flPayMethod.setVisibility(View.GONE);
                    } else {
                        flPayMethod.setVisibility(View.VISIBLE);
                        tvOrderMethod.setText(orderDetailBean.getChannel_name());
                    }

                    tvPayNum.setText(orderDetailBean.getShare_pay_info().getPay_title());
                    tvPayMoney.setText(orderDetailBean.getShare_pay_info().getTotal_amount());
                    tvTitle1.setText(orderDetailBean.getGoods().getTitle());
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon)
                            .error(R.drawable.bg_noicon);
                    Glide.with(GiveOrderDetailactivity.this).load(orderDetailBean.getGoods().getLogo()).apply(options).into(ivCdImg);
                    tvIntro.setText(orderDetailBean.getGoods().getIntro());
                    // Amounts arrive as strings and are only prefixed with the currency sign, with
                    // no reformatting.
                    tvMoeny.setText("¥" + orderDetailBean.getPay_amount());
                    // The discount row is hidden only when the value is exactly the string "0".
                    // For example, "5" shows "-¥5", and "0.00" shows "-¥0.00".
                    if ("0".equals(orderDetailBean.getDeduction_amount())) {
                        llDiscount.setVisibility(View.GONE);
                    } else {
                        llDiscount.setVisibility(View.VISIBLE);
                        tvDisMoney.setText("-¥" + orderDetailBean.getDeduction_amount());

                    }
                    // The trade status drives two independent toggles. "1" shows the share block,
                    // state row and divider and hides the pay button. "0" hides the share block
                    // and shows the pay button. Any other value hides both.
                    if ("1".equals(orderDetailBean.getTrade_status())) {
                        flShare.setVisibility(View.VISIBLE);
                        llState.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        flShare.setVisibility(View.GONE);
                        llState.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }
                    if ("0".equals(orderDetailBean.getTrade_status())) {
                        tvPay.setVisibility(View.VISIBLE);
                    } else {
                        tvPay.setVisibility(View.GONE);
                    }
                    tvOrderInfo.setText(orderDetailBean.getShare_friend_info().getShare_desc());
                    tvDate.setText(orderDetailBean.getShare_friend_info().getShare_end_time());
                    // A non-empty friend list is shown with scrolling turned off on its layout
                    // manager. An empty list hides the RecyclerView.
                    if (orderDetailBean.getShare_friend_info().getFriend_data().size() > 0) {
                        rcvUser.setVisibility(View.VISIBLE);
                        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(GiveOrderDetailactivity.this);
                        manager.setScrollEnabled(false);
                        rcvUser.setLayoutManager(manager);
                        rcvUser.setAdapter(new GetUserAdapter(GiveOrderDetailactivity.this, orderDetailBean.getShare_friend_info().getFriend_data()));
                    } else {
                        rcvUser.setVisibility(View.GONE);
                    }
                    // A share state of "1" means gifting is in progress: the share button is
                    // shown, with green text and the gifting icon. "11" shows the finished label.
                    // Any other value shows the ended label. Both of those hide the share button
                    // and use grey text with the finish icon.
                    if (orderDetailBean.getShare_friend_info().getShare_state().equals("1")) {
                        llShareWx.setVisibility(View.VISIBLE);
                        tvState.setText("赠送中...");
                        tvState.setTextColor(Color.parseColor("#25CCB8"));
                        ivOlderGift.setBackground(getResources().getDrawable(R.drawable.icon_gifing));
                    } else if (orderDetailBean.getShare_friend_info().getShare_state().equals("11")) {
                        llShareWx.setVisibility(View.GONE);
                        tvState.setText("赠送完成");
                        tvState.setTextColor(Color.parseColor("#798291"));
                        ivOlderGift.setBackground(getResources().getDrawable(R.drawable.icon_gift_finish));
                    } else {
                        llShareWx.setVisibility(View.GONE);
                        tvState.setText("已结束");
                        tvState.setTextColor(Color.parseColor("#798291"));
                        ivOlderGift.setBackground(getResources().getDrawable(R.drawable.icon_gift_finish));
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                ToastUtils.show(GiveOrderDetailactivity.this, msg);
            }
        });
    }

    /**
     * The payload is ignored; any PayResult event simply reloads the order so the trade and share
     * states reflect the payment.
     */
    @Subscriber(tag = "PayResult")
    public void refreshDate(String result) {
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the Pingpp payment request are handled here, and only with RESULT_OK.
        // Any other result code does nothing.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                // A "success" result opens PayResultActivity with result true. Unlike the direct
                // path in gotopay, this activity stays open behind it.
                if ("success".equals(result)) {
                    dismissLoading();

                    Intent intent = new Intent(GiveOrderDetailactivity.this, PayResultActivity.class);
                    intent.putExtra("result", true);
                    intent.putExtra("order_type", "-1");
                    intent.putExtra("gid", "");
                    startActivity(intent);
                } else {
                    // Reached whenever result is not "success", including null, so the result
                    // extra is always false on this path.
                    Intent intent = new Intent(GiveOrderDetailactivity.this, PayResultActivity.class);
                    if ("success".equals(result)) {
                        intent.putExtra("result", true);
                    } else {
                        intent.putExtra("result", false);
                    }
                    intent.putExtra("order_type", "-1");
                    intent.putExtra("gid", "");
                    startActivity(intent);

                }
                // The error and extra messages are only written to the log, never shown to the
                // user.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg");
                Log.e("response", "result   " + result + "   errormasg   " + errorMsg + "   extraMsg   " + extraMsg);
            }
        }
    }
}
