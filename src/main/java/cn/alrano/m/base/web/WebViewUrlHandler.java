package cn.alrano.m.base.web;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.MyExchangeActivity;
import cn.alrano.m.activity.WXWithrewardActivity;
import cn.alrano.m.model.AnswerShareBean;
import cn.alrano.m.utils.ConvertUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ImageUtils;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.elvishew.xlog.XLog;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;

/**
 * WebView URL处理工具类
 */
public class WebViewUrlHandler {
    
    private Activity activity;
    private WebView webView;
    private UrlHandlerCallback callback;
    /**
     * Holds the last cashier URL seen by shouldOverrideUrlLoading; handleYouzanPayment reads this
     * field rather than taking a parameter, so it must be set before that call.
     */
    private String pendingYouzanUrl;
    
    /**
     * URL处理回调接口
     */
    public interface UrlHandlerCallback {
        void onLogin();
        void stopPlayAudio();
        void playAudio();
        void startEvaluation(String paragraph, String coreType);
        void stopEvaluation();
        void initMiniBar(TreeMap<String, String> params);
        void goBack();
        void showLoading();
        void dismissLoading();
        void finish();
        void handleTitleBarVisibility(boolean isGone);
        /**
         * Gates handleGoToHot and handleGiftToFriend; when it returns false, or callback is null,
         * those actions do nothing and show no prompt.
         */
        boolean isLogin();
    }
    
    /**
     * The activity must be a BaseActivity for the image download, PDF and cashier paths, because
     * those cast it to request permissions.
     */
    public WebViewUrlHandler(Activity activity, WebView webView, UrlHandlerCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
    }
    
    /**
     * 处理URL加载，返回true表示已处理，false表示继续正常加载
     */
    public boolean shouldOverrideUrlLoading(String url) {
        // 处理百度网盘链接
        if(url.contains("bdnetdisk://")){
            return true;
        }
        // 处理微信支付链接
        else if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://dl/business")){
            Intent browserIntent = new Intent();
            browserIntent.setAction(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // ActivityNotFoundException means no installed app claims the scheme; the URL is
                // still reported as handled, so the WebView does not try to load it.
                ToastUtils.show(activity, "未检测到微信客户端，请安装后重试。");
            }
            return true;
        }
        // 处理支付宝链接
        else if (url.startsWith("alipays:") || url.startsWith("alipay")){
            // Any URL beginning with alipay, including alipays:, lands here and is always reported
            // as handled.
            handleAlipayUrl(url);
            return true;
        }
        // 处理自定义协议
        else if (url.contains("boya://activity?")){
            handleCustomProtocol(url);
            return true;
        }
        // 处理PDF下载
        else if(url.toLowerCase().endsWith(".pdf")){
            handlePdfDownload(url);
            return true;
        }
        // 处理有赞支付
        else if(url.contains("https://cashier.youzan.com/pay/wsctrade_buy")){
            // The return value comes from the permission check: false lets the WebView load the
            // cashier page directly when location access is already granted or the API level is
            // below 23.
            pendingYouzanUrl = url;
            return handleYouzanPayment();
        }

        return false;
    }
    
    /**
     * 处理支付宝链接
     */
    private void handleAlipayUrl(String url) {
        // Catches any Exception, not only ActivityNotFoundException, so any failure to start the
        // intent shows the install prompt.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("未检测到支付宝客户端，请安装后重试。")
                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                        activity.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                    }
                }).setNegativeButton("取消", null);
            builder.show();
        }
    }
    
    /**
     * 处理自定义协议
     */
    private void handleCustomProtocol(String url) {
        // The parsed query map decides the route; without a type parameter the raw URL goes to the
        // system as a VIEW intent, the same as an unknown type in the default branch.
        TreeMap<String, String> result = ConvertUtil.getUrlMapParams(url);
        if(!result.containsKey("type")){
            Intent intent02 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent02);
            return;
        }

        String type = result.get("type");
        String id = "";
        // A String switch throws NullPointerException if the map holds the key type with a null
        // value.
        switch (type){
            case "40":
                // 登录
                if (callback != null) {
                    callback.onLogin();
                }
                break;
            case "89":
                // 提现
                handleWithdraw(result);
                break;
            case "88":
                // 支付
                handlePayment(result);
                break;
            case "101":
                // 我的-热门  恢复到底部我的页,我的-热门模块
                handleGoToHot();
                break;
            case "99": 
                // 课程查找
                handleGoToFind();
                break;
            case "100":
                //首页-课程标签，恢复到底部首页课程标签
                handleGoToClassify(result);
                break;
            case "105": 
                // 送朋友
                handleGiftToFriend(result);
                break;
            case "106":
                break;
            case "107":
                //退出登录
                handleLogout();
                break;
            case "41":
                // 兑换
                handleExchangePage(result);
                break;
            case "108":
                // 微信小程序唤起
                handleOpenWxMiniProgram(result);
                break;
            case "102" :
                // 迷你播放条
                handleMiniPlayer(result);
                break;
            case "103" :
                // 页面控制
                handlePageControl(result);
                break;
            case "104": 
                //标题栏
                handleTitleBarControl(result);
                break;
            case "50": 
                //打开原生webview
                handleExternalLink(result);
                break;
            case "62": 
                //下载图片
                handleImageDownload(result);
                break;
            case "10":
                // 专辑
                id = result.get("id");
                // Albums open with index "1"; case "20" calls the same gotoAlbumActivity with "2"
                // in that position.
                String album_id = id;
                String album_index = "1";
                GoUtils.gotoAlbumActivity(activity, "", album_id, album_index);
                break;
            case "11":
                // 单集
                id = result.get("id");
                GoUtils.gotoPlayerActivity(activity, id, false, false);
                break;
            case "12":
                // 声语课
                String rid = result.get("rid");
                String number = result.get("id");
                GoUtils.gotoLessonItemActivity(activity, rid, number, true, null);
                break;
            case "20":
                //绘本
                String compilationAlbumType = "2";
                String compilationAlbumId = result.get("id");
                GoUtils.gotoAlbumActivity(activity, "", compilationAlbumId, compilationAlbumType);
                break;
            case "21":
                //视频
                String videoId = result.get("id");
                GoUtils.GoVideoActivityNewTask(activity, videoId);
                break;
            case "61":
            // Both share codes go to handleShareAction, which maps "60" to source 1 and "61" to
            // source 2.
            case "60":
                // 分享
                handleShareAction(result, type);
                break;
            case "113":
                //播放历史
                GoUtils.GoHistoryPlayerActivity(activity);
                break;
            case "112":
                //购买记录
                GoUtils.GoPurchaseActivity(activity);
                break;
            case "30":
                //合辑
                String compilation_id = result.get("id");
                GoUtils.gotoCompilation(activity, compilation_id);
                break;
            case "109":
                //我的-微课 -微信。微课物料推广
                handleStreamWechat();
                break;
            case "110":
                //我的-微课 -选课 通用直播跳转web带参数，返回原生
                handleStreamInfo(result);
                break;
            case "94":
                // 停止播放录音功能
                handleStopPlayAudio();
                break;
            case "95":
                // 开启播放录音
                handlePlayAudio();
                break;
            case "96":
                // 开启录音评测功能
                handleStartEvaluation(result);
                break;
            case "97":
                // 停止录音评测功能
                handleStopEvaluation();
                break;
            case "98":
                // 英语训练
                handleEnglishTraining(result);
                break;
            default:
                Intent intent03 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent03);
                break;
        }
    }
    
    /**
     * Ignores the query map and opens the exchange screen with fixed extras: isPay false, and gid
     * and money both "0".
     */
    private void handleExchangePage(TreeMap<String, String> result) {
        Intent intent = new Intent(activity, MyExchangeActivity.class);
        intent.putExtra("isPay", false);
        intent.putExtra("gid", "0");
        intent.putExtra("money", "0");
        activity.startActivity(intent);
    }

    /**
     * Does nothing but show a toast when offline, and nothing at all when the url parameter is
     * missing.
     */
    private void handleExternalLink(TreeMap<String, String> result) {
        if(NetUtils.isConnected(activity)) {
            String url = result.get("url");
            if (url != null) {
                // Links that pass isAlranoUrl open through gotoOpenWebActivity; any other link
                // goes to the public webview screen.
                if (isAlranoUrl(url)) {
                    GoUtils.gotoOpenWebActivity(activity, url, 0);
                }else {
                    GoUtils.gotoPubWebviewActivity(activity, url, null);
                }
            }
        }else {
            ToastUtils.show(activity, "网络暂时不可用，请检查你的网络设置");
        }
    }
    
    /**
     * Accepts only http or https URLs whose host equals the domain or ends with a dot followed by
     * it, compared case-insensitively. A subdomain such as m. plus the domain passes, a host that
     * only ends with the same letters without the separating dot fails, and a URL with no scheme
     * or host returns false.
     */
    private static boolean isAlranoUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("alrano.com") || host.endsWith(".alrano.com");
    }
    
    /**
     * Reads the keys activitiy_id and activitiy_type exactly as spelled here; missing keys leave
     * null fields in the bean. The bean is posted under the tag answerShare, so only EventBus
     * subscribers for that tag receive it.
     */
    private void handleShareAction(TreeMap<String, String> result, String type) {
        AnswerShareBean answerShareBean = new AnswerShareBean();
        answerShareBean.setId(result.get("activitiy_id"));
        answerShareBean.setCaller(result.get("caller"));
        String activity_type = result.get("activitiy_type");
        answerShareBean.setType(activity_type);
        answerShareBean.setSource(type.equals("60") ? 1 : 2);
        EventBus.getDefault().post(answerShareBean, "answerShare");
    }
    
    /**
     * The image URL comes from the caller parameter, and nothing happens if it is missing or
     * empty. The download starts only inside the grant callback, after storage permission is
     * given.
     */
    private void handleImageDownload(TreeMap<String, String> result) {
        if(result.containsKey("caller") && !TextUtils.isEmpty(result.get("caller"))) {
            final String imageUrl = result.get("caller");
            PermissionUtil.requestStoragePermission((BaseActivity) activity, new BaseActivity.OnGrantResult() {
                @Override
                public void onResult(boolean grant) {
                    if(grant){
                        downloadImage(imageUrl);
                    }else{
                        ToastUtils.show(activity, "请授权存储权限");
                    }
                }
            });
        }
    }
    
    /**
     * Requires id and order_type, showing a toast and returning early if either is missing.
     * group_id defaults to an empty string, and a non-empty goods value selects gotoPay2, which
     * also receives it. In both branches this screen finishes after the payment screen is started.
     */
    private void handlePayment(TreeMap<String, String> result) {
        if(!result.containsKey("id")){
            ToastUtils.show(activity, "缺少专辑Id");
            return;
        }
        
        if(!result.containsKey("order_type")){
            ToastUtils.show(activity, "缺少订单类型");
            return;
        }

        String groupId = "";
        if(result.containsKey("group_id")) {
            groupId = result.get("group_id");
        }
        
        String goodsJson = result.get("goods");
        if (TextUtils.isEmpty(goodsJson)){
            GoUtils.gotoPay(activity, result.get("id"), result.get("order_type"), groupId, false);
        }else {
            GoUtils.gotoPay2(activity, result.get("id"), result.get("order_type"), groupId, false, goodsJson);
        }

        activity.finish();
    }
    
    /**
     * The income value is stored under the extra key moeny exactly as written, so the receiving
     * screen has to read that key.
     */
    private void handleWithdraw(TreeMap<String, String> result) {
        String income = result.get("income");
        Intent user_Intent = new Intent(activity, WXWithrewardActivity.class);
        user_Intent.putExtra("moeny", income);
        activity.startActivity(user_Intent);
    }
    
    /**
     * Stops playback on the native side through the callback and also calls the page's
     * stopVoicePlay(), so both sides stop; a null webView skips only the JavaScript call.
     */
    private void handleStopPlayAudio() {
        XLog.e("停止播放录音功能");
        if (callback != null) {
            callback.stopPlayAudio();
        }
        if(webView != null){
            webView.loadUrl("javascript:stopVoicePlay()");
        }
    }
    
    private void handlePlayAudio() {
        XLog.e("播放录音功能");
        if (callback != null) {
            callback.playAudio();
        }
    }
    
    /**
     * Without words the user gets a toast and evaluation does not start. words is URL-decoded as
     * UTF-8, and the raw value is kept if decoding fails. core_type "2" selects cn.sent; any other
     * or missing value keeps paragraph, so core_type=1 gives paragraph.
     */
    private void handleStartEvaluation(TreeMap<String, String> result) {
        XLog.e("开始录音功能");
        if(!result.containsKey("words")) {
            ToastUtils.show(activity, "暂未设置评测词");
            return;
        }
        String words = result.get("words");
        try {
            words = URLDecoder.decode(words, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String core_type = "paragraph";
        if(result.containsKey("core_type") && "2".equals(result.get("core_type"))){
            core_type = "cn.sent";
        }

        if (callback != null) {
            callback.startEvaluation(words, core_type);
        }
    }
    
    private void handleStopEvaluation() {
        XLog.e("停止录音功能");
        if (callback != null) {
            callback.stopEvaluation();
        }
    }
    
    /**
     * The id parameter is passed on as the word; nothing happens without it.
     */
    private void handleEnglishTraining(TreeMap<String, String> result) {
        if(result.containsKey("id")){
            String word = result.get("id");
            GoUtils.gotoEnglish(activity, word);
        }
    }
    
    /**
     * Opens the main screen at index 0 and then closes this screen.
     */
    private void handleGoToFind() {
        GoUtils.GoMainActivity(activity, 0, false);
        activity.finish();
    }
    
    /**
     * The screen finishes even when json is absent. If the navigation call throws, finish() is
     * skipped and the exception is only printed.
     */
    private void handleGoToClassify(TreeMap<String, String> result) {
        try {
            if(result.containsKey("json")){
                String json = result.get("json");
                GoUtils.gotoNewClassifyActivity2(activity, json, "更多");
            }
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Opens the main screen at index 2 only for a logged-in user; this screen stays open.
     */
    private void handleGoToHot() {
        if (callback != null && callback.isLogin()) {
            GoUtils.GoMainActivity(activity, 2, false);
        }
    }
    
    /**
     * Passes the whole query map, so the callback can read any parameter the page sent.
     */
    private void handleMiniPlayer(TreeMap<String, String> result) {
        if (callback != null) {
            callback.initMiniBar(result);
        }
    }
    
    /**
     * A jump_tab value that fails to parse counts as 0, so only 1 opens the main screen. isclose
     * "1" finishes the screen, and any other value, including empty, calls goBack. If both keys
     * are present, the main screen is opened before the close or back step.
     */
    private void handlePageControl(TreeMap<String, String> result) {
        if(result.containsKey("jump_tab")){
            int jump_tab = 0;
            try {
                jump_tab = Integer.parseInt(result.get("jump_tab"));
            } catch (Exception e) {
            }

            if(jump_tab == 1){
                GoUtils.GoMainActivity(activity);
            }
        }

        if(result.containsKey("isclose")){
            if("1".equals(result.get("isclose"))){
                activity.finish();
            }else{
                if (callback != null) {
                    callback.goBack();
                }
            }
        }
    }
    
    /**
     * Acts only when isGone is present: isGone=1 passes false to handleTitleBarVisibility, and any
     * other value passes true.
     */
    private void handleTitleBarControl(TreeMap<String, String> result) {
        if(result.containsKey("isGone")){
            boolean isGone = "1".equals(result.get("isGone"));
            if (callback != null) {
                callback.handleTitleBarVisibility(!isGone); // 参数含义相反
            }
        }
    }
    
    /**
     * Needs a logged-in user; a missing id is passed on as null.
     */
    private void handleGiftToFriend(TreeMap<String, String> result) {
        if (callback != null && callback.isLogin()) {
            String id = result.get("id");
            GoUtils.GoGivingFriendsActivity(activity, id);
        }
    }
    
    /**
     * Runs NetUtils.logout, clears stored login info, calls InitSdkUtils.setImLogout and
     * Umenglogin with "0", then opens the main screen; the current screen is not finished here.
     */
    private void handleLogout() {
        NetUtils.logout(activity);
        UserUtil.clearLoginInfo(activity);
        InitSdkUtils.setImLogout();
        NetUtils.Umenglogin(activity, "0");
        GoUtils.GoMainActivity(activity);
    }
    
    /**
     * Both path and app_id are required. path is decoded with the single-argument
     * URLDecoder.decode, which uses the platform default charset.
     */
    private void handleOpenWxMiniProgram(TreeMap<String, String> result) {
        if (result.containsKey("path") && result.containsKey("app_id")) {
            String path = result.get("path");
            String app_id = result.get("app_id");
            path = URLDecoder.decode(path);
            GoUtils.openWxMiniProg(activity, path, app_id);
        }
    }
    
    private void handleStreamInfo(TreeMap<String, String> result) {
    }
    
    private void handleStreamWechat() {
    }
    
    private void handlePdfDownload(String url) {
        PermissionUtil.requestStoragePermission((BaseActivity) activity, new BaseActivity.OnGrantResult() {
            @Override
            public void onResult(boolean grant) {
                if (!grant) {
                    ToastUtils.show(activity, "请授权存储权限");
                }
            }
        });
    }
    
    /**
     * Below API 23 there are no runtime permissions, so the page loads normally. When fine
     * location is not granted, loading is cancelled by returning true, and the URL is loaded again
     * only if the user grants; a denial leaves the WebView where it was.
     */
    private boolean handleYouzanPayment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Copied into a final local so the grant callback reloads this URL even if
                // pendingYouzanUrl is overwritten while the permission dialog is open.
                final String payUrl = pendingYouzanUrl;
                PermissionUtil.requestLocationPermission((BaseActivity) activity, new BaseActivity.OnGrantResult() {
                    @Override
                    public void onResult(boolean grant) {
                        if (grant && webView != null && payUrl != null) {
                            webView.loadUrl(payUrl);
                        }
                    }
                });
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    
    /**
     * 下载图片
     */
    private void downloadImage(final String imageUrl) {
        // doInBackground runs off the main thread, and every toast and WebView call is posted with
        // runOnUiThread. The non-200, decode-failure, saved and exception paths all end by calling
        // the page's allowDownload() when webView is not null.
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... params) {
                String url = params[0];
                HttpURLConnection connection = null;
                InputStream inputStream = null;

                try {
                    URL imgUrl = new URL(url);
                    XLog.e("尝试下载图片: " + imgUrl);

                    connection = (HttpURLConnection) imgUrl.openConnection();
                    // Connect timeout is 10 s and read timeout is 15 s; a timeout is an
                    // IOException subclass and takes the IOException branch.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod("GET");
                    // 设置User-Agent，防止某些服务器拒绝请求
                    connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 BoyaFM");
                    connection.setRequestProperty("Accept", "image/webp,image/apng,image/*,*/*;q=0.8");

                    connection.connect();

                    // 检查响应码
                    int responseCode = connection.getResponseCode();
                    // Only status 200 counts as success; any other code, including 204 or an
                    // unfollowed 3xx, is shown to the user and ends the task.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        XLog.e("HTTP响应码错误: " + responseCode);
                        activity.runOnUiThread(() -> {
                            ToastUtils.show(activity, "图片下载失败，服务器响应错误: " + responseCode);
                            if (webView != null) {
                                webView.loadUrl("javascript:allowDownload()");
                            }
                        });
                        return null;
                    }

                    inputStream = connection.getInputStream();
                    // decodeStream returns null rather than throwing when the data is not a
                    // decodable image, and the null check below handles that case.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    // 关闭流
                    if (inputStream != null) {
                        // The stream and connection are released before the save; the finally
                        // block repeats these calls on the same objects.
                        inputStream.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }

                    if (bitmap == null) {
                        XLog.e("图片解码失败");
                        activity.runOnUiThread(() -> {
                            ToastUtils.show(activity, "图片格式不支持或数据损坏");
                            if (webView != null) {
                                webView.loadUrl("javascript:allowDownload()");
                            }
                        });
                        return null;
                    }

                    // A null uri from saveBitmapToGallery is reported as a save failure, not as an
                    // exception.
                    final Uri uri = ImageUtils.saveBitmapToGallery(activity, bitmap);
                    activity.runOnUiThread(() -> {
                        ToastUtils.show(activity, uri != null ? "图片已保存" : "图片保存失败");
                        if (webView != null) {
                            webView.loadUrl("javascript:allowDownload()");
                        }
                    });

                    // 释放Bitmap内存
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The queued UI task uses only uri, not the bitmap, so the bitmap can be
                        // recycled right after it is posted.
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    XLog.e("图片下载IO异常: " + e.getMessage());
                    // The toast shows the exception message, which may be null for some
                    // IOExceptions and then appears as the text null.
                    activity.runOnUiThread(() -> {
                        ToastUtils.show(activity, "图片下载失败: " + e.getMessage());
                        if (webView != null) {
                            webView.loadUrl("javascript:allowDownload()");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("图片下载异常: " + e.getMessage());
                    // Any other exception, for example a malformed URL scheme or a failure while
                    // saving, gets a generic message but still calls allowDownload().
                    activity.runOnUiThread(() -> {
                        ToastUtils.show(activity, "图片下载失败");
                        if (webView != null) {
                            webView.loadUrl("javascript:allowDownload()");
                        }
                    });
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                return null;
            }
        }.execute(imageUrl);
    }
}
