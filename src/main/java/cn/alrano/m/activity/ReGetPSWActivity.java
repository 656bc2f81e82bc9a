/*
 * Verifies a phone number by SMS code before the user goes on to set or change a password.
 * onCreate reads the mobile, area and is_password extras, shows the number masked, and at once
 * requests a code; the regist_getcode button requests another one. The code view stores each
 * finished code and enables the submit button only while it holds content. Submitting posts the
 * code for checking. On success it closes this screen and opens the confirm-password screen with
 * area, mobile, code and is_password.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.CountTimer;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.MD5;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.VerificationCodeView;

import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class ReGetPSWActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.onlyone)
    TextView onlyone;
    @BindView(R.id.verificationcodeview)
    VerificationCodeView verificationcodeview;
    @BindView(R.id.regist_getcode)
    TextView regist_getcode;
    @BindView(R.id.regist_regist)
    TextView regist_regist;
    /**
     * Phone number taken from the intent; both server calls send it, and getCode and nextToPSW
     * stop with a toast when it is empty.
     */
    private String mobile;
    /**
     * Last complete code reported by the verification view; it stays null until onComplete fires,
     * which nextToPSW checks before posting.
     */
    private String code;
    /**
     * Passed through unchanged to the next screen; "1" selects the change-password title and any
     * other value the set-password one.
     */
    private String is_password;
    private Handler handler = new Handler();
    private String countryName = "中国";
    /**
     * Sent as the area parameter of both requests; onCreate replaces this default with the area
     * extra, and onActivityResult can replace it again.
     */
    private String countryNumber = "+86";
    @BindView(R.id.llayout_phone_code)
    LinearLayout llayoutPhoneCode;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.reget_psw_layout);
        ButterKnife.bind(this);
        String from = getIntent().getStringExtra("from");
        mobile = getIntent().getStringExtra("mobile");
        countryNumber = getIntent().getStringExtra("area");
        // Runs after countryNumber is read from the intent, because getCode sends it as area; the
        // first code is therefore requested without any tap.
        getCode(mobile);
        is_password = getIntent().getStringExtra("is_password");
        if (!TextUtils.isEmpty(mobile)) {
            tv_phone.setText(maskMobile(countryNumber,mobile));
        }
        if ("1".equals(is_password)) { //已设置过密码
            tvTitle.setText("修改密码");
        } else {
            tvTitle.setText("设置密码");
        }

        paixu.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeps the soft keyboard open so the code can be typed right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                code = content;
            }

            // Drives the submit button: normal styling and enabled while the view has content,
            // greyed and disabled otherwise, so a tap reaches nextToPSW only while input is
            // present.
            @Override
            public void onHave(boolean iscontext) {
                if (iscontext) {
                    regist_regist.setTextColor(getResources().getColor(R.color.white));
                    regist_regist.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    regist_regist.setEnabled(true);
                } else {
                    regist_regist.setTextColor(getResources().getColor(R.color.color_8F8F8F));
                    regist_regist.setBackground(getResources().getDrawable(R.drawable.bg_solid_press));
                    regist_regist.setEnabled(false);
                }
            }

        });
        regist_getcode.setOnClickListener(this);
        regist_regist.setOnClickListener(this);
    }

    private void setShowAreaName() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_getcode:
                getCode(mobile);
                break;
            case R.id.regist_regist:
                nextToPSW();
                break;
        }
    }

    /**
     * Posts a send-code request for the given number and starts the resend countdown on success;
     * an empty number stops with a toast before any request is made.
     */
    private void getCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        // The time and deviceId read here are both hashed into key and also sent as their own
        // fields, so each is read once and reused rather than read again.
        String time = String.valueOf(TimeUtils.getCurrentTimeInLong());
        String deviceId = NetUtils.getDeviceId(activity);
        // key is the lowercase MD5 hex of a fixed prefix followed by time, mobile and deviceId in
        // that order; changing the order or the case changes the signature.
        String key = MD5.getMD5("SIGN_SALT_PLACEHOLDER" + time + mobile + deviceId).toLowerCase();
        LogUtils.e("paramsmobile" + mobile + "，time" + time + "，deviceid" + deviceId + "，key" + key);
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "sendVerificationCode2");
        map.put("channel", MyApplication.CHANNELID);
        map.put("client", "1");
        map.put("v", AppUtils.getVersionName(activity));
        map.put("mobile", mobile);
        map.put("time", time);
        map.put("deviceid", deviceId);
        map.put("key", key);
        map.put("area", countryNumber);
        // A true status starts a CountTimer on regist_getcode; a false one shows the server
        // message, or a default text when that message is empty. Transport failures show a toast
        // only when a message is given.
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "发送成功");
                    CountTimer countTimer = new CountTimer(ReGetPSWActivity.this, regist_getcode);
                    countTimer.start();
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
     * Checks mobile, then code, stopping at the first empty one with a toast, before posting the
     * code for verification.
     */
    private void nextToPSW() {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(activity, "请输入正确的验证码");
            return;
        }
        String deviceId = NetUtils.getDeviceId(activity);
        // Final copy captured by the callback, so the code forwarded to the next screen is exactly
        // the one submitted, even if the view reports a new one in the meantime.
        final String registCode = code;
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "setPassword");
        map.put("mobile", mobile);
        map.put("password", "");
        map.put("code", registCode);
        map.put("area", countryNumber);
        map.put("verify", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // finish only marks this activity to close, so it is still a valid context for
                    // starting the confirm-password screen on the next line.
                    ReGetPSWActivity.this.finish();
                    GoUtils.gotoConfirmPSWActivity(ReGetPSWActivity.this, countryNumber, mobile, registCode, is_password);
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "验证码有误,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result for request code 11 carries a chosen country; the new countryNumber is used
        // by later getCode and nextToPSW calls, but the masked number already on screen is not
        // redrawn.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Bundle b1 = data.getExtras();
            countryName = b1.getString("countryName");
            countryNumber = b1.getString("countryNumber");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * @param code       area code
     * @param cellString phone number
     * @return area code followed by the masked phone number
     */
    private String maskMobile(String code, String cellString) {
        if (TextUtils.isEmpty(cellString)) return "";
        StringBuilder phoneTemp = new StringBuilder();
        // The area code, followed by two spaces, is prefixed only when it is non-empty, e.g. "+86
        // ".
        if (!TextUtils.isEmpty(code)) {
            phoneTemp.append(code).append("  ");
        }
        int length = cellString.length();
        if (length >= 7) {// 前3位 + **** + 后4位
            // E.g. "13812345678" (11 digits) gives "138****5678"; any length of 7 or more gets
            // exactly four stars, however many digits are hidden.
            phoneTemp.append(cellString.substring(0, 3)).append("****").append(cellString.substring(length - 4));
        } else if (length >= 4) { // 1****6 也显示掩码
            // E.g. "12345" gives "1***5": one star for each of the length - 2 middle characters.
            String start = cellString.substring(0, 1);
            String end = cellString.substring(length - 1);
            phoneTemp.append(start);
            for (int i = 0; i < length - 2; i++) {
                phoneTemp.append('*');
            }
            phoneTemp.append(end);
        } else {// 少于4位直接显示
            phoneTemp.append(cellString);
        }
        return phoneTemp.toString();
    }
}
