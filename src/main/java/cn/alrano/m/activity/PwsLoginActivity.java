/*
 * Lets a user sign in with a phone number, a country dialing code and a password, then reports the
 * result to the rest of the app. ButterKnife binds the views and sends every click to
 * onViewClicked. That method toggles password visibility, opens CountryActivity to pick a dialing
 * code, flips the agreement checkbox, or calls login once the agreement is ticked. login checks
 * the inputs and posts them through the base class request helper. On a usable response it stores
 * the returned user, posts EventBus events tagged "user" and "isLogin", and finishes with
 * RESULT_OK; the countryNumber set in onActivityResult is what login sends as the area.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.AlertDialogUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class PwsLoginActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.txt_country_code)
    TextView txtCountryCode;
    @BindView(R.id.regist_phone)
    EditText registPhone;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.pws)
    EditText pws;
    @BindView(R.id.clean_pws)
    ImageView cleanPws;
    @BindView(R.id.regist_regist)
    TextView registRegist;
    @BindView(R.id.regist_agreement_tv)
    TextView registAgreementTv;
    /**
     * True while the password is shown as plain text; it starts false so the field begins masked
     * and the first tap on the eye reveals it.
     */
    private boolean isVis = false;
    /**
     * Defaults used until CountryActivity returns a choice; only countryNumber is shown and sent,
     * and countryName is stored but not read in this class.
     */
    private String countryName = "中国";
    private String countryNumber = "+86";

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_pwslogin);
        // Must run after setContentView because binding looks the views up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        paixu.setVisibility(View.GONE);
        tvTitle.setText("");

        // Registers this activity as a subscriber on the default EventBus, the same bus this class
        // posts its "isLogin" and "user" events to.
        EventBus.getDefault().register(this);
        pws.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the password field drives the button style: any text gives white text on
                // the normal background, and empty text greys it out. The style is only visual,
                // because login still checks both fields itself.
                if (editable.length() > 0) {
                    registRegist.setTextColor(getResources().getColor(R.color.white));
                    registRegist.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                } else {
                    registRegist.setTextColor(getResources().getColor(R.color.color_8F8F8F));
                    registRegist.setBackground(getResources().getDrawable(R.drawable.bg_solid_press));
                }
            }
        });
        // isAgree is set by its field initializer before onCreate runs, so it is false here and
        // the checkbox starts unchecked.
        registAgreementTv.setCompoundDrawablesRelativeWithIntrinsicBounds(isAgree ? R.drawable.check_press : R.drawable.check_no, 0, 0, 0);
    }

    boolean isAgree = false;

    /**
     * Each of these nine ids is also looked up as a required view by the binding class, so the
     * layout must contain all of them.
     */
    @OnClick({R.id.back, R.id.clean, R.id.clean_pws, R.id.txt_country_code,
            R.id.regist_regist, R.id.regist_agreement_tv, R.id.regist_xieyi_tv, R.id.regist_yinsi_tv, R.id.regist_child_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Posts true under "isLogin" when leaving by the back arrow, the same signal sent
                // after a successful sign-in and on the hardware back key.
                EventBus.getDefault().post(true, "isLogin");
                break;
            case R.id.clean:
                registPhone.setText("");
                break;
            case R.id.clean_pws:
                // 密码可见和密码不可见切换
                if (isVis) {
                    isVis = false;
                    // Back to masked input: PasswordTransformationMethod draws each character as a
                    // dot, and the closed-eye icon matches that state.
                    pws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    cleanPws.setImageResource(R.drawable.no_eye);
                } else {
                    isVis = true;
                    // HideReturnsTransformationMethod shows the text as typed, so the password
                    // becomes readable and the open-eye icon is shown.
                    pws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    cleanPws.setImageResource(R.drawable.eye);
                }
                break;
            case R.id.txt_country_code:
                Intent intent = new Intent();
                intent.setClass(this, CountryActivity.class);
                // Request code 12 must match the check in onActivityResult, which reads the chosen
                // country from the returned extras.
                startActivityForResult(intent, 12);
                break;
            case R.id.regist_agreement_tv:
                // Flips the flag and redraws the icon in one step, so the checkbox always matches
                // isAgree, which gates the login button.
                isAgree = !isAgree;
                registAgreementTv.setCompoundDrawablesRelativeWithIntrinsicBounds(isAgree ? R.drawable.check_press : R.drawable.check_no, 0, 0, 0);
                break;
            case R.id.regist_xieyi_tv:
                GoUtils.gotoXieYiWebView(activity,"http://m.app.example/html/service.html");
                break;
            case R.id.regist_yinsi_tv:
                GoUtils.gotoXieYiWebView(activity,"http://m.app.example/html/privacy.html");
                break;
            case R.id.regist_child_tv:
                GoUtils.gotoXieYiWebView(activity,"https://m.app.example/html/privacy_child.html");
                break;
            case R.id.regist_regist:
                // Until the agreement is ticked, a dialog is shown and nothing is checked or sent.
                if (!isAgree) {
                    AlertDialogUtils.showMsgDialog(activity, "提示", "请阅读并同意《用户服务协议》、《隐私政策》和《儿童隐私政策》");
                } else {
                    login();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the trimmed phone number and password, plus countryNumber as the area, in a JSON body;
     * the map carries only the _c and _a routing values. Empty input stops with a toast before any
     * request: a phone field of three spaces trims to an empty string and is rejected.
     */
    private void login() {
        if (TextUtils.isEmpty(registPhone.getText().toString().trim())) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(pws.getText().toString().trim())) {
            ToastUtils.show(activity, "请输入正确的密码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "indexOverseaV3");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", registPhone.getText().toString().trim());
        jsonObject.addProperty("password", pws.getText().toString().trim());
        jsonObject.addProperty("area", countryNumber);
        // Both callbacks only show toasts or close the screen; when the failure response text is
        // empty, a default retry message is shown instead.
        sendRetrofitBodyPost(map, jsonObject, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Three outcomes: a true status with data signs in; a true status with empty data
                // shows the server message only if there is one, otherwise nothing; a false status
                // shows the message or the default text.
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        // fastjson maps the data string onto User. The token and guide image are
                        // stored, then the full user is saved, and the events are posted before
                        // finish so listeners learn of the login while this screen closes.
                        User user = JSON.parseObject(respInfo.getData(), User.class);
                        SpUtils.put(activity, "token", user.getToken(), "token");
                        SpUtils.put(activity, "mine_guide", user.getBoya_ambassador_img());
                        UserUtil.saveLoginInfo(activity, user);
                        ToastUtils.show(activity, "登录成功");
                        EventBus.getDefault().post(user, "user");
                        NetUtils.Umenglogin(activity, "1");
                        // Tells a caller that started this screen for a result that sign-in
                        // succeeded.
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(true, "isLogin");
                        user.isUserinfo_fill();
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg()))
                            ToastUtils.show(activity, respInfo.getMsg());
                    }
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "登录失败,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e, String response) {
                ToastUtils.show(activity, TextUtils.isEmpty(response) ? "登录失败,请重试" : response);
            }
        });
    }

    /**
     * Same checks and response handling as login, but mobile, password and area travel as entries
     * of the map passed to sendRetrofitPost instead of in a JSON body.
     */
    private void login2() {
        if (TextUtils.isEmpty(registPhone.getText().toString().trim())) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(pws.getText().toString().trim())) {
            ToastUtils.show(activity, "请输入正确的密码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "indexOverseaV3");
        map.put("mobile", registPhone.getText().toString().trim());
        map.put("password", pws.getText().toString().trim());
        map.put("area", countryNumber);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        User user = JSON.parseObject(respInfo.getData(), User.class);
                        SpUtils.put(activity, "token", user.getToken(), "token");
                        SpUtils.put(activity, "mine_guide", user.getBoya_ambassador_img());
                        UserUtil.saveLoginInfo(activity, user);
                        ToastUtils.show(activity, "登录成功");
                        EventBus.getDefault().post(user, "user");
                        NetUtils.Umenglogin(activity, "1");
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(true, "isLogin");
                        user.isUserinfo_fill();
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg()))
                            ToastUtils.show(activity, respInfo.getMsg());
                    }
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "登录失败,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e, String response) {
                ToastUtils.show(activity, TextUtils.isEmpty(response) ? "登录失败,请重试" : response);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed country pick is applied; a cancelled pick keeps the previous
        // countryName and countryNumber.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            countryName = bundle.getString("countryName");
            countryNumber = bundle.getString("countryNumber");
            // Refreshes the label so the code on screen is the one login will send.
            setShowAreaName();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setShowAreaName() {
        txtCountryCode.setText(countryNumber);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts "isLogin" and is consumed, so it does not go on to the default back
        // handling; any other key returns false without calling the superclass, reporting it
        // unhandled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EventBus.getDefault().post(true, "isLogin");
                return true;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
