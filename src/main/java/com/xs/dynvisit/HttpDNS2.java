/*
 * Resolves a reachable server IP for a websocket endpoint and reports it to an HttpDnsListener,
 * with a ten-second countdown that ends each round with a failure report. A round starts either
 * from a cached "domain + SPLIT + ip" pair, which is checked again against the config endpoint, or
 * by walking a fixed domain list to fetch the entry config, whose wss list is then tried entry by
 * entry. Host names from that list are looked up through an HTTP DNS service on fixed server IPs,
 * and each IP returned is probed with a healthy_check request before it is reported and cached.
 * All network calls run on a two-thread pool, and each callback starts the next step.
 * mCurrentDomainNameIndex, mCurrentIpIndex, mWssList and the isReturnIp flag carry state from step
 * to step.
 */
package com.xs.dynvisit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.core.HttpDnsListener;
import com.core.ResponseCallback;
import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;
import com.core.entity.ServiceConfigEntity;
import com.core.entity.StaticGingerEndpointsEntity;
import com.core.sp.PreferencesManager;
import com.xs.utils.IpUtils;
import com.xs.utils.JsonUtils;
import com.xs.utils.LocalLog;
import com.xs.utils.UploadLoggerLightUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * NATIVE_URLS 中第一个为主域名, 其余作为备选域名,
 * CONTROL_NATIVE_URLS作为control serve的入口URL
 */
public class HttpDNS2 {
    private static final String TAG = "HttpDns2";
    private Context mContext;
    /**
     * pollingDomainNameUrl tries these in array order. The literal IPs at the end are requested
     * like the names, with no Host override.
     */
    private final static String[] NATIVE_URLS_RELEASE = {"api.cloud.service.example", "gate-01.api.cloud.service.example", "gate-02.api.cloud.service.example", "gate-03.api.cloud.service.example", "203.0.113.10", "203.0.113.11"};
    /**
     * Control devices use these lists, and their config URL gains init_servers=static, so
     * getNewUrls reads the static endpoint block from the reply.
     */
    public final static String[] CONTROL_NATIVE_URLS_RELEASE = {"static-gate-01.api.cloud.service.example", "static-gate-02.api.cloud.service.example", "static-gate-03.api.cloud.service.example"};
    public final static String[] NATIVE_URLS_DEBUG = {"api.cloud.service.example", "gate-01.api.cloud.service.example", "gate-02.api.cloud.service.example", "gate-03.api.cloud.service.example", "203.0.113.10", "203.0.113.11", "trial.cloud.service.example"};
    public final static String[] CONTROL_NATIVE_URLS_DEBUG = {"control-trial.api.cloud.service.example"};
    /**
     * httpDnsReqeust asks these lookup servers by index from 0. When the index reaches the array
     * length, the round is reported as failed.
     */
    private final static String[] SERVER_IP = new String[]{"203.107.1.1", "203.107.1.33", "203.107.1.34", "203.107.1.35"};

    /**
     * These are sent as query parameters on the config URL. mAccountId is used only as the first
     * path segment of the DNS lookup URL.
     */
    private String mAppKey, mAccountId, mDeviceId, mWarrantId;
    private boolean mIsControlDevice;

    /**
     * Compile-time switch that the constructor reads to choose between the debug and release
     * domain lists.
     */
    private final static boolean IS_DEBUG = false;

    /**
     * Fixed for the object's lifetime once the constructor has chosen it.
     */
    private String[] mDomainNameArr;
    /**
     * Next domain to request, and next entry of mWssList to try. Each is reset to 0 when it runs
     * past the end of its list.
     */
    private int mCurrentIpIndex, mCurrentDomainNameIndex;
    private AtomicBoolean isReturnIp = new AtomicBoolean(false);
    /**
     * Each startTimer call increments this. A countdown thread reports only if the value it
     * captured is still current, so starting a new round disarms the older timer.
     */
    private final AtomicInteger mTimerGeneration = new AtomicInteger(0);

    private final static String SPLIT = "_SSound_";
    private final static long COUNT_DOWN_TIME = 10 * 1000;

    /**
     * Requests and retries run on these two threads. The countdown from startTimer runs on its own
     * thread, so it never holds one of them asleep.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(2); // 创建一个 2 线程, 用于轮训请求
    /**
     * Starts empty and is swapped under the object lock by getNewUrls. Calling updateWssUrl before
     * any config has arrived goes straight to domain polling.
     */
    private ArrayList<String> mWssList = new ArrayList<>();
    private HttpDnsListener mHttpDnsListener;

    /**
     * Only chooses the domain list and resets the indices; no request is made until
     * getCurrentUsableIp or updateWssUrlWithTimer is called. The upload logger is created here so
     * that later getInstance calls can find it.
     */
    public HttpDNS2(final Context context, String appKey, String accountId, String deviceId, String warrantId, boolean isControlDevice) {
        mContext = context;
        mAccountId = accountId;
        mAppKey = appKey;
        mDeviceId = deviceId;
        mWarrantId = warrantId;

        mIsControlDevice = isControlDevice;
        if (IS_DEBUG) {
            mDomainNameArr = isControlDevice ? CONTROL_NATIVE_URLS_DEBUG : NATIVE_URLS_DEBUG;
        } else {
            mDomainNameArr = isControlDevice ? CONTROL_NATIVE_URLS_RELEASE : NATIVE_URLS_RELEASE;
        }

        mCurrentIpIndex = 0;
        mCurrentDomainNameIndex = 0;
        UploadLoggerLightUtils.newInstance(appKey, deviceId, warrantId);
    }

    /**
     * 回调监听
     * @param listener
     */
    public void setHttpDnsListener(HttpDnsListener listener) {
        // The listener may stay null; both the success and failure reports check for that before
        // calling it.
        mHttpDnsListener = listener;
    }

    /**
     * 获取当前可以使用的IP
     */
    public void getCurrentUsableIp() {
        // Starting the timer first resets isReturnIp before any request, so the ten seconds also
        // cover the cached-IP path.
        startTimer(); // 开启倒计时
        if (isHaveUsableIp()) {
            String ipJson = PreferencesManager.getInstance(mContext).readUsableIpJson();
            String[] array = ipJson.split(SPLIT);

            // A stored value without the separator splits into one element. It is then discarded
            // and the domain walk starts from the current index.
            if (array.length >= 2) {
                String domainName = array[0];
                String encryptionMasterIp = array[1];
                LocalLog.w(TAG, "domainName: " + domainName + "   ip: " + encryptionMasterIp);
                // The cached ip is asked for a fresh config directly, with the cached domain as Host.
                recursionGetEvaluatingUrlsByIp(encryptionMasterIp, domainName);
            } else {
                pollingDomainNameUrl();
                PreferencesManager.getInstance(mContext).clearUsableIpJson();
            }
        } else {
            pollingDomainNameUrl();
        }
    }

    /**
     * Wraps the single cached IP in an array so that the ipHealthyCheck loop can be reused. If the
     * probe fails, that loop falls through to updateWssUrl.
     */
    private void checkIpByLocalInfo(String ip, String domainUrl) {
        JSONArray ips = new JSONArray();
        ips.put(ip);
        ipHealthyCheck(0, ips, domainUrl);
    }

    /**
     * 本地判断是否有IP可以使用
     * @return
     */
    private boolean isHaveUsableIp() {
        // Any non-empty stored string counts here; its format is checked only by
        // getCurrentUsableIp.
        boolean isHaveUsefulIp = !TextUtils.isEmpty(PreferencesManager.getInstance(mContext).readUsableIpJson());
        LocalLog.w(TAG, "isHaveUsefulIp: " + isHaveUsefulIp);
        return isHaveUsefulIp;
    }

    /**
     * 获取dnsUrl
     */
    private void getNewEvaluatingUrls() {
        recursionGetEvaluatingUrls(new ResponseCallback() {
            @Override
            public void responseSuccess(String response) {
                // The body, empty or not, goes to getNewUrls, which moves on to the next domain
                // when the body is empty or cannot be parsed.
                getNewUrls(response);
            }

            @Override
            public void responseFail() {
                getNewUrls("");
            }
        });
    }

    /**
     * 根据IP获取新的URL地址
     * @param ip
     * @param domainUrl
     */
    private void recursionGetEvaluatingUrlsByIp(final String ip, final String domainUrl) {
        // The request goes to the raw IP, but basicReqeust sends domainUrl as the Host header and
        // checks the certificate against it. user_id is sent empty.
        String currentNativeUrl = "https://" + ip + "/entry_param_config?application_id=" + mAppKey + "&client_type=app"
                + (mIsControlDevice ? "&init_servers=static" : "")
                + "&user_id=&device_id=" + mDeviceId
                + "&warrant_id=" + mWarrantId;
        LocalLog.d(TAG, "recursionGetEvaluatingUrlsByIp，currentNativeUrl：" + currentNativeUrl);
        basicReqeust(domainUrl, currentNativeUrl, new ResponseCallback() {
            @Override
            public void responseSuccess(String response) {
                // Outcomes: an empty body drops the cache and walks the domains; a config that
                // fails to parse, or has no dynamic route block, keeps the cached IP and probes
                // its health.
                if (!TextUtils.isEmpty(response)) {
                    ServiceConfigEntity entity = JsonUtils.parseServiceConfigJson(response);

                    // The logger receives the parsed config even when parsing gave null.
                    UploadLoggerLightUtils uploadLogger = UploadLoggerLightUtils.getInstance();
                    if (uploadLogger != null) {
                        uploadLogger.setServiceConfigEntity(entity);
                    }

                    if (entity == null) {
                        checkIpByLocalInfo(ip, domainUrl);
                        return;
                    }
                    ServiceConfigEntity.GingerDynamicRouteBean ginger_dynamic_route = entity.getGinger_dynamic_route();
                    if (ginger_dynamic_route == null) {
                        checkIpByLocalInfo(ip, domainUrl);
                        return;
                    }
                    int force_renew = ginger_dynamic_route.getForce_renew();
                    // Only the value 1 forces renewal. For example, force_renew 0 keeps the cached
                    // IP and sends it to the health probe.
                    if (force_renew == 1) {
                        pollingDomainNameUrl();
                        PreferencesManager.getInstance(mContext).clearUsableIpJson();
                    } else {
                        checkIpByLocalInfo(ip, domainUrl);
                    }
                } else {
                    pollingDomainNameUrl();
                    PreferencesManager.getInstance(mContext).clearUsableIpJson();
                }
            }

            @Override
            public void responseFail() {
                // Timeouts, TLS errors and error status codes all discard the cached pair, the
                // same as a forced renewal.
                pollingDomainNameUrl();
                PreferencesManager.getInstance(mContext).clearUsableIpJson();
            }
        });
    }

    /**
     * 获取NativeUrl
     * @param responseCallback
     */
    private void recursionGetEvaluatingUrls(final ResponseCallback responseCallback) {
        Log.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + " urls: " + Arrays.toString(mDomainNameArr));
        try {
            // pollingDomainNameUrl holds the object lock while this request is queued. A callback
            // that polls again blocks on that lock until the index has been incremented, so it
            // reads the following domain.
            basicReqeust(null, "https://" + mDomainNameArr[mCurrentDomainNameIndex] + "/entry_param_config?application_id=" + mAppKey + "&client_type=app"
                    + (mIsControlDevice ? "&init_servers=static" : "")
                    + "&user_id=&device_id=" + mDeviceId
                    + "&warrant_id=" + mWarrantId, new ResponseCallback() {
                @Override
                public void responseSuccess(String o) {
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(o);
                    }
                }

                @Override
                public void responseFail() {
                    pollingDomainNameUrl(); // 没有返回继续请求
                }
            });
        } catch (Exception e) {
            pollingDomainNameUrl(); // 没有返回继续请求
        }
    }

    /**
     * 获取新的域名
     * @param result
     */
    private void getNewUrls(String result) {
        LocalLog.w(TAG, "getNewUrls: " + result);
        if (!TextUtils.isEmpty(result)) {
            // The same body is parsed twice: as BasicUrlsEntity for the endpoint lists, and as
            // ServiceConfigEntity for the upload logger.
            BasicUrlsEntity entity = JsonUtils.parseBasicJson(result, mIsControlDevice);

            ServiceConfigEntity serviceConfigEntity = JsonUtils.parseServiceConfigJson(result);
            UploadLoggerLightUtils uploadLogger = UploadLoggerLightUtils.getInstance();
            if (uploadLogger != null) {
                uploadLogger.setServiceConfigEntity(serviceConfigEntity);
            }

            if (entity == null) {
                pollingDomainNameUrl(); // 没有返回继续请求
                return;
            }
            ArrayList<String> wssList;
            // A control device whose reply has no static block ends the round with a failure.
            // Other devices whose reply has no endpoint block move on to the next domain instead.
            if (mIsControlDevice) {
                StaticGingerEndpointsEntity staticGingerEndpointsEntity = entity.getStaticGingerEndpoints();
                if (staticGingerEndpointsEntity == null) {
                    httpDNSDataFail();
                    return;
                }
                wssList = staticGingerEndpointsEntity.getWss();
            } else {
                GingerEndpointsEntity gingerEndpointsEntity = entity.getGingerEndpoints();
                if (gingerEndpointsEntity == null) {
                    // 没有返回继续请求
                    pollingDomainNameUrl();
                    return;
                }
                wssList = gingerEndpointsEntity.getWss();
            }
            if (wssList == null || wssList.isEmpty()) {
                pollingDomainNameUrl();
            } else {
                // The index reset and the list swap happen under the lock that updateWssUrl also
                // uses, so it never pairs the new list with an old index.
                synchronized (this) {
                    mCurrentIpIndex = 0; // wssList有保护关系重新复制
                    mWssList = wssList;
                    updateWssUrl();
                }
            }
        } else {
            pollingDomainNameUrl(); // 没有返回继续请求
        }
    }

    /**
     * 轮询遍历url
     */
    private synchronized void pollingDomainNameUrl() {
        LocalLog.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + "  mDomainNameArr size: " + mDomainNameArr.length);
        // Example: with the six release domains, the call made once the index reaches 6 wraps it
        // to 0 and reports failure, so the next round starts again at the main domain.
        if (mCurrentDomainNameIndex >= mDomainNameArr.length) {
            mCurrentDomainNameIndex = 0;
            httpDNSDataFail();
            return;
        }

        getNewEvaluatingUrls();
        mCurrentDomainNameIndex++;
    }

    /**
     * 遍历请求wss
     */
    private synchronized void updateWssUrl() {
        LocalLog.w(TAG, "mCurrentIpIndex: " + mCurrentIpIndex +  "  mWssList size: " + mWssList.size());
        if (mWssList == null || mWssList.isEmpty()) {
            PreferencesManager.getInstance(mContext).clearUsableIpJson(); // 把本地使用ip清除一遍
            pollingDomainNameUrl();
            return;
        }
        // Once every wss entry has been tried, the walk resumes at the next domain, continuing
        // from where mCurrentDomainNameIndex stopped.
        if (mCurrentIpIndex >= mWssList.size()) {
            mCurrentIpIndex = 0;
            pollingDomainNameUrl();
            return;
        }
        String originalUrl = mWssList.get(mCurrentIpIndex);
        // The index advances before the asynchronous check is started. A failed check calls
        // updateWssUrl again and so picks up the following entry.
        mCurrentIpIndex++;
        // An entry that is already an IP skips the DNS lookup and is probed directly, with the
        // main domain as Host. A host name goes through httpDnsReqeust first.
        if (IpUtils.isIp(originalUrl)) {
            JSONArray ips = new JSONArray();
            ips.put(originalUrl);
            ipHealthyCheck(0, ips , "api.cloud.service.example");
        } else {
            httpDnsReqeust(0, originalUrl);
        }
    }

    private void httpDnsReqeust(final int curIndex, final String originalUrl) {
        LocalLog.d(TAG, "httpDnsReqeust originalUrl: " + originalUrl);
        // One-element holder, so that the anonymous Runnable can advance the server index it was
        // started with.
        final int[] indexRef = {curIndex};
        if (indexRef[0] >= SERVER_IP.length) {
            httpDNSDataFail();
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String serverIp = SERVER_IP[indexRef[0]];
                    LocalLog.w(TAG, "ali server ip: " + serverIp);
                    // Plain HTTP lookup with one-second timeouts. The reply is expected to be JSON
                    // holding an "ips" array.
                    String url = "http://" + serverIp + "/" + mAccountId + "/d?host=" + originalUrl;
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(1000);
                    conn.setReadTimeout(1000);
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                        StringBuilder response = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                        reader.close();
                        JSONObject json = new JSONObject(response.toString());
                        // getJSONArray throws when the key is missing or is not an array. That
                        // lands in the catch below and tries the next lookup server.
                        JSONArray ips = json.getJSONArray("ips");
                        if (ips == null || ips.length() == 0) {
                            LocalLog.e(TAG, "ips.length() is 0...");
                            // An empty answer gives up on this wss entry and moves to the next
                            // one, not to the next lookup server.
                            updateWssUrl();
                            return;
                        }
                        LocalLog.d(TAG, "httpDns ip: " + ips.toString());
                        // The wss host name becomes both the Host header for the probe and the
                        // domain stored in the cache.
                        ipHealthyCheck(0, ips, originalUrl);
                    } else {
                        // Example: a non-200 status from server 0 retries with server 1. After
                        // server 3 fails, the call with index 4 ends the round through
                        // httpDNSDataFail.
                        indexRef[0] ++;
                        httpDnsReqeust(indexRef[0], originalUrl);
                        LocalLog.w(TAG, "parse ip failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    indexRef[0] ++;
                    httpDnsReqeust(indexRef[0], originalUrl);
                    LocalLog.e(TAG, "parse ip failed");
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * ip值健康检测
     * @param curIndex
     * @param ips
     */
    private void ipHealthyCheck(final int curIndex, final JSONArray ips, final String domainName) {
        // Probes the IPs in order. Example with [a, b]: a fails, so b is tried; b fails, the index
        // becomes 2, which is not below the length, and updateWssUrl moves to the next wss entry.
        final int[] indexRef = {curIndex};
        if (indexRef[0] >= ips.length()) {
            updateWssUrl();
            return;
        }
        final String ip = ips.optString(indexRef[0]); // 返回指定索引的值作为String。
        basicReqeust(domainName, "https://" + ip + "/healthy_check", new ResponseCallback() {
            @Override
            public void responseSuccess(String response) {
                LocalLog.w(TAG, "OkReqeust responseSuccess");
                // Only a body that is exactly "OK" counts as healthy. Anything else is handled
                // below as a failed probe.
                if ("OK".equals(response) && !TextUtils.isEmpty(ip)) {
                    // An existing cached pair is never overwritten, so a new pair is stored only
                    // when the cache is empty.
                    if (!isHaveUsableIp()) {
                        String saveResult = domainName + SPLIT + ip;
                        PreferencesManager.getInstance(mContext).writeUsableIpJson(saveResult); // 保存一个IP可以进行ssl连接的地址
                    }
                    LocalLog.w(TAG, "ipHealthyCheck  isReturnIp: " + isReturnIp.get());
                    // The flag is shared with httpDNSDataFail and is cleared by startTimer. If
                    // it is false, it becomes true and the listener is told. If it is already
                    // true, it is reset to false and nothing is reported. So after a success, the
                    // next outcome (such as the 10-second timer) is absorbed silently and leaves
                    // the flag false for the next round.
                    if (!isReturnIp.compareAndSet(true, false)) {
                        isReturnIp.set(true);
                        if (mHttpDnsListener != null) {
                            mHttpDnsListener.httpDNSDataSuccess(ip);
                        }
                    }
                } else {
                    responseFail();
                }
            }

            @Override
            public void responseFail() {
                LocalLog.w(TAG, "OkReqeust responseFail");
                indexRef[0] ++;
                ipHealthyCheck(indexRef[0], ips, domainName);
            }
        });
    }

    /**
     * 开启倒数计时器,这个是防止接口因为网络质量的问题,导致一直请求, 使用该机制, 可以限制10秒之内告诉用户(我们已经尽力请求,但是因为网络质量不好,
     * 导致现在已经无法进行请求)
     */
    private void startTimer() {
        // Captured by the countdown thread so that it can tell whether a newer round has replaced
        // it.
        final int generation = mTimerGeneration.incrementAndGet();
        // A new round starts with no outcome reported yet.
        isReturnIp.set(false);
        // A separate thread per round, so the sleep does not occupy either pool thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(COUNT_DOWN_TIME);
                    // This fires after 10 seconds unless a newer round has started, even after a
                    // success. The isReturnIp toggle decides whether the listener hears it.
                    if (generation == mTimerGeneration.get()) {
                        httpDNSDataFail();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 倒数时间结束, 返回失败
     */
    private void httpDNSDataFail() {
        // Reached from the countdown and from several dead ends in the walk. It uses the same
        // toggle as a success, so only the first outcome after startTimer reaches the listener.
        LocalLog.w(TAG, "httpDNSDataFail,  isReturnIp: " + isReturnIp.get());
        if (!isReturnIp.compareAndSet(true, false)) {
            isReturnIp.set(true);
            if (mHttpDnsListener != null) {
                mHttpDnsListener.httpDNSDataFail();
            }
        }
    }

    /**
     * 基础请求, 可以处理 https 和 http 请求
     *
     * @param originalUrl
     */
    private void basicReqeust(String hostStr, String originalUrl, final ResponseCallback responseCallback) {
        // The scheme is chosen by substring. hostStr applies only to the https branch.
        if (TextUtils.isEmpty(originalUrl)) {
            httpDNSDataFail();
        }
        if (originalUrl.contains("https")) {
            httpsReqeust(hostStr, originalUrl, responseCallback);
        } else if (originalUrl.contains("http")) {
            httpReqeust(originalUrl, responseCallback);
        } else {
            httpDNSDataFail();
        }
    }

    /**
     * https 普通请求
     * @param originalUrl
     * @param responseCallback
     */
    private void httpsReqeust(final String hostStr, final String originalUrl, final ResponseCallback responseCallback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection httpsConnection = null;
                try {
                    httpsConnection = (HttpsURLConnection) new URL(originalUrl).openConnection();
                    httpsConnection.setConnectTimeout(1000);
                    httpsConnection.setReadTimeout(1000);
                    // With hostStr set, the connection goes to an IP while the Host header and the
                    // certificate check use the domain. The verifier ignores the URL's host name
                    // and checks the session against hostStr using the platform default verifier.
                    if (!TextUtils.isEmpty(hostStr)) {
                        httpsConnection.setRequestProperty("Host", hostStr);
                        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                        httpsConnection.setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return defaultVerifier.verify(hostStr, session);
                            }
                        });
                    }
                    LocalLog.w(TAG, "originalUrl: " + originalUrl);
                    // getInputStream throws for error status codes, so those also end in
                    // responseFail.
                    DataInputStream in = new DataInputStream(httpsConnection.getInputStream());
                    byte[] data = new byte[4096];
                    int length = -1;
                    StringBuilder result = new StringBuilder();
                    while ((length = in.read(data)) != -1) {
                        // Each chunk is decoded with the platform default charset.
                        String resultTemp = new String(data, 0, length);
                        result.append(resultTemp);
                    }
                    in.close();

                    LocalLog.w(TAG, "Response: " + result.toString());
                    if (responseCallback != null) {
                        // The callback runs on this pool thread. Any follow-up request it starts
                        // is queued on the same pool.
                        responseCallback.responseSuccess(result.toString());
                    }

                    UploadLoggerLightUtils uploadLogger = UploadLoggerLightUtils.getInstance();
                    if (uploadLogger != null) {
                        // The route log is sent only after the callback has returned.
                        uploadLogger.sendRoutResultMsg(originalUrl, result.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }
                    UploadLoggerLightUtils uploadLogger = UploadLoggerLightUtils.getInstance();
                    if (uploadLogger != null) {
                        uploadLogger.sendRouteErrMsg(originalUrl, e.getLocalizedMessage());
                    }
                } finally {
                    // 断开连接
                    if (httpsConnection != null) {
                        httpsConnection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Plain-HTTP counterpart: no Host override and no route logging. In this class it is reached
     * only through basicReqeust, for URLs that contain "http" but not "https".
     */
    private void httpReqeust(final String originalUrl, final ResponseCallback responseCallback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(originalUrl).openConnection();
                    conn.setConnectTimeout(1000);
                    conn.setReadTimeout(1000);

                    DataInputStream in = new DataInputStream(conn.getInputStream());
                    byte[] data = new byte[4096];
                    int length = -1;
                    StringBuilder result = new StringBuilder();
                    while ((length = in.read(data)) != -1) {
                        String resultTemp = new String(data, 0, length);
                        result.append(resultTemp);
                    }
                    in.close();
                    LocalLog.w(TAG, "Response: " + result.toString());
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(result.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * 跟新wss的url
     */
    public void updateWssUrlWithTimer() {
        // Public entry that moves on to the next wss entry of the current list under a fresh
        // countdown. With an empty list it clears the cache and walks the domains instead.
        LocalLog.w(TAG, "updateWssUrlWithTimer");
        startTimer(); // 开启倒计时
        updateWssUrl();
    }
}
