/*
 * Collects the app's shared network helpers: connectivity checks, a cached device id, the common
 * request parameters, and the login and logout flows. getDeviceId feeds getPostPublicParameter1,
 * which getPostPublicParameter extends with the token. wrapUrl and wrapUrlNoToken turn those lists
 * into a query string through toQuery. flashLogin goes through RequesNetUtil and, on success,
 * stores the token, saves the user and posts EventBus events. logoutV2 clears local login state
 * first and only then tells the server; login state is shared with UserUtil, SpUtils and the
 * analytics profile set by Umenglogin.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.lidroid.xutils.http.RequestParams;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;

import cn.alrano.m.MyApplication;
import cn.alrano.m.model.User;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;

import org.simple.eventbus.EventBus;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络状态、设备号和公共请求参数
 */
public class NetUtils {

    /**
     * No active network yields null info and so false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the active network is checked, so a connected Wi-Fi that is not the active network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 设备号: 首次由 UTDID 生成(非字母数字替换为 m)并缓存在 "deviceId"
     */
    public static String getDeviceId(Context context) {
        // The empty-string default means a missing key and a stored empty value both lead to a new
        // id being generated.
        String deviceId = (String) SpUtils.get(context, "deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            // Each character outside a-z, A-Z and 0-9 becomes one "m", so the length is kept; for
            // example "ab+c/" becomes "abmcm". The result is written back so later calls reuse it.
            deviceId = UTDevice.getUtdid(context).replaceAll("[^a-zA-Z0-9]", "m");
            SpUtils.put(context, "deviceId", deviceId);
        }
        return deviceId;
    }

    /**
     * 公共请求参数: channel、deviceid、client、v、token
     */
    public static List<NameValuePair> getPostPublicParameter(Context context) {
        List<NameValuePair> list = getPostPublicParameter1(context);
        // The token is appended after the four shared pairs, so it is the last pair in the list
        // and in any query built from it.
        list.add(new BasicNameValuePair("token", UserUtil.getToken(context)));
        return list;
    }

    /**
     * 不带 token 的公共请求参数
     */
    public static List<NameValuePair> getPostPublicParameter1(Context context) {
        // A new list is built on each call, so a caller can add to it without affecting other
        // callers.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("channel", MyApplication.CHANNELID));
        list.add(new BasicNameValuePair("deviceid", getDeviceId(context)));
        list.add(new BasicNameValuePair("client", "1"));
        list.add(new BasicNameValuePair("v", AppUtils.getVersionName(context)));
        return list;
    }

    /**
     * 网页地址加上公共参数和 token
     */
    public static String wrapUrl(Context context, String url) {
        return url + (url.contains("?") ? "&" : "?") + toQuery(getPostPublicParameter(context));
    }

    public static String wrapUrlNoToken(Context context, String url) {
        return url + (url.contains("?") ? "&" : "?") + toQuery(getPostPublicParameter1(context));
    }

    /**
     * GET 形式的完整地址(日志用)
     */
    public static String getGetUrlWith(String url, RequestParams params) {
        // The encoded pairs follow url directly with no separator added, so url must already end
        // with "?" or "&" for the result to read as a query.
        return url + toQuery(params.getQueryStringParams());
    }

    /**
     * 友盟统计登录("1")/退出("0")
     */
    public static void Umenglogin(Context context, String login) {
        // Any value other than "1", including null, signs the analytics profile off.
        if ("1".equals(login)) {
            MobclickAgent.onProfileSignIn(UserUtil.getUid(context));
        } else {
            MobclickAgent.onProfileSignOff();
        }
    }

    /**
     * Callbacks for logoutV2: onStart runs synchronously before the request is sent, and onSuccess
     * or onFailed runs once when it finishes.
     */
    public interface LogoutListener {
        void onStart();

        void onSuccess();

        void onFailed(String msg);
    }

    /**
     * 闪验一键登录: 用闪验 token 换本应用的登录信息
     */
    public static void flashLogin(final Context context, String flashToken) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "flashLogin");
        map.put("flash_token", flashToken);
        RequesNetUtil.submitDataWithPost(context, map, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String data) {
                // The "data" string is expected to hold a "user_info" object that is mapped onto
                // User.
                User user = JSON.parseObject(JSONObject.parseObject(data).getString("user_info"), User.class);
                // The token goes under key "token" in the separate "token" preferences file, not
                // the default file that getDeviceId uses.
                SpUtils.put(context, "token", user.getToken(), "token");
                UserUtil.saveLoginInfo(context, user);
                Umenglogin(context, "1");
                // Subscribers get the user on tag "user" and then true on tag "isLogin"; a failed
                // request never reaches here, since RequesNetUtil calls onSuccess only when status
                // is true.
                EventBus.getDefault().post(user, "user");
                EventBus.getDefault().post(true, "isLogin");
            }
        });
    }

    /**
     * 退出登录, 不关心结果
     */
    public static void logout(Context context) {
        logoutV2(context, null);
    }

    /**
     * 退出登录: 先清除本地登录信息, 再通知服务端; 成功或失败都回调
     */
    public static void logoutV2(final Context context, final LogoutListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "login");
        map.put("_a", "logout");
        // The token is read here, before clearLoginInfo on the next line, so the server still
        // receives the session being ended.
        map.put("token", UserUtil.getToken(context));
        // Local state is cleared before the request, so the user is logged out on the device even
        // when the server call fails.
        UserUtil.clearLoginInfo(context);
        Umenglogin(context, "0");
        EventBus.getDefault().post(false, "isLogin");
        if (listener != null) {
            listener.onStart();
        }
        Retrofithttp.getRetrofit(context).create(ResponseService.class).publicPostCall(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // With no listener the response is ignored entirely, which is how logout runs.
                if (listener == null) {
                    return;
                }
                // The Gson body is re-parsed with fastjson; a null body, as Retrofit gives for a
                // non-2xx reply, reports response.message() instead of a server msg.
                JSONObject job = response.body() == null ? null : JSON.parseObject(response.body().toString());
                if (job != null && job.getBooleanValue("status")) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(job == null ? response.message() : job.getString("msg"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (listener != null) {
                    listener.onFailed(t.getMessage());
                }
            }
        });
    }

    /**
     * Joins pairs as name=value with "&". Values are percent-encoded by Uri.encode and a null
     * value becomes empty, while names are not encoded; for example [a=1, b="x y", c=null] gives
     * "a=1&b=x%20y&c=".
     */
    private static String toQuery(List<NameValuePair> pairs) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(pair.getName()).append('=').append(Uri.encode(pair.getValue() == null ? "" : pair.getValue()));
        }
        return sb.toString();
    }
}
