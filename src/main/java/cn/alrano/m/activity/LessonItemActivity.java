/*
 * Shows one reading of an album: alid and read_id from the launching Intent go into a
 * get_read_info post, and MultipleItemAdapter renders the raw reply data in a RecyclerView with
 * sticky headers. The header's PDF button asks for storage permission, then an AsyncTask downloads
 * text_address into the public Downloads folder, following redirects by hand, and opens it through
 * FileProvider if it starts with %PDF. MorePop starts WeChat authorization through UMShareAPI; its
 * callbacks feed regist, which saves the returned user and then fetches share data for the share
 * dialog. SimpleCustomPop stores a word size that setAdapter reads back and the adapter rescales
 * to.
 */
package cn.alrano.m.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.LessonContentInfo;
import cn.alrano.m.adapter.MultipleItemAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.ItemMessageInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.lidroid.xutils.util.LogUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Implements OnClickListener for the subscribe button. The three popup classes are inner classes,
 * so their handlers can reach activity, multipleItemAdapter and the WeChat authorization methods.
 */
public class LessonItemActivity extends BaseShareActivity implements
        View.OnClickListener {
    public boolean is_auto;
    private MultipleItemAdapter multipleItemAdapter;
    private MorePop mQuickCustomPopup;
    private SimpleCustomPop mQuickCustomPopup1;
    /**
     * Built in getview; TipCustomPop's button dismisses the popup through this field.
     */
    private TipCustomPop mTipPopup;
    private ImageView textView;
    private ImageView imgPdfDownload;

    private int totalItemCount;
    private int lastVisibleItem;
    private int commentHeaderHeight;
    private String recommend;

    private String image = "https://pic2.zhimg.com/f1ef44999_xl.jpg";
    private ListView today_explv;
    private RecyclerView recycler_view;
    private LinearLayoutManager linearLayoutManager;
    private String is_end = "";

    private LinearLayout llayout_close;
    private LinearLayout llayout_comment_header;

    private List<LessonContentInfo> contentList = new ArrayList<>();
    private List<ItemMessageInfo> messageInfos;
    private TextView txt_to_sub;

    private List<TextView> txt_play = new ArrayList<>();

    private JSONArray jsonArray = new JSONArray();
    private String cur_user_is_up, up_count, title;
    private int mCurrentPosition = 0;

    /**
     * Album and reading ids from the Intent. They stay empty strings when the extras are missing,
     * and getMyData and getShareData send them as they are.
     */
    private String alid = "";
    private String read_id = "";

    /**
     * Raw data string of the last successful get_read_info reply; MultipleItemAdapter parses it
     * again in setAdapter.
     */
    private String tempJson = "";
    private String tempMessageJson = "";

    private String shareData = "";
    private boolean loading = false;

    private boolean bottom = false;
    private int page = 1;

    private StoryInfo audio = null;

    /**
     * Purchase link taken from albumInfo. When it is empty, the subscribe button only shows a
     * toast saying buying is not supported.
     */
    private String youzan_url = "";
    private String share;

    JSONObject job;
    private UMShareAPI mShareAPI = null;
    /**
     * WeChat identity gathered across the two authorization callbacks and sent by regist.
     * identity_type keeps its initial "1", the only value the nested callback acts on.
     */
    private String nick_name, wechat_openid, identity_type = "1", head_image, identifier;

    private JSONObject shareString;
    private String price;
    private boolean is_purchase; // 是否已购买
    private AlbumInfo albumInfo = null;
    private String describe;
    private String id;
    /**
     * PDF URL from the read info. setData shows the download button only when this value is
     * non-empty.
     */
    private String text_address;
    private TextView common_back;
    public String reId = "0";

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        // init must run first: it sets the content view and reads alid and read_id, which
        // getMyData puts into its request.
        init();
        getMyData();
        // Clears any WeChat authorization that UMShareAPI holds for this app, each time the screen
        // is created.
        UMShareAPI.get(this.activity).deleteOauth(this.activity, SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * 初始化
     */
    public void init() {
        // The layout must be set before initHeader and getview look up their views.
        setContentView(R.layout.album_item_detail);
        // The header, popups and views are set up only when both the alid and read_id extras are
        // present. Otherwise the only action is a toast naming the missing id.
        if (getIntent().hasExtra("alid")) {
            alid = getIntent().getStringExtra("alid");
            logger("Hollis专辑", alid);
            if (getIntent().hasExtra("read_id")) {
                read_id = getIntent().getStringExtra("read_id");
                if (getIntent().hasExtra("is_purchase")) {
                    // is_purchase defaults to false, and in that case getview shows the subscribe
                    // button.
                    is_purchase = getIntent().getBooleanExtra("is_purchase", false);
                }
                if (getIntent().hasExtra("is_auto")) {
                    is_auto = getIntent().getBooleanExtra("is_auto", false);
                }
                if (getIntent().hasExtra("albumInfo")) {
                    // The extra must be a Serializable AlbumInfo; youzan_url is taken from it for
                    // the subscribe action.
                    albumInfo = (AlbumInfo) getIntent().getSerializableExtra("albumInfo");
                    youzan_url = albumInfo.getYouzan_url();
                }
                mQuickCustomPopup = new MorePop(activity);
                initHeader();
                getview();
            } else {
                ToastUtils.show(activity, "缺少阅读id");
            }
        } else {
            ToastUtils.show(activity, "缺少专辑id");
        }

    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        // Both header icons are ImageViews. textView holds the right-hand icon, which starts
        // sharing and anchors MorePop in showPop.
        imgPdfDownload = findViewById(R.id.common_right_text2);
        textView = findViewById(R.id.common_right_text);
        common_back = (TextView) findViewById(R.id.common_back);

        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shares this reading by passing read_id with type "7" and the argument 3 to customShara
        // from the base class.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> parma = new HashMap<>();
                parma.put("id", read_id);
                parma.put("type", "7");
                customShara(parma, 3);
            }
        });
        imgPdfDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is requested first because the file is written to the public
                // Downloads folder; a refusal ends with a toast and no download. If granted, the
                // code downloads text_address, which getMyData set.
                PermissionUtil.requestStoragePermission(activity, new BaseActivity.OnGrantResult() {
                    @Override
                    public void onResult(boolean isGrant) {
                        if (!isGrant) {
                            ToastUtils.show(activity, "请授权存储权限");
                            return;
                        }
                        // 在这里开始下载pdf
                        customDownloadPdf(text_address);
                    }
                });
            }
        });
    }

    /**
     * Runs the whole download on an AsyncTask. doInBackground fetches urll and returns the saved
     * file's absolute path, or null on any failure. onPostExecute then runs on the UI thread and
     * checks the size and header before opening the file.
     */
    private void customDownloadPdf(String urll) {
        AsyncTask<String, Integer, String> downloadTask = new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... urls) {
                HttpURLConnection connection = null;
                FileOutputStream output = null;
                InputStream input = null;
                // The saved file's name comes from this first URL, not from wherever the redirects
                // lead.
                String originalUrl = urls[0];

                try {
                    String currentUrl = originalUrl;
                    int redirectCount = 0;
                    // Loop trace: requests run at redirectCount 0 to 4. A 200 on the fifth request
                    // still succeeds after four redirects. A fifth redirect raises the count to 5,
                    // ends the loop and returns null below.
                    final int MAX_REDIRECTS = 5;

                    while (redirectCount < MAX_REDIRECTS) {
                        URL url = new URL(currentUrl);
                        connection = (HttpURLConnection) url.openConnection();
                        // Connecting and reading each wait at most 15 seconds. A timeout throws
                        // and lands in the catch, which ends with null.
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        connection.setRequestMethod("GET");

                        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10; SM-G973F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.120 Mobile Safari/537.36");
                        connection.setRequestProperty("Accept", "application/pdf,*/*");
                        // Asking for identity encoding keeps the body uncompressed, so
                        // Content-Length counts the same bytes the copy loop writes.
                        connection.setRequestProperty("Accept-Encoding", "identity");
                        connection.setRequestProperty("Connection", "keep-alive");

                        // 禁用自动重定向处理
                        connection.setInstanceFollowRedirects(false);
                        // Following redirects by hand lets the loop log each hop, resolve relative
                        // Location values and move between http and https, which HttpURLConnection
                        // does not do on its own.
                        connection.connect();

                        int responseCode = connection.getResponseCode();
                        LogUtils.e("PDF Download Attempt " + (redirectCount + 1) + " - Response Code: " + responseCode);
                        LogUtils.e("PDF Download URL: " + currentUrl);

                        // Codes 301, 302, 303, 307 and 308 count as redirects. A 200 ends the
                        // loop, and every other code returns null.
                        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                                responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                                responseCode == HttpURLConnection.HTTP_SEE_OTHER ||
                                responseCode == 307 || responseCode == 308) {

                            // 获取重定向URL
                            String location = connection.getHeaderField("Location");
                            LogUtils.e("PDF Download Redirect to: " + location);

                            // A redirect without a Location header cannot be followed, so the
                            // download ends with null.
                            if (location == null || location.isEmpty()) {
                                LogUtils.e("PDF Download Redirect location is empty");
                                return null;
                            }

                            // 处理相对URL
                            if (!location.startsWith("http")) {
                                // A relative Location such as /files/b.pdf is resolved against the
                                // current URL and keeps that URL's scheme and host.
                                URL base = new URL(currentUrl);
                                location = new URL(base, location).toString();
                            }

                            currentUrl = location;
                            redirectCount++;
                            // Each redirected connection is closed before the next pass opens a
                            // new one.
                            connection.disconnect();

                        } else if (responseCode == HttpURLConnection.HTTP_OK) {
                            break; // 找到正确的URL，跳出循环
                        } else {
                            LogUtils.e("PDF Download Server returned HTTP " + responseCode + " " + connection.getResponseMessage());
                            return null;
                        }
                    }

                    // This is true only when a fifth redirect pushed the count to 5.
                    if (redirectCount >= MAX_REDIRECTS) {
                        LogUtils.e("PDF Download Too many redirects");
                        return null;
                    }

                    // 记录内容类型和长度
                    String contentType = connection.getContentType();
                    LogUtils.e("PDF Download Content-Type: " + contentType);

                    // getContentLength gives -1 when the server sends no length, and that turns
                    // off the progress reports below.
                    int fileLength = connection.getContentLength();
                    LogUtils.e("PDF Download Content-Length: " + fileLength + " bytes (" + (fileLength / 1024) + "KB)");

                    // A length under 1000 bytes, including -1 for an unknown length, is only
                    // logged here; the real size check happens in onPostExecute.
                    if (fileLength < 1000) {
                        LogUtils.e("PDF Download Warning: File size too small (" + fileLength + " bytes)");
                    }

                    input = connection.getInputStream();

                    // The file goes into the public Downloads folder. An existing file with the
                    // same name is overwritten, because FileOutputStream truncates it.
                    File file = new File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            getFinalFileName(originalUrl));

                    output = new FileOutputStream(file);

                    // Copies in 8 KB chunks and keeps the byte count in a long.
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    long total = 0;
                    long startTime = System.currentTimeMillis();

                    // read returns -1 only at end of stream. Each partial read is written with its
                    // exact length.
                    while ((bytesRead = input.read(buffer)) != -1) {
                        total += bytesRead;
                        output.write(buffer, 0, bytesRead);

                        long currentTime = System.currentTimeMillis();
                        // Progress is sent at most every 500 ms, and only when the length is
                        // known. For example, 4096 of 8192 bytes gives 4096 * 100 / 8192 = 50
                        // percent.
                        if (fileLength > 0 && currentTime - startTime > 500) {
                            this.publishProgress((int) (total * 100 / fileLength));
                            startTime = currentTime;
                        }
                    }

                    output.flush();
                    LogUtils.e("PDF Download Download completed: " + total + " bytes written (" + (total / 1024) + "KB)");

                    // Returning the path hands it to onPostExecute; the finally block still closes
                    // the streams and connection first.
                    return file.getAbsolutePath();

                } catch (Exception e) {
                    // Any exception, such as a malformed URL or a write error, is logged, and the
                    // method falls through to return null.
                    LogUtils.e("PDF Download Error" + e.getClass().getName() + ": " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Streams are flushed and closed, and the connection dropped, on every path.
                    // Errors during this cleanup are only printed.
                    try {
                        if (output != null) {
                            output.flush();
                            output.close();
                        }
                        if (input != null) input.close();
                        if (connection != null) connection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }


            @Override
            protected void onProgressUpdate(Integer... progress) {
                super.onProgressUpdate(progress);
                // Progress only reaches the log; no view displays it.
                LogUtils.d("PDF Download Progress: " + progress[0] + "%");
            }

            @Override
            protected void onPostExecute(String result) {
                // result is null for every failure in doInBackground, and that leads to the
                // generic failure toast below.
                if (result != null) {
                    // 下载完成，验证文件大小和内容
                    File downloadedFile = new File(result);
                    // The size is read from disk, not from Content-Length, so a download from a
                    // server that sent no length can still pass.
                    long fileSize = downloadedFile.length();
                    LogUtils.e("PDF Download Final file size: " + fileSize + " bytes (" + (fileSize / 1024) + "KB)");

                    // Files of 1000 bytes or less count as failed downloads, even when the server
                    // answered 200.
                    if (downloadedFile.exists() && fileSize > 1000) {
                        // 尝试验证PDF有效性
                        if (isPdfValid(result)) {
                            // The file is opened only when its first bytes start with %PDF.
                            // Otherwise it stays in Downloads and only a toast reports it.
                            ToastUtils.show(LessonItemActivity.this, "下载完成 ");
                            openPdf(result);
                        } else {
                            ToastUtils.show(LessonItemActivity.this, "文件下载完成，但不是有效的PDF格式");
                        }
                    } else {
                        ToastUtils.show(LessonItemActivity.this,
                                "PDF下载失败，文件大小异常: " + fileSize + "字节");
                    }
                } else {
                    ToastUtils.show(LessonItemActivity.this, "PDF下载失败，请检查日志");
                }
            }

        };

        // execute returns at once; the user learns the outcome only through the onPostExecute
        // toasts and openPdf.
        downloadTask.execute(urll);


    }

    /**
     * 检查PDF文件是否有效
     */
    private boolean isPdfValid(String filePath) {
        // Reads the first five bytes and returns true only when they begin with %PDF. A shorter
        // file or any read error gives false.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            byte[] buffer = new byte[5];
            int bytesRead = fis.read(buffer);
            if (bytesRead >= 5) {
                String header = new String(buffer);
                LogUtils.e("PDF Validation File header: " + header);
                // Only four of the five bytes read are compared, so any file starting with %PDF
                // passes.
                return header.startsWith("%PDF");
            }
        } catch (Exception e) {
            LogUtils.e("PDF Validation Error" + e.getMessage());
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取最终使用的文件名
     */
    private String getFinalFileName(String originalUrl) {
        // 1. 首先尝试从原始URL获取
        String fileName = extractFileNameFromUrl(originalUrl);
        // 2. 如果获取不到，生成默认文件名
        if (fileName == null || fileName.trim().isEmpty()) {
            // The fallback covers URLs whose last path segment lacks .pdf, for example an endpoint
            // path that names no file.
            fileName = generateFallbackFileName();
        }
        return fileName;
    }


    /**
     * 从URL中提取文件名
     */
    private String extractFileNameFromUrl(String url) {
        // Example: a URL ending in /docs/a.pdf?token=x is cut at the ? and yields a.pdf. A null
        // url throws inside the try and yields null.
        try {
            // 移除查询参数（如 ?token=...）
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }

            // 获取最后一个斜杠后的部分
            String fileName = url.substring(url.lastIndexOf("/") + 1);

            // 验证是否是有效的文件名格式
            if (fileName.contains(".pdf") && fileName.length() > 4) {
                // The name must contain .pdf and be longer than four characters, so a bare .pdf is
                // rejected.
                return fileName;
            }
        } catch (Exception e) {
            // 忽略异常
        }
        return null;
    }

    /**
     * 生成默认文件名
     */
    private String generateFallbackFileName() {
        // 使用简单的时间戳生成文件名
        long timestamp = System.currentTimeMillis();
        // The name is a fixed prefix plus the current time in milliseconds, so downloads started
        // at different moments get different names.
        return "boya_" + timestamp + ".pdf";
    }

    private void openPdf(String path) {
        File file = new File(path);
        // getUriForFile needs a FileProvider declared with the authority packageName + .provider,
        // with paths covering the Downloads folder; otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider", file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the chosen viewer open the content URI without needing storage
        // permission of its own.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no PDF viewer installed, startActivity throws, and the user gets a toast
            // instead of a crash.
            Toast.makeText(this, "没有找到可以打开PDF的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows MorePop below the header share icon, with a bounce-in entry, a slide-out exit and a
     * dimmed background.
     */
    private void showPop() {

        mQuickCustomPopup
                .anchorView(textView)
                .offset(0, 0)
                .gravity(Gravity.BOTTOM)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .dimEnabled(true)
                .show();

    }

    private void getview() {
        mTipPopup = new TipCustomPop(this);

        txt_to_sub = (TextView) getView(R.id.txt_to_sub);
        // The subscribe button is made visible only for unpurchased albums. For purchased ones it
        // keeps whatever visibility the layout gives it.
        if (!is_purchase) {
            txt_to_sub.setVisibility(View.VISIBLE);
        }
        today_explv = (ListView) getView(R.id.page_list);
        recycler_view = (RecyclerView) getView(R.id.recycler_view);
        llayout_comment_header = (LinearLayout) getView(R.id.llayout_comment_header);
    }

    public void getMyData() {
        activity.showLoading();
        HashMap<String, String> parma = new HashMap<String, String>();
        parma.put("_c", "album");
        parma.put("_a", "get_read_info");
        parma.put("alid", alid);
        parma.put("read_id", read_id);

        // On a successful reply with data, the fields below are filled before setData, which needs
        // tempJson and text_address. A reply with no data only shows a toast with its message.
        sendRetrofitPost(parma, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        tempJson = respInfo.getData();
                        // The data must be a JSON object. Its nested audio string is parsed into
                        // StoryInfo, and its share string into shareString.
                        JSONObject DataJs = JSON.parseObject(respInfo.getData());
                        cur_user_is_up = DataJs.getString("cur_user_is_up");
                        up_count = DataJs.getString("up_count");
                        title = DataJs.getString("title");
                        audio = JSON.parseObject(DataJs.getString("audio"), StoryInfo.class);
                        /***********
                         * 分享设置
                         ***********/
                        shareString = JSON.parseObject(DataJs.getString("share"));
                        text_address = DataJs.getString("text_address");
                        setData();

                    } else if (!TextUtils.isEmpty(respInfo.getMsg())) {
                        ToastUtils.show(activity, respInfo.getMsg());
                    }
                } else {
                    if (!TextUtils.isEmpty(respInfo.getMsg())) {
                        ToastUtils.show(activity, respInfo.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });

    }

    // 设置数据
    public void setData() {
        // Runs once for each successful get_read_info reply. It builds the adapter from tempJson,
        // then shows the PDF button only when text_address is non-empty.
        setTitle("查看文稿");
        LogUtils.e("shouye:");
        setAdapter();
        LogUtils.e("shouye:");
        imgPdfDownload.setVisibility(TextUtils.isEmpty(text_address) ? View.GONE : View.VISIBLE);

    }

    private void setAdapter() {
        // ItemWordSize in the commonData store defaults to "1", the middle size. SimpleCustomPop
        // writes "0", "1" or "2" to the same key.
        String wordSize = (String) SpUtils.get(activity, "ItemWordSize", "1", "commonData");

        // The adapter parses tempJson itself, and the other arguments are passed as they currently
        // stand, so alid, read_id and albumInfo must already be filled.
        multipleItemAdapter = new MultipleItemAdapter(this, tempJson, wordSize, messageInfos, is_end, alid, read_id, albumInfo);
        LogUtils.e("shouye:");
        recycler_view.setAdapter(multipleItemAdapter);
        recycler_view.scrollToPosition(0);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);

        // The decoration takes the adapter as its header source, so MultipleItemAdapter must
        // implement the sticky-headers adapter interface.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(multipleItemAdapter);
        recycler_view.addItemDecoration(headersDecor);
        // StickyHeader 点击事件
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recycler_view,
                headersDecor);
        recycler_view.addOnItemTouchListener(touchListener);

        LogUtils.e("shouye:");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the subscribe button is handled here. With an empty youzan_url it shows a
            // toast; otherwise it passes that URL to GoUtils.gotoPubWebviewActivity.
            case R.id.txt_to_sub:
                // 订阅本专辑
                if (TextUtils.isEmpty(youzan_url)) {
                    ToastUtils.show(activity, "暂不支持购买");
                } else {
                    GoUtils.gotoPubWebviewActivity(activity, youzan_url, null);
                }
                break;
        }

    }

    /**
     * 微信授权
     */
    private void wxAuth() {
        // wxAuth and wxLogin both turn on user-info authorization in UMShareConfig. wxLogin then
        // starts WeChat OAuth, and the result arrives in umAuthListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this.activity).setShareConfig(config);
        wxLogin();
    }

    private void wxLogin() {

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this.activity).setShareConfig(config);
        mShareAPI = UMShareAPI.get(this.activity);
        // doOauthVerify is asynchronous; everything after authorization continues in
        // umAuthListener.onComplete.
        mShareAPI.doOauthVerify(LessonItemActivity.this.activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * Chains two UMShareAPI steps. After authorization it stores the union id and open id, then
     * requests the platform profile; the nested callback stores the name and avatar and calls
     * regist.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }


        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Both values are read with toString, so the authorization result must contain unionid
            // and openid.
            identifier = data.get("unionid").toString();
            wechat_openid = data.get("openid").toString();
            // The nested profile request goes through mShareAPI, which wxLogin set before starting
            // authorization.
            mShareAPI.getPlatformInfo(LessonItemActivity.this.activity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Util.dismissLoading();
                    //获取授权信息
                    if ("1".equals(identity_type)) {
                        // screen_name and profile_image_url are copied, and regist called, only
                        // when identity_type is "1", the value set at its declaration.
                        nick_name = map.get("screen_name");
                        head_image = map.get("profile_image_url");
                        regist();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Util.dismissLoading();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Util.dismissLoading();
                }
            });


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An authorization error or cancel only dismisses loading and shows a short toast; no
            // retry follows.
            Util.dismissLoading();
            Toast.makeText(LessonItemActivity.this.activity, "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Util.dismissLoading();
            Toast.makeText(LessonItemActivity.this.activity, "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    private void regist() {
        HashMap<String, String> map = new HashMap<>();
        // The stored token is read with an empty default and sent only when non-empty, so a first
        // login goes out without one.
        String token = (String) SpUtils.get(activity, "token", "", "token");
        map.put("identity_type", identity_type);
        map.put("identifier", identifier);
        map.put("nick_name", nick_name);
        map.put("head_image", head_image);
        map.put("wechat_openid", wechat_openid);
        map.put("_c", "oauth");
        map.put("_a", "register_user_mobile");
        if (!TextUtils.isEmpty(token))
            map.put("token", token);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onFailure(Exception error, String msg) {
                // Network or parse failures log the message and show it, or a generic retry text
                // when it is empty.
                logger("error code", " error code  " + error.getMessage());
                logger("msg " + msg);
                ToastUtils.show(LessonItemActivity.this.activity, TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg);
            }

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        // On success the returned User is split into single entries: the token
                        // goes to the token store and the profile fields to the user store.
                        User user = JSON.parseObject(respInfo.getData(), User.class);
                        LogUtils.e("Hollis" + user.toString());
                        SpUtils.put(activity, "token", user.getToken(), "token");
                        // register becomes "1" when the mobile has more than one character, and
                        // "0" when it is null or shorter, for example an empty string.
                        if (user.getMobile() != null && user.getMobile().length() > 1) {
                            SpUtils.put(activity, "register", "1", "user");
                        } else {
                            SpUtils.put(activity, "register", "0", "user");
                        }
                        SpUtils.put(activity, "uid", user.getUid(), "user");
                        SpUtils.put(activity, "hx_id", user.getHx_id(), "user");
                        SpUtils.put(activity, "hx_password", user.getHx_password(), "user");
                        SpUtils.put(activity, "nickname", user.getNickname(), "user");
                        SpUtils.put(activity, "mobile", user.getMobile(), "user");
                        SpUtils.put(activity, "headimgurl", user.getHeadimgurl(), "user");
                        SpUtils.put(activity, "regist_time", user.getRegist_time(), "user");
                        SpUtils.put(activity, "baby_born", user.getBaby_born(), "user");
                        SpUtils.put(activity, "baby_sex", user.getBaby_sex(), "user");
                        ToastUtils.show(activity, "登录成功");
                        // Subscribers receive the user under the "user" tag. The share data is
                        // then fetched, so the share dialog opens right after login.
                        EventBus.getDefault().post(user, "user");
                        /*************
                         * 登陆后获取分享内容
                         *************/
                        getShareData();

                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
                        }
                    }
                } else {
                    // A failed status shows the server message, or a generic login-failed text
                    // when that message is empty.
                    ToastUtils.show(activity, TextUtils.isEmpty(respInfo.getMsg()) ? "登录失败,请重试" : respInfo.getMsg());
                }
            }
        });
    }

    /**
     * 获取分享内容
     */
    private void getShareData() {
        // Needs only read_id. On success it keeps the raw reply in shareData and opens the share
        // dialog with desc, imgUrl, link and title taken from it.
        HashMap<String, String> parma = new HashMap<String, String>();
        parma.put("_c", "album");
        parma.put("_a", "getShareMessage");
        parma.put("read_id", read_id);

        sendRetrofitPost(parma, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        shareData = respInfo.getData();
                        JSONObject DataJs = JSON.parseObject(respInfo.getData());

                        String desc = DataJs.getString("desc");

                        String imgUrl = DataJs.getString("imgUrl");
                        String link = DataJs.getString("link");
                        String title = DataJs.getString("title");
                        LogUtils.e("hollisshare:" + desc + "," + imgUrl + "," + link + "," + title);
                        GoUtils.gotoShareDialog(LessonItemActivity.this, desc, imgUrl, link, title);

                    } else if (!TextUtils.isEmpty(respInfo.getMsg())) {
                        ToastUtils.show(activity, respInfo.getMsg());
                    }
                } else {
                    if (!TextUtils.isEmpty(respInfo.getMsg())) {
                        ToastUtils.show(activity, respInfo.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Word-size chooser on popup_word_size. Each item saves its size under ItemWordSize and
     * rescales multipleItemAdapter at once.
     */
    class SimpleCustomPop extends BasePopup<SimpleCustomPop> {
        @BindView(R.id.tv_item_1)
        TextView mTvItem1;
        @BindView(R.id.tv_item_2)
        TextView mTvItem2;
        @BindView(R.id.tv_item_3)
        TextView mTvItem3;

        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.popup_word_size, null);
            // Binding here fills mTvItem1 to mTvItem3 before setUiBeforShow uses them.
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            //设置默认状态
            setDefaultSelected();
            // Each click selects its own item, clears the other two, stores the size and tells the
            // adapter, so the stored value and the highlighted item stay in step.
            mTvItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTvItem1.setSelected(true);
                    setSelect(mTvItem1, mTvItem2, mTvItem3);
                    SpUtils.put(activity, "ItemWordSize", "0", "commonData");
                    adapterChange("0");
                }
            });
            mTvItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelect(mTvItem2, mTvItem1, mTvItem3);
                    SpUtils.put(activity, "ItemWordSize", "1", "commonData");
                    adapterChange("1");
                }
            });
            mTvItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelect(mTvItem3, mTvItem2, mTvItem1);
                    SpUtils.put(activity, "ItemWordSize", "2", "commonData");
                    adapterChange("2");
                }
            });
        }

        private void setDefaultSelected() {
            // Reads the same key and default as setAdapter, so an unset value highlights the
            // middle item.
            String wordSize = (String) SpUtils.get(activity, "ItemWordSize", "1", "commonData");
            // "0" 对应第一项，"2" 对应第三项，其余为第二项
            switch (wordSize) {
                case "0":
                    mTvItem1.setSelected(true);
                    break;
                case "2":
                    mTvItem3.setSelected(true);
                    break;
                default:
                    mTvItem2.setSelected(true);
                    break;
            }
        }

        /**
         * multipleItemAdapter exists only after setAdapter has run, so this popup depends on the
         * read info having loaded.
         */
        private void adapterChange(String index) {
            multipleItemAdapter.setScale(index);
            // notifyDataSetChanged rebinds every row, so the new scale shows at once.
            multipleItemAdapter.notifyDataSetChanged();
        }


        /**
         * The first argument is selected and the other two are cleared; the order of those two
         * does not matter.
         */
        private void setSelect(TextView tvItem1, TextView tvItem2, TextView tvItem3) {
            tvItem1.setSelected(true);
            tvItem2.setSelected(false);
            tvItem3.setSelected(false);
        }


    }

    /**
     * Uses the new_purchase_more_pop layout with a single entry. The second item and divider are
     * hidden, and the first is relabeled with its drawables removed. Tapping it closes the popup
     * and starts WeChat authorization.
     */
    class MorePop extends BasePopup<MorePop> {
        @BindView(R.id.tv_item_1)
        TextView mTvItem1;
        @BindView(R.id.tv_item_2)
        TextView mTvItem2;
        @BindView(R.id.view_line)
        View view_line;

        public MorePop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.new_purchase_more_pop, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            mTvItem2.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            mTvItem1.setText("邀朋友读");
            mTvItem1.setCompoundDrawables(null, null, null, null);
            mTvItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    wxAuth();
                }
            });


        }


    }

    /**
     * One-button tip popup on popup_tip; its llayout_iknow area closes it.
     */
    class TipCustomPop extends BasePopup<TipCustomPop> {
        @BindView(R.id.llayout_iknow)
        LinearLayout llayout_iknow;

        public TipCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.popup_tip, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            llayout_iknow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes through the activity's mTipPopup field, so it acts on the instance
                    // that getview stores there.
                    mTipPopup.dismiss();
                }
            });
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty, so finishing a share triggers nothing more on this screen.
     */
    @Override
    public void finishShare() {
    }
}
