/*
 * Shows the screen where a logged-in user binds WeChat and follows an official account for
 * reminders. Each onStart, and each "isLogin" event carrying true, calls fetchData, which posts
 * wxRemindBind and hands the reply to prepareDataUsing. prepareDataUsing parses it into
 * XhhStreamWechatModel and either closes the screen or has didFetchData show the bind and follow
 * rows. The bind row runs WeChat OAuth through UMShareAPI, then reads the profile, and regist
 * posts it to updateWxBinding before fetching again. The follow row copies the account name and
 * opens WeChat.
 */
package cn.alrano.m.v41;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.viewhelper.TitleCommonHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class XhhStreamWechatActivity extends BaseActivity {
    private UMShareAPI mShareAPI = null;
    TextView tv_wc_title;
    ImageView iv_wc_search;
    /**
     * Set once the views are looked up, so findViewById runs only on the first didFetchData call;
     * it does not track whether the server replied.
     */
    boolean hasFetchedData = false;
    XhhStreamWechatModel wechatModel;
    String channelId;
    RelativeLayout rl_bind, rl_already_bind, rl_follow, rl_already_follow;
    /**
     * Filled by the OAuth callbacks and read by regist; identity_type decides which map keys the
     * callbacks read.
     */
    private String identity_type, identifier, nick_name, head_image, openid;
    /**
     * Only a true value refetches; a false login event is ignored.
     */
    @Subscriber(tag = "isLogin")
    public void isLogin(boolean isLogin) {
        if (!isLogin) return;
        fetchData();
    }
    @Override
    protected void onStart() {
        super.onStart();
        fetchData();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhh_stream_wechat);
        EventBus.getDefault().register(this);
        mShareAPI = UMShareAPI.get(this);
        TitleCommonHelper.setWhiteStyle(activity, "开通微信提醒服务", 0, null);
        Log.e("", "");
        // Drops any stored WeChat authorization before the user taps bind.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }
    /**
     * Needs wechatModel set by prepareDataUsing. It runs again after every fetch, so the rows are
     * re-toggled from the latest model each time.
     */
    private void didFetchData() {
        if (!hasFetchedData) {
            tv_wc_title = (TextView) findViewById(R.id.tv_wc_title);
            iv_wc_search = (ImageView) findViewById(R.id.iv_wc_search);
            rl_bind = (RelativeLayout) findViewById(R.id.rl_xhh_stream_bind);
            rl_already_bind = (RelativeLayout) findViewById(R.id.rl_xhh_stream_already_bind);
            rl_follow = (RelativeLayout) findViewById(R.id.rl_xhh_stream_follow);
            rl_already_follow = (RelativeLayout) findViewById(R.id.rl_xhh_stream_already_follow);
            hasFetchedData = true;
        }
        tv_wc_title.setText("使用绑定的微信关注【" + wechatModel.getSubscribe_name() + "】");
        Glide.with(this).load(wechatModel.getSubscribe_media()).into(iv_wc_search);
        if (wechatModel.isBind()) {
            rl_bind.setVisibility(View.GONE);
            rl_already_bind.setVisibility(View.VISIBLE);
        } else {
            rl_bind.setVisibility(View.VISIBLE);
            rl_already_bind.setVisibility(View.GONE);
        }
        // setOnClickListener replaces the listener from an earlier call, so repeated fetches don't
        // stack handlers.
        rl_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindWX();

            }
        });
        if (wechatModel.isSubscribe()) {
            rl_follow.setVisibility(View.GONE);
            rl_already_follow.setVisibility(View.VISIBLE);
        } else {
            rl_follow.setVisibility(View.VISIBLE);
            rl_already_follow.setVisibility(View.GONE);
        }
        rl_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the account name so the user can paste it into WeChat's search after the
                // launch below.
                cmb.setText(wechatModel.getSubscribe_name());
                ToastUtils.show(activity, "复制成功");
                openWx();
            }
        });
    }
    /**
     * Starts WeChat's launcher activity in a new task. When WeChat isn't installed, startActivity
     * throws ActivityNotFoundException and a toast explains instead.
     */
    private void openWx() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    private void bindWX() {
        // isLogin() comes from BaseActivity; when it returns false, nothing happens here.
        if (!isLogin()) return;
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        // With "1", the callbacks take unionid as identifier, read openid, and call regist.
        identity_type = "1";
        Toast.makeText(getApplicationContext(), "授权开始", Toast.LENGTH_SHORT).show();
        mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // With type "1" the identifier is the unionid; any other type uses uid.
            if ("1".equals(identity_type))//微信登录
                identifier = data.get("unionid");
            else identifier = data.get("uid");
            //获取用户信息
            LogUtils.e("params");
            // The first step only authorizes; this second call fetches the profile fields that
            // regist sends.
            mShareAPI.getPlatformInfo(XhhStreamWechatActivity.this, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    LogUtils.e("params");
                    // Only the "1" branch reaches regist. The "2" branch and the fallback, which
                    // parses a JSON string stored under "result", just keep the name and image.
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
                            JSONObject jsonObject1 = new JSONObject(result);
                            nick_name = jsonObject1.getString("screen_name");
                            head_image = jsonObject1.getString("profile_image_url");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    LogUtils.e("params");
                    ToastUtils.show(activity, "绑定失败,请重试");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    LogUtils.e("params");
                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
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

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    //第三方绑定（注册）
    private void regist() {
        // Sends the identity gathered by the callbacks; type is sent as an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "oauth");
        map.put("_a", "updateWxBinding");
        map.put("identity_type", identity_type);
        map.put("identifier", identifier);
        map.put("app_wechat_openid", openid);
        map.put("nick_name", nick_name);
        map.put("head_image", head_image);
        map.put("type", "");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // On success the data is a JSON array whose first element is shown as the message;
                // otherwise the server's msg is shown, or a default when msg is empty.
                if (respInfo.getStatus()) {
                    JSONArray jsArray = JSON.parseArray(respInfo.getData());
                    if (jsArray != null && jsArray.size() > 0) {
                        String iType = (String) jsArray.get(0);
                        ToastUtils.show(XhhStreamWechatActivity.this, iType);
                    }
                } else {
                    ToastUtils.show(XhhStreamWechatActivity.this, TextUtils.isEmpty(respInfo.getMsg()) ? "绑定失败,请重试" : respInfo.getMsg());
                }
                // Refetches after both outcomes so the rows show the server's new state; a
                // transport failure in onFailure does not refetch.
                fetchData();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "绑定失败,请重试" : msg);
            }
        });

    }

    /**
     * Turns the fastjson object back into text and parses it as the model.
     */
    private void prepareDataUsing(com.alibaba.fastjson.JSONObject jsonArray) {
        wechatModel = JSON.parseObject(String.valueOf(jsonArray), XhhStreamWechatModel.class);
        
        // With both bound and subscribed there is nothing left to do: the "needBookDirectly" event
        // goes out and the screen closes. The return keeps didFetchData from touching the views of
        // a finishing activity.
        if (wechatModel.isBind() && wechatModel.isSubscribe()) {
            EventBus.getDefault().post(true, "needBookDirectly");
            finish();
            return;
        }
        didFetchData();

    }

    private void fetchData() {
        // Both callbacks dismiss this loading indicator.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "index");
        map.put("_a", "wxRemindBind");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                try {
                    // A false status changes nothing on screen. Any exception while parsing or
                    // updating views is caught, so the previous state stays visible.
                    if (respInfo.getStatus()) {
                        com.alibaba.fastjson.JSONObject jsObject = JSON.parseObject(respInfo.getData());
                        prepareDataUsing(jsObject);
                    }
                } catch (Exception e) {
                    Log.d("", "");
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                // An empty msg fails silently.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops delivering "isLogin" to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
