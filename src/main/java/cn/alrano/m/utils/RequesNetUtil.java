/*
 * Each public overload turns its parameters into a String map and hands a Retrofit call to send,
 * which runs it asynchronously and reads the JSON reply. RequestParams overloads flatten their
 * query pairs through toMap first. The caller's callback runs only when status is true; an empty
 * body, a false status and a network failure are handled inside send, so callers are not told of
 * them.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.lidroid.xutils.http.RequestParams;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;

import org.apache.http.NameValuePair;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 向 UrlConfig.SERVERURL 发请求(公共参数由 Retrofithttp 的拦截器添加):
 * status 为 true 时把 data 交给回调, 否则收起发起请求的界面的加载框并提示 msg
 */
public class RequesNetUtil {

    /**
     * Receives the "data" field as raw JSON text, or null when the reply has no such field.
     */
    public interface RequestSuccessCallback {
        void onSuccess(String data);
    }

    public static void submitDataWithPost(Context context, HashMap<String, String> params, RequestSuccessCallback callback) {
        send(context, service(context).publicPostCall(params), callback);
    }

    public static void submitDataWithPost(Context context, RequestParams params, RequestSuccessCallback callback) {
        submitDataWithPost(context, toMap(params), callback);
    }

    public static void getDataWithGet(Context context, HashMap<String, String> params, RequestSuccessCallback callback) {
        send(context, service(context).publicGetCall(params), callback);
    }

    public static void getDataWithGet(Context context, RequestParams params, RequestSuccessCallback callback) {
        getDataWithGet(context, toMap(params), callback);
    }

    /**
     * Sends a GET through publicGetCall, the same path as getDataWithGet.
     */
    public static void submitDataWithGet(Context context, RequestParams params, RequestSuccessCallback callback) {
        getDataWithGet(context, toMap(params), callback);
    }

    private static ResponseService service(Context context) {
        return Retrofithttp.getRetrofit(context).create(ResponseService.class);
    }

    /**
     * Pairs with the same name collapse to one entry with the last value winning, since a HashMap
     * keeps one value per key.
     */
    private static HashMap<String, String> toMap(RequestParams params) {
        HashMap<String, String> map = new HashMap<>();
        for (NameValuePair pair : params.getQueryStringParams()) {
            map.put(pair.getName(), pair.getValue());
        }
        return map;
    }

    private static void send(final Context context, Call<JsonObject> call, final RequestSuccessCallback callback) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    dismissLoading(context);
                    ToastUtils.show(context, R.string.request_error);
                    return;
                }
                // The Gson body is printed back to JSON text and re-parsed so the fields can be
                // read with fastjson's getters.
                JSONObject job = JSON.parseObject(response.body().toString());
                // getBooleanValue treats a missing status as false, which lands in the failure
                // branch.
                if (job.getBooleanValue("status")) {
                    callback.onSuccess(job.getString("data"));
                } else {
                    dismissLoading(context);
                    // An empty or missing msg gives no toast, but the loading dialog is still
                    // closed.
                    if (!TextUtils.isEmpty(job.getString("msg"))) {
                        ToastUtils.show(context, job.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit reports both network errors and conversion failures here, and both show
                // the generic request_error text.
                dismissLoading(context);
                ToastUtils.show(context, R.string.request_error);
            }
        });
    }

    private static void dismissLoading(Context context) {
        // Only a BaseActivity has a loading dialog to close; any other context, such as the
        // application, is left as is.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();
        }
    }
}
