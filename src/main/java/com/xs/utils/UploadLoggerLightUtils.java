/*
 * Posts small JSON log messages to a logging endpoint on a background thread pool. One shared
 * instance is created by newInstance and read by getInstance, which returns null until newInstance
 * has run. setUsertId, setWarrantId and setServiceConfigEntity supply the identifiers and the
 * dynamic config that the send methods read. Each send method builds its JSON, then decides from
 * the config's log_level whether to pass it to sendMsg. sendMsg adds the identifiers and a
 * timestamp to the URL as query parameters. Until a config is set, only route errors and task ids
 * are sent.
 */
package com.xs.utils;

import android.os.StrictMode;
import android.text.TextUtils;

import com.core.entity.ServiceConfigEntity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadLoggerLightUtils {
    private static final String TAG = "UploadLoggerLightUtils";
    private static final String mDefaultLoggerUrl = "https://logger.sdk.example/bus";
    /**
     * Replaced on every newInstance call; callers that fetched an earlier instance keep using that
     * one.
     */
    private static UploadLoggerLightUtils instace;
    private String mWarrantId;
    /**
     * Stays null until setUsertId is called, and String.format then writes it as the text "null"
     * in the user_id parameter.
     */
    private String mUsertId;
    private ServiceConfigEntity mServiceConfig;
    /**
     * A cached pool, so each sendMsg runs on an idle or new thread and concurrent sends do not
     * queue behind one another.
     */
    private ExecutorService mExecutorService = Executors.newCachedThreadPool();
    /**
     * Remains true until a config is supplied; after that, route errors are filtered by log_level.
     */
    private boolean isDefaultBySendErrMsg = true;
    private String mAppKey;
    private String mDeviceId;

    private UploadLoggerLightUtils(String app_key, String device_id, String warrant_id) {
        mAppKey = app_key;
        mDeviceId = device_id;
        setWarrantId(warrant_id);
    }

    public void setWarrantId(String warrantId) {
        // Null or empty input is stored as "", so the warrant_id parameter never reads "null".
        mWarrantId = TextUtils.isEmpty(warrantId) ? "" : warrantId;
    }

    public void setUsertId(String usertId) {
        mUsertId = TextUtils.isEmpty(usertId) ? "" : usertId;
    }

    public synchronized static void newInstance(String app_key, String device_id, String warrant_id) {
        instace = new UploadLoggerLightUtils(app_key, device_id, warrant_id);
    }

    public synchronized static UploadLoggerLightUtils getInstance() {
        return instace;
    }


    /**
     * 设置动态服务控制
     */
    public void setServiceConfigEntity(ServiceConfigEntity mServiceConfig) {
        this.mServiceConfig = mServiceConfig;
        // The flag is cleared even when null is passed, which makes sendRouteErrMsg drop every
        // error until a non-null config arrives.
        isDefaultBySendErrMsg = false;
    }

    /**
     * 获取配置
     */
    public ServiceConfigEntity getServiceConfigEntity() {
        return mServiceConfig;
    }

    /**
     * 发送错误信息
     *
     * @param errUrl errUrl
     * @param errMsg 错误信息
     */
    public void sendRouteErrMsg(String errUrl, String errMsg) {
        JSONObject msg = getRoutErrMsg(errUrl, errMsg);
        if (msg == null) {
            return;
        }
        // Without a config, every error is sent. With a config, log_level 3 sends errors but not
        // route results, and level 4 sends both.
        if (isDefaultBySendErrMsg) {
            sendMsg(msg);
        } else {
            if (mServiceConfig != null) {
                ServiceConfigEntity.GingerDynamicRouteBean ginger_dynamic_route = mServiceConfig.getGinger_dynamic_route();
                if (ginger_dynamic_route == null) {
                    return;
                }
                int logLevel = ginger_dynamic_route.getLog_level();
                if (logLevel == 3 || logLevel == 4) {
                    sendMsg(msg);
                }
            }
        }
    }

    /**
     * 发送请求结果信息
     */
    public void sendRoutResultMsg(String url, String result) {
        // Route results need both a config and its route section, and are sent only at log_level
        // 4.
        if (mServiceConfig == null) {
            return;
        }
        ServiceConfigEntity.GingerDynamicRouteBean ginger_dynamic_route = mServiceConfig.getGinger_dynamic_route();
        if (ginger_dynamic_route == null) {
            return;
        }
        JSONObject routMsg = getRoutResultMsg(url, result);
        if (routMsg == null) {
            return;
        }
        int logLevel = ginger_dynamic_route.getLog_level();
        if (logLevel == 4) {
            sendMsg(routMsg);
        }
    }

    /**
     * SDK各流程信息上报
     */
    public void sendSDKProcessMsg(String strMsg) {
        if (mServiceConfig == null) {
            return;
        }
        ServiceConfigEntity.GingerAppSdkBean ginger_app_sdk = mServiceConfig.getGinger_app_sdk();
        if (ginger_app_sdk == null) {
            return;
        }
        JSONObject processMsg = getSDKProcessMsg(strMsg);
        if (processMsg == null) {
            return;
        }

        // Only level 4 sends process messages; every other level drops them silently.
        int logLevel = ginger_app_sdk.getLog_level();
        if (logLevel == 4) {
            sendMsg(processMsg);
        }
    }

    /**
     * 任务ID信息上报
     */
    public void sendTaskIdMsg(String taskId) {
        // Task ids bypass the config and level checks, so they are sent even before any config
        // exists.
        JSONObject processMsg = getSDKProcessMsg(taskId);
        if (processMsg == null) {
            return;
        }
        sendMsg(processMsg);
    }


    private String getLoggerUrl() {
        // The query is rebuilt on every send, so t holds the send time in epoch milliseconds and
        // always reflects the current ids.
        String otherUrl = String.format("?eid=59&est=59&applicationId=%s&client_type=app&user_id=%s&device_id=%s&warrant_id=%s&t=%s",
                mAppKey, mUsertId, mDeviceId, mWarrantId, String.valueOf(System.currentTimeMillis()));
        // A non-empty logger URL from the config overrides the default, and the query string is
        // appended to it directly.
        if (mServiceConfig != null) {
            String url = mServiceConfig.getLoggerUrl();
            if (!TextUtils.isEmpty(url)) {
                return url + otherUrl;
            }
        }
        return mDefaultLoggerUrl + otherUrl;
    }

    /**
     * 发送信息
     */
    public void sendMsg(JSONObject jsonObject) {
        // The request runs on a pool thread, so the caller returns at once and never learns about
        // failures; they are only printed.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(getLoggerUrl());
                    conn = (HttpURLConnection) url.openConnection();

                    conn.setConnectTimeout(5000);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Accept-Charset", "utf-8");
                    conn.setRequestProperty("ContentType", "utf-8");
                    conn.setRequestProperty("Content-Type", "application/json");
                    // Relaxes the StrictMode thread policy for the current pool thread before the
                    // stream is opened.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                            .permitAll().build());
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    String text = String.valueOf(jsonObject);
                    // The body is the JSON text encoded with the platform default charset.
                    dos.write(text.getBytes());
                    dos.flush();
                    dos.close();

                    // The body is read to the end only for a 200 response, and the text is not
                    // passed back to anyone.
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        InputStream in = conn.getInputStream();
                        InputStreamReader reader = new InputStreamReader(in);
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        String line = "";
                        String result = "";
                        while ((line = bufferedReader.readLine()) != null) {
                            result += line + "\n";
                        }
                        reader.close();
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Disconnects on every path, including after an exception.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /*
     * 是否自动上传SDK Crash
     */
    public boolean isAutoUploadCrash() {
        // Returns true only when the config and its SDK section are present and the flag equals
        // exactly 1.
        if (mServiceConfig != null) {
            ServiceConfigEntity.GingerSdkBean ginger_sdk = mServiceConfig.getGinger_sdk();
            if (ginger_sdk != null) {
                int is_auto_upload_crash_log = ginger_sdk.getIs_auto_upload_crash_log();
                return is_auto_upload_crash_log == 1;
            }
        }
        return false;
    }

    /**
     * 构建请求错误信息
     *
     * @param url url
     * @param err 错误信息
     */
    private JSONObject getRoutErrMsg(String url, String err) {
        // Each builder returns null when JSON construction fails, and the send methods treat null
        // as a reason to skip sending.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("platform", "android");
            jsonObject.put("err", err);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 构建请求结果信息
     *
     * @param url    请求对象
     * @param result 结果
     */
    private JSONObject getRoutResultMsg(String url, String result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("platform", "android");
            jsonObject.put("result", result);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 构建SDK过来各流程对象
     */
    private JSONObject getSDKProcessMsg(String result) {
        // Process and task-id messages share this shape: the text goes under "msg" with no URL
        // field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", result);
            jsonObject.put("platform", "android");
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
