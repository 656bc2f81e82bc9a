/*
 * Shows one order's details, fetched from the server by the order number passed in the launch
 * intent, and lets the user copy the number, pay again or open a group-buy page. initDate fills
 * the screen and stores the parsed order in orderDetailBean, which the click and payment-result
 * handlers read later. Payment goes through gotopay, then Pingpp's payment screen, then
 * onActivityResult. Group orders whose payment succeeds are then polled by getOrderSuccess until
 * the server confirms them. A "PayResult" event reloads the details.
 */
package cn.alrano.m.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.OrderDetailBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pingplusplus.android.Pingpp;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderDetailactivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.iv_cv_img_activity)
    ImageView ivCvImgActivity;
    @BindView(R.id.cv_img_activity)
    CardView cvImgActivity;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_roder_createtime)
    TextView tvRoderCreatetime;
    @BindView(R.id.tv_order_method)
    TextView tvOrderMethod;
    @BindView(R.id.fl_pay_method)
    FrameLayout flPayMethod;
    @BindView(R.id.tv_dis_money)
    TextView tvDisMoney;
    @BindView(R.id.fl_dis)
    FrameLayout flDis;
    /**
     * Order number read from the intent extra "orderDetails" and sent as order_no in the detail
     * request.
     */
    private String orderDetails;
    /**
     * Null until the first successful detail response; the pay button stays hidden until then, so
     * its click handler can read this without a null check.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Gate for the polling timer: true means no confirm request is in flight, so the next tick may
     * send one.
     */
    private boolean isLoadingSuccess;
    /**
     * Kept so the poll can cancel itself on success and so onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_orderdetails);
        ButterKnife.bind(this);
        // Assumes the launching intent carries extras; getExtras() returning null would throw
        // here.
        orderDetails = (String) getIntent().getExtras().get("orderDetails");
        // Registration is what lets refreshDate receive events tagged "PayResult".
        EventBus.getDefault().register(this);
        // Content and pay button stay hidden until a successful response makes them visible, so a
        // failed load leaves an empty screen.
        scrollView.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvTitle.setText("订单详情");
        paixu.setVisibility(View.GONE);
        initDate();
    }

    /**
     * Posts the orderDetail action, then on a true status parses the data into OrderDetailBean and
     * fills every view. Loading is dismissed on both outcomes; a false status only dismisses it,
     * with no message.
     */
    private void initDate() {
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
                    scrollView.setVisibility(View.VISIBLE);
                    orderDetailBean = JSON.parseObject(respInfo.getData(), OrderDetailBean.class);
                    // trade_status codes 0 to 6 each pick a badge and label; any other code leaves
                    // the badge as it was, which matters on a reload.
                    if ("1".equals(orderDetailBean.getTrade_status())) {
                        tvOrderState.setBackgroundResource(R.drawable.icon_traded);
                        tvOrderState.setText("已完成");
                    } else if ("0".equals(orderDetailBean.getTrade_status())) {
                        tvOrderState.setBackgroundResource(R.drawable.icon_unpaid);
                        tvOrderState.setText("待支付");
                    } else if ("2".equals(orderDetailBean.getTrade_status())) {
                        tvOrderState.setBackgroundResource(R.drawable.icon_cancel);
                        tvOrderState.setText("已取消");
                    } else if ("3".equals(orderDetailBean.getTrade_status())) {
                        tvOrderState.setBackgroundResource(R.drawable.icon_refund);
                        tvOrderState.setText("已退款");
                    } else if ("4".equals(orderDetailBean.getTrade_status())) {
                        tvOrderState.setBackgroundResource(R.drawable.icon_refund);
                        tvOrderState.setText("部分退款");
                    } else if ("5".equals(orderDetailBean.getTrade_status())) {
                        tvOrderState.setBackgroundResource(R.drawable.icon_order_refund);
                        tvOrderState.setText("待退款");
                    } else if ("6".equals(orderDetailBean.getTrade_status())) {
                        tvOrderState.setBackgroundResource(R.drawable.icon_inspelling);
                        tvOrderState.setText("拼团中");
                    }
                    tvOrderSource.setText(orderDetailBean.getOrder_source());
                    tvOrderType.setText(orderDetailBean.getOrder_type());
                    tvOrderNum.setText(orderDetailBean.getOrder_no());
                    tvRoderCreatetime.setText(orderDetailBean.getDatetime());
                    // The payment-method row is shown only when a channel name is present, e.g.
                    // hidden for an unpaid order with no channel yet.
                    if (TextUtils.isEmpty(orderDetailBean.getChannel_name())) {
                        flPayMethod.setVisibility(View.GONE);
                    } else {
                        flPayMethod.setVisibility(View.VISIBLE);
                        tvOrderMethod.setText(orderDetailBean.getChannel_name());
                    }
                    title.setText(orderDetailBean.getGoods().getTitle());
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
                    Glide.with(OrderDetailactivity.this).load(orderDetailBean.getGoods().getLogo()).apply(options).into(ivCvImgActivity);
                    intro.setText(orderDetailBean.getGoods().getIntro());
                    // 货币符号和末尾两位用 style0，中间部分用 style1
                    SpannableString ss = new SpannableString("¥" + orderDetailBean.getTotal_amount());
                    // Spans split "¥" plus the amount into three parts. For amount "128.00"
                    // (length 6) the string is "¥128.00" (length 7): style0 covers [0,1) "¥",
                    // style1 covers [1,4) "128", style0 covers [4,7) ".00". The middle span needs
                    // the amount to have at least three characters.
                    ss.setSpan(new TextAppearanceSpan(OrderDetailactivity.this, R.style.style0, getResources().getColor(R.color.color_242424)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new TextAppearanceSpan(OrderDetailactivity.this, R.style.style1, getResources().getColor(R.color.color_242424)), 1, orderDetailBean.getTotal_amount().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new TextAppearanceSpan(OrderDetailactivity.this, R.style.style0, getResources().getColor(R.color.color_242424)), orderDetailBean.getTotal_amount().length() - 2, orderDetailBean.getTotal_amount().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price.setText(ss, TextView.BufferType.SPANNABLE);
                    payMoney.setText("¥" + orderDetailBean.getPay_amount());

                    // Only the exact string "0" hides the deduction row; "0.00" would still show
                    // "-¥0.00".
                    if ("0".equals(orderDetailBean.getDeduction_amount())) {
                        flDis.setVisibility(View.GONE);
                    } else {
                        flDis.setVisibility(View.VISIBLE);
                        tvDisMoney.setText("-¥" + orderDetailBean.getDeduction_amount());
                    }

                    // Status 0 shows the button with its layout text for paying; status 6 relabels
                    // it to open the group details. Every other status hides it.
                    if ("0".equals(orderDetailBean.getTrade_status())) {
                        tvPay.setVisibility(View.VISIBLE);
                    } else if ("6".equals(orderDetailBean.getTrade_status())) {
                        tvPay.setVisibility(View.VISIBLE);
                        tvPay.setText("拼团详情");
                    } else {
                        tvPay.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                ToastUtils.show(OrderDetailactivity.this, msg);
            }
        });
    }

    /**
     * tv_pay is only visible after a successful load, so orderDetailBean is set whenever that
     * branch runs.
     */
    @OnClick({R.id.back, R.id.tv_pay, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", tvOrderNum.getText());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The clipboard receives the number currently shown in tvOrderNum, not the intent
                // extra.
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.tv_pay:
                // The spinner shown here is dismissed right away for group details, or inside
                // gotopay's callbacks for payment.
                showLoading();
                if ("6".equals(orderDetailBean.getTrade_status())) {
                    GoUtils.gotoSpellGroupDetailsActivity(this, orderDetailBean.getGoods().getId(), orderDetailBean.getGroup_list_id(), false);
                    dismissLoading();
                } else {
                    gotopay();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Pingpp's payment request code is handled, and only with RESULT_OK; a cancelled
        // result does nothing.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {
                    // A successful payment for order type "1" is not trusted directly:
                    // getOrderSuccess polls the server for confirmation. Other successful orders
                    // go straight to the result page with result true.
                    if ("1".equals(orderDetailBean.getOrder_type_number())) {
                        getOrderSuccess();
                    } else {
                        Intent intent = new Intent(OrderDetailactivity.this, PayResultActivity.class);
                        if ("success".equals(result)) {
                            intent.putExtra("result", true);
                        } else {
                            intent.putExtra("result", false);
                        }
                        startActivity(intent);
                    }
                } else {
                    // In this branch result is not "success", so the result page always receives
                    // false.
                    Intent intent = new Intent(OrderDetailactivity.this, PayResultActivity.class);
                    if ("success".equals(result)) {
                        intent.putExtra("result", true);
                    } else {
                        intent.putExtra("result", false);
                    }
                    startActivity(intent);
                }
                // The error and extra messages are only logged, alongside the result string.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                Log.e("response", "result" + "   " + result + "   " + "errormasg" + "   " + errorMsg + "   " + "extraMsg" + "   " + extraMsg);
            }
        }
    }

    /**
     * Any string posted with tag "PayResult" reloads the order; the value itself is ignored.
     */
    @Subscriber(tag = "PayResult")
    public void refreshDate(String result) {
        initDate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Polls groupOrderPayConfirm every 3000 ms for up to 30,000,000 ms (about 8.3 hours). The
     * first tick fires as soon as the timer starts.
     */
    private void getOrderSuccess() {
        showLoading();
        // Opens the gate so the first tick sends a request.
        isLoadingSuccess = true;
        countDownTimer = new CountDownTimer(30000000, 3000) {
            public void onTick(long millisUntilFinished) {
                //判断是否加载完成  true 开始加载
                if (isLoadingSuccess) {
                    // Closed before sending, so later ticks skip while a response is pending; at
                    // most one confirm request is outstanding.
                    isLoadingSuccess = false;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("_c", "order");
                    map.put("_a", "groupOrderPayConfirm");
                    map.put("order_no", orderDetailBean.getOrder_no());
                    sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
                        @Override
                        public void onSuccess(MyHttpInfo respInfo) {
                            if (respInfo.getStatus()) {
                                JSONObject dataObj = JSON.parseObject(respInfo.getData());
                                String groupId = (String) dataObj.get("group_list_id");
                                String tradeState = (String) dataObj.get("trade_status");
                                // trade_status "6" means the group order is confirmed. The result
                                // page gets the goods id and group id and this screen finishes;
                                // any other confirmed status just reloads the details here.
                                if ("6".equals(tradeState)) {
                                    dismissLoading();
                                    Intent intent = new Intent(OrderDetailactivity.this, PayResultActivity.class);
                                    intent.putExtra("result", true);
                                    intent.putExtra("order_type", "1");
                                    intent.putExtra("gid", orderDetailBean.getGoods().getId());
                                    intent.putExtra("groupId", groupId);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    initDate();
                                }
                                // Polling stops on any true-status response, whatever the trade
                                // status was.
                                countDownTimer.cancel();
                                isLoadingSuccess = false;
                            } else {
                                // A false status or a network failure reopens the gate, so the
                                // next tick, about 3 s later, retries.
                                isLoadingSuccess = true;
                            }
                        }

                        @Override
                        public void onFailure(Exception error, String msg) {
                            isLoadingSuccess = true;
                        }
                    });
                }
            }

            // Runs only if no true-status response arrived before the timer ran out; it reports
            // failure with an empty order_type.
            public void onFinish() {
                dismissLoading();
                Intent intent = new Intent(OrderDetailactivity.this, PayResultActivity.class);
                intent.putExtra("result", false);
                intent.putExtra("order_type", "");
                startActivity(intent);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from sending requests or starting activities after this
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Asks the server to pay again with the stored charge_id. If the returned data has status
     * true, its charge is handed to Pingpp, whose outcome arrives in onActivityResult. If false,
     * the order is treated as already paid: the result page opens with true and this screen
     * finishes.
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
                if (respInfo.getStatus()) {
                    JSONObject dataObj = JSON.parseObject(respInfo.getData());
                    if (dataObj.getBoolean("status")) {
                        Pingpp.createPayment(OrderDetailactivity.this, dataObj.getString("charge"));
                    } else {
                        Intent intent = new Intent(OrderDetailactivity.this,
                                PayResultActivity.class);
                        intent.putExtra("result", true);
                        startActivity(intent);
                        finish();
                    }

                }
            }


            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
            }
        });
    }
}
