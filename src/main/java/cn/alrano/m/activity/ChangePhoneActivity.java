/*
 * Shows the current mobile number from the intent, masked and prefixed with its area code, and
 * sends a verification code to it as soon as the screen opens. The user types the code into a
 * VerificationCodeView. Its callbacks store the finished code and enable the submit button only
 * while the view reports content. Submitting posts the number, area and code to the updateMobile
 * action with old_verify set to 1. On success this screen closes and FristBingPhoneActivity opens
 * with isFrist false. countryNumber defaults to "+86" and feeds both requests and the masked
 * display.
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
import cn.alrano.m.utils.MD5;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.VerificationCodeView;

import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.onlyone)
    TextView onlyone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.verificationcodeview)
    VerificationCodeView verificationcodeview;
    /**
     * Holds the last code the view reported as complete. It is not cleared when digits are later
     * deleted, so the empty check in nextToPSW only catches the case where no code was ever
     * completed.
     */
    private String code;
    @BindView(R.id.llayout_phone_code)
    LinearLayout llayoutPhoneCode;
    @BindView(R.id.regist_getcode)
    TextView regist_getcode;
    @BindView(R.id.regist_regist)
    TextView regist_regist;
    /**
     * The number being replaced, taken from the intent. Both requests are skipped with a toast
     * when it is empty.
     */
    private String mobile;
    private String is_password;
    private Handler handler = new Handler();
    private String countryName = "中国";
    private String countryNumber = "+86";

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_reget_psw_layout);
        ButterKnife.bind(this);
        getIntent().getStringExtra("from");
        mobile = getIntent().getStringExtra("mobile");
        // This extra replaces the "+86" default. If the extra is absent the default is kept.
        String extraCountryNumber = getIntent().getStringExtra("countryNumber");
        if (extraCountryNumber != null) {
            countryNumber = extraCountryNumber;
        }
        // Sends the code as soon as the screen opens. With no mobile extra this only shows a toast
        // and makes no request.
        getCode(mobile);
        tvTitle.setText("更换手机号");
        if (!TextUtils.isEmpty(mobile)) {
            // Skipped for an empty number, so the field keeps whatever text the layout gave it.
            tv_phone.setText(maskMobile(countryNumber, mobile));
        }
        paixu.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        verificationcodeview.invalidate();
        // Keeps the soft keyboard showing so digits can be typed straight into the code view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                code = content;
            }

            @Override
            public void onHave(boolean iscontext) {
                // The submit button is enabled and styled as active only while the view reports
                // content. Otherwise it is greyed out and disabled, so nextToPSW cannot be reached
                // from it.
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

    private void getCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        // The key is the lowercase MD5 of a fixed prefix followed by time, mobile and deviceid, in
        // that order. The same time, mobile and deviceid are also sent as plain parameters, so the
        // key covers exactly the values sent alongside it.
        String time = String.valueOf(TimeUtils.getCurrentTimeInLong());
        String deviceid = NetUtils.getDeviceId(activity);
        String key = MD5.getMD5("YOUR_SIGN_SALT" + time + mobile + deviceid).toLowerCase();
        LogUtils.e("paramsmobile" + mobile + "，time" + time + "，deviceid" + deviceid);
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "sendVerificationCode2");
        map.put("channel", MyApplication.CHANNELID);
        map.put("client", "1");
        map.put("v", AppUtils.getVersionName(activity));
        map.put("mobile", mobile);
        map.put("time", time);
        map.put("deviceid", deviceid);
        map.put("key", key);
        // area carries countryNumber, so a number whose area code came from the intent is sent
        // with that code instead of "+86".
        map.put("area", countryNumber);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // The countdown on the get-code button starts only when the server reports
                // success. A failed status shows the server's message, or a default text when that
                // message is empty.
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "发送成功");
                    new CountTimer(ChangePhoneActivity.this, regist_getcode).start();
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "发送失败,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A transport failure with an empty message shows nothing to the user.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    private void nextToPSW() {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(activity, "请输入正确的验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "updateMobile");
        map.put("area", countryNumber);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("old_verify", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // finish only marks this activity to close, so starting the next screen from
                    // it right afterwards still works, and pressing back there will not return
                    // here.
                    finish();
                    Intent intent = new Intent(activity, FristBingPhoneActivity.class);
                    intent.putExtra("isFrist", false);
                    activity.startActivity(intent);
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
     * Masks the middle of the number. With seven or more digits it keeps the first three and last
     * four around four stars: "13812345678" with "+86" gives "+86  138****5678". With four to six
     * digits it keeps only the first and last, with one star for each digit between: "12345" gives
     * "1***5". Shorter numbers are shown unmasked. An empty area code drops the prefix and its two
     * spaces.
     */
    private String maskMobile(String areaCode, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        String prefixCode = TextUtils.isEmpty(areaCode) ? "" : areaCode + "  ";
        int length = mobile.length();
        if (length >= 7) {
            return prefixCode + mobile.substring(0, 3) + "****" + mobile.substring(length - 4);
        } else if (length >= 4) {
            String start = mobile.substring(0, 1);
            String end = mobile.substring(length - 1);
            StringBuilder xxxn = new StringBuilder();
            for (int i = 0; i < length - 2; i++) {
                xxxn.append('*');
            }
            return prefixCode + start + xxxn + end;
        } else {
            return prefixCode + mobile;
        }
    }
}
