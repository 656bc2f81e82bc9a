/*
 * Runs a withdrawal screen where the user types an amount on an in-screen digit keypad and submits
 * it, after a WeChat account has been bound through the Umeng social SDK. onCreate reads the
 * available balance from the launching intent, caps it at 500, clears any earlier WeChat
 * authorization and then calls getWXData to ask the server whether an account is bound. Keypad
 * clicks grow or shrink the moeny string and set isWithdraw by comparing its value with the cap,
 * and the withdraw button calls commit only while isWithdraw is true. Binding runs from
 * doOauthVerify through umAuthListener and getPlatformInfo to gotoBingding, and unbinding runs
 * through showDialog. Both call getWXData again on success so the account row shows the new state.
 */
package cn.alrano.m.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The flags and strings below are shared by the keypad handler, the network callbacks and the SDK
 * listener, so each of them reads the values the others last wrote.
 */
public class WXWithrewardActivity extends BaseActivity {
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.tv_can)
    TextView tvCan;
    @BindView(R.id.iv_wxicon)
    CircleImageView ivWxicon;
    @BindView(R.id.tv_wxnickname)
    TextView tvWxnickname;
    @BindView(R.id.ll_bingding)
    LinearLayout ll_bingding;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.zero)
    LinearLayout zero;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.four)
    LinearLayout four;
    @BindView(R.id.five)
    LinearLayout five;
    @BindView(R.id.six)
    LinearLayout six;
    @BindView(R.id.seven)
    LinearLayout seven;
    @BindView(R.id.eight)
    LinearLayout eight;
    @BindView(R.id.nine)
    LinearLayout nine;
    @BindView(R.id.hide)
    LinearLayout hide;
    @BindView(R.id.delete1)
    LinearLayout delete;
    @BindView(R.id.ll_keyboard)
    LinearLayout ll_keyboard;
    @BindView(R.id.tv_binding)
    TextView tvBinding;

    private boolean isShow = false;
    /**
     * Gates the withdraw click. It becomes true only after a keypad change leaves a non-empty
     * amount no larger than canWithdrawMoeny_num, and false when the amount exceeds it or the last
     * digit is deleted.
     */
    private boolean isWithdraw = false;
    /**
     * Copies the server's is_oauth flag from getWXData and decides whether a tap on the binding
     * row offers unbinding (true) or starts WeChat authorization (false).
     */
    private boolean isOauth = false;

    /**
     * Digits typed on the keypad, kept as text so each key appends one character. The keypad has
     * no decimal point, so amounts are whole numbers, and leading zeros are kept: "05" parses to
     * 5.0 but is sent to commit as "05".
     */
    private String moeny = "";
    /**
     * Raw balance text from the intent extra "moeny", replaced by "0" when the extra is missing or
     * empty.
     */
    private String canWithdrawMoeny = "";
    /**
     * The limit every keypad check compares against: the parsed balance, lowered to 500 when
     * larger.
     */
    private float canWithdrawMoeny_num ;
    private UMShareAPI mShareAPI = null;
    /**
     * Set to "1" just before doOauthVerify. umAuthListener reads it to choose between unionid and
     * uid and to decide whether to send the binding request.
     */
    private String identity_type;
    /**
     * unionid or uid taken from the first authorization step and sent to updateWxBinding as
     * identifier.
     */
    private String identifier = "";
    /**
     * Nickname set by getWXData when an account is bound, and by the profile step while binding.
     * commit passes it on to WithdrawFinishActivity.
     */
    private String wxnick_name;
    private String wxhead_image;
    private String identifier_wechat_openid;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_wx_withdraw);
        ButterKnife.bind(this);
        // This handle is used later by umAuthListener for doOauthVerify and getPlatformInfo.
        mShareAPI = UMShareAPI.get(WXWithrewardActivity.this);
        tintManager.setTintColor(getResources().getColor(R.color.black_1a));
        // The extra is cast to String, so it must be decimal text. A missing or empty value
        // becomes "0", which makes parseFloat at the next step yield 0.0 and disables every
        // positive amount.
        if (getIntent() != null && getIntent().hasExtra("moeny")) {
            canWithdrawMoeny = (String) getIntent().getExtras().get("moeny");
            if (TextUtils.isEmpty(canWithdrawMoeny)) {
                canWithdrawMoeny = "0";
            }
        } else {
            canWithdrawMoeny = "0";
        }
        canWithdrawMoeny_num = Float.parseFloat(canWithdrawMoeny);
        // Example: an extra of "120.5" gives a limit of 120.5, and the hint shows that figure. An
        // extra of "800" lowers the limit to 500 and shows the maximum-per-withdrawal hint
        // instead.
        if(canWithdrawMoeny_num <=500){
            tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
        }else {
            canWithdrawMoeny_num = 500;
            tvCan.setText("单次提现最多"+500+"元");
        }
        // The listener is null, so the result of clearing is not observed. The bound state shown
        // on screen comes only from the server reply in getWXData.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);//删除原来的授权，重新授权
        getWXData();
    }

    /**
     * Posts cashback/withdrawalsIndex and redraws the account row. An is_oauth of "1" shows the
     * nickname, head image and unbind label; any other value shows the default icon and a bind
     * prompt. onCreate calls it first, and gotoBingding calls it again after each successful
     * change.
     */
    private void getWXData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "cashback");
        map.put("_a", "withdrawalsIndex");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    // The data field is parsed as a JSON object; nick_name and head_img are read
                    // from it only in the bound branch.
                    JSONObject object = JSON.parseObject(respInfo.getData());
                    if ("1".equals(object.getString("is_oauth"))) {
                        isOauth = true;
                        //已授权
                        wxnick_name = object.getString("nick_name");
                        // The head image URL is held in a local variable here, so only the Glide
                        // load uses it. The wxhead_image field keeps whatever the binding flow
                        // stored.
                        String wxhead_image = object.getString("head_img");
                        tvWxnickname.setText(wxnick_name);
                        tvBinding.setText("解绑");
                        Glide.with(WXWithrewardActivity.this).load(wxhead_image).into(ivWxicon);
                    } else {
                        //未授权
                        isOauth = false;
                        tvBinding.setTextColor(Color.parseColor("#0CA6F2"));
                        ivWxicon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reward_wx));
                        tvWxnickname.setText("绑定提现账号");
                        tvBinding.setText("绑定");
                    }
                } else {
                    // A status-false reply keeps the row as it was and only shows the server's
                    // message.
                    ToastUtils.show(WXWithrewardActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A network failure only hides the loading indicator, so the row keeps its
                // previous content and no message appears.
                dismissLoading();
            }
        });
    }

    /**
     * Posts withdrawDepositApply with the typed text as money. On success it opens
     * WithdrawFinishActivity with the amount and nickname and closes this screen. A status-false
     * reply shows the server message and leaves the amount in place so the user can edit it.
     */
    private void commit(final String moeny, final String wxnick_name) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "cashback");
        map.put("_a", "withdrawDepositApply");
        map.put("money", moeny);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    //成功
                    Intent intent = new Intent(WXWithrewardActivity.this, WithdrawFinishActivity.class);
                    intent.putExtra("moeny", moeny);
                    intent.putExtra("nickname", wxnick_name);
                    startActivity(intent);
                    // Finishing here means a back press from the result screen skips this form.
                    finish();
                } else {
                    ToastUtils.show(WXWithrewardActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                // A network failure shows a retry message, and the typed amount stays in place for
                // another attempt.
                ToastUtils.show(WXWithrewardActivity.this, "提现申请失败，请检查网络后重试");
            }
        });
    }

    /**
     * Posts updateWxBinding. type "0" binds with the identity values gathered by umAuthListener.
     * type "1" unbinds, and showDialog passes empty strings for every identity field in that case.
     */
    private void gotoBingding(String identity_type, String identifier, String nick_name,
                              String head_image, final String identifier_wechat_openid, String type) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "cashback");
        map.put("_a", "updateWxBinding");
        map.put("identity_type", identity_type);
        map.put("identifier", identifier);
        map.put("nick_name", nick_name);
        map.put("head_image", head_image);
        map.put("identifier_wechat_openid", identifier_wechat_openid);
        Log.e("openid",identifier_wechat_openid);
        map.put("type", type);//0-绑定；1-解绑
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    // On success the data field must be a JSON array of strings with at least one
                    // element. Its first element is shown as the result message while getWXData
                    // reloads the row.
                    List<String> list = JSON.parseArray(respInfo.getData(), String.class);
                    getWXData();
                    ToastUtils.show(WXWithrewardActivity.this, list.get(0));
                } else {
                    Log.e("openid",identifier_wechat_openid);
                    ToastUtils.show(WXWithrewardActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A network failure only hides the loading indicator. isOauth and the row stay
                // unchanged.
                dismissLoading();
            }
        });
    }

    /**
     * ButterKnife sends clicks from every listed id here. Each digit case appends its digit,
     * redisplays the amount and checks it against the limit again. Example with a limit of 120:
     * typing 1, 2, 0 gives 1, 12 and 120, all allowed. Typing another 0 gives 1200, which is over
     * 120, so the button turns grey, isWithdraw becomes false and a red over-limit hint appears.
     */
    @OnClick({R.id.close, R.id.tv_moeny, R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.hide, R.id.delete1, R.id.ll_bingding, R.id.withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.ll_bingding:
                // The server-reported state picks the branch: a bound account goes to the unbind
                // confirmation, and an unbound one starts WeChat OAuth.
                if (isOauth) {
                    //解绑
                    showDialog();
                } else {
                    //授权
                    UMShareConfig config = new UMShareConfig();
                    // The config is applied before doOauthVerify so it is already in effect when
                    // umAuthListener later calls getPlatformInfo.
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(activity).setShareConfig(config);
                    // This must be set before doOauthVerify, because both listener steps branch on
                    // it.
                    identity_type = "1";
                    Toast.makeText(getApplicationContext(), "授权开始", Toast.LENGTH_SHORT).show();
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.withdraw:
                // The click does nothing while isWithdraw is false: before any digit is typed,
                // after the last digit is deleted, or while the amount is over the limit.
                if (isWithdraw)
                    //提现
                    commit(moeny, wxnick_name);
                break;
            case R.id.tv_moeny:
                // Tapping the amount shows the keypad, and only the hide key makes it GONE again.
                if (!isShow) {
                    ll_keyboard.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.zero:
                moeny += "0";
                tvMoeny.setText(moeny);
                // The comparison uses >=, so an amount equal to the limit is accepted. For
                // example, a limit of 500 and a typed 500 enables the button.
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.one:
                moeny += "1";
                tvMoeny.setText(moeny);
                // Same check as the other digit cases, with the parsed value held in the local m
                // first.
                float m = Float.parseFloat(moeny);
                if(canWithdrawMoeny_num>=m){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.two:
                moeny += "2";
                tvMoeny.setText(moeny);
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.three:
                moeny += "3";
                tvMoeny.setText(moeny);
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.four:
                moeny += "4";
                tvMoeny.setText(moeny);
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.five:
                moeny +="5";
                tvMoeny.setText(moeny);
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.six:
                moeny += "6";
                tvMoeny.setText(moeny);
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.seven:
                moeny += "7";
                tvMoeny.setText(moeny);
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.eight:
                moeny += "8";
                tvMoeny.setText(moeny);
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.nine:
                moeny += "9";
                tvMoeny.setText(moeny);
                if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    isWithdraw = true;
                    tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                    tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                }else {
                    withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                    isWithdraw = false;
                    tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                    tvCan.setText("输入金额超过可提现金额");
                }
                break;
            case R.id.hide:
                ll_keyboard.setVisibility(View.GONE);
                break;
            case R.id.delete1:
                // Delete on an empty amount does nothing. Otherwise it drops the last digit.
                // Example with a limit of 500: "5000" is over the limit, and one delete gives
                // "500", which re-enables the button.
                if (moeny.length() > 0) {
                    moeny = moeny.substring(0, moeny.length() - 1);
                    tvMoeny.setText(moeny);
                    // The amount is parsed only when digits remain, since parseFloat cannot read
                    // empty text.
                    if (moeny.length() > 0) {
                        if(canWithdrawMoeny_num>=Float.parseFloat(moeny)){
                            withdraw.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                            isWithdraw = true;
                            tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                            tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                        }else {
                            withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                            isWithdraw = false;
                            tvCan.setTextColor(getResources().getColor(R.color.color_FD6460));
                            tvCan.setText("输入金额超过可提现金额");
                        }
                    } else {
                        // When the last digit is removed, the limit hint comes back, the button
                        // turns grey and isWithdraw is set to false.
                        withdraw.setBackground(getResources().getDrawable(R.drawable.bg_card_ddd_25));
                        isWithdraw = false;
                        tvCan.setTextColor(Color.parseColor("#B0B4B8"));
                        tvCan.setText("单次可提现金额" + canWithdrawMoeny_num + "元");
                    }
                }
                break;
        }
    }
    /**
     * First step of binding. onComplete takes the identifier from the authorization data, then
     * asks for the WeChat profile. The profile callback sends the bind request with type "0". An
     * error or cancel at this step only shows a short message, so isOauth and the row stay
     * unbound.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //授权成功的回调
            //这里可以获取到相关的信息
            if ("1".equals(identity_type)) {
                // The authorization data must contain unionid, or uid on the other branch. Calling
                // toString on a missing key would throw before the profile request is made.
                identifier = data.get("unionid").toString();
            } else {
                identifier = data.get("uid").toString();
            }
            // The profile request runs only after authorization has completed, so identifier is
            // already set when its callback calls gotoBingding.
            mShareAPI.getPlatformInfo(WXWithrewardActivity.this, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Binding continues only for identity_type "1", which is the value set before
                    // doOauthVerify. An error at this second step is reported; a cancel is ignored.
                    if ("1".equals(identity_type)) {
                        wxnick_name = map.get("screen_name");
                        wxhead_image = map.get("profile_image_url");
                        // The profile data must include openid. It is sent with the bind request
                        // as identifier_wechat_openid, alongside screen_name and
                        // profile_image_url.
                        identifier_wechat_openid = map.get("openid").toString();
                        Log.e("openid",identifier_wechat_openid);
                        gotoBingding(identity_type, identifier, wxnick_name, wxhead_image,identifier_wechat_openid, "0");
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    // No bind request is sent, and isOauth stays false, so the user can tap the
                    // row again.
                    ToastUtils.show(WXWithrewardActivity.this, "绑定失败,请重试");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // A failed first step only shows a short message. No server call follows, and
            // identifier keeps its earlier value.
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancelled first step ends the flow the same way as a failure.
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Asks for confirmation before unbinding. Confirming sends gotoBingding with type "1", and
     * cancelling only closes the dialog.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WXWithrewardActivity.this);
        builder.setTitle("提示");
        builder.setMessage("是否解绑");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // All identity fields are sent empty, and only type "1" marks the request as an
                // unbind. A successful reply then reloads the row through getWXData.
                gotoBingding("", "", "", "",  "", "1");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}
