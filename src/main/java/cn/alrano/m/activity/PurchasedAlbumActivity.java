/*
 * Shows a purchased album: three swipeable LiveView pages (history, today, upcoming) above a list
 * of the album's stories, which getdata loads from the album index API. A successful response
 * fills albumInfo, the optional activeInfo promotion and storyList. It then either sends the user
 * to lesson detail or binds the header and adapter through setData. When a promotion is present,
 * showActive may pop up an ad whose click runs WeChat OAuth via UMShareAPI, then a profile fetch,
 * then regist, which POSTs the account, stores the returned user in SharedPreferences and opens
 * the promotion page. Story rows talk back through EventBus tags (expandlist, collect, share,
 * download) handled by the @Subscriber methods, and all callbacks share the album, story list and
 * ad manager fields.
 */
package cn.alrano.m.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.PurchasedAlbumAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.ActiveInfo;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;
import cn.alrano.m.views.CommonPlayView;
import cn.alrano.m.viewutil.LiveView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import cn.alrano.m.adlibrary.AdManager;
import cn.alrano.m.adlibrary.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@NBSInstrumented
public class PurchasedAlbumActivity extends BaseViewPageActivityWithTitle implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Each tag is handed to one LiveView constructor so that the view knows which of the three
     * pages it builds.
     */
    public static final String LIVE_HISTORY = "live_history";
    public static final String LIVE_TODAY = "live_today";
    public static final String LIVE_FUTURE = "live_future";
    /**
     * The album id sent as "alid" by the index request and as "aid" by the subscribe request;
     * nothing in this class assigns it another value.
     */
    private String alid = "48";
    private TextView txt_album_detail, txt_spread;

    private TextView common_back, common_title, txt_bottom;
    private ImageView common_menu, category_detail_img, category_bg;

    private FrameLayout common_playbar_fl;

    /**
     * Replaced with a new list on every successful index response; expandList indexes it directly
     * with the message's argInt1.
     */
    private ArrayList<StoryInfo> storyList;
    /**
     * total holds the "totals" string from itemdata and is forwarded to the pay screen; collect is
     * passed as the event id to MobclickAgent.onEvent after a collect succeeds.
     */
    private String total, collect;

    private PurchasedAlbumAdapter adapter;

    private LinearLayout llayout_category;

    private int mFlexibleSpaceImageHeight;
    private int title_height;
    private int statusHeight;

    private int navigationBarHeight;
    private ObservableListView listview;

    private RelativeLayout common_titlebar_main;

    /**
     * Null until the first successful index response, which is why the share click and onItemClick
     * check it before use.
     */
    private AlbumInfo albumInfo;

    /**
     * Created only when showActive decides to display the popup; both outcomes of regist dismiss
     * its dialog.
     */
    private AdManager adManager;

    /**
     * Filled only when the response carries a non-empty "activity" field; regist's success path
     * reads its URL to open the promotion page.
     */
    private ActiveInfo activeInfo;

    private View headerView;
    @ViewInject(R.id.playerView)
    private CommonPlayView playerView;

    /**
     * Assigned in wxLogin so that the OAuth callback can reuse the same instance for
     * getPlatformInfo.
     */
    private UMShareAPI mShareAPI = null;

    private ImageView img_subscribe;
    /**
     * 三方登录相关
     */
    private String identity_type = "1";
    /**
     * identifier, nick_name, head_image and wechat_openid are filled by the two OAuth callbacks
     * and then sent by regist as POST body fields.
     */
    private String identifier;
    private String nick_name;
    private String head_image;
    private String wechat_openid;
    private String entrance = "";
    /**
     * True while the album detail text is expanded; each click on txt_spread flips it and swaps
     * the label, arrow and visibility together.
     */
    private boolean isSpread = false;

    /**
     * The three pager pages, created in initViewPagerData before the base class's onCreate runs.
     */
    private LiveView live_history = null;
    private LiveView live_today = null;
    private LiveView live_future = null;

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs before super.onCreate, so views, itemCount and boolLoadFirst are already filled
        // when the base class's onCreate executes.
        initViewPagerData();
        super.onCreate(bundle);
        setContentView(R.layout.purchased_album_layout);
        // Injection fills @ViewInject fields such as playerView; it comes after setContentView
        // because the ids are looked up in that layout.
        ViewUtils.inject(this.activity);

        // The optional "entrance" extra is forwarded to the index request only when it is
        // non-empty.
        if (getIntent().hasExtra("entrance")) {
            entrance = getIntent().getStringExtra("entrance");
        }
    }

    private void initViewPagerData() {
        /**
         * 懒加载，第一个页面需要提前加载。
         */
        boolLoadFirst = true;
        live_history = new LiveView(this, LIVE_HISTORY);
        live_today = new LiveView(this, LIVE_TODAY);
        live_future = new LiveView(this, LIVE_FUTURE);

        // The order of adding fixes the page order, which matches the title order in
        // getTitleContents: history, today, upcoming.
        views.add(live_history.get_View());
        views.add(live_today.get_View());
        views.add(live_future.get_View());

        // itemCount follows the list size, three here, rather than being fixed separately.
        itemCount = views.size();
    }

    @Override
    public void getData() {
    }

    @Override
    public void getTitleContents() {
        // Titles must stay in the same order as the views added in initViewPagerData, or tabs and
        // pages will not line up.
        listTitle.add("历史课程");
        listTitle.add("今日课程");
        listTitle.add("即将开课");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StoryInfo storyInfo = new StoryInfo();
    }

    private void initTitleBar() {
        initGoBack("返回", null);
        initRightImg(R.drawable.img_new_share, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // shareUrl stays null when no album is loaded; the share sheet is then skipped,
                // but the statistics request below is still sent without an alid.
                String shareUrl = null;

                if (albumInfo != null) {
                    shareUrl = "http://m.kidsapp.example/?to=channel&alid=" + albumInfo.getId();
                }
                RequestParams params = new RequestParams();
                params.addQueryStringParameter("_c", "album");
                params.addQueryStringParameter("_a", "sharealbum");
                if (albumInfo != null && !TextUtils.isEmpty(albumInfo.getId() + "")) {
                    params.addQueryStringParameter("alid", albumInfo.getId() + "");
                }
                params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));

                // The statistics call does not affect sharing: success only logs, and failure
                // toasts any message and prints the stack trace.
                sendHttpGet("http://api.kidsapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(final MyHttpInfo respInfo) {
                        if (respInfo.getStatus()) {
                            LogUtils.e("分享专辑统计成功");
                        }
                    }

                    @Override
                    public void onFailure(Exception error, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(activity, msg);
                        }
                        error.printStackTrace();
                    }
                });

                if (albumInfo != null) {
                    // Album sharing always passes null as the last argument, unlike shareStory,
                    // which may pass the story's media.
                    setShareContent(albumInfo.getLogo(), albumInfo.getTitle(), albumInfo.getIntro(), shareUrl, null);
                }
            }
        });
    }

    private void getView() {
        // playerView comes from injection in onCreate, so this method must run after
        // ViewUtils.inject, or initPlayerBar receives null.
        initPlayerBar(playerView);
        playerView.setClickCallback(new MyClickCallback());
        listview = (ObservableListView) findViewById(R.id.category_detail_list);
        common_titlebar_main = (RelativeLayout) findViewById(R.id.common_titlebar_main);
        llayout_category = (LinearLayout) findViewById(R.id.llayout_category);
        common_title = (TextView) findViewById(R.id.common_title);
        common_back = (TextView) findViewById(R.id.common_back);
        // Inflated with a null parent, so the bottom text view is not attached to any layout here.
        txt_bottom = (TextView) LayoutInflater.from(activity).inflate(R.layout.txt_bottom, null);
        common_menu = (ImageView) findViewById(R.id.common_menu);
        common_title.setText("专辑详情");
        // The header is inflated detached; setData adds it to the list the first time data
        // arrives.
        headerView = LayoutInflater.from(activity).inflate(R.layout.purchased_album_header, null);
        txt_album_detail = (TextView) headerView.findViewById(R.id.txt_album_detail);
        txt_spread = (TextView) headerView.findViewById(R.id.txt_spread);
        category_detail_img = (ImageView) headerView.findViewById(R.id.category_detail_img);
        category_bg = (ImageView) headerView.findViewById(R.id.category_bg);
        // The expand/collapse label is routed to this activity's onClick under the R.id.txt_spread
        // case.
        txt_spread.setOnClickListener(this);
    }

    private void getdata() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "album");
        params.addQueryStringParameter("_a", "index");
        params.addQueryStringParameter("alid", alid);
        if (!TextUtils.isEmpty(entrance)) {
            params.addQueryStringParameter("entrance", entrance);
        }
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));

        // The loading indicator is shown before the request, and both onSuccess and onFailure
        // dismiss it first.
        activity.showLoading();
        sendHttpGet("http://api.kidsapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        // Expected data shape: an object with "activity" (optional), "album" and
                        // "itemdata", where itemdata holds "totals" and an "items" array.
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        String acstr = job.getString("activity");
                        if (!TextUtils.isEmpty(acstr)) {
                            activeInfo = JSON.parseObject(job.getString("activity"), ActiveInfo.class);
                        }
                        albumInfo = JSON.parseObject(job.getString("album"), AlbumInfo.class);
                        JSONObject itemjob = JSON.parseObject(job.getString("itemdata"));
                        total = itemjob.getString("totals");
                        JSONArray jarr = JSON.parseArray(itemjob.getString("items"));
                        // A new list is built from fresh StoryInfo objects on each response, so a
                        // reload after collecting replaces every row.
                        storyList = new ArrayList<>();
                        for (int i = 0; i < jarr.size(); i++) {
                            StoryInfo info = new StoryInfo();
                            info.fillThis(jarr.getJSONObject(i));
                            storyList.add(info);
                        }
                        // An album the user may not listen to and whose special_album is 2 is not
                        // shown here: the activity finishes and opens lesson detail, and setData
                        // is skipped.
                        if (!albumInfo.isIs_allow_listen() && 2 == albumInfo.getSpecial_album()) {
                            finish();
                            LogicUtil.gotoLessonDetailActivity(activity, albumInfo);
                        } else {
                            setData();

                            LogUtils.e("chien:begin acstr" + acstr);
                            // With a promotion, showActive decides whether to pop it up; without
                            // one, the stored "lastUpdateTime2" in the "boya" preferences is reset
                            // to 0.
                            if (!TextUtils.isEmpty(acstr)) {
                                showActive(activeInfo.getBegin_time(), activeInfo.getEnd_time(), activeInfo
                                        .getPopup_img());
                            } else {
                                SpUtils.put(activity, "lastUpdateTime2", (long) 0, "boya");
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(respInfo.getMsg())) {
                        ToastUtils.show(activity, respInfo.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                error.printStackTrace();
            }
        });
    }

    private void showActive(String begin, String end, String popupImg) {
        // The decision to show is delegated to Constants.isShow2 with the begin, end and suspend
        // times; when it returns false, no AdManager is created.
        if (Constants.isShow2(begin, end, activeInfo.getSuspend_time(), activity)) {
            LogUtils.e("chien :show");
            // The ad list holds a single entry carrying only the popup image URL.
            List<AdInfo> advList = new ArrayList<AdInfo>();
            AdInfo adInfo = new AdInfo();
            adInfo.setActivityImg(popupImg);
            advList.add(adInfo);
            adManager = new AdManager(activity, advList);
            adManager.setOnImageClickListener(
                    new AdManager.OnImageClickListener() {
                        @Override
                        public void onImageClick(View view, AdInfo advInfo) {
                            // Tapping the popup image starts the WeChat login flow rather than
                            // opening a link.
                            wxLogin();
                        }
                    }).setBounciness(20).setSpeed(4).showAdDialog(-11);
        }
    }

    private void wxLogin() {
        mShareAPI = UMShareAPI.get(activity);
        // Authorization is asynchronous; the result arrives in umAuthListener.onComplete, onError
        // or onCancel.
        mShareAPI.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * 友盟第三方登录回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // The first step supplies the account ids: "unionid" becomes identifier and "openid"
            // becomes wechat_openid.
            identifier = data.get("unionid").toString();
            wechat_openid = data.get("openid").toString();
            // The second step fetches the profile for the same platform, and only its onComplete
            // continues to registration.
            mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int infoAction, Map<String, String> userInfo) {
                    // Registration only happens while identity_type is "1", its initial value;
                    // nickname and headimgurl are copied from the profile first.
                    if (("1").equals(identity_type)) {
                        nick_name = userInfo.get("nickname").toString();
                        head_image = userInfo.get("headimgurl").toString();
                        regist();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int infoAction, Throwable throwable) {
                    //发生错误
                    Util.dismissLoading();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int infoAction) {
                    //发生取消操作，一般都是用户取消授权才会发生
                    Util.dismissLoading();
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // 出错后会回调这个方法
            Util.dismissLoading();
            Toast.makeText(activity, "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // 取消授权的时候回调这个方法
            Util.dismissLoading();
            Toast.makeText(activity, "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    private void regist() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "oauth");
        params.addQueryStringParameter("_a", "register_user_mobile");
        // The saved token from the "token" preferences file is added to the query only when it is
        // non-empty, so a first login sends none.
        String token = (String) SpUtils.get(activity, "token", "", "token");
        if (!TextUtils.isEmpty(token)) {
            params.addQueryStringParameter("token", token);
        }
        params.addBodyParameter("identity_type", identity_type);
        params.addBodyParameter("identifier", identifier);
        params.addBodyParameter("nick_name", nick_name);
        params.addBodyParameter("head_image", head_image);
        params.addBodyParameter("wechat_openid", wechat_openid);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));

        // Unlike the other requests in this class, registration is a POST through its own
        // HttpUtils with a 30000 ms timeout, and the profile fields go in the body.
        HttpUtils http = new HttpUtils(30000);
        http.send(HttpRequest.HttpMethod.POST, "https://api.kidsapp.example/?", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Util.dismissLoading();

                        logger("error code", " error code  " + error.getExceptionCode());
                        // An exception code of 0 replaces the message with the request_error
                        // string resource; an empty message falls back to the default login-failed
                        // toast.
                        if (error.getExceptionCode() == 0) {
                            msg = getResources().getString(R.string.request_error);
                        }
                        logger("msg " + msg);
                        ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg);
                        // In this class, regist is only reached through the popup click, so
                        // adManager has been created by then.
                        adManager.dismissAdDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Util.dismissLoading();
                        adManager.dismissAdDialog();
                        JSONObject job = JSON.parseObject(responseInfo.result);
                        // Three outcomes: no "status" key gives a plain failure toast; status
                        // false toasts msg or the default; status true with non-empty data saves
                        // the user.
                        if (job.containsKey("status")) {
                            boolean state = job.getBooleanValue("status");
                            String data = job.getString("data");
                            String msg = job.getString("msg");
                            if (state) {
                                if (!TextUtils.isEmpty(data)) {
                                    User user = JSON.parseObject(data, User.class);
                                    LogUtils.e("Chien" + user.getUid());
                                    SpUtils.put(activity, "token", user.getToken(), "token");
                                    // The "register" flag is "1" only when the mobile has more
                                    // than one character; for example, a null or "" mobile stores
                                    // "0".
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
                                    SpUtils.put(activity, "baby_sex", Integer.valueOf(user.getBaby_sex()), "user");
                                    ToastUtils.show(activity, "登录成功");
                                    // Other screens subscribed to the "user" tag receive the
                                    // logged-in user.
                                    EventBus.getDefault().post(user, "user");
                                    // The token is appended with "&code=", so the promotion URL is
                                    // expected to already carry a query string: a url ending
                                    // "?a=1" becomes "?a=1&code=" plus the token.
                                    LogicUtil.gotoPubWebviewActivity3(activity, activeInfo.getUrl() + "&code=" +
                                            user.getToken(), activeInfo);
                                } else {
                                    logger("arg0.result " + responseInfo.result);
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtils.show(activity, msg);
                                    }
                                }
                            } else {
                                logger("arg0.result " + responseInfo.result);
                                ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg);
                            }
                        } else {
                            logger("arg0.result " + responseInfo.result);
                            ToastUtils.show(activity, "登录失败");
                        }
                    }
                }
        );
    }

    protected void setData() {
        setHeaderData();
        // setData runs after every successful reload, so the header is added only when none
        // exists, to avoid stacking duplicates.
        if (listview.getHeaderViewsCount() <= 0) {
            listview.addHeaderView(headerView);
        }

        // A new adapter is created over the current storyList each time, instead of reusing the
        // old one.
        adapter = new PurchasedAlbumAdapter(activity, storyList);

        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listview.setOnItemClickListener(this);

    }

    private void setHeaderData() {
        ImageLoader.getInstance().displayImage(albumInfo.getImage(), category_detail_img, MyApplication
                .albumDetailOption);

        // The header image height is 5/9 of the window width; for example, windowWidth 1080 gives
        // 1080 * 5 / 9 = 600. One params object sizes both the image and its background.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(windowWidth, windowWidth * 5 / 9);
        category_detail_img.setLayoutParams(lp);
        category_bg.setLayoutParams(lp);
    }

    @Subscriber(tag = "expandlist")
    public void expandList(MyMessage msg) {
        // argInt1 is an index into storyList, not a list position, so it must not include the
        // header row; the item's expand flag is flipped and the list redrawn.
        storyList.get(msg.argInt1).setExpand(!storyList.get(msg.argInt1).isExpand);
        adapter.setList(storyList);
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "collect")
    public void collectStory(MyMessage msg) {
        // Nothing happens unless isLogin passes. The server toggles the collect state, its
        // "cancel" flag picks the toast, and getdata then reloads the whole album.
        if (isLogin()) {
            StoryInfo info = (StoryInfo) msg.obj;
            SameRequestUtil.collect(this, String.valueOf(info.getId()), new SameRequestUtil
                    .RequestSuccessCallback() {
                @Override
                public void onSuccess(String data) {
                    MobclickAgent.onEvent(PurchasedAlbumActivity.this, collect);
                    boolean cancel = JSON.parseObject(data).getBoolean("cancel");
                    ToastUtils.show(activity, cancel ? "取消收藏成功" : "收藏成功");
                    getdata();
                }
            });
        }

    }

    @Subscriber(tag = "share")
    public void shareStory(MyMessage msg) {
        StoryInfo info = (StoryInfo) msg.obj;
        // The share link is built from the story id, and the description falls back to the album
        // name when the intro is empty.
        String shareUrl = "http://m.kidsapp.example/?to=url&url=" + info.getId();
        String desc;
        if (TextUtils.isEmpty(info.getIntro())) {
            desc = info.getAlbum();
        } else {
            desc = info.getIntro();
        }
        // The story's media is passed to the share only when the story allows sharing; otherwise
        // null is passed as for albums.
        if (info.getIs_allow_share()) {
            setShareContent(info.getIcon(), info.getTitle(), desc, shareUrl, info.getMedia());
        } else {
            setShareContent(info.getIcon(), info.getTitle(), desc, shareUrl, null);

        }
    }

    @Subscriber(tag = "download")
    public void downloadStory(MyMessage msg) {
        StoryInfo info = (StoryInfo) msg.obj;
        if (1 == info.getIs_down()) {
            LogUtils.e("" + info.getIs_down());
            DownUtils.downloadFile(activity, info);
        } else if (info.getIs_down() == 0) {
            LogUtils.e("" + info.getIs_down());
            ToastUtils.show(activity, "由于版权原因，此音频暂不提供下载");
        }
    }

    // 专辑订阅
    private void subscribeAlbum() {

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "user");
        params.addQueryStringParameter("_a", "dosubscribe");
        // The same album id goes out under the key "aid" here, not "alid".
        params.addQueryStringParameter("aid", alid);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));

        sendHttpGet("http://api.kidsapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        boolean cancel = job.getBoolean("cancel");
                        String msg = job.getString("msg");
                        logger("订阅", job.toString());
                        // The server's "cancel" flag is true when the request unsubscribed; the
                        // local subscription table mirrors that by inserting or deleting the
                        // album.
                        albumInfo.setIs_subscribe(!cancel);
                        if (!cancel) {//订阅
                            MyDb.insertSubInfo(albumInfo, TimeUtils.getCurrentTimeInString(), 0);
                        } else {
                            MyDb.deleteSubInfo(String.valueOf(albumInfo.getId()));
                        }

                        // The icon is chosen from the updated albumInfo, so it always matches the
                        // state just stored.
                        img_subscribe.setImageResource(albumInfo.isIs_subscribe() ? R.drawable.album_sub :
                                R.drawable.album_click_sub);
                        ToastUtils.show(activity, msg);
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
                error.printStackTrace();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_detail_playall:
                // "Play all" opens the player at the first story's id and does nothing for an
                // empty list.
                if (storyList.size() > 0) {
                    LogicUtil.gotoPlayerActivity(activity, storyList.get(0).getId() + "");
                }
                break;
            case R.id.txt_spread:
                isSpread = !isSpread;
                if (isSpread) {
                    txt_spread.setText(R.string.txt_spread_up);
                    Drawable rightUp = getResources().getDrawable(R.drawable.album_spread_up);
                    // setCompoundDrawables uses the drawable's existing bounds, so setBounds with
                    // the intrinsic minimum size is needed for the arrow to appear.
                    rightUp.setBounds(0, 0, rightUp.getMinimumWidth(), rightUp.getMinimumHeight());
                    txt_spread.setCompoundDrawables(null, null, rightUp, null);
                    txt_album_detail.setVisibility(View.VISIBLE);
                } else {
                    txt_spread.setText(R.string.txt_spread);
                    Drawable rightUp = getResources().getDrawable(R.drawable.album_spread);
                    rightUp.setBounds(0, 0, rightUp.getMinimumWidth(), rightUp.getMinimumHeight());
                    txt_spread.setCompoundDrawables(null, null, rightUp, null);
                    txt_album_detail.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Confirmation before unsubscribing: only the left button calls subscribeAlbum, which asks the
     * server to toggle the subscription; the right one just closes the dialog.
     */
    private void MaterialDialogTwoBtns() {
        final MaterialDialog dialog = new MaterialDialog(activity);

        BaseAnimatorSet mBasIn = new BounceTopEnter();
        BaseAnimatorSet mBasOut = new ZoomOutExit();

        dialog.isTitleShow(true)
                .btnNum(2)
                .title("温馨提示")
                .content("您确定要取消订阅吗？要三思啊")
                .btnText("确定取消", "暂不取消")
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        subscribeAlbum();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem goes through the list's own adapter, which accounts for the header; the header
        // row yields null and is ignored.
        StoryInfo minfo = (StoryInfo) parent.getAdapter().getItem(position);
        if (minfo == null) {
            return;
        }

        // Stories the user may listen to open the player with their id.
        if (minfo.isIs_allow_listen()) {
            StoryInfo info = (StoryInfo) parent.getAdapter().getItem(position);
            LogicUtil.gotoPlayerActivity(activity, String.valueOf(info.getId()));
        } else {
            if (albumInfo != null) {
                String youzan_url = albumInfo.getYouzan_url();
                int special_album = albumInfo.getSpecial_album();
                albumInfo.getLesson_id();
                // For a locked story, only special_album 1 leads to purchase: an empty youzan_url
                // opens the pay screen with total, otherwise the URL opens in the web view. Other
                // values do nothing.
                if (1 == special_album) {
                    if (TextUtils.isEmpty(youzan_url)) {
                        LogicUtil.gotoPay(activity, albumInfo, total);
                    } else {
                        LogicUtil.gotoPubWebviewActivity(activity, youzan_url + "", null);
                    }
                }
            }
        }
    }

    /**
     * 播放条的点击回调
     */
    class MyClickCallback implements CommonPlayView.ClickCallback {
        @Override
        public void play() {
            PurchasedAlbumActivity.this.play(true);
        }

        @Override
        public void next() {
            PurchasedAlbumActivity.this.next(0);
        }

        @Override
        public void gotoPlayerActivity() {
            PurchasedAlbumActivity.this.gotoPlayerActivity();
        }
    }
}
