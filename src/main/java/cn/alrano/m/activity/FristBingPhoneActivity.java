/*
 * Collects a phone number and asks the server to send a verification code, in one of two modes
 * chosen by the isFrist extra: binding a number for the first time or changing to a new one.
 * onCreate sets up the title bar and back handling for the mode, the text watcher enables the send
 * button only while there is input, and the country picker result sets the area code sent with the
 * request. getCode signs and posts the request. On success it opens the code-entry screen, for a
 * result in first-bind mode and as a plain replacement in change mode.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.MD5;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class FristBingPhoneActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.txt_country_code)
    TextView txtCountryCode;
    @BindView(R.id.regist_phone)
    EditText registPhone;
    @BindView(R.id.llayout_phone_code)
    LinearLayout llayoutPhoneCode;
    @BindView(R.id.to_login)
    TextView toLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    /**
     * Read from the launch Intent: isFrist picks the mode, and in that mode isColse decides
     * whether the user may leave by the back arrow or the back key.
     */
    private boolean isFrist;
    private boolean isColse;
    /**
     * Only read in first-bind mode and forwarded unchanged to the code-entry screen.
     */
    private String temporary_user_id;
    private boolean isNewFrist;
    /**
     * The default area is used until the country picker returns; only countryNumber is shown and
     * sent as area.
     */
    private String countryName = "中国";
    private String countryNumber = "+86";


    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_fristbing);
        ButterKnife.bind(this);
        isFrist = getIntent().getBooleanExtra("isFrist", false);
        isNewFrist = getIntent().getBooleanExtra("isNewFrist", false);
        // First-bind mode clears the sort and title texts and hides the divider view; the back
        // arrow is shown, and closes the screen, only when isColse is true.
        if (isFrist) {
            paixu.setText("");
            tvTitle.setText("");
            isColse = getIntent().getBooleanExtra("isColse", false);
            temporary_user_id = getIntent().getStringExtra("temporary_user_id");
            if (isColse) {
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            } else {
                back.setVisibility(View.GONE);
            }
            view.setVisibility(View.GONE);
            paixu.setVisibility(View.GONE);
        } else {
            // Change mode always offers the back arrow and shows the new-number labels in place of
            // the normal title.
            view.setVisibility(View.VISIBLE);
            tvTitle.setText("更换手机号");
            tvPhone.setText("新手机号");
            paixu.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        registPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables the send button with the normal style for any non-empty input; getCode
                // checks the content again.
                if (editable.length() > 0) {
                    toLogin.setEnabled(true);
                    toLogin.setTextColor(getResources().getColor(R.color.white));
                    toLogin.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                } else {
                    toLogin.setEnabled(false);
                    toLogin.setTextColor(getResources().getColor(R.color.color_8F8F8F));
                    toLogin.setBackground(getResources().getDrawable(R.drawable.bg_solid_press));
                }
            }
        });
    }


    @OnClick({R.id.to_login, R.id.txt_country_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_login:
                getCode();
                break;
            case R.id.txt_country_code:
                Intent intent = new Intent();
                intent.setClass(this, CountryActivity.class);
                // Request code 12 marks the country picker result handled in onActivityResult.
                startActivityForResult(intent, 12);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Takes the picked name and dialing code from the result extras and refreshes the
            // displayed code.
            case 12:
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    countryName = b.getString("countryName");
                    countryNumber = b.getString("countryNumber");
                    setShowAreaName();
                }
                break;
            // Request 22 is the code-entry screen started in first-bind mode; only an OK result
            // carrying isLogin true goes on to the main screen and closes this one.
            case 22:
                if (resultCode == RESULT_OK && data.getExtras().getBoolean("isLogin", false)) {
                    GoUtils.GoMainActivity(this, 0);
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setShowAreaName() {
        txtCountryCode.setText(countryNumber);
    }

    private void getCode() {
        // The emptiness check uses the untrimmed text, while the mobile sent below is trimmed.
        if (TextUtils.isEmpty(registPhone.getText().toString())) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        // The same time, mobile and deviceid values are sent alongside the key, so the signature
        // matches the parameters it covers.
        String time = String.valueOf(TimeUtils.getCurrentTimeInLong());
        String deviceid = NetUtils.getDeviceId(activity);
        final String mobile = registPhone.getText().toString().trim();
        // 请求签名：md5(密钥 + 时间 + 手机号 + 设备号)
        String key = MD5.getMD5("YOUR_SIGN_KEY" + time + mobile + deviceid).toLowerCase();
        LogUtils.e("paramsmobile" + mobile + "，time" + time + "，deviceid" + deviceid + "，key" + key);
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "sendVerificationCode2");
        // client is fixed to 1, v carries the app version name, and channel comes from the
        // application class.
        map.put("channel", MyApplication.CHANNELID);
        map.put("client", "1");
        map.put("v", AppUtils.getVersionName(activity));
        map.put("mobile", mobile);
        map.put("time", time);
        map.put("deviceid", deviceid);
        map.put("key", key);
        map.put("area", countryNumber);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Only a true status counts as sent. In first-bind mode the code-entry screen gets
                // the temporary user id and isNewFrist and reports back under request 22. Change
                // mode instead passes isChange and closes this screen at once.
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "发送成功");
                    if (isFrist) {
                        Intent intent = new Intent(activity, RegistCodeActivity2.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("isNewFrist", isNewFrist);
                        intent.putExtra("temporary_user_id", temporary_user_id);
                        intent.putExtra("countryNumber", countryNumber);
                        startActivityForResult(intent, 22);
                    } else {
                        Intent intent = new Intent(activity, RegistCodeActivity2.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("countryNumber", countryNumber);
                        intent.putExtra("isChange", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "发送失败,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // Failures with an empty message are dropped without a toast.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In first-bind mode without isColse, back returns false without calling super, so the
        // default back handling never runs and the screen stays. Every other key and mode keeps
        // the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFrist) {
                return isColse ? super.onKeyDown(keyCode, event) : false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
