/*
 * Runs the sign-in screen, with two ways in. In the phone path, the user enters a number and ticks
 * the agreement toggle (isAgree), then getCode asks the server for a verification code and hands
 * the number and area code to RegistCodeActivity2. In the third-party path, configWX, configQQ or
 * configWeibo record a type code in thirdPartyLoginType; startThirdPartyLoginAgreementCheck then
 * either continues at once (already agreed) or opens an agreement screen, whose result comes back
 * through onActivityResult. From there furtherLoginUsingThirdParty fetches the platform profile
 * into umAuthListener, which fills the profile fields and calls regist. regist posts them to the
 * server, which either logs an existing account in or sends the user to bind a phone. On creation,
 * getOauthStatus decides whether the third-party row is shown at all.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.AlertDialogUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.MD5;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.v50.ThirdPartyLoginAgreementCheckActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class RegistActivity extends BaseActivity {

    private UMShareAPI mShareAPI = null;
    /**
     * Flipped by each tap on the agreement text. Tapping the send-code button does nothing but
     * show a dialog while it is false; while it is true, third-party login skips the agreement
     * screen.
     */
    boolean isAgree = false;
    private Handler handler = new Handler();
    private String from = "";
    private boolean isPSW = false;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_weibo)
    ImageView imgWeibo;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_wechat)
    LinearLayout imgWechat;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.txt_country_code)
    TextView txtCountryCode;//区号
    @BindView(R.id.regist_phone)
    EditText registPhone;
    @BindView(R.id.regist_regist)
    TextView registRegist;
    @BindView(R.id.regist_agreement_tv)
    TextView registAgreementTv;
    @BindView(R.id.pwd_login)
    TextView pwdLogin;
    @BindView(R.id.login_third)
    LinearLayout loginThird;
    @BindView(R.id.llayout_phone_code)
    LinearLayout llayoutPhoneCode;
    @BindView(R.id.paixu)
    TextView paixu;

    /**
     * Default area shown until CountryActivity returns a choice; countryNumber is sent as "area"
     * in getCode and passed on to the code-entry screen.
     */
    private String countryName = "中国";
    private String countryNumber = "+86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_layout);

        ButterKnife.bind(this);

        mShareAPI = UMShareAPI.get(this);
        tvTitle.setText("");
        paixu.setVisibility(View.GONE);
        EventBus.getDefault().register(this);

        init();

        // Only afterTextChanged acts: non-empty input gives the send button its active colours and
        // empty input its pressed look. This is styling only, since getCode repeats the emptiness
        // check itself.
        registPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    registRegist.setTextColor(getResources().getColor(R.color.white));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        registRegist.setBackground(getResources().getDrawable(R.drawable.bg_solid_normal));
                    }
                } else {
                    registRegist.setTextColor(getResources().getColor(R.color.color_8F8F8F));
                    registRegist.setBackground(getResources().getDrawable(R.drawable.bg_solid_press));
                }
            }
        });

        // Drops any stored WEIXIN authorization each time the screen is created, so a later WeChat
        // login runs through authorization again.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * These fields are filled by umAuthListener.onComplete and read by regist; identity_type is
     * set by the *Further method before getPlatformInfo, so the listener knows which branch to
     * take.
     */
    private String nick_name;
    private String openid;
    private String head_image;
    private String identity_type;
    private String identifier;

    /**
     * Must differ from 12, the country-picker request code, because both results arrive in the
     * same onActivityResult switch.
     */
    private static final int requestCodeForAgreement = 6688;

    /**
     * Precondition: a config* method has already set thirdPartyLoginType. "-1" means no platform
     * was chosen, and the method returns silently without opening the agreement screen.
     */
    private void startThirdPartyLoginAgreementCheck() {
        if (isAgree) {
            onThirdPartyLoginAgreementResult();
            return;
        }
        if (thirdPartyLoginType.equals("-1")) {
            return;
        }

        Intent intentTo = new Intent(activity, ThirdPartyLoginAgreementCheckActivity.class);
        startActivityForResult(intentTo, requestCodeForAgreement);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
    }

    private void onThirdPartyLoginAgreementResult() {
        furtherLoginUsingThirdParty();
    }

    /**
     * Maps the type code to a platform: "1" is WEIXIN, "2" is QQ, "3" is the Weibo branch. The
     * Tencent permission flag is set only on the QQ branch, and only once the agreement step has
     * passed.
     */
    private void furtherLoginUsingThirdParty() {
        if (thirdPartyLoginType.equals("1")) {
            configWXFurther();
        } else if (thirdPartyLoginType.equals("2")) {
            Tencent.setIsPermissionGranted(true);
            configQQFurther();
        } else if (thirdPartyLoginType.equals("3")) {
            configWeiboFurther();
        }
    }

    /**
     * Stays "-1" until a third-party button is tapped, then keeps the last chosen code, which is
     * what lets the agreement result resume the right platform.
     */
    private String thirdPartyLoginType = "-1";

    private void configWXFurther() {
        identity_type = "1";
        Toast.makeText(getApplicationContext(), "授权开始", Toast.LENGTH_SHORT).show();
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private void configWX() {
        thirdPartyLoginType = "1";
        startThirdPartyLoginAgreementCheck();
    }

    private void configQQFurther() {
        XLog.d("UMShare configQQFurther -->");
        identity_type = "2";

        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    private void configQQ() {
        XLog.d("UMShare configQQ -->");
        thirdPartyLoginType = "2";
        startThirdPartyLoginAgreementCheck();
    }

    private void configWeiboFurther() {
        identity_type = "3";
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    private void configWeibo() {
        thirdPartyLoginType = "3";
        startThirdPartyLoginAgreementCheck();
    }

    /**
     * One listener serves every platform. It branches on identity_type rather than the platform
     * argument, so the *Further method must set identity_type before calling getPlatformInfo.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            XLog.d("UMShare debug onStart ");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            XLog.d("UMShare debug onComplete " + map.get("screen_name"));
            try {
                // Only the "1" branch copies openid from the profile map; the other branches leave
                // that field unchanged before regist sends it.
                if ("1".equals(identity_type)) {
                    nick_name = map.get("screen_name");
                    head_image = map.get("profile_image_url");
                    openid = map.get("openid");
                    regist();
                } else if ("2".equals(identity_type)) {
                    nick_name = map.get("screen_name");
                    head_image = map.get("profile_image_url");
                    regist();
                } else {
                    String result = map.get("result");
                    try {
                        nick_name = map.get("screen_name");
                        head_image = map.get("profile_image_url");
                        regist();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                XLog.d("UMShare onComplete ex --> " + ex);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            XLog.d("UMShare debug onError " + t);
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            XLog.d("UMShare debug onCancel ");
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Reads the boolean "wechat" from the response data: true shows loginThird, false hides it. A
     * false status or a request failure also hides the row, so third-party login is offered only
     * on a positive answer.
     */
    private void getOauthStatus() {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "index");
        params.put("_a", "getOauthStatus");

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    Boolean wechat = JSON.parseObject(respInfo.getData()).getBoolean("wechat");
                    loginThird.setVisibility(wechat ? View.VISIBLE : View.GONE);
                } else {
                    loginThird.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                loginThird.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the server to create a temporary third-party account from the profile fields. There are
     * three outcomes: a non-empty temporary_user_id means a new account that needs a phone bound;
     * otherwise a non-empty user_info logs an existing user in; if both are empty, only the server
     * message is shown, when present.
     */
    private void regist() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "oauth");
        params.put("_a", "createTemporaryOauth");
        params.put("identity_type", identity_type);
        params.put("app_wechat_openid", openid);
        params.put("identifier", identifier);
        params.put("nick_name", nick_name);
        params.put("head_image", head_image);

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // These two keys are cleared on every success callback, before the status is
                // checked, so they are cleared even when the server reports failure.
                SpUtils.put(activity, "VideoFragment", "");
                SpUtils.put(activity, "AudioFragment", "");
                if (respInfo.getStatus()) {
                    JSONObject data = JSON.parseObject(respInfo.getData());
                    String temporary_user_id = data.getString("temporary_user_id");
                    if (TextUtils.isEmpty(temporary_user_id)) {
                        String user_info = data.getString("user_info");
                        if (TextUtils.isEmpty(user_info)) {
                            if (!TextUtils.isEmpty(respInfo.getMsg())) {
                                ToastUtils.show(activity, respInfo.getMsg());
                            }
                        } else {
                            User EntityUser = JSON.parseObject(user_info, User.class);
                            LogUtils.e("Chien" + EntityUser.toString());
                            // The token goes to its own "token1" store in addition to the full
                            // record saved by UserUtil.saveLoginInfo.
                            SpUtils.put(activity, "token1", EntityUser.getToken(), "token1");
                            SpUtils.put(activity, "mine_guide", EntityUser.getBoya_ambassador_img());
                            UserUtil.saveLoginInfo(activity, EntityUser);
                            ToastUtils.show(activity, "登录成功");

                            // Subscribers get the user object on the "user" tag and true on
                            // "isLogin"; the back paths post false on the same tag.
                            EventBus.getDefault().post(EntityUser, "user");

                            NetUtils.Umenglogin(activity, "1");
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(true, "isLogin");
                            //验证信息是否填完毕
                            if (!"".equals(EntityUser.getMobile()) && EntityUser.getMobile() != null && EntityUser.isUserinfo_fill()) {
                                startActivity(new Intent(activity, MyDataActivity.class));
                            }
                            activity.finish();
                        }
                    } else {
                        // This screen is not finished here, so leaving the phone-binding screen
                        // returns the user to it.
                        Intent intent = new Intent(activity, FristBingPhoneActivity.class);
                        intent.putExtra("isFrist", true);
                        intent.putExtra("isNewFrist", true);
                        intent.putExtra("isColse", true);
                        intent.putExtra("temporary_user_id", temporary_user_id);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "登录失败,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg);
                }
            }
        });
    }

    /**
     * Runs after ButterKnife.bind in onCreate, so loginThird is already bound when the status
     * response arrives.
     */
    private void init() {
        from = getIntent().getStringExtra("from");
        getOauthStatus();
    }

    @OnClick({R.id.clean, R.id.regist_agreement_tv, R.id.regist_yinsi_tv, R.id.regist_xieyi_tv, R.id.regist_child_tv, R.id.regist_regist, R.id.txt_country_code, R.id.img_wechat, R.id.img_qq, R.id.img_weibo, R.id.pwd_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean:
                registPhone.setText("");
                break;
            case R.id.regist_agreement_tv:
                //已阅读协议
                isAgree = !isAgree;
                registAgreementTv.setCompoundDrawablesRelativeWithIntrinsicBounds(isAgree ? R.drawable.check_press : R.drawable.check_no, 0, 0, 0);
                break;
            case R.id.pwd_login:
                startActivity(new Intent(activity, PwsLoginActivity.class));
                finish();
                break;
            case R.id.regist_child_tv:
                //儿童个人信息告知
                GoUtils.gotoXieYiWebView(activity, "https://m.learnapp.example/html/privacy_child.html");
                break;
            case R.id.regist_yinsi_tv:
                //隐私政策
                GoUtils.gotoXieYiWebView(activity, "http://m.learnapp.example/html/privacy.html");
                break;
            case R.id.regist_xieyi_tv:
                //用户协议
                GoUtils.gotoXieYiWebView(activity, "http://m.learnapp.example/html/service.html");
                break;
            case R.id.regist_regist:
                // The phone path demands agreement here with a dialog, while the third-party path
                // opens the agreement screen instead.
                if (!isAgree) {
                    AlertDialogUtils.showMsgDialog(activity, "提示", "请阅读并同意《用户服务协议》、《隐私政策》和《儿童隐私政策》");
                    return;
                }
                getCode();
                break;
            case R.id.img_wechat:
                configWX();
                break;
            case R.id.img_qq:
                configQQ();
                break;
            case R.id.img_weibo:
                configWeibo();
                break;
            case R.id.txt_country_code:
                Intent intent = new Intent();
                intent.setClass(this, CountryActivity.class);
                // Request code 12 is matched in onActivityResult to read the chosen country.
                startActivityForResult(intent, 12);
                break;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Posting false tells "isLogin" subscribers that login was abandoned before this screen
        // closes.
        EventBus.getDefault().post(false, "isLogin");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.e("回退");
        // The cancelled result is set for every key press, before the key is checked. The back key
        // also posts false and finishes, and super.onKeyDown still runs.
        this.setResult(BaseActivity.RESULT_CANCELED, getIntent());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(false, "isLogin");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12:
                // Extras are read only on RESULT_OK, so cancelling the picker keeps the previous
                // area code.
                if (resultCode == RESULT_OK) {//说明在国家/地区列表中选择了一项
                    Bundle bundle1 = data.getExtras();
                    countryName = bundle1.getString("countryName");
                    countryNumber = bundle1.getString("countryNumber");
                    setShowAreaName();
                }
                break;
            case requestCodeForAgreement:
                if (resultCode == RESULT_OK) {
                    String aString = data.getStringExtra("agree");
                    // Only "1" resumes third-party login. Any other value, or a cancelled result,
                    // leaves the flow stopped until the user taps a platform again.
                    if ("1".equals(aString)) {
                        onThirdPartyLoginAgreementResult();
                    }
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share API, whose authorization replies come back
        // through onActivityResult, so umAuthListener depends on this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setShowAreaName() {
        //这里应该与countryCode对应
        txtCountryCode.setText(countryNumber);
    }

    /**
     * The emptiness check uses the untrimmed text, but the trimmed value is what gets sent, so
     * input of only spaces passes the check and sends an empty mobile.
     */
    private void getCode() {
        if (TextUtils.isEmpty(registPhone.getText().toString())) {
            ToastUtils.show(activity, "请输入正确的手机号码");
            return;
        }
        final String time = String.valueOf(TimeUtils.getCurrentTimeInLong());
        final String mobile = registPhone.getText().toString().trim();
        String deviceid = NetUtils.getDeviceId(activity);
        // The key is the lowercase MD5 of a fixed prefix followed by time, mobile and deviceid
        // with no separators. For example, time "1000", mobile "13800000000" and deviceid "abc"
        // give the prefix followed by "100013800000000abc". The same three values are also sent as
        // separate fields.
        String key = MD5.getMD5("SIGN_SALT_PLACEHOLDER" + time + mobile + deviceid).toLowerCase();
        LogUtils.e("paramsmobile" + mobile + "，time" + time + "，deviceid" + deviceid + "，key" + key);

        HashMap<String, String> params = new HashMap<String, String>();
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
                // On success the screen finishes after starting RegistCodeActivity2, so going back
                // from code entry does not return here. A false status shows the server message or
                // a default text.
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "发送成功");
                    Intent intent = new Intent(activity, RegistCodeActivity2.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("countryNumber", countryNumber);
                    intent.putExtra("isNewFrist", true);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "发送失败,请重试" : respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // Failures with an empty message show nothing.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
