/*
 * Drives a payment confirmation screen for buying a chosen number of shares of an item, identified
 * by the "id" extra, as a gift. onCreate sets up the payment-method list and calls getData, which
 * posts an orderConfirm request and fills the views from the returned PayBean. The plus and minus
 * buttons change the shared count num, and the coupon picker changes coupon_id; each change calls
 * getData again so the server's prices stay current. The pay button calls gotoPay, which either
 * hands a charge to Pingpp or goes straight to success, and onActivityResult routes both Pingpp's
 * result and the coupon picker's result.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.GiftPayModesAdapter;
import cn.alrano.m.adapter.ItemGiftExplainAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PayBean;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GivingFriendsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.ll_page)
    FrameLayout llPage;
    @BindView(R.id.iv_cd_img)
    ImageView ivCdImg;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.rcv_explain)
    RecyclerView rcvExplain;
    @BindView(R.id.rl_boyadiscoun)
    RelativeLayout rlBoyadiscoun;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_boya_discounts)
    TextView tvBoyaDiscounts;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.gotopay)
    TextView gotopay;
    @BindView(R.id.rcv_paymethod)
    RecyclerView rcvPaymethod;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_mama_desc)
    TextView tvMamaDesc;
    @BindView(R.id.v_boya)
    View vBoya;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.v_sale)
    View vSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Item id from the launching intent; reused in every confirm and pay request and passed on as
     * "gid" to the result screens.
     */
    private String id;
    /**
     * Never assigned here, so it stays null and the order_type key is left out of both requests
     * while null.
     */
    private String order_type;
    private CountDownTimer countDownTimer;
    /**
     * Order number kept from the orderPay response so the Pingpp result handler can pass it to
     * PaySuccessActivity.
     */
    private String order_no;
    private boolean isLoadingSuccess;
    private GiftPayModesAdapter paymentModesAdapter;
    private String groupId;
    /**
     * Number of shares being bought, sent as pay_number_share; held between 1 and the server's
     * astrict_pay_number by the plus and minus handlers.
     */
    private int num = 1;
    /**
     * True when a coupon was applied or the user chose no coupon, which lets a tap on tvDiscounts
     * open the coupon picker.
     */
    private boolean isChangeDis;
    /**
     * Latest orderConfirm result; stays null until the first successful load, and the click
     * handlers check it before using it.
     */
    private PayBean payBean;
    /**
     * Selected payment channel: set to the first channel on each load and replaced when the user
     * taps a row.
     */
    private PayBean.PaymentBean paymentBean;

    /**
     * Coupon chosen in the picker; empty means none was picked yet, and "-1" means the user picked
     * no coupon.
     */
    private String coupon_id = "";

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_givingfriends);
        ButterKnife.bind(this);

        tvNum.setText(num + "");
        delete.setBackground(getResources().getDrawable(R.drawable.icon_delete_nor));
        paixu.setVisibility(View.GONE);
        tvTitle.setText("付款");
        llPage.setVisibility(View.VISIBLE);
        id = (String) getIntent().getExtras().get("id");
        // num starts at 1, the lowest allowed count, so the minus button starts in its inactive
        // look.
        if (num == 1) {
            delete.setBackground(getResources().getDrawable(R.drawable.icon_delete_nor));
        }

        groupId = (String) getIntent().getExtras().get("groupId");
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(this);
        rcvPaymethod.setLayoutManager(manager);
        manager.setScrollEnabled(false);
        paymentModesAdapter = new GiftPayModesAdapter(GivingFriendsActivity.this, new ArrayList<>());
        rcvPaymethod.setAdapter(paymentModesAdapter);
        // Keeps exactly one channel marked as on: the tapped row is switched on and stored in
        // paymentBean, every other row is switched off, and the list is handed back to the adapter
        // to redraw.
        paymentModesAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<PayBean.PaymentBean> paymentBeans = paymentModesAdapter.getPaymentBeans();
                for (int i = 0; i < paymentBeans.size(); i++) {
                    if (i == position) {
                        paymentBeans.get(i).setOn(true);
                        paymentBean = paymentBeans.get(i);
                    } else {
                        paymentBeans.get(i).setOn(false);
                    }
                }
                paymentModesAdapter.setPaymentBeans(paymentBeans);
            }
        });
        getData(id, "", order_type);
    }


    /**
     * Posts orderConfirm for the current num and coupon, then rebuilds the screen from the reply;
     * on a failed status or a network failure it shows llPage again instead.
     */
    private void getData(String id, String coupon_id, String order_type) {
        showLoading();
        HashMap map = new HashMap();
        map.put("_c", "order");
        map.put("_a", "orderConfirm");
        map.put("id", id);
        if (order_type != null) {
            map.put("order_type", order_type);
        }
        // An empty coupon id sends no coupon_id key; "-1" (no coupon) is sent as "0", and any
        // other id is sent as is.
        if (!TextUtils.isEmpty(coupon_id)) {
            if ("-1".equals(coupon_id)) {
                map.put("coupon_id", "0");
            } else {
                map.put("coupon_id", coupon_id);
            }
        }
        map.put("channel_type", "3");
        map.put("pay_number_share", num + "");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        llPage.setVisibility(View.GONE);
                        payBean = JSON.parseObject(respInfo.getData(), PayBean.class);
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
                        Glide.with(GivingFriendsActivity.this).load(payBean.getLogo()).apply(options).into(ivCdImg);
                        tvTitle1.setText(payBean.getTitle());
                        tvIntro.setText(payBean.getIntro());
                        // Resets the selection to the first channel, so a reload after a count or
                        // coupon change drops any earlier pick.
                        paymentBean = payBean.getChannel().get(0);
                        paymentModesAdapter.setPaymentBeans(payBean.getChannel());
                        // Styles "¥" plus the amount in three parts, assuming two decimal digits.
                        // For "12.50": the string "¥12.50" has length 6, so "¥" gets 0 to 1 in
                        // style0, "12" gets 1 to 3 (length 5 minus 2) in style1, and ".50" gets 3
                        // to 6 (length 5 plus 1) in style0.
                        SpannableString spannableString1 = new SpannableString("¥" + payBean.getPay_amount());
                        spannableString1.setSpan(new TextAppearanceSpan(GivingFriendsActivity.this, R.style.style0, getResources().getColor(R.color.main_text_color)), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString1.setSpan(new TextAppearanceSpan(GivingFriendsActivity.this, R.style.style1, getResources().getColor(R.color.main_text_color)), 1, payBean.getPay_amount().length() - 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString1.setSpan(new TextAppearanceSpan(GivingFriendsActivity.this, R.style.style0, getResources().getColor(R.color.main_text_color)), payBean.getPay_amount().length() - 2, payBean.getPay_amount().length() + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        money.setText(spannableString1, TextView.BufferType.SPANNABLE);

                        // A coupon with both amount and id shows its deduction; otherwise "-1"
                        // shows "no coupon used", and both cases keep the picker reachable. Only
                        // when neither holds is the picker turned off with "no coupon available".
                        if (payBean.getCoupon() != null && payBean.getCoupon().getAmount() != null && payBean.getCoupon().getId() != null) {
                            isChangeDis = true;
                            tvDiscounts.setText("- " + payBean.getCoupon().getAmount() + " 元");
                            tvDiscounts.setTextColor(getResources().getColor(R.color.main_text_color));
                        } else if ("-1".equals(coupon_id)) {
                            isChangeDis = true;
                            tvDiscounts.setText("不使用优惠券");
                            tvDiscounts.setTextColor(getResources().getColor(R.color.color_242424));
                        } else {
                            isChangeDis = false;
                            tvDiscounts.setText("无可用优惠券");
                            tvDiscounts.setTextColor(getResources().getColor(R.color.color_242424));
                        }
                        // The discount line shows only for a total_discount above zero; INVISIBLE
                        // rather than GONE keeps its space in the layout.
                        if (!TextUtils.isEmpty(payBean.getTotal_discount()) && Double.parseDouble(payBean.getTotal_discount()) > 0.0) {
                            vSale.setVisibility(View.VISIBLE);
                            tvSale.setVisibility(View.VISIBLE);
                            tvSale.setText("已优惠 ¥" + payBean.getTotal_discount() + "元");
                        } else {
                            vSale.setVisibility(View.INVISIBLE);
                            tvSale.setVisibility(View.INVISIBLE);
                        }
                        // The deduction row is hidden when the amount is empty, "0" or not above
                        // zero; the string check runs first so an empty value never reaches
                        // parseDouble.
                        if (TextUtils.isEmpty(payBean.getDeduction_amount()) || payBean.getDeduction_amount().equals("0") || Double.parseDouble(payBean.getDeduction_amount()) <= 0.0) {
                            rlBoyadiscoun.setVisibility(View.GONE);
                            vBoya.setVisibility(View.GONE);
                        } else {
                            vBoya.setVisibility(View.VISIBLE);
                            rlBoyadiscoun.setVisibility(View.VISIBLE);
                            tvBoyaDiscounts.setText(payBean.getDeduction_amount());
                            tvMamaDesc.setText(payBean.getDeduction_desc());
                        }
                        // Same three-part styling as the pay amount, applied to the price, with
                        // the same two-decimal assumption.
                        SpannableString spannableString = new SpannableString("¥" + payBean.getPrice());
                        spannableString.setSpan(new TextAppearanceSpan(GivingFriendsActivity.this, R.style.style0, getResources().getColor(R.color.main_text_color)), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(GivingFriendsActivity.this, R.style.style1, getResources().getColor(R.color.main_text_color)), 1, payBean.getPrice().length() - 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(GivingFriendsActivity.this, R.style.style0, getResources().getColor(R.color.main_text_color)), payBean.getPrice().length() - 2, payBean.getPrice().length() + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText(spannableString, TextView.BufferType.SPANNABLE);

                        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(GivingFriendsActivity.this);
                        rcvExplain.setLayoutManager(manager);
                        manager.setScrollEnabled(false);
                        // A new adapter is built on every reload, so the limit descriptions always
                        // match the latest reply.
                        ItemGiftExplainAdapter adapter = new ItemGiftExplainAdapter(GivingFriendsActivity.this, payBean.getAstrict_desc());
                        rcvExplain.setAdapter(adapter);

                    }
                } else {
                    llPage.setVisibility(View.VISIBLE);
                    ToastUtils.show(GivingFriendsActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                llPage.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.back, R.id.tv_discounts, R.id.gotopay, R.id.add, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Upper limit comes from astrict_pay_number and falls back to 0 when missing, in
                // which case num (at least 1) is never below it and the plus button does nothing.
                int astrict_pay_number = payBean != null && !TextUtils.isEmpty(payBean.getAstrict_pay_number()) ? Integer.parseInt(payBean.getAstrict_pay_number()) : 0;
                if (num < astrict_pay_number) {
                    num++;
                    // Reaching the limit greys the plus icon; with a limit of 3, a tap at num 2
                    // makes num 3 and swaps in icon_add_nor. The minus icon becomes active since
                    // num is now above 1.
                    if (num == (payBean != null && !TextUtils.isEmpty(payBean.getAstrict_pay_number()) ? Integer.parseInt(payBean.getAstrict_pay_number()) : 0)) {
                        add.setBackground(getResources().getDrawable(R.drawable.icon_add_nor));
                        delete.setBackground(getResources().getDrawable(R.drawable.icon_delete_selete));
                    } else {
                        add.setBackground(getResources().getDrawable(R.drawable.icon_add));
                        delete.setBackground(getResources().getDrawable(R.drawable.icon_delete_selete));
                    }
                    tvNum.setText(num + "");
                    // Reloads with the current coupon so prices match the new count.
                    getData(id, coupon_id, order_type);
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // num never drops below 1; stepping down to 1 greys the minus icon, and the plus
                // icon is set active again since the count is now under the limit.
                if (num > 1) {
                    num--;
                    if (num == 1) {
                        delete.setBackground(getResources().getDrawable(R.drawable.icon_delete_nor));
                        add.setBackground(getResources().getDrawable(R.drawable.icon_add));
                    } else {
                        delete.setBackground(getResources().getDrawable(R.drawable.icon_delete_selete));
                        add.setBackground(getResources().getDrawable(R.drawable.icon_add));
                    }
                    tvNum.setText(num + "");
                    getData(id, coupon_id, order_type);
                }
                break;
            case R.id.tv_discounts:
                if (payBean == null)
                    return;
                // Opens the coupon picker with request code 10001, whose answer is handled in
                // onActivityResult's non-Pingpp branch. With no coupon, null plus "" sends the
                // text "null" as coupon_id.
                if (isChangeDis) {
                    Intent intent = new Intent(GivingFriendsActivity.this, MyExchangeActivity.class);
                    intent.putExtra("isPay", true);
                    intent.putExtra("gid", payBean.getId() + "");
                    intent.putExtra("coupon_id", (payBean.getCoupon() != null ? payBean.getCoupon().getId() : null) + "");
                    intent.putExtra("money", payBean.getTotal_amount() + "");
                    startActivityForResult(intent, 10001);
                } else {
                    ToastUtils.show(GivingFriendsActivity.this, "无可用优惠券");
                }
                break;
            case R.id.gotopay:
                if (payBean == null)
                    return;
                // Pays with the coupon id the server echoed in payBean rather than the coupon_id
                // field, and with the channel currently marked on.
                gotoPay(payBean.getId(), paymentBean.getId(), payBean.getCoupon() != null ? payBean.getCoupon().getId() : null);
                break;
            default:
                break;
        }
    }

    /**
     * Posts orderPay; every outcome leaves this screen except a successful reply that starts a
     * Pingpp payment, which is finished in onActivityResult.
     */
    private void gotoPay(String id, String channel, String coupon) {

        showLoading();
        HashMap map = new HashMap();
        map.put("_c", "order");
        map.put("_a", "orderPay");
        map.put("id", id);
        if (channel != null) {
            map.put("channel_id", channel);
        }
        if (order_type != null) {
            map.put("order_type", order_type);
        }
        if (coupon != null) {
            map.put("coupon_id", coupon);
        }
        map.put("pay_number_share", num + "");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    com.alibaba.fastjson.JSONObject jsonObj = JSON.parseObject(respInfo.getData());
                    // The reply's own "status" means a charge must be paid: its charge JSON gives
                    // order_no and is passed to Pingpp. A false status means nothing is left to
                    // pay, so it goes straight to PaySuccessActivity with the reply's order_no.
                    boolean free = jsonObj.getBoolean("status");
                    if (free) {
                        com.alibaba.fastjson.JSONObject charge = JSON.parseObject(jsonObj.getString("charge"));
                        order_no = (String) charge.get("order_no");
                        Pingpp.createPayment(GivingFriendsActivity.this, jsonObj.getString("charge"));
                    } else {
                        order_no = jsonObj.getString("order_no");
                        Intent intent = new Intent(GivingFriendsActivity.this, PaySuccessActivity.class);
                        intent.putExtra("order_no", order_no);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A rejected request is sent to the result screen as failed, with an empty
                    // order_type.
                    Intent intent = new Intent(GivingFriendsActivity.this, PayResultActivity.class);
                    intent.putExtra("result", false);
                    intent.putExtra("order_type", "");
                    intent.putExtra("gid", id);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A network failure also goes to the result screen as failed, carrying the
                // order_type field.
                Intent intent = new Intent(GivingFriendsActivity.this, PayResultActivity.class);
                intent.putExtra("result", false);
                intent.putExtra("order_type", order_type);
                intent.putExtra("gid", id);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pingpp returns to this screen with its own request code; any other code with RESULT_OK
        // is taken as the coupon picker's answer.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg");
                // Only "success" goes to PaySuccessActivity with the order_no saved in gotoPay;
                // any other pay_result reaches PayResultActivity marked as failed.
                if ("success".equals(result)) {
                    dismissLoading();
                    Intent intent = new Intent(GivingFriendsActivity.this, PaySuccessActivity.class);
                    intent.putExtra("order_no", order_no);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(GivingFriendsActivity.this, PayResultActivity.class);
                    if ("success".equals(result)) {
                        intent.putExtra("result", true);
                    } else {
                        intent.putExtra("result", false);
                    }
                    intent.putExtra("order_type", order_type);
                    intent.putExtra("gid", id);
                    startActivity(intent);
                    finish();
                }
                Log.e("response", "result   " + result + "   errormasg   " + errorMsg + "   extraMsg   " + extraMsg);
            }
        } else {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen coupon id (possibly "-1"), which is stored so
                // later count changes keep it, then prices are reloaded.
                coupon_id = (String) data.getExtras().get("coupon_id");
                getData(id, coupon_id, order_type);
            }
        }
    }
}
