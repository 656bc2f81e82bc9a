/*
 * Verification-code screen that shows the masked target number, lets the user resend a code and
 * submits the typed code in one of two ways. onCreate reads mobile, countryNumber,
 * temporary_user_id, isChange and isNewFrist from the launching intent. The code view's listener
 * stores the entered code and enables the submit button. On submit, isNewFrist picks gotoLogin
 * (oauthRegisterV3, which saves the user and then fetches IM credentials) or nextToPSW
 * (updateMobile). Both paths end by returning RESULT_OK with isLogin=true and closing the screen.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.CountTimer;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.MD5;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.view.VerificationCodeView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class RegistCodeActivity2 extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.regist_getcode)
    TextView registGetcode;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.onlyone)
    TextView onlyone;
    @BindView(R.id.verificationcodeview)
    VerificationCodeView verificationcodeview;
    @BindView(R.id.llayout_phone_code)
    LinearLayout llayoutPhoneCode;
    @BindView(R.id.regist_regist)
    TextView registRegist;
    /**
     * Filled from the intent extras in onCreate and sent unchanged with every request below.
     */
    private String mobile;
    /**
     * Set only by onComplete of the code view, so it stays null until the user has entered a full
     * code.
     */
    private String code;
    private String countryNumber;
    private String temporary_user_id;
    /**
     * When true, nextToPSW leaves the stored token alone after a successful update.
     */
    private boolean isChange;
    private boolean isNewFrist;//这个参数主要是判断  首次注册还是登录在驳回的


    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.reget_psw_layout);
        ButterKnife.bind(this);

        // Starts the resend countdown on registGetcode as soon as the screen opens; getCode starts
        // a new one after each successful resend.
        new CountTimer(this, registGetcode).start();
        title.setVisibility(View.GONE);
        onlyone.setVisibility(View.VISIBLE);
        tvTitle.setText("");
        paixu.setVisibility(View.GONE);

        mobile = getIntent().getStringExtra("mobile");

        isNewFrist =getIntent().getBooleanExtra("isNewFrist",false);
        countryNumber = getIntent().getStringExtra("countryNumber");
        temporary_user_id=getIntent().getStringExtra("temporary_user_id");
        isChange = getIntent().getBooleanExtra("isChange", false);
        onlyone.setText("验证码已发送至");
        tvPhone.setVisibility(View.GONE);
        tvPhone2.setVisibility(View.VISIBLE);
        // For example, area "+86" and mobile "13812345678" display as "+86  138****5678".
        tvPhone2.setText(maskMobile(countryNumber, mobile));

        registRegist.setText("完成");

        // Keeps the keyboard up so the user can type the code without tapping the field first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // Only this callback writes code; onHave decides whether the submit button can be
                // pressed at all.
                code = content;
            }

            @Override
            public void onHave(boolean iscontext) {
                // Switches the submit button between its enabled look and its greyed, disabled
                // look, so it can only be tapped while the view reports input.
                if (iscontext) {
                    registRegist.setTextColor(getResources().getColor(R.color.white));
                    registRegist.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    registRegist.setEnabled(true);
                } else {
                    registRegist.setTextColor(getResources().getColor(R.color.color_8F8F8F));
                    registRegist.setBackground(getResources().getDrawable(R.drawable.bg_solid_press));
                    registRegist.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.regist_getcode, R.id.regist_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.regist_getcode:
                getCode();
                break;
            case R.id.regist_regist:
                // A true value sends the code to the registration-login endpoint together with
                // temporary_user_id; otherwise the code confirms a mobile change.
                if(isNewFrist){
                    gotoLogin();
                }else {
                    nextToPSW();
                }

                break;
        }
    }

    /**
     * 首次登录
     */
    private void gotoLogin() {
        // Guards against submitting before onComplete has ever set code.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(activity, "请输入正确的验证码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "login");
        params.put("_a", "oauthRegisterV3");
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("area", countryNumber);
        params.put("temporary_user_id", temporary_user_id);
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // The response counts as a login only when status is true and data is non-empty;
                // data is then parsed into a User.
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        User user = JSON.parseObject(respInfo.getData(), User.class);
                        LogUtils.e("Chien" + user.toString());
                        // Saves the token, then the full login info, before any listener of the
                        // "user" event reads it.
                        SpUtils.put(activity, "token", user.getToken(), "token");
                        UserUtil.saveLoginInfo(activity, user);
                        ToastUtils.show(activity, "登录成功");
                        // Broadcasts the logged-in user on the "user" tag so other subscribed
                        // screens can refresh.
                        EventBus.getDefault().post(user, "user");
                        NetUtils.Umenglogin(activity, "1");
                        // Runs as a separate request; its result does not delay finishing this
                        // screen.
                        getImLoginfo();
                        setResult(RESULT_OK);

                        Intent intent = new Intent();
                        intent.putExtra("isLogin", true);
                        setResult(RESULT_OK, intent);
                        activity.finish();

                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
                        }
                    }
                } else {
                    // Falls back to a generic failure text when the server sends no message.
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "登录失败,请重试" : respInfo.getMsg());
                }

            }

            @Override
            public void onFailure(Exception error, String msg) {
                ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg);
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        // time and deviceid are sent as their own parameters as well, so the request carries the
        // same values the key was built from.
        String time = TimeUtils.getCurrentTimeInLong() + "";
        String deviceid = NetUtils.getDeviceId(activity);

        // request signature: salted MD5 over time, mobile and device id
        String key = MD5.getMD5("SIGN_SALT_PLACEHOLDER" + time + mobile + deviceid).toLowerCase();
        LogUtils.e("paramsmobile" + mobile + "，time" + time + "，deviceid" + deviceid + "，key" + key);
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "login");
        params.put("_a", "sendVerificationCode2");
        params.put("mobile", mobile);
        params.put("time", time);
        params.put("deviceid", deviceid);
        params.put("key", key);
        params.put("area", countryNumber);

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "发送成功");
                    // A fresh countdown restarts the resend lock only after the server confirms
                    // sending.
                    new CountTimer(RegistCodeActivity2.this, registGetcode).start();
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "发送失败,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }


    /**
     * 验证验证码
     */

    private void nextToPSW() {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        // Both mobile and code must be present before the update request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(activity, "请输入正确的验证码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "user");
        params.put("_a", "updateMobile");
        params.put("area", countryNumber);
        params.put("mobile", mobile);
        params.put("code", code);
        // Sent as the constant "2" on every update request.
        params.put("old_verify", "2");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // 更换手机号时已登录，不换 token
                    if (!isChange) {
                        // Copies the value stored under "token1" into "token", with an empty
                        // string if "token1" is absent.
                        SpUtils.put(activity, "token", SpUtils.get(activity, "token1", "", "token1"), "token");
                    }

                    Intent intent = new Intent();
                    intent.putExtra("isLogin", true);
                    setResult(RESULT_OK, intent);
                    activity.finish();
                    finish();
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "验证码有误,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * 获取im登陆信息
     */

    public void getImLoginfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "user");
        params.put("_a", "getLoginNameOfIM");

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // Expects data to be a JSON object with "account" and "sig" and passes both to
                    // the IM setup; a false status or a failure leaves IM login untouched.
                    JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                    InitSdkUtils.setImLogin(jsonObject.getString("account"), jsonObject.getString("sig"));
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
            }
        });
    }

    private String maskMobile(String areaCode, String mobile) {
        // Empty or null numbers show nothing, not even the area code.
        if (TextUtils.isEmpty(mobile)) return "";
        // Two spaces separate the area code from the number.
        String prefix = TextUtils.isEmpty(areaCode) ? "" : areaCode + "  ";
        int len = mobile.length();
        // Numbers of seven or more digits keep the first three and last four, with exactly four
        // stars between.
        if (len >= 7) {
            return prefix + mobile.substring(0, 3) + "****" + mobile.substring(len - 4);
        } else if (len >= 4) {
            String first = mobile.substring(0, 1);
            String last = mobile.substring(len - 1);
            StringBuilder mid = new StringBuilder();
            for (int i = 0; i < len - 2; i++) mid.append('*');
            return prefix + first + mid + last;
        } else {
            // One to three digits are shown unmasked.
            return prefix + mobile;
        }
    }
}
