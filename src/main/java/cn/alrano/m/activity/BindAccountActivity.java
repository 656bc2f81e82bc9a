/*
 * Account settings screen: it shows and changes the phone and WeChat bindings and the password,
 * and handles the push switch, cache clearing, update check, store rating, logout, privacy-policy
 * withdrawal and a hidden http/https switch. onCreate sets up the views and queries the push
 * status, and each onStart calls getData, whose server reply fills mobile, send_mobile, area,
 * is_password, oauth_list and type before setBindShow draws the rows. Clicks read those fields:
 * the WeChat row either starts configWX, whose umAuthListener gathers the profile and calls
 * regist, or confirms unbinding through showDialog, which also calls regist. regist ends by
 * calling getData again, so the rows always redraw from the server's answer.
 */
package cn.alrano.m.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.OauthInfo;
import cn.alrano.m.utils.AlertDialogUtils;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.ArrayUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.DataCleanManager;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {
    private TextView txt_bind_phone, txt_bind_wx, tv_logout;
    private LinearLayout ll_bind_phone, ll_bind_wx, ll_about_boya, ll_cache_clear, ll_update;
    private LinearLayout manager_ll, llayout_phone_code, llayout_change_psw, login_third, llayout_psw;
    private TextView tv_cache_size, tv_update, regist_regist, wx, tv_grade, phone, changepws, chehui_tv;
    private Switch bal_push_s;
    /**
     * WeChat binding state copied from the wechat entry's is_oauth in setBindShow; onClick treats
     * 1 as bound (ask to unbind) and anything else, including the default 0 before the first
     * reply, as unbound (start authorization). regist sends it to the server.
     */
    private int type;
    /**
     * mobile holds the masked display text, not the raw number, while send_mobile keeps the raw
     * number passed on to the phone and password screens.
     */
    private String identity_type, mobile, send_mobile, area, is_password;
    private List<OauthInfo> oauth_list;
    private UMShareAPI mShareAPI = null;
    private String identifier;
    private String nick_name;
    private String head_image;
    private String openid;
    private boolean evaluate_is_allow;
    private ImageView iv_phone, iv_wx;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        setContentView(R.layout.bind_account_layout);
        // Registration is needed for the isLogin subscriber below to receive events tagged
        // "isLogin".
        EventBus.getDefault().register(this);
        mShareAPI = UMShareAPI.get(this);
        initGoBack(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Leaving this way, by the back key (onKeyDown) or through isLogin without a token
                // all post the "mineRefresh" tag with an empty payload.
                EventBus.getDefault().post("", "mineRefresh");
            }
        });
        setTitle("账号设置");
        // The loading view shown here is dismissed by getData's callbacks, which run after onStart
        // calls getData.
        showLoading();
        init();

        // Drops any WeChat authorization held by the share SDK, so a later configWX asks the user
        // to authorize again.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);

    }

    /**
     * Starts WeChat binding: the config makes the profile request authorize as well, and
     * identity_type "1" tells umAuthListener to take the unionid as identifier and to call regist
     * once the profile arrives.
     */
    private void configWX() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        identity_type = "1";
        Toast.makeText(getApplicationContext(), "授权开始", Toast.LENGTH_SHORT).show();
        mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private void configQQ() {
        identity_type = "2";
        mShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    private void configWeibo() {
        identity_type = "3";
        mShareAPI.doOauthVerify(activity, SHARE_MEDIA.SINA, umAuthListener);
    }

    /**
     * Loads the binding state from the oauth/oauthList request and refreshes the rows; called from
     * onStart, after every regist and from isLogin.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "oauth");
        params.put("_a", "oauthList");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(respInfo.getData());
                        evaluate_is_allow = object.getBoolean("evaluate_is_allow");
                        tv_grade.setVisibility(evaluate_is_allow ? View.VISIBLE : View.GONE);
                        mobile = object.getString("mobile");
                        send_mobile = object.getString("send_mobile");
                        area = object.getString("area");
                        is_password = object.getString("is_password");
                        // The raw send_mobile is preferred over mobile for display; e.g. area
                        // "+86" and send_mobile "13812345678" give "+86  138****5678".
                        if (!TextUtils.isEmpty(send_mobile)) {
                            mobile = maskMobile(area, send_mobile);
                        } else if (!TextUtils.isEmpty(mobile)) {
                            mobile = maskMobile(area, mobile);
                        }
                        oauth_list = JSON.parseArray(object.getString("oauth_list"), OauthInfo.class);
                        setBindShow(mobile, oauth_list);
                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
                        }
                    }
                } else {
                    // A failed status only clears mobile and leaves the rows as they were; a later
                    // phone click then opens the first-binding screen.
                    mobile = "";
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


    /**
     * Redraws the phone row, the password label and the WeChat row. The phone row's click listener
     * is attached only here, so phone clicks do nothing until the first successful getData.
     */
    private void setBindShow(String mobile, List<OauthInfo> oauth_list) {
        LogUtils.e("bind:" + mobile + "," + oauth_list.toString());
        if (!TextUtils.isEmpty(mobile)) {
            txt_bind_phone.setText(getText(R.string.txt_has_bind));
            iv_phone.setImageResource(R.drawable.al_phone);
            phone.setVisibility(View.VISIBLE);
            phone.setText(mobile);
            txt_bind_phone.setTextColor(getResources().getColor(R.color.color_949494));
        } else {
            iv_phone.setImageResource(R.drawable.icon_phone);
            phone.setVisibility(View.GONE);
            txt_bind_phone.setTextColor(getResources().getColor(R.color.text_00AAFF));
        }
        txt_bind_phone.setOnClickListener(this);

        // is_password "1" means a password exists, so the label offers changing it; any other
        // value, null included, offers setting one.
        if ("1".equals(is_password)){
            changepws.setText("修改");
            changepws.setTextColor(getResources().getColor(R.color.color_949494));
        }else{
            changepws.setText("设置密码");
            changepws.setTextColor(getResources().getColor(R.color.text_00AAFF));
        }
        // Only entries named "wechat" change the screen. If the list has no such entry, type keeps
        // its earlier value.
        for (int i = 0; i < oauth_list.size(); i++) {
            if (1 == oauth_list.get(i).getIs_oauth()) {
                LogUtils.e("bind:" + mobile + "," + oauth_list.toString());
                switch (oauth_list.get(i).getName()) {
                    case "wechat":
                        type = oauth_list.get(i).getIs_oauth();
                        if (oauth_list.get(i).getIs_oauth() == 1) {
                            txt_bind_wx.setText("解绑");
                            iv_wx.setImageResource(R.drawable.al_wx);
                            wx.setText(oauth_list.get(i).getNick_name());
                            wx.setVisibility(View.VISIBLE);
                            txt_bind_wx.setTextColor(getResources().getColor(R.color.color_949494));
                        } else {
                            txt_bind_wx.setText("绑定");
                            iv_wx.setImageResource(R.drawable.icon_wx);
                            wx.setVisibility(View.GONE);
                            txt_bind_wx.setTextColor(getResources().getColor(R.color.color_0CA6F2));
                        }
                        break;
                }
            } else {
                LogUtils.e("bind:" + mobile + "," + oauth_list.toString());
                switch (oauth_list.get(i).getName()) {
                    case "wechat":
                        type = oauth_list.get(i).getIs_oauth();
                        txt_bind_wx.setText("绑定");
                        iv_wx.setImageResource(R.drawable.icon_wx);
                        wx.setVisibility(View.GONE);
                        txt_bind_wx.setTextColor(getResources().getColor(R.color.color_0CA6F2));
                        break;
                }
            }
        }
    }

    /**
     * Sends updateWxBinding with the values gathered by umAuthListener and the current type. When
     * it runs from the unbind dialog without an authorization on this screen, identifier, openid,
     * nick_name and head_image are still null.
     */
    private void regist() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "oauth");
        params.put("_a", "updateWxBinding");
        params.put("identity_type", identity_type);
        params.put("identifier", identifier);
        params.put("app_wechat_openid", openid);
        params.put("nick_name", nick_name);
        params.put("head_image", head_image);
        params.put("type", type + "");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // The success message is taken from the first element of the returned array
                    // and shown only if that array is non-empty.
                    JSONArray array = JSON.parseArray(respInfo.getData());
                    if (array != null && array.size() > 0) {
                        String s = (String) array.get(0);
                        ToastUtils.show(BindAccountActivity.this, s);

                    }
                } else {
                    ToastUtils.show(BindAccountActivity.this, TextUtils.isEmpty(respInfo.getMsg()) ? "绑定失败,请重试" : respInfo.getMsg());

                }
                // Runs after both a successful and a rejected status, so the WeChat row and type
                // reflect the server's state either way.
                getData();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "绑定失败,请重试" : msg);
            }
        });
    }


    /**
     * Looks up every view, attaches the click listeners except the phone row's (see setBindShow),
     * fills the cache size and version labels and queries the push status.
     */
    private void init() {
        txt_bind_phone = (TextView) findViewById(R.id.txt_bind_phone);
        txt_bind_wx = (TextView) findViewById(R.id.txt_bind_wx);
        ll_bind_phone = (LinearLayout) findViewById(R.id.ll_bind_phone);
        ll_bind_wx = (LinearLayout) findViewById(R.id.ll_bind_wx);
        ll_about_boya = (LinearLayout) findViewById(R.id.ll_about_boya);
        ll_cache_clear = (LinearLayout) findViewById(R.id.ll_cache_clear);
        ll_update = (LinearLayout) findViewById(R.id.ll_update);
        manager_ll = (LinearLayout) findViewById(R.id.manager_ll);
        chehui_tv = (TextView) findViewById(R.id.chehui_tv);
        wx = (TextView) findViewById(R.id.wx);
        changepws = (TextView) findViewById(R.id.changepws);
        tv_cache_size = (TextView) findViewById(R.id.tv_cache_size);
        bal_push_s = (Switch) findViewById(R.id.bal_push_s);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_update = (TextView) findViewById(R.id.tv_update);
        tv_logout = (TextView) findViewById(R.id.tv_logout);
        phone = (TextView) findViewById(R.id.phone);
        llayout_change_psw = (LinearLayout) findViewById(R.id.llayout_change_psw);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        iv_wx = (ImageView) findViewById(R.id.iv_wx);

        txt_bind_wx.setOnClickListener(this);
        changepws.setOnClickListener(this);
        ll_cache_clear.setOnClickListener(this);
        ll_about_boya.setOnClickListener(this);
        tv_grade.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        ll_update.setOnClickListener(this);
        manager_ll.setOnClickListener(this);
        chehui_tv.setOnClickListener(this);

        try {
            tv_cache_size.setText("已占用：" + DataCleanManager.getCacheSize(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The version label gets the test suffix when the application flag DEVELOPER_TEST_URL is
        // set.
        if (MyApplication.DEVELOPER_TEST_URL) {
            tv_update.setText("V" + AppUtils.getVersionName(activity) + " 测试");
        } else {
            tv_update.setText("V" + AppUtils.getVersionName(activity));
        }

        // Query mode. The switch listener is attached afterwards, so if the reply comes after that
        // and changes the switch, the listener sends the same value back as a set request.
        pushStatus(true, true);

        bal_push_s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                pushStatus(false, ischeck);
            }
        });
    }

    /**
     * Sends type "1" to read the push setting or "2" to write it, with status "1" for on and "2"
     * for off. Only a read updates the switch, and failures are ignored, so a failed write leaves
     * the switch showing the user's choice.
     */
    private void pushStatus(final boolean isGet, boolean isOpen) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "user");
        params.put("_a", "setPersonal");
        params.put("type", isGet ? "1" : "2");
        params.put("status", isOpen ? "1" : "2");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    String status = JSON.parseObject(respInfo.getData()).getString("status");
                    if (isGet) {
                        bal_push_s.setChecked(status.equals("1"));
                    }
                }

            }

            @Override
            public void onFailure(Exception error, String msg) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Most rows are handled here; the back arrow and the hidden title action use their own
        // handlers.
        switch (view.getId()) {
            case R.id.txt_bind_wx:
                if (type == 1) {
                    showDialog();
                } else {
                    configWX();
                }
                break;
            case R.id.txt_bind_phone:
                // An empty mobile means no phone is bound, so the first-binding screen opens;
                // otherwise the change screen gets the raw number and area code.
                if (TextUtils.isEmpty(mobile)) {
                    Intent intent = new Intent(activity, FristBingPhoneActivity.class);
                    intent.putExtra("isColse", true);
                    intent.putExtra("isFrist", true);
                    startActivity(intent);

                } else {
                    //已经绑定手机号
                    Intent intent = new Intent(activity, ChangePhoneActivity.class);
                    intent.putExtra("mobile", send_mobile);
                    intent.putExtra("countryNumber", area);
                    startActivity(intent);
                }
                break;
            case R.id.ll_about_boya:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            // Opens the system's app-details settings page for this package.
            case R.id.manager_ll:
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri localUri = Uri.fromParts("package", getPackageName(), null);
                localIntent.setData(localUri);
                startActivity(localIntent);
                break;
            case R.id.ll_cache_clear:
                try {
                    DataCleanManager.cleanApplicationData(this);
                    // The label is set to zero directly rather than measured again.
                    tv_cache_size.setText("已占用：0kb");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_update:
                // n stays 0 unless version, content and URL are all non-empty, and only a
                // comparison result of 1 opens the update dialog; every other result shows the
                // up-to-date toast.
                int n = 0;
                if (!TextUtils.isEmpty(Constants.NEW_VERSION) && !TextUtils.isEmpty(Constants.NEW_CONTENT) && !TextUtils.isEmpty(Constants.NEW_URL)) {
                    n = ArrayUtils.VersionComparison(Constants.NEW_VERSION, AppUtils.getVersionName(activity));
                }
                LogUtils.e("Constants.NEW_VERSION " + Constants.NEW_VERSION);
                LogUtils.e("Constants.NEW_CONTENT " + Constants.NEW_CONTENT);
                LogUtils.e("Constants.NEW_URL " + Constants.NEW_URL);
                LogUtils.e("local version " + AppUtils.getVersionName(activity));
                LogUtils.e("number" + n);
                if (1 == n) {
                    MaterialDialogTwoBtns(Constants.NEW_CONTENT, Constants.NEW_URL, Constants.NEW_VERSION);
                } else {
                    Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_grade:
                try {
                    // With no app able to handle the market: URI, startActivity throws and the
                    // catch shows a toast asking for an app store.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } catch (Exception e) {
                    Toast.makeText(this, "请下载应用市场!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_logout:
                // Success and failure both clear the local SDK logins and return to the main
                // activity; a failure message is only logged.
                NetUtils.logoutV2(activity, new NetUtils.LogoutListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess() {
                        logoutOtherSdk();
                        GoUtils.GoMainActivity(BindAccountActivity.this.activity, 0);

                    }

                    @Override
                    public void onFailed(String msg) {
                        logoutOtherSdk();
                        if (!TextUtils.isEmpty(msg)) {
                            cn.alrano.m.utils.LogUtils.e(msg);
                        }
                        GoUtils.GoMainActivity(BindAccountActivity.this.activity, 0);
                    }
                });
                break;
            case R.id.changepws:
                // With a raw phone number the user goes to the password screen with is_password;
                // without one a phone must be bound first.
                if (isLogin()) {
                    if (!TextUtils.isEmpty(send_mobile)) {
                        GoUtils.gotoReGetPSWActivity(BindAccountActivity.this, "修改密码", area, send_mobile,is_password);
                    } else {
                        Intent intent1 = new Intent(activity, FristBingPhoneActivity.class);
                        intent1.putExtra("isFrist", true);
                        intent1.putExtra("isColse", true);
                        activity.startActivity(intent1);
                    }
                }
                break;
            case R.id.chehui_tv:
                AlertDialogUtils.showMsgDialog(activity, "撤回《隐私政策》", "撤回《隐私政策》将自动退出博雅小学堂APP,"+" 确定执行撤回操作?", "确认", "取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Stores "0" under secrecy_agree in the "user" preferences before
                                // the app's tasks are closed by exitAPP.
                                SpUtils.put(activity, "secrecy_agree", "0", "user");
                                dialog.dismiss();
                                exitAPP();
                            }
                        }, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }

    // 退出清除登录信息
    private void logoutOtherSdk() {
        // 清除登录信息
        NetUtils.Umenglogin(activity, "0");
        // 腾讯退出登录
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        ToastUtils.show(this, "退出成功");
        dismissLoading();
    }

    @Override
    protected void click10Title() {
        super.click10Title();
        AlertDialogUtils.showListDialog(this, "选择http协议", new String[]{"http", "https"}, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String str = "";
                switch (which) {
                    case 0:
                        str = "http";
                        SpUtils.put(BindAccountActivity.this, "http_protocol", "http");
                        break;
                    case 1:
                        str = "https";
                        SpUtils.put(BindAccountActivity.this, "http_protocol", "https");
                        break;
                }
                AlertDialogUtils.showMsgDialog(BindAccountActivity.this, "提示", "已切换到 " + str + " 重启App生效", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    /**
     * Confirmation for unbinding WeChat; only the positive button calls regist, which sends the
     * current type of 1.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否解绑");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                regist();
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

    /**
     * Created with the activity, so it exists before any doOauthVerify call. Authorization first
     * gives the identifier, then a second profile request gives the name, avatar and openid.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // For WeChat (identity_type "1") the unionid is the identifier; other platforms use
            // uid.
            if ("1".equals(identity_type)) {
                identifier = data.get("unionid");
            } else {
                identifier = data.get("uid");
            }

            LogUtils.e("params");

            mShareAPI.getPlatformInfo(BindAccountActivity.this, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    LogUtils.e("params");
                    // Only the WeChat branch calls regist, after storing nick_name, head_image and
                    // openid for it.
                    if ("1".equals(identity_type)) {
                        nick_name = map.get("screen_name");
                        head_image = map.get("profile_image_url");
                        openid = map.get("openid");
                        regist();
                    } else if ("2".equals(identity_type)) {
                        nick_name = map.get("screen_name");
                        head_image = map.get("profile_image_url");
                    } else {
                        String result = map.get("result");
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            nick_name = jsonObject.getString("screen_name");
                            head_image = jsonObject.getString("profile_image_url");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    LogUtils.e("params");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    LogUtils.e("params");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Subscriber(tag = "isLogin")
    public void isLogin(boolean b) {
        if (TextUtils.isEmpty((String) SpUtils.get(this, "token", "", "token"))) {
            EventBus.getDefault().post("", "mineRefresh");
            finish();
        } else {
            getData();
        }
    }

    /**
     * Update dialog: the first button only closes it, and the second opens the download URL with
     * ACTION_VIEW and then closes it.
     */
    private void MaterialDialogTwoBtns(String content, final String url, String appVersion) {
        final MaterialDialog dialog = new MaterialDialog(this);
        BounceTopEnter bas_in = new BounceTopEnter();
        ZoomOutExit bas_out = new ZoomOutExit();

        dialog.isTitleShow(true)
                .btnNum(2)
                .title("最新版本 V" + appVersion)
                .content(content)
                .btnText("取消", "下载apk")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts "mineRefresh" and still lets the base class do its normal back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("", "mineRefresh");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes and removes every task the app owns, which ends the app after the privacy
     * withdrawal.
     */
    private void exitAPP() {
        ActivityManager activityManager = (ActivityManager) activity
                .getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask>tasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            task.finishAndRemoveTask();
        }
    }

    /**
     * Masks a number for display, with the area code and two spaces in front when present. Seven
     * or more digits keep the first three and last four ("13812345678" gives "138****5678"); four
     * to six keep the first and last ("12345" gives "1***5"); shorter numbers stay unchanged.
     */
    private String maskMobile(String areaCode, String mobile) {
        if (TextUtils.isEmpty(mobile)) return "";

        String prefix = "";
        if (!TextUtils.isEmpty(areaCode)) {
            prefix = areaCode + "  ";
        }

        String maskedPart = "";
        int length = mobile.length();
        if (length >= 7) {
            maskedPart = mobile.substring(0, 3) + "****" + mobile.substring(length - 4);
        } else if (length >= 4) {
            String start = mobile.substring(0, 1);
            String end = mobile.substring(length - 1);
            StringBuilder mask = new StringBuilder();
            for (int i = 0; i < length - 2; i++) {
                mask.append('*');
            }
            maskedPart = start + mask + end;
        } else {
            maskedPart = mobile;
        }
        return prefix + maskedPart;
    }
}
