/*
 * Builds and caches one Retrofit instance whose OkHttp client logs each exchange and appends
 * common query parameters to every request. getRetrofit fixes the scheme and base URL on its first
 * call and returns the same instance afterwards. getHttp supplies that client with a body-level
 * logger followed by a parameter appender. Callbacks are posted to the main looper, so callers may
 * touch views directly inside them.
 */
package cn.alrano.m.myhttp.httputils;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.alrano.m.MyApplication;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retrofithttp implements UrlConfig {
    /**
     * Created lazily by the first getRetrofit call; after that, neither the Context argument nor a
     * changed http_protocol preference affects it.
     */
    private static Retrofit retrofit;

    public static Retrofit getRetrofit(final Context mContext) {
        String Server_url = SERVERURL;

        if (retrofit == null) {
            /**
             * 区分http及https
             */
            String http_protocol = (String) SpUtils.get(mContext, "http_protocol", "https");
            // The preference defaults to https, and only the exact value http switches the scheme:
            // a base URL starting with https then starts with http, since replaceAll rewrites
            // every https in the string.
            if (http_protocol != null) {
                if (http_protocol.equals("http")) {
                    if (SERVERURL.startsWith("https")) {
                        Server_url = SERVERURL.replaceAll("https", "http");
                    }
                }
            }

            retrofit = new Retrofit.Builder()
                    .baseUrl(Server_url)
                    .client(getHttp(mContext))
                    .addConverterFactory(GsonConverterFactory.create())
                    // 回调回到主线程 (调用方直接操作界面)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            return retrofit;
        } else {
            return retrofit;
        }
    }

    public static OkHttpClient getHttp(final Context context) {
        /**
         * 日志拦截器
         */
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String s) {
                /**
                 * 拷贝链接测试
                 */
                if (MyApplication.isAdmin) {
                    // With BODY level, the status line carries 200 OK together with the URL, so
                    // for admin users any logged line containing 200 OK is copied to the
                    // clipboard.
                    if (s.contains("200 OK")) {
                        ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(s);
                    }
                }

                if (MyApplication.DEVELOPER_LOG_INFO) {
                    if (s.startsWith("<-- 200 OK")) {}

                }
            }
        });

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order added, so the logger records the request before the common
        // parameters below are appended.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                request.method();
                request.headers();
                // Values are read on every request, so a token saved later is sent without
                // rebuilding the client; addQueryParameter appends, so a name already in the URL
                // would appear twice.
                HttpUrl httpUrl = request.url().newBuilder()
                        .addQueryParameter("channel", MyApplication.CHANNELID)
                        .addQueryParameter("deviceid", NetUtils.getDeviceId(context))
                        .addQueryParameter("client", "1")
                        .addQueryParameter("v", AppUtils.getVersionName(context))
                        .addQueryParameter("token", (String) SpUtils.get(context, "token", "", "token"))
                        .build();
                request = request.newBuilder().url(httpUrl).build();
                return chain.proceed(request);
            }
        });
        return builder.build();
    }
}
