/*
 * Hosts a shop web page in a YouzanBrowser and links its login, file-chooser and share events to
 * the app. The view is inflated once; in the same branch initView attaches event handlers, loads
 * the shop URL wrapped with or without the stored token, and extends the user agent. When the page
 * asks for login, the user is sent to RegistActivity for login or phone binding, or the shop token
 * is fetched straight away. Results returned with code 40100 either retry that token fetch or move
 * the page back. The fragment registers with EventBus on first creation and unregisters in
 * onDestroy.
 */
package cn.alrano.m.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import cn.alrano.m.R;
import cn.alrano.m.activity.RegistActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.AbsAuthEvent;
import com.youzan.sdk.event.AbsChooserEvent;
import com.youzan.sdk.event.AbsShareEvent;
import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.plugin.YouzanBrowser;
import com.youzan.sdk.web.plugin.YouzanClient;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@NBSInstrumented
public class LessonsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the access token from the latest successful yzLogin response.
     */
    private String access_token;
    /**
     * UI代码
     */
    private View view;
    private LinearLayout llayout_find_title;
    private List<View> mListViews = new ArrayList<>();
    private YouzanBrowser common_webview;
    private YouzanToken youzanToken;
    /**
     * Starts as the bare shop address. initView overwrites it once with the wrapped form, so later
     * reloads in onClick use the wrapped URL.
     */
    private String url = "https://m.storyapp.example/?_c=lesson&_a=appshop";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view can belong to only one parent, so a reused view is detached before it is
        // returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_class, null);
            common_webview = (YouzanBrowser) view.findViewById(R.id.common_webview);
            initView();

            // Registration happens only in the branch that builds the view, so repeated
            // onCreateView calls do not register again; onDestroy removes it.
            EventBus.getDefault().register(this);

        }
        return view;
    }

    /**
     * Receives String events posted with tag "refresh" on the posting thread, and only logs them.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "refresh")
    public void refresh(String message) {
        LogUtils.e("收到点击" + message);

    }

    private void initView() {

        // Handlers are attached before loadUrl so they are in place when the first page loads.
        setupYouzanView(common_webview);

        // A missing token comes back as the default "", which selects the no-token URL wrapper
        // below.
        String token = (String) SpUtils.get(activity, "token", "", "token");

        if (!TextUtils.isEmpty(token)) {
            url = NetUtils.wrapUrl(activity, url);
        } else {
            url = NetUtils.wrapUrlNoToken(activity, url);
        }

        common_webview.loadUrl(url);
        WebSettings setting = common_webview.getSettings();
        final String useragent = setting.getUserAgentString();
        // Appends " BoyaFM/" plus the app's version name to the web view's existing user agent.
        setting.setUserAgentString(useragent + " BoyaFM/" + AppUtils.getVersionName(activity));
    }

    /**
     * 有赞初始化
     */
    private void setupYouzanView(final YouzanClient client) {

        client.subscribe(new AbsAuthEvent() {
            @Override
            public void call(View view, boolean needLogin) {

                // A false needLogin is ignored.
                if (needLogin) {

                    String token = (String) SpUtils.get(activity, "token", "", "token");
                    String register = (String) SpUtils.get(activity, "register", "", "user");


                    // No stored token leads to login. A token with register "0" leads to phone
                    // binding. A token with any other register value syncs the shop token
                    // directly.
                    if (TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(activity, RegistActivity.class);
                        intent.putExtra("from", Constants.FROM_SIMPLE_LOGIN);
                        // Both RegistActivity launches use request code 40100, so onActivityResult
                        // handles login and binding results the same way.
                        startActivityForResult(intent, 40100);
                    } else {
                        if ("0".equals(register)) {
                            Intent intent = new Intent(activity, RegistActivity.class);
                            intent.putExtra("from", Constants.FROM_BINDING_PHONE);
                            startActivityForResult(intent, 40100);
                        } else {
                            getYouZanToken(client);
                        }
                    }
                }
            }
        });


        client.subscribe(new AbsChooserEvent() {
            @Override
            public void call(View view, Intent intent, int requestCode) throws ActivityNotFoundException {
                // The requestCode is kept, so the chosen activity's result is reported back
                // through this fragment. ActivityNotFoundException is left to the caller.
                startActivityForResult(intent, requestCode);
            }
        });


        /**
         * 商品分享
         */
        client.subscribe(new AbsShareEvent() {
            @Override
            public void call(View view, GoodsShareModel data) {
                // The share image is loaded from the product's image URL supplied by the page.
                UMImage urlImage = new UMImage(activity, data.getImgUrl());//网络图片


                // Opens the share panel with the platforms and order from displaylist, filled with
                // the product's title, description and link.
                new ShareAction(activity)
                        .setDisplayList(displaylist)
                        .withTitle(data.getTitle())
                        .withText(data.getDesc())
                        .withMedia(urlImage)
                        .withTargetUrl(data.getLink()).open();
            }
        });


    }

    /**
     * 同步有赞
     */
    private void getYouZanToken(final YouzanClient client) {

        // Requests the shop login credentials with _c=login and _a=yzLogin plus the common public
        // parameters.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "login");
        params.addQueryStringParameter("_a", "yzLogin");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("https://api.storyapp.example/?", params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        // A false status is dropped silently; a true status with empty data only
                        // shows the server message.
                        if (respInfo.getStatus()) {

                            if (!TextUtils.isEmpty(respInfo.getData())) {
                                JSONObject job = JSON.parseObject(respInfo.getData());

                                access_token = job.getString("access_token");
                                String cookie_key = job.getString("cookie_key");
                                String cookie_value = job.getString("cookie_value");

                                LogUtils.e("access_token received, cookie_key:" + cookie_key);

                                youzanToken = new YouzanToken();
                                youzanToken.setAccessToken(access_token);
                                youzanToken.setCookieKey(cookie_key);
                                youzanToken.setCookieValue(cookie_value);
                                // Passes the three values to the web client so the shop page runs
                                // as the logged-in user.
                                client.sync(youzanToken);
                            } else {

                                if (!TextUtils.isEmpty(respInfo.getMsg()))
                                    ToastUtils.show(activity, respInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception error, String msg) {
                        // On network failure a toast appears only when a message is present, and
                        // no token is synced.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(activity, msg);
                        }
                        error.printStackTrace();
                    }
                });

    }


    /**
     * 有赞用到
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File-chooser results use the browser's own request codes and are consumed first, so they
        // never reach the 40100 branch.
        if (common_webview.isReceiveFileForWebView(requestCode, data)) {
            // 处理有赞 file 上传事件
            return;
        }
        if (requestCode == 40100) {
            // After a successful login or binding the token fetch is retried. Otherwise the page
            // steps back from the page that required login.
            if (resultCode == Activity.RESULT_OK) {

                getYouZanToken(common_webview);

            } else {
                common_webview.pageGoBack();
            }
        }

    }

    /**
     * 有赞
     */
    public void OnKeyDown(int keyCode, KeyEvent event) {
        // Only logs whether the web view can go back; the key event is not consumed here.
        LogUtils.e(":" + common_webview.canGoBack());
    }


    /**
     * Asks the web view to go back one page and logs whether it did. The return value is false on
     * every path, including a null web view or an exception.
     */
    public boolean getCangoback() {
        try {
            if ((common_webview != null)) {
                boolean wentBack = common_webview.pageGoBack();
                LogUtils.e(":" + wentBack);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {

            // Clearing history before reloading makes the shop home page the bottom of the back
            // stack.
            case R.id.txt_audio:
                try {
                    common_webview.clearHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                common_webview.loadUrl(url);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * 这里设置展示的平台，以及先后顺序
     */
    private final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made when the view was first built.
        EventBus.getDefault().unregister(this);
    }


}
