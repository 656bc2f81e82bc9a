/*
 * Loads the wallet's recharge screen with one POST that returns the balance, the amount options
 * and the payment channels. resetView fills a three-column amount grid and then calls
 * resetPayment, which builds one row per channel. Tapping an amount stores it in rechargeInfo, and
 * tapping a channel stores its id in payType. Submitting calls recharge, which needs both
 * selections, posts an order and passes the returned charge string to Pingpp.createPayment. The
 * payment outcome comes back through onActivityResult, which opens PayResultActivity on success
 * and finishes this screen.
 */
package cn.alrano.m.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.RechargeAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PayBean;
import cn.alrano.m.model.RechargeInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.wallet_back_tv)
    ImageView walletBackTv;
    @BindView(R.id.wallet_right_tv)
    TextView walletRightTv;
    @BindView(R.id.wallet_money_tv)
    TextView walletMoneyTv;
    @BindView(R.id.wallet_rv)
    RecyclerView walletRv;
    @BindView(R.id.wallet_submit_tv)
    TextView walletSubmitTv;
    @BindView(R.id.wallet_payment_list_ll)
    LinearLayout walletPaymentListLl;
    RechargeAdapter adapter;
    /**
     * Stays 0 until the rechargeBase response arrives. It is shown by string concatenation, so a
     * balance of 12.5f displays as "12.5", not "12.50".
     */
    float balance = 0.00f;
    /**
     * getData replaces this list with the parsed one. The adapter is built on this same object, so
     * setSel calls on its items change what the grid draws.
     */
    List<RechargeInfo> rechargeList = new ArrayList<>();
    /**
     * Each channel's getOn flag decides which payment row is checked whenever resetPayment
     * rebuilds the rows.
     */
    List<PayBean.PaymentBean> channelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        tintManager.setStatusBarTintResource(R.color.main_line);
        // The views keep their layout defaults until this request returns and resetView runs.
        getData();
    }

    private void getData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "my");
        map.put("_a", "rechargeBase");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                // Only a true status parses data and redraws. Otherwise the server's message is
                // toasted and the fields keep their previous values.
                if (respInfo.getStatus()) {
                    JSONObject object = JSON.parseObject(respInfo.getData());
                    balance = object.getFloat("balance");
                    rechargeList = JSON.parseArray(object.getString("list"), RechargeInfo.class);
                    channelList = JSON.parseArray(object.getString("channel"), PayBean.PaymentBean.class);
                    // Must run after the three fields are assigned, because resetView and
                    // resetPayment read them.
                    resetView();
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                // A failure shows a toast only when it carries a non-empty message.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    private void resetView() {
        walletMoneyTv.setText(balance + "");
        // Each call creates a new layout manager and adapter, so a repeated call starts the grid
        // from scratch.
        walletRv.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new RechargeAdapter(activity, rechargeList);
        walletRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Keeps a single selection: every item is cleared, the tapped one is marked, and
                // it is saved in rechargeInfo for recharge() to read.
                for (int i = 0; i < rechargeList.size(); i++) {
                    rechargeList.get(i).setSel(false);
                }
                rechargeList.get(pos).setSel(true);
                adapter.notifyDataSetChanged();
                rechargeInfo=rechargeList.get(pos);
            }
        });
        resetPayment();
    }

    private void resetPayment() {
        // Rows are rebuilt from channelList on each call. A click changes the flags and calls this
        // again, so each checkbox always reflects getOn and is never toggled in place.
        walletPaymentListLl.removeAllViews();
        if (!ListUtils.isEmpty(channelList)) {
            for (int j = 0; j < channelList.size(); j++) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_pay, null);
                TextView tvPay = (TextView) getView(R.id.tv_pay, itemView);
                ImageView ivPay = (ImageView) getView(R.id.iv_pay, itemView);
                CheckBox ckPay = (CheckBox) getView(R.id.ck_pay, itemView);
                // The loop overwrites payType for each channel that is on, so the last one wins.
                // For example, if A and B are both on, payType ends up as B's id.
                if (channelList.get(j).getOn()) {
                    ckPay.setChecked(true);
                    payType = channelList.get(j).getId();
                } else {
                    ckPay.setChecked(false);
                }
                Glide.with(activity).load(channelList.get(j).getLogo()).into(ivPay);
                tvPay.setText(channelList.get(j).getName());
                // The tag holds the row's index so the click handler can find its channel in
                // channelList.
                itemView.setTag(j);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int post = (int) v.getTag();
                        for (int i = 0; i < channelList.size(); i++) {
                            channelList.get(i).setOn(false);
                        }
                        channelList.get(post).setOn(true);
                        payType = channelList.get(post).getId();
                        resetPayment();
                    }
                });
                walletPaymentListLl.addView(itemView);
            }
        }
    }

    @OnClick({R.id.wallet_back_tv, R.id.wallet_right_tv, R.id.wallet_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_back_tv:
                activity.finish();
                break;
            case R.id.wallet_right_tv:
                GoUtils.GoRechargeListActivity(activity);
                break;
            case R.id.wallet_submit_tv:
                recharge();
                break;
        }
    }

    /**
     * rechargeInfo stays null until an amount is tapped. payType stays empty until a channel is
     * marked on or tapped.
     */
    RechargeInfo rechargeInfo = null;
    String payType = "";
    private void recharge() {
        if(rechargeInfo==null){
            ToastUtils.show(activity,"请选择充值金额");
            return;
        }
        if(TextUtils.isEmpty(payType)) {
            ToastUtils.show(activity, "请选择支付方式");
            return;
        }
        // The loading indicator stays up while the payment screen runs. onActivityResult dismisses
        // it on a success result.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "order");
        map.put("_a", "orderPay");
        // The order is identified by the selected amount's goods id together with the chosen
        // channel id.
        map.put("id",rechargeInfo.getGoods_id());
        map.put("channel_id",payType);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    JSONObject object = JSON.parseObject(respInfo.getData());
                    // Both the outer response status and the inner "status" flag must be true to
                    // start payment. A false value for either shows the same error toast.
                    if(object.getBoolean("status")){
                        JSON.parseObject(object.getString("charge"));
                        // The payment SDK opens its own screen and delivers the outcome to
                        // onActivityResult under REQUEST_CODE_PAYMENT.
                        Pingpp.createPayment(activity, object.getString("charge"));
                    }else{
                        ToastUtils.show(activity, "支付出错,请重试~");
                    }
                } else {
                    ToastUtils.show(activity, "支付出错,请重试~");
                }

            }

            @Override
            public void onFailure(Exception error, String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Result codes other than RESULT_OK are ignored.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = "支付出错,请重试~";
                // "success" opens the result screen with order_type "-1", an empty groupId and the
                // goods id, then finishes this screen. "cancel" shows a cancel toast, and any
                // other value shows the default error.
                if ("success".equals(result)) {
                    dismissLoading();
                    Intent intent = new Intent(activity, PayResultActivity.class);
                    intent.putExtra("result", true);
                    intent.putExtra("order_type","-1");
                    intent.putExtra("groupId","");
                    intent.putExtra("gid", rechargeInfo.getGoods_id());
                    startActivity(intent);
                    finish();
                } else {
                    if ("cancel".equals(result)) {
                        errorMsg = "取消支付~";
                    }
                    ToastUtils.show(activity, errorMsg);
                }
                // Runs for every RESULT_OK payment result and logs the result together with the
                // error_msg and extra_msg extras.
                Log.e("response", "result   " + result + "   errormasg   " + data.getExtras().getString("error_msg") + "   extraMsg   " + data.getExtras().getString("extra_msg"));
            }
        }
    }
}
