/*
 * Lets the user type a new password twice and sends it to the server as a set-password request
 * tied to a verification code. The phone number, area code, code and mode flag come in as intent
 * extras read by init, after ButterKnife has bound the fields. A watcher on the second field turns
 * the submit button on or greys it out. A tap on the button runs changeCode, which checks that the
 * two entries match and posts them; on success the screen closes and the login screen opens. The
 * two eye icons switch each field between masked and plain text.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class ConfirmPSWActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.login_pwd_phone)
    EditText login_pwd_phone;
    @BindView(R.id.clean_pws1)
    ImageView cleanPws1;
    @BindView(R.id.llayout_psw)
    LinearLayout llayoutPsw;
    @BindView(R.id.login_pwd_password)
    EditText login_pwd_password;
    @BindView(R.id.clean_pws)
    ImageView cleanPws;
    @BindView(R.id.to_login)
    TextView to_login;

    /**
     * Compared with "1" in init to pick the title; any other value, including a missing extra,
     * gives the set-password title.
     */
    private String isPws1;// "1" 为重置密码
    private Handler handler = new Handler();

    private String countryNumber = "";
    /**
     * Phone number from the intent extra. changeCode has a local of the same name that shadows it,
     * so the request reads this.mobile for the phone number.
     */
    private String mobile = "";
    private String registCode = "";

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.confirm_psw_layout);
        // Binding has to run before init and the watcher below, because both use the bound views.
        ButterKnife.bind(this);
        initGoBack(null, null);
        init();
        login_pwd_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is worked out only when this second field changes, using the
                // first field's current length at that moment. Both must be non-empty to enable
                // it.
                if (login_pwd_phone.getText().length() > 0 && s.length() > 0) {
                    to_login.setEnabled(true);
                    to_login.setTextColor(getResources().getColor(R.color.white));
                    to_login.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                } else {
                    to_login.setEnabled(false);
                    to_login.setTextColor(getResources().getColor(R.color.color_8F8F8F));
                    to_login.setBackground(getResources().getDrawable(R.drawable.bg_solid_press));
                }
            }
        });
    }

    private boolean isPSW = false;


    private void init() {
        // getStringExtra gives null for an extra the caller did not set, so registCode, isPws1,
        // mobile and countryNumber can each be null.
        registCode = getIntent().getStringExtra("code");
        isPws1 = getIntent().getStringExtra("isPws");
        mobile = getIntent().getStringExtra("mobile");
        countryNumber = getIntent().getStringExtra("countryNumber");
        to_login.setOnClickListener(this);
        if ("1".equals(isPws1)) {
            setTitle("重置密码");
        } else {
            setTitle("设置密码");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_login:
                changeCode();
                break;
            default:
                break;
        }
    }


    private void changeCode() {
        // Despite its name, this local holds the first password entry, and it is what gets sent as
        // the password below.
        String mobile = login_pwd_phone.getText().toString();
        String pwd = login_pwd_password.getText().toString();


        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(activity, "请输入正确的密码");
            return;
        }
        // Both entries must be identical. For example, "abc1" and "abc2" stop here with a toast,
        // and nothing is sent.
        if (TextUtils.isEmpty(pwd) || !mobile.equals(pwd)) {
            ToastUtils.show(activity, "两次输入密码请相同");
            return;
        }
        // The query parameters select the login/setPassword action and carry the verification
        // code. The phone, password and area go in the JSON body.
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "login");
        params.put("_a", "setPassword");
        params.put("code", registCode);
        params.put("verify", "0");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", this.mobile);
        jsonObject.addProperty("password", mobile);
        jsonObject.addProperty("area", countryNumber);

        sendRetrofitBodyPost(params, jsonObject, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // A false status keeps the screen open and shows the server's message, or a
                // default wrong-code message if the server sent none.
                if (respInfo.getStatus()) {
                    finish();
                    ToastUtils.show(activity, "密码修改成功，重新登录");
                    GoUtils.GoLoginActivity(ConfirmPSWActivity.this, "changePSW");

                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "验证码有误,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);

            }
        });

    }

    @OnClick({R.id.clean_pws, R.id.clean_pws1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean_pws:
                // isVis2 starts false, so the first tap shows the password in plain text and the
                // next tap masks it again.
                if (isVis2) {
                    isVis2 = false;
                    login_pwd_password.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    cleanPws.setImageResource(R.drawable.no_eye);
                } else {
                    isVis2 = true;
                    login_pwd_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    cleanPws.setImageResource(R.drawable.eye);
                }
                break;
            case R.id.clean_pws1:
                if (isVis1) {
                    isVis1 = false;
                    login_pwd_phone.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    cleanPws1.setImageResource(R.drawable.no_eye);
                } else {
                    isVis1 = true;
                    login_pwd_phone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    cleanPws1.setImageResource(R.drawable.eye);
                }
                break;
        }
    }

    private boolean isVis2;
    private boolean isVis1;
}
