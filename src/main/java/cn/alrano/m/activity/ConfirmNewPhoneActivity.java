/*
 * Lets the user bind a new phone number: they enter the number, pick a country dialling code,
 * request a verification code and submit it. The code request carries an MD5 key built from the
 * number, the current time and the device id. Both requests send the chosen dialling code as area.
 * Picking a country goes through CountryActivity with request code 11, and its result updates
 * countryName, countryNumber and the two labels. A successful submission closes the screen.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.CountTimer;
import cn.alrano.m.utils.MD5;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;

import java.util.HashMap;

public class ConfirmNewPhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText regist_phone, regist_code, login_pwd_phone, login_pwd_password;
    private TextView regist_getcode, regist_regist, select_area_code, txt_country_code, txt_now_bind_phone;
    private Handler handler = new Handler();
    /**
     * These defaults are shown and sent until the user picks another country; countryNumber is the
     * area value in both requests.
     */
    private String countryName = "中国";
    private String countryNumber = "+86";
    private String phone;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.confirm_new_phone_layout);
        setTitle("输入新手机号");
        initGoBack(null, null);

        phone = getIntent().getStringExtra("phone");

        init();

    }

    private void init() {
        txt_now_bind_phone = (TextView) findViewById(R.id.txt_now_bind_phone);
        txt_now_bind_phone.setText("请输入要绑定的新的手机号");
        regist_phone = (EditText) findViewById(R.id.regist_phone);
        regist_code = (EditText) findViewById(R.id.regist_code);
        login_pwd_phone = (EditText) findViewById(R.id.login_pwd_phone);
        login_pwd_password = (EditText) findViewById(R.id.login_pwd_password);
        regist_getcode = (TextView) findViewById(R.id.regist_getcode);
        regist_regist = (TextView) findViewById(R.id.regist_regist);
        regist_regist.setText("提交");
        select_area_code = (TextView) findViewById(R.id.select_area_code);
        txt_country_code = (TextView) findViewById(R.id.txt_country_code);

        // Shows the default country before any pick.
        setShowAreaName();

        regist_getcode.setOnClickListener(this);
        regist_regist.setOnClickListener(this);
        select_area_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_area_code://选择国家：
                Intent in = new Intent();
                in.setClass(this, CountryActivity.class);
                // Request code 11 is matched in onActivityResult, so the two must change together.
                startActivityForResult(in, 11);
                break;
            case R.id.regist_getcode://获取验证码
                getCode();
                break;
            case R.id.regist_regist://提交
                nextToPSW();
                break;
            default:
                break;
        }
    }

    private void getCode() {

        // Only an empty field is rejected here; the number itself is not checked locally.
        if (TextUtils.isEmpty(regist_phone.getText().toString())) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }

        // The same time, trimmed mobile and device id go both into the signature and into the
        // request, so the request carries exactly the values that were hashed.
        String time = String.valueOf(TimeUtils.getCurrentTimeInLong());
        String mobile = regist_phone.getText().toString().trim();
        String deviceid = NetUtils.getDeviceId(activity);

        String key = "YOUR_SIGNING_SALT";
        // The key is the lower-case MD5 hex of the salt followed by time, mobile and device id, in
        // that order; changing the order or any part gives a different key.
        String md5Str = key + time + mobile + deviceid;
        String key1 = MD5.getMD5(md5Str).toLowerCase();

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "sendVerificationCode2");
        map.put("mobile", mobile);
        map.put("time", time);
        map.put("deviceid", deviceid);
        map.put("key", key1);
        map.put("area", countryNumber);

        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "发送成功");
                    // The get-code view is handed to a CountTimer only after the response reports
                    // success.
                    CountTimer countTimer = new CountTimer(ConfirmNewPhoneActivity.this, regist_getcode);
                    countTimer.start();
                } else {
                    // The server's message is shown when present, otherwise a generic retry text.
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "发送失败,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(final Exception error, final String msg) {
                // Failures without a message show nothing.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }


    private void nextToPSW() {

        if (TextUtils.isEmpty(regist_phone.getText().toString())) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }

        // Both the number and the code must be non-empty; the code is trimmed before the check.
        if (TextUtils.isEmpty(regist_code.getText().toString().trim())) {
            ToastUtils.show(activity, "请输入正确的验证码");
            return;
        }

        String mobile = regist_phone.getText().toString().trim();
        String code = regist_code.getText().toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "updateMobile");
        map.put("area", countryNumber);
        map.put("mobile", mobile);
        map.put("code", code);
        // old_verify is always sent as the fixed string "2".
        map.put("old_verify", "2");

        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // On success the screen closes and a success toast is shown.
                    ConfirmNewPhoneActivity.this.finish();
                    ToastUtils.show(activity, "手机号修改成功");
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "验证码有误,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(final Exception error, final String msg) {
                // The loading indicator is dismissed before any error text is shown.
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the country picker is handled; its extras must hold
        // countryName and countryNumber, which replace the current values.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            countryName = bundle.getString("countryName");
            countryNumber = bundle.getString("countryNumber");

            setShowAreaName();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes both labels from the current fields; called at start and after each country pick.
     */
    private void setShowAreaName() {
        select_area_code.setText(countryName);
        txt_country_code.setText(countryNumber);
    }

}
