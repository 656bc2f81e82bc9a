/*
 * Shows an order confirmation screen and takes the user through paying for it. On each resume,
 * getData sends the intent extras and the chosen coupon to the server's orderConfirm action. It
 * then fills the price, coupon, deduction and payment-channel views and keeps the parsed PayBean
 * and the selected channel in fields. The pay button checks the channel and required fields, then
 * gotoPay calls orderPay and either opens a QR-code screen or hands the charge to the Pingpp SDK.
 * onActivityResult receives both the SDK's payment result and a coupon picked in
 * MyExchangeActivity. For order type "1", a successful payment is confirmed by polling the server
 * in getOrderSuccess.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.PaymentModesAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PayBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.v41.V41GoodsListAdapter;
import cn.alrano.m.v43.PayDeductionListAdapter;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvishew.xlog.XLog;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class PayActivity extends BaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they stay null until that
     * call and must not be touched before it.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.goods_item)
    LinearLayout goodsItemLayout;
    @BindView(R.id.cv_img_activity)

    CardView cvImgActivity;
    @BindView(R.id.iv_cv_img_activity)

    ImageView ivCvImgActivity;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.rc_pay)
    RecyclerView rcPay;
    @BindView(R.id.shifu)
    TextView shifu;
    @BindView(R.id.v_sale)
    View vSale;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.rl_discoun)
    RelativeLayout rlDiscoun;
    @BindView(R.id.v_boya)
    View vBoya;
    @BindView(R.id.tv_boya_discounts)
    TextView tvBoyaDiscounts;
    @BindView(R.id.rl_boyadiscoun)
    RelativeLayout rlBoyadiscoun;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.discounts)
    TextView discounts;
    @BindView(R.id.gotopay)
    TextView gotopay;
    @BindView(R.id.tv_mama_desc)
    TextView tvMamaDesc;
    @BindView(R.id.ll_page)
    FrameLayout llPage;
    @BindView(R.id.cl_bg)
    LinearLayout clBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.goods_list)
    RecyclerView goodsListRC;
    @BindView(R.id.deduction_list)
    RecyclerView deductionList;

    /**
     * Shows the goods list from payBean when a goods string came in the intent; otherwise the
     * single-item header is used instead.
     */
    private V41GoodsListAdapter goodsListAdapter;
    /**
     * Receives the whole payBean from updateDeductionList, and only when the response carries at
     * least one deduction.
     */
    private PayDeductionListAdapter payDeductionListAdapter;

    /**
     * Holds the payment channels and the required-field inputs; its item clicks set paymentBean,
     * and its getArrayMap supplies the field values checked before paying.
     */
    private PaymentModesAdapter paymentModesAdapter;
    /**
     * Order id from the intent; sent to both orderConfirm and orderPay and passed on as "gid" to
     * the result screen.
     */
    private String id;
    private String groupId;
    /**
     * Order type string from the intent; "1" adds group_list_id to requests and switches payment
     * success to polling, and "4" sends a successful payment to a web page.
     */
    private String order_type;
    /**
     * Last parsed orderConfirm response; stays null until the first successful getData, which the
     * pay button checks for.
     */
    private PayBean payBean;
    /**
     * Channel currently selected; reset to the first channel on each getData and replaced by item
     * clicks.
     */
    private PayBean.PaymentBean paymentBean;
    /**
     * True when the coupon row may open the coupon picker, i.e. a coupon was applied or the user
     * chose "-1" (no coupon).
     */
    private boolean isChangeDis;
    /**
     * Read from the intent; for a group order whose group_flag is false it decides between posting
     * a "refresh" event and opening the group details screen.
     */
    private boolean isSpell = false;
    /**
     * Filled from the charge returned by orderPay and used as the key when polling
     * groupOrderPayConfirm.
     */
    private String order_no;
    /**
     * Gate for the polling timer: true means no confirm request is in flight, so the next tick may
     * send one.
     */
    private boolean isLoadingSuccess;
    private CountDownTimer countDownTimer;
    /**
     * Empty means nothing picked yet, "-1" means the user chose no coupon, anything else is a
     * coupon id from MyExchangeActivity.
     */
    private String coupon_id = "";
    /**
     * Set once in onCreate from a non-empty goods extra; chooses the goods list over the
     * single-item header in getData.
     */
    private boolean needsDisplayItemList = false;

    private String goods;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.pay_layout);
        ButterKnife.bind(this);
        paixu.setVisibility(View.GONE);
        tvTitle.setText("付款");
        llPage.setVisibility(View.VISIBLE);
        // Every getExtras() read here assumes the starting intent carries a bundle; a missing key
        // only yields null.
        goods = (String) this.getIntent().getExtras().get("goods");
        // A non-empty goods string both switches the layout and is sent as collection_select_goods
        // in getData and gotoPay.
        if (!TextUtils.isEmpty(goods)) {
            needsDisplayItemList = true;
        }
        startDate = (String) this.getIntent().getExtras().get("start_date");
        endDate = (String) this.getIntent().getExtras().get("end_date");
        // Both dates must be non-empty; they are joined with a comma into the value sent as
        // subscribe_select, otherwise that parameter is left out.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            subscribeBuyField = startDate + "," + endDate;
        }
        String quickId = (String) this.getIntent().getExtras().get("subscribe_select_quick_id");
        if (quickId != null && quickId.length() > 0) {
            subscribe_select_quick_id = quickId;
        }
        this.id = (String) this.getIntent().getExtras().get("id");
        this.order_type = (String) this.getIntent().getExtras().get("order_type");
        this.groupId = (String) this.getIntent().getExtras().get("groupId");
        isSpell = getIntent().getBooleanExtra("isSpell", false);

        ScrollLinearLayoutManager goodsManager = new ScrollLinearLayoutManager(PayActivity.this);
        goodsManager.setScrollEnabled(false);
        goodsListRC.setLayoutManager(goodsManager);
        goodsListAdapter = new V41GoodsListAdapter(this);
        goodsListRC.setAdapter(goodsListAdapter);


        ScrollLinearLayoutManager deductionManager = new ScrollLinearLayoutManager(PayActivity.this);
        deductionManager.setScrollEnabled(false);
        deductionList.setLayoutManager(deductionManager);
        payDeductionListAdapter = new PayDeductionListAdapter(this);
        deductionList.setAdapter(payDeductionListAdapter);

        ScrollLinearLayoutManager payManager = new ScrollLinearLayoutManager(PayActivity.this);
        payManager.setScrollEnabled(false);
        rcPay.setLayoutManager(payManager);
        // Created with empty lists; getData later supplies the required fields and channels from
        // the response.
        paymentModesAdapter = new PaymentModesAdapter(this, new ArrayList<>(), new ArrayList<>(), activity);
        rcPay.setAdapter(paymentModesAdapter);
        // Keeps a single selection: the tapped row is turned on and stored in paymentBean, every
        // other row is turned off, then the list is handed back so the adapter redraws.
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the order is refetched after returning from any screen;
        // onActivityResult runs before onResume, so a newly picked coupon is already in the
        // coupon_id field here.
        getData(id, coupon_id, order_type, groupId);
    }

    private String startDate = "";
    private String endDate = "";
    private String subscribeBuyField = "";
    private String subscribe_select_quick_id = "";

    /**
     * Builds the orderConfirm request from the arguments and the subscription and goods fields,
     * then fills the screen from the response or leaves it for the group screens.
     */
    private void getData(String id, String coupon_id, String order_type, String group_id) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "order");
        map.put("_a", "orderConfirm");
        // group_list_id is only sent for order type "1".
        if ("1".equals(order_type)) {
            map.put("group_list_id", group_id);
        }
        map.put("id", id);
        map.put("order_type", order_type);
        if (!TextUtils.isEmpty(coupon_id)) {
            // "-1" is the user's explicit choice of no coupon and goes to the server as "0"; an
            // empty coupon_id leaves the parameter out entirely.
            if ("-1".equals(coupon_id)) {
                map.put("coupon_id", "0");
            } else {
                map.put("coupon_id", coupon_id);
            }
        }
        map.put("channel_type", "3");

        if (!TextUtils.isEmpty(goods)) {
            map.put("collection_select_goods", goods);
        }
        if (!TextUtils.isEmpty(subscribeBuyField)) {
            map.put("subscribe_select", subscribeBuyField);
        }
        if (!TextUtils.isEmpty(subscribe_select_quick_id)) {
            map.put("subscribe_select_quick_id", subscribe_select_quick_id);
        }


        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Outer status false shows the page overlay again, hides the content background
                // and shows the server message; a true status with empty data changes nothing.
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        llPage.setVisibility(View.GONE);
                        payBean = JSON.parseObject(respInfo.getData(), PayBean.class);
                        // A group order whose response has group_flag false leaves this screen:
                        // with isSpell it posts the group list id under the "refresh" tag,
                        // otherwise it opens the group details, and finishes either way.
                        if ("1".equals(order_type) && !payBean.getGroup_flag()) {
                            if (isSpell) {
                                EventBus.getDefault().post(payBean.getGroup_list_id(), "refresh");
                            } else {
                                GoUtils.gotoSpellGroupDetailsActivity(PayActivity.this, id, payBean.getGroup_list_id(), false);
                            }
                            finish();
                        } else {
                            // Without a goods string a single item is shown from logo, title,
                            // intro and total amount; with one, the header is hidden and the goods
                            // adapter draws the list.
                            if (!needsDisplayItemList) {
                                goodsItemLayout.setVisibility(View.VISIBLE);
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
                                Glide.with(PayActivity.this).load(payBean.getLogo()).apply(options).into(ivCvImgActivity);
                                title.setText(payBean.getTitle());
                                intro.setText(payBean.getIntro());
                                // The currency sign gets style0 and the rest style1; for a total
                                // of "12.50" the text "¥12.50" gets style0 on 0–1 and style1 on
                                // 1–6.
                                SpannableString string = new SpannableString("¥" + payBean.getTotal_amount());
                                string.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style0, getResources().getColor(R.color.color_242424)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                string.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style1, getResources().getColor(R.color.color_242424)), 1, payBean.getTotal_amount().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                price.setVisibility(View.VISIBLE);
                                price.setText(string, TextView.BufferType.SPANNABLE);
                            } else {
                                goodsItemLayout.setVisibility(View.GONE);
                                goodsListAdapter.setPayBean(payBean);
                            }

                            // The first channel is preselected each time data arrives, which
                            // expects the response to carry at least one channel.
                            paymentBean = payBean.getChannel().get(0);
                            paymentModesAdapter.setRequiredFieldBeans(payBean.getRequired_field());
                            paymentModesAdapter.setPaymentBeans(payBean.getChannel());
                            // Pay amount is split into three spans: for "12.50" (length 5) the
                            // text "¥12.50" gets style0 on 0–1, style1 on 1–3 ("12") and style0 on
                            // 3–6 (".50"); the split relies on the amount ending in two decimals.
                            SpannableString string = new SpannableString("¥" + payBean.getPay_amount());

                            string.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style0, getResources().getColor(R.color.main_text_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            string.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style1, getResources().getColor(R.color.main_text_color)), 1, payBean.getPay_amount().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            string.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style0, getResources().getColor(R.color.main_text_color)), payBean.getPay_amount().length() - 2, payBean.getPay_amount().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            shifu.setText(string, TextView.BufferType.SPANNABLE);
                            money.setText(string, TextView.BufferType.SPANNABLE);


                            // An applied coupon needs both an amount and an id; otherwise "-1"
                            // shows "no coupon used", and anything else shows "no coupon
                            // available" and disables the coupon row.
                            if (payBean.getCoupon() != null && payBean.getCoupon().getAmount() != null && payBean.getCoupon().getId() != null) {
                                isChangeDis = true;
                                discounts.setText("-" + payBean.getCoupon().getAmount() + " 元");
                                discounts.setTextColor(getResources().getColor(R.color.main_text_color));
                            } else if ("-1".equals(coupon_id)) {
                                isChangeDis = true;
                                discounts.setText("不使用优惠券");
                                discounts.setTextColor(getResources().getColor(R.color.color_242424));
                            } else {
                                isChangeDis = false;
                                discounts.setText("无可用优惠券");
                                discounts.setTextColor(getResources().getColor(R.color.color_242424));
                            }

                            updateDeductionList();

                            // The discount line is made INVISIBLE rather than GONE, so its space
                            // stays in the layout; a non-numeric total_discount would throw in
                            // parseDouble.
                            if (!TextUtils.isEmpty(payBean.getTotal_discount()) && Double.parseDouble(payBean.getTotal_discount()) > 0) {
                                vSale.setVisibility(View.VISIBLE);
                                tvSale.setVisibility(View.VISIBLE);
                                tvSale.setText("已优惠" + payBean.getTotal_discount() + "元");
                            } else {
                                vSale.setVisibility(View.INVISIBLE);
                                tvSale.setVisibility(View.INVISIBLE);
                            }


                        }
                    }
                } else {
                    llPage.setVisibility(View.VISIBLE);
                    clBg.setVisibility(View.GONE);
                    ToastUtils.show(PayActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                llPage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides the deduction block when the list is null or empty; otherwise the adapter gets the
     * whole payBean.
     */
    private void updateDeductionList() {
        if (payBean.getDeduction() == null || payBean.getDeduction().size() == 0) {
            vBoya.setVisibility(View.GONE);
        } else {
            vBoya.setVisibility(View.VISIBLE);
            payDeductionListAdapter.setPayBean(payBean);
        }
    }

    /**
     * Handles back, the pay button and the coupon row, each keyed by view id.
     */
    @OnClick({R.id.gotopay, R.id.rl_discoun, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gotopay:
                // Before any data with channels has arrived the pay tap is silently ignored.
                if (payBean == null || payBean.getChannel() == null || payBean.getChannel().size() <= 0) {
                    return;
                }
                // A selected channel needs a non-empty id, otherwise the user is asked to choose a
                // payment method.
                if (paymentBean == null || TextUtils.isEmpty(paymentBean.getId())) {
                    ToastUtils.show(this, "请选择支付方式");
                    return;
                }
                // A channel flagged for recharge stops payment, tells the user the balance is
                // insufficient and opens the recharge screen.
                if (paymentBean.isRecharge()) {
                    ToastUtils.show(activity, "余额不足,请充值后使用");
                    GoUtils.GoRechargeActivity(activity);
                    return;
                }
                String couponId = payBean.getCoupon() != null ? payBean.getCoupon().getId() : null;
                //校验字段
                if (!ListUtils.isEmpty(payBean.getRequired_field())) {
                    // Each required field must have a non-empty value in the adapter's map; the
                    // first missing one stops the payment.
                    HashMap<String, String> arrayMap = paymentModesAdapter.getArrayMap();
                    for (PayBean.RequiredFieldBean bean : payBean.getRequired_field()) {
                        if (!arrayMap.containsKey(bean.getField_name()) || TextUtils.isEmpty(arrayMap.get(bean.getField_name()))) {
                            // Switching the adapter to submit mode and redrawing lets it mark the
                            // unfilled fields before the toast names the first missing one.
                            paymentModesAdapter.setSubmit(true);
                            paymentModesAdapter.notifyDataSetChanged();
                            ToastUtils.show(this, "为了提供更好的服务请填写" + bean.getField_name());
                            return;
                        }
                    }

                    // Builds one entry per value in the map, not per required field; the id is
                    // copied from the required field with the same name, and entries with no match
                    // keep no id.
                    List<PayBean.RequiredFieldBean> optionlist = new ArrayList<>();
                    for (Map.Entry<String, String> entry : arrayMap.entrySet()) {
                        PayBean.RequiredFieldBean bean = new PayBean.RequiredFieldBean();
                        bean.setField_name(entry.getKey());
                        bean.setOption(entry.getValue());
                        for (PayBean.RequiredFieldBean bean1 : payBean.getRequired_field()) {
                            if (bean1.getField_name().equals(entry.getKey())) {
                                bean.setId(bean1.getId());
                                break;
                            }
                        }
                        optionlist.add(bean);
                    }

                    // The list is sent as a JSON array string in the required_field parameter.
                    JSONArray jsonarray = (JSONArray) JSON.toJSON(optionlist);
                    Log.e("jsondate",jsonarray.toJSONString());
                    gotoPay(payBean.getId(), paymentBean.getId(), couponId, groupId, jsonarray.toJSONString());


                } else {
                    gotoPay(payBean.getId(), paymentBean.getId(), couponId, groupId, "");
                }
                // Disabled after the request is sent so a second tap cannot start another
                // orderPay.
                gotopay.setClickable(false);
                break;
            case R.id.rl_discoun:
                // The picker is opened with request code 10001; its RESULT_OK reply lands in the
                // else branch of onActivityResult.
                if (isChangeDis) {
                    Intent intent = new Intent(PayActivity.this, MyExchangeActivity.class);
                    intent.putExtra("isPay", true);
                    intent.putExtra("gid", "" + payBean.getId());
                    // String concatenation turns a missing coupon id into the text "null".
                    intent.putExtra("coupon_id", "" + (payBean.getCoupon() != null ? payBean.getCoupon().getId() : null));
                    intent.putExtra("money", "" + payBean.getTotal_amount());
                    startActivityForResult(intent, 10001);
                } else {
                    ToastUtils.show(this, "无可用优惠券");
                }
                break;
        }
    }

    /**
     * Sends orderPay and routes the user by the response: to a QR screen, into the Pingpp SDK, or
     * straight to the result screen.
     */
    private void gotoPay(String id, String channel, String coupon, String group_id, String json) {
        showLoading();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "order");
        map.put("_a", "orderPay");

        // required_field is always sent, as an empty string when there are no required fields;
        // coupon_id and channel_id are only added when non-null.
        map.put("required_field", json);
        map.put("id", id);
        if ("1".equals(order_type)) {
            map.put("group_list_id", group_id);
        }
        if (channel != null) {
            map.put("channel_id", channel);
        }
        if (order_type != null) {
            map.put("order_type", order_type);
        }
        if (coupon != null) {
            map.put("coupon_id", coupon);
        }

        if (!TextUtils.isEmpty(goods)) {
            map.put("collection_select_goods", goods);
        }
        if (!TextUtils.isEmpty(subscribeBuyField)) {
            map.put("subscribe_select", subscribeBuyField);
        }
        if (!TextUtils.isEmpty(subscribe_select_quick_id)) {
            map.put("subscribe_select_quick_id", subscribe_select_quick_id);
        }


        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // data holds its own status flag; true means a charge came back that still has
                    // to be paid.
                    JSONObject resultObject = JSON.parseObject(respInfo.getData());
                    if (resultObject.getBoolean("status")) {
                        JSONObject chargeObject = JSON.parseObject(resultObject.getString("charge"));
                        // Saved for getOrderSuccess, which polls the server with this order number
                        // after the SDK reports success.
                        order_no = (String) chargeObject.get("order_no");
                        String channal = (String) chargeObject.get("channel");
                        JSONObject jsonObject = chargeObject.getJSONObject("credential");
                        XLog.d("pay channal " + channal);
                        // For the "wx_pub_qr" channel the QR content from the credential is shown
                        // in ScanPayActivity with price, title and logo, and this screen closes.
                        if (channal != null && channal.equalsIgnoreCase("wx_pub_qr")) {
                            Intent intent = new Intent(PayActivity.this, ScanPayActivity.class);
                            intent.putExtra("price", payBean.getPay_amount());
                            intent.putExtra("content", payBean.getTitle());
                            intent.putExtra("logo", payBean.getLogo());
                            intent.putExtra("qr", jsonObject.getString("wx_pub_qr"));
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other channel goes to the SDK with the raw charge JSON; its
                            // outcome comes back in onActivityResult under
                            // Pingpp.REQUEST_CODE_PAYMENT.
                            Pingpp.createPayment(PayActivity.this, resultObject.getString("charge"));
                        }
                    } else {
                        // Inner status false goes straight to the success result screen, using the
                        // group_list_id from the response as the group id.
                        String string = resultObject.getString("group_list_id");
                        Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                        intent.putExtra("result", true);
                        intent.putExtra("order_type", order_type);
                        intent.putExtra("gid", id);
                        intent.putExtra("groupId", string);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Outer status false opens the failure result with an empty order type; the
                    // onFailure path below keeps the real order type.
                    Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                    intent.putExtra("result", false);
                    intent.putExtra("order_type", "");
                    intent.putExtra("gid", id);
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                intent.putExtra("result", false);
                intent.putExtra("order_type", order_type);
                intent.putExtra("gid", id);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Handles two replies: the SDK's payment result, and any other request code with RESULT_OK,
     * which is the coupon picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK the reply intent is expected to carry extras; pay_result decides
                // the route.
                String result = data.getExtras().getString("pay_result");
                //处理返回值
                if ("success".equals(result)) {
                    // Successful group orders are not reported at once; getOrderSuccess polls for
                    // the trade status first.
                    if ("1".equals(order_type)) {
                        getOrderSuccess();
                    } else {
                        // For order type "4" the page address stored under "member_success" is
                        // opened, two refresh events are posted, and the screen closes without the
                        // result screen.
                        if ("4".equals(order_type)) {
                            String s = (String) SpUtils.get(activity, "member_success", "");
                            GoUtils.gotoOpenWebActivity(activity, s, 0);
                            EventBus.getDefault().post("", "refresh_member_web");
                            EventBus.getDefault().post("", "refresh_album");
                            activity.finish();
                            return;
                        }
                        dismissLoading();
                        Intent intent = new Intent(this, PayResultActivity.class);
                        // This branch is only reached when result is "success", so the result
                        // extra is true here.
                        if ("success".equals(result)) {
                            intent.putExtra("result", true);
                        } else {
                            intent.putExtra("result", false);
                        }
                        intent.putExtra("order_type", order_type);
                        intent.putExtra("gid", id);
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Any other SDK result leads to the failure screen with the real order type.
                    Intent intent = new Intent(this, PayResultActivity.class);
                    if ("success".equals(result)) {
                        intent.putExtra("result", true);
                    } else {
                        intent.putExtra("result", false);
                    }
                    intent.putExtra("order_type", order_type);
                    intent.putExtra("gid", id);
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                    finish();
                }

                // These values are only logged, after navigation has already been started.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                Log.e("response", "result" + "   " + result + "   " + "errormasg" + "   " + errorMsg + "   " + "extraMsg" + "   " + extraMsg);
            }
        } else {
            // A picked coupon id replaces the field and the order is refetched with it.
            if (resultCode == RESULT_OK) {
                coupon_id = (String) data.getExtras().get("coupon_id");
                getData(id, coupon_id, order_type, groupId);
            }
        }
    }

    /**
     * Polls groupOrderPayConfirm every 3 seconds until a status arrives or the timer runs out,
     * then opens the matching screen.
     */
    private void getOrderSuccess() {
        showLoading();
        isLoadingSuccess = true;
        // 30 * 1000 * 1000 = 30,000,000 ms, about 8.3 hours, ticking every 3,000 ms;
        // CountDownTimer calls onTick right after start, so the first query goes out at once.
        countDownTimer = new CountDownTimer(30 * 1000 * 1000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Clearing the flag before sending means later ticks skip while this request is
                // pending, so only one confirm request is in flight at a time.
                if (isLoadingSuccess) {
                    isLoadingSuccess = false;
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("_c", "order");
                    map.put("_a", "groupOrderPayConfirm");
                    map.put("order_no", order_no);
                    sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
                        @Override
                        public void onSuccess(MyHttpInfo respInfo) {
                            if (respInfo.getStatus()) {
                                JSONObject object = JSON.parseObject(respInfo.getData());
                                String s = (String) object.get("group_list_id");
                                String status = (String) object.get("trade_status");
                                // Trade status "6" and "1" both open the success result with the
                                // returned group id; any other status opens the order detail for
                                // order_no.
                                if ("6".equals(status)) {
                                    dismissLoading();
                                    Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                                    intent.putExtra("result", true);
                                    intent.putExtra("order_type", "1");
                                    intent.putExtra("gid", id);
                                    intent.putExtra("groupId", s);
                                    startActivity(intent);
                                    finish();
                                } else if ("1".equals(status)) {
                                    dismissLoading();
                                    Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                                    intent.putExtra("result", true);
                                    intent.putExtra("order_type", "1");
                                    intent.putExtra("gid", id);
                                    intent.putExtra("groupId", s);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    dismissLoading();
                                    Intent intent = new Intent(PayActivity.this, OrderDetailactivity.class);
                                    intent.putExtra("orderDetails", order_no);
                                    startActivity(intent);
                                    finish();

                                }
                                // Any successful response ends polling, whatever the status was.
                                countDownTimer.cancel();
                                isLoadingSuccess = false;
                            } else {
                                // Status false or a network failure sets the flag again so the
                                // next tick retries.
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

            @Override
            public void onFinish() {
                dismissLoading();
                Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                intent.putExtra("result", false);
                intent.putExtra("order_type", "");
                intent.putExtra("gid", id);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                finish();
            }
        };
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending polling ticks, so none can start requests or screens after this
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
