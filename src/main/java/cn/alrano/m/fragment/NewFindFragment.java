/*
 * Loads the discover/index payload, shows its "header" entries in an auto-scrolling banner above a
 * ListView of its "body" sections, and layers promotional UI over that screen. getData parses the
 * response, caches the raw JSON in MyDb, and calls setData; when the request fails it rebuilds the
 * same view from that cache. setData binds the banner and the list, then starts three follow-up
 * requests: a timed popup dialog, an inline image ad strip, and an expoint check that can lead to
 * a card dialog. Taps on the popup or the ad route by target type to album, player, web, live-item
 * or coupon flows. Coupon and card actions need a stored token; without one they start
 * RegistActivity with request code 20100 or 20105 and resume in onActivityResult, while a
 * PlayerService broadcast marks the list row of the playing story as selected.
 */
package cn.alrano.m.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.FuKaDialog;
import cn.alrano.m.activity.PurchaseActivity;
import cn.alrano.m.activity.RegistActivity;
import cn.alrano.m.adapter.ImagePagerAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.ActiveInfo;
import cn.alrano.m.model.BannerbtnInfo;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.FukaApiInfo;
import cn.alrano.m.model.FukaInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PopupInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.service.PlayerService;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;
import cn.alrano.m.views.AutoScrollViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import cn.alrano.m.adlibrary.AdManager;
import cn.alrano.m.adlibrary.bean.AdInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.simple.eventbus.EventBus;

/**
 * 今日列表界面
 */
public class NewFindFragment extends BaseFragment implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the dialog built by the latest showActive or showPopup call. Each call replaces it,
     * and regist's callbacks dismiss whichever dialog is current at that moment.
     */
    private AdManager adManager;

    /**
     * 当前展示的活动
     */
    private PopupInfo adPopInfo;
    /**
     * onRefresh waits 2000 ms and then calls getData(false). Both getData callbacks end by
     * clearing the spinner. onPageScrollStateChanged turns this view off while the banner is being
     * dragged.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    private ListView today_explv;//主要内容界面
    private NewFindAdapter todayAdapter;
    private LinearLayout dots_ll;//图片轮播Dots

    /**
     * Kept across onCreateView calls. The view is inflated once; later calls detach it from its
     * old parent and return it again, so init and the first getData run once per fragment
     * instance.
     */
    private View view;//View
    /**
     * Set to true when the inline ad strip is closed or tapped.
     */
    private boolean isCloseAd = false;//是否关闭广告
    private LinearLayout ll_live_ad;
    private ImageView img_live_ad, img_live_ad_close;
    /**
     * Set to true when getUnderPopup returns a popup whose style_content is empty, in which case
     * the inline ad strip is left hidden.
     */
    private boolean noAdver = false;

    private List<StoryInfo> todayList = new ArrayList<>();//Home列表

    /**
     * Lives inside bannerView, not in the fragment layout. init sets its height to one third of
     * the screen width.
     */
    private AutoScrollViewPager viewPager;//Home轮播图
    ImagePagerAdapter pagerAdapter;//Home轮播图

    /**
     * Banner entries parsed from the "header" key. The field is null until the first successful
     * load or cache read, and setDots and onPageSelected size their dots from it.
     */
    List<FocusInfo> focusList;//Focus数据
    /**
     * Body sections. A refresh (isload false) replaces them and a load-more appends to them;
     * todayAdapter flattens them into rows.
     */
    JSONArray jsonArray = new JSONArray();//本地COPY数据
    /**
     * Parsed from "bannerBtn" on a live response unless the raw string is exactly "[]", in which
     * case the previous list is kept.
     */
    List<BannerbtnInfo> bannerbtnInfos = new ArrayList<>();//Banner按钮数据

    /**
     * Added as the list's header view once, when todayAdapter is first created in setData.
     */
    private View bannerView;//今日的轮播图
    /**
     * Passed to LogicUtil.gotoLiveActivity as the caller tag when a live item is opened.
     */
    public static final String LIVE = "recommentFragment_live";
    /**
     * Last LiveItemInfo parsed by getBannerInfo or getBannerInfo2. It is overwritten by each
     * response and read right away to choose the screen to open.
     */
    private LiveItemInfo job = null;

    /** 活动相关 */

    ActiveInfo activeInfo;//活动

    /**
     * 活动弹出框
     */
    private PopupInfo popupInfo;

    // 统一登录SDK
    private UMShareAPI mShareAPI = null;
    /**
     * The inner profile callback copies nickname and headimgurl, and then calls regist, only while
     * this holds "1".
     */
    private String identity_type = "1";
    /**
     * identifier, nick_name, head_image and wechat_openid are filled across the two UMAuthListener
     * callbacks and then sent as body parameters by regist.
     */
    private String identifier;
    private String nick_name;
    private String head_image;
    private String wechat_openid;
    /**
     * Coupon id saved when the user must log in first. onActivityResult passes it to checkCode
     * once request 20100 returns RESULT_OK.
     */
    private String target_code = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view may still be attached to the previous container.
        // Removing it first avoids adding a child that already has a parent, which the framework
        // rejects.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.new_find_layout, null);
            init();
            getData(false);
        }
        return view;
    }

    /**
     * 启动页当前展示的活动
     */
    final void showActive(String start_time, String end_time, String info) {
        // Constants.isShow decides from the start and end times, activeInfo's suspend time and the
        // context. activeInfo must be non-null here; getData calls this only after parsing a
        // non-empty "activity" value. A one-image AdManager dialog is shown, and tapping the image
        // starts the WEIXIN login chain through wxLogin.
        boolean isShow = Constants.isShow(start_time, end_time, activeInfo.getSuspend_time(), activity);
        if (isShow) {
            List<AdInfo> infoList = new ArrayList<>();
            AdInfo adInfo = new AdInfo();
            adInfo.setActivityImg(info);
            infoList.add(adInfo);
            // Replaces any earlier dialog reference. regist later dismisses this one after the
            // login request finishes.
            adManager = new AdManager(activity, infoList);
            adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
                @Override
                public void onImageClick(View view, AdInfo advInfo) {
                    wxLogin();
                }
            }).setBounciness(20).setSpeed(4).showAdDialog(-11);
        }
    }

    /**
     * The dialog popup, unlike the two-argument overload below, is gated by a time window and by
     * popupInfo's md5 through Constants.isPopupShow. Closing it or tapping its image stores that
     * md5 under "popupMd5" in the "boya" preferences. popupInfo must already be set; getPopupData
     * assigns it just before calling.
     */
    private void showPopup(String start_time, String end_time, String content, final int target_type, final String target_content) {
        boolean isShow = Constants.isPopupShow(start_time, end_time, activity, popupInfo.getMd5());
        if (isShow) {
            List<AdInfo> infoList = new ArrayList<>();
            AdInfo adInfo = new AdInfo();
            adInfo.setActivityImg(content);
            infoList.add(adInfo);
            adManager = new AdManager(activity, infoList);
            adManager.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing without a tap still records the md5, the same key that the image tap
                    // writes.
                    SpUtils.put(activity, "popupMd5", popupInfo.getMd5(), "boya");
                }
            });
            adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
                @Override
                public void onImageClick(View view, AdInfo advInfo) {
                    // The dialog is dismissed and the md5 recorded before routing, so this happens
                    // even for target types the switch does not handle.
                    adManager.dismissAdDialog();
                    SpUtils.put(activity, "popupMd5", popupInfo.getMd5(), "boya");
                    // Target types map as follows: 1 opens an album, 2 the player, 3 a web page, 4
                    // fetches a live item by channel id, 5 exchanges a coupon, and 7 opens a
                    // full-screen video. Any other value only dismisses the dialog and reports the
                    // click.
                    switch (target_type) {
                        case 1:
                            LogicUtil.gotoAlbumActivity(activity, String.valueOf(target_content));

                            break;
                        case 2:
                            LogicUtil.gotoPlayerActivity(activity, String.valueOf(target_content));

                            break;
                        case 3:
                            LogicUtil.gotoPubWebviewActivity(activity, "" + target_content, null);

                            break;
                        case 4:
                            getBannerInfo2(target_content);
                            break;

                        case 5:
                            // Without a stored token the coupon id is parked in target_code and
                            // login starts with request 20100. onActivityResult then retries
                            // checkCode with the parked id.
                            String token = (String) SpUtils.get(activity, "token", "", "token");
                            if (TextUtils.isEmpty(token)) {
                                ToastUtils.show(activity, "登录后才能兑换");
                                target_code = target_content;
                                Intent intent = new Intent(activity, RegistActivity.class);
                                intent.putExtra("from", Constants.FROM_SIMPLE_LOGIN);
                                startActivityForResult(intent, 20100);
                            } else {
                                checkCode(target_content);
                            }
                            break;
                        case 7:
                            // Reads the target from popupInfo itself. getPopupData passes that
                            // same value in as target_content, so both sources agree.
                            LogicUtil.gotoFullVideoActivity(activity, popupInfo.getTarget_content());
                            break;
                    }
                    // Runs after every tap, including the types that started a login or fetched a
                    // live item.
                    countData();
                }
            }).setBounciness(20).setSpeed(4).showAdDialog(-11);
        }
    }

    /**
     * Reports a popup click to discover/click_popup using popupInfo's id. A successful response is
     * only logged; a failure prints its stack trace.
     */
    private void countData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "click_popup");
        params.addQueryStringParameter("id", popupInfo.getId() + "");
        // NetUtils.getPostPublicParameter supplies the shared parameters that every request in
        // this class adds after its own keys.
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        List<NameValuePair> list_params = params.getQueryStringParams();
        LogUtils.e("params," + list_params);
        sendHttpGet("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                LogUtils.e("xujian统计");
            }

            @Override
            public void onFailure(Exception error, String msg) {
                error.printStackTrace();
            }
        });

    }

    /**
     * First step of the login chain: doOauthVerify calls umAuthListener.onComplete, which calls
     * getPlatformInfo, whose completion calls regist. UMShareAPI is fetched fresh for the current
     * activity on each call.
     */
    private void wxLogin() {
        mShareAPI = UMShareAPI.get(activity);
        mShareAPI.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * On authorization, unionid becomes identifier and openid is kept for the body. The profile
     * request then supplies nickname and avatar before registration.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            identifier = data.get("unionid").toString();
            wechat_openid = data.get("openid").toString();
            mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // Profile fields are copied and registration sent only for identity type "1".
                    // For any other type the chain stops here without dismissing the loading
                    // indicator.
                    if ("1".equals(identity_type)) {
                        nick_name = data.get("nickname").toString();
                        head_image = data.get("headimgurl").toString();
                        regist();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // Profile errors and cancels only dismiss the loading indicator; unlike the
                    // outer listener, they show no toast.
                    Util.dismissLoading();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    Util.dismissLoading();
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Util.dismissLoading();
            Toast.makeText(activity, "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Util.dismissLoading();
            Toast.makeText(activity, "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * POSTs to oauth/register_user_mobile. The stored token goes in the query string only when it
     * is non-empty; the identity fields go in the form body. The fields collected by
     * umAuthListener must be set before this runs.
     */
    private void regist() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "oauth");
        params.addQueryStringParameter("_a", "register_user_mobile");
        String token = (String) SpUtils.get(activity, "token", "", "token");
        if (TextUtils.isEmpty(token)) {
        } else {
            params.addQueryStringParameter("token", token);
        }
        params.addBodyParameter("identity_type", identity_type);
        params.addBodyParameter("identifier", identifier);
        params.addBodyParameter("nick_name", nick_name);
        params.addBodyParameter("head_image", head_image);
        params.addBodyParameter("wechat_openid", wechat_openid);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));

        // The xUtils HttpUtils constructor argument is the connection timeout in milliseconds,
        // here 30 seconds.
        HttpUtils http = new HttpUtils(30000);
        http.send(HttpRequest.HttpMethod.POST, "https://api.storyapp.example/?", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                logger("error code", " error code  " + error.getExceptionCode());
                // An exception code of 0 is treated as no HTTP response, and the server message is
                // replaced with the request_error string resource.
                if (error.getExceptionCode() == 0) {
                    msg = getResources().getString(R.string.request_error);
                }
                logger("msg " + msg);
                ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg);
                // The dialog is closed even on failure, so the user is never left on the ad after
                // a failed login.
                adManager.dismissAdDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                adManager.dismissAdDialog();
                com.alibaba.fastjson.JSONObject job = JSON.parseObject(responseInfo.result);
                // A response with no "status" key is treated as a failed login and the raw result
                // is logged.
                if (!job.containsKey("status")) {
                    logger("arg0.result " + responseInfo.result);
                    ToastUtils.show(activity, "登录失败");
                    return;
                }
                boolean state = job.getBooleanValue("status");
                String data = job.getString("data");
                String msg = job.getString("msg");
                if (state) {
                    if (!TextUtils.isEmpty(data)) {
                        User user = JSON.parseObject(data, User.class);
                        LogUtils.e("Chien" + user.toString());
                        SpUtils.put(activity, "token", user.getToken(), "token");
                        // The "register" flag is "0" when mobile is null or at most one character
                        // long, and "1" otherwise. For example, "" or "0" gives "0", and an
                        // eleven-digit number gives "1".
                        if (user.getMobile() == null || user.getMobile().length() <= 1) {
                            SpUtils.put(activity, "register", "0", "user");
                        } else {
                            SpUtils.put(activity, "register", "1", "user");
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
                        // Other screens subscribed to the "user" tag receive the new User. The
                        // activity page then opens with the fresh token appended after "&code=".
                        EventBus.getDefault().post(user, "user");
                        LogicUtil.gotoPubWebviewActivity3(activity, activeInfo.getUrl() + "&code=" + user.getToken(), activeInfo);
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

            }
        });
    }


    /*
     * 初始化数据
     */
    private void init() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        // The receiver listens for PlayerService.ACTION_UPDATE to highlight the playing story.
        // onDestroy unregisters it.
        filter.addAction(PlayerService.ACTION_UPDATE);
        activity.registerReceiver(broadcastReceiver, filter);

        today_explv = (ListView) view.findViewById(R.id.page_list);
        ll_live_ad = (LinearLayout) view.findViewById(R.id.ll_live_ad);
        img_live_ad = (ImageView) view.findViewById(R.id.img_live_ad);
        img_live_ad_close = (ImageView) view.findViewById(R.id.img_live_ad_close);
        swipeRefreshLayout = ((SwipeRefreshLayout) view.findViewById(R.id.swip));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
        // The banner layout is inflated without a parent so that it can later be given to the list
        // as a header view.
        bannerView = LayoutInflater.from(activity).inflate(R.layout.today_banner_layout, null);
        viewPager = (AutoScrollViewPager) bannerView.findViewById(R.id.today_banner_pager);
        DisplayMetrics ds = getResources().getDisplayMetrics();
        int w = ds.widthPixels;
        // Integer arithmetic: on a 1080-pixel-wide screen the banner is 360 pixels tall, and 1000
        // gives 333.
        int h = w * 1 / 3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h);
        viewPager.setLayoutParams(lp);
        dots_ll = (LinearLayout) bannerView.findViewById(R.id.today_banner_dot_ll);
        // focusList is still null at this point. setData supplies the real list through setList
        // before the pager is shown. The fragment is passed as well, so the adapter can call back
        // into public methods such as getBannerInfo.
        pagerAdapter = new ImagePagerAdapter(activity, focusList, this);
    }

    /*
     * 获取数据
     */
    private void getData(final boolean isload) {
        // Requests discover/index. isload true appends the body sections, false replaces them. The
        // response data holds the keys header, body, bannerBtn and activity.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "index");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        List<NameValuePair> list_params = params.getQueryStringParams();
        LogUtils.e("params," + list_params);
        sendHttpGetNoLoading("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        // The whole data string is kept for the cache, not just the body, so that
                        // onFailure can rebuild header, buttons and body from it.
                        final String tempJson = respInfo.getData();
                        com.alibaba.fastjson.JSONObject job = JSON.parseObject(respInfo.getData());
                        JSONArray tempJsonArray = JSON.parseArray(job.getString("body"));
                        if (job != null) {
                            if (!("[]".equals(job.getString("bannerBtn")))) {
                                bannerbtnInfos = JSON.parseArray(job.getString("bannerBtn"), BannerbtnInfo.class);
                            }
                            if (focusList != null) {
                                focusList.clear();
                            } else {
                                focusList = new ArrayList<>();
                            }

                            // The clear above empties the previous list object, which pagerAdapter
                            // still holds until setData calls setList; the field then points to a
                            // fresh parse of "header".
                            focusList = JSON.parseArray(job.getString("header"), FocusInfo.class);
                            String acstr = job.getString("activity");
                            //活动
                            if (!TextUtils.isEmpty(acstr))
                                activeInfo = JSON.parseObject(job.getString("activity"), ActiveInfo.class);
                            // Appending keeps existing sections and skips the cache. A replace
                            // clears the array in place, so todayAdapter is fed from the same
                            // JSONArray object each time.
                            if (isload) {
                                jsonArray.addAll(tempJsonArray);
                                logger("上拉 " + jsonArray.size() + "   " + jsonArray.toString());
                            } else {
                                if (jsonArray != null) {
                                    jsonArray.clear();
                                }
                                jsonArray.addAll(tempJsonArray);
                                // The cache write runs on an AsyncTask so the database work stays
                                // off the main thread. A failed write is logged and does not
                                // affect the displayed data.
                                new AsyncTask<Void, Void, Void>() {

                                    @Override
                                    protected Void doInBackground(Void... params) {
                                        try {
                                            MyDb.insertOrUpdate("todayNewFindCache", tempJson, null);
                                        } catch (Exception e) {
                                            logger("todayNewFindCache ", " " + e.toString());
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                }.execute();

                            }
                            // Binding happens before the activity dialog, so the list and banner
                            // are in place underneath it.
                            setData();

                            LogUtils.e("chien:begin acstr" + acstr);
                            // With an activity present, pagerAdapter gets the ActiveInfo and the
                            // activity dialog may show. Without one, lastUpdateTime in the "boya"
                            // preferences is reset to 0.
                            if (!TextUtils.isEmpty(acstr)) {
                                pagerAdapter.activeInfo = activeInfo;
                                //首页 启动广告
                                showActive(activeInfo.getBegin_time(), activeInfo.getEnd_time(), activeInfo.getPopup_img());
                            } else {
                                SpUtils.put(activity, "lastUpdateTime", 0l, "boya");
                            }
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());

                }
                // Reached on both the true and the false status branch, so the spinner never stays
                // on after a response.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // On network failure the cached discover data, if any, is re-parsed and bound
                // through setData. Reading or parsing errors are caught and logged. The cached
                // "activity" key is not read here, so no activity dialog appears offline.
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                try {

                    String todaycache = MyDb.select("todayNewFindCache");
                    LogUtils.e("todayNewFindCache " + (todaycache == null ? "缓存为空" : todaycache.toString()));
                    if (!TextUtils.isEmpty(todaycache)) {
                        logger("取缓存 Today");
                        com.alibaba.fastjson.JSONObject job = JSON.parseObject(todaycache);
                        JSONArray tempJsonArray = JSON.parseArray(job.getString("body"));
                        jsonArray.clear();
                        jsonArray.addAll(tempJsonArray);
                        if (focusList != null) {
                            focusList.clear();
                        } else {
                            focusList = new ArrayList<>();
                        }
                        // In the cache path "bannerBtn" is parsed with no "[]" check, so the
                        // buttons are replaced by whatever the cache holds.
                        bannerbtnInfos = JSON.parseArray(job.getString("bannerBtn"), BannerbtnInfo.class);
                        focusList = JSON.parseArray(job.getString("header"), FocusInfo.class);
                        setData();
                    }
                } catch (Exception e) {
                    logger("todayNewFindCache ", " 缓存出问题了 " + e.toString());
                    e.printStackTrace();
                }
                error.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /*
     * 设置数据
     */
    protected void setData() {
        ((BaseActivity) activity).dismissLoading();
        // Needs focusList and jsonArray to be filled first, and assumes the host activity is a
        // BaseActivity. The pager's adapter, listener and 4500 ms auto-scroll interval are applied
        // again on every call, and the dots are reset to the first page.
        pagerAdapter.setList(focusList);
        pagerAdapter.setInfiniteLoop(true);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setInterval(4500);
        pagerAdapter.setList(focusList);
        viewPager.startAutoScroll();
        setDots(0);
        // Falls back to a lookup in the activity's views when the field was not set by init.
        if (today_explv == null) {
            today_explv = (ListView) activity.findViewById(R.id.page_list);
        }
        // The adapter and the banner header are created once. The header is added before
        // setAdapter, which older Android ListView versions require.
        if (todayAdapter == null) {
            LogUtils.e("chienTodayAdapter:" + focusList.size());
            todayAdapter = new NewFindAdapter(today_explv);
            today_explv.addHeaderView(bannerView);
            today_explv.setAdapter(todayAdapter);
        }
        todayAdapter.setData(jsonArray);
        todayAdapter.notifyDataSetChanged();
        // Each bind, including each pull-to-refresh, starts these three requests again, so popups
        // are re-evaluated after a refresh.
        getPopupData();
        getAdPopupData();
        getCommonAPIData();
    }

    /**
     * POSTs expoint/checkExpoint. The data is a JSON array of strings stored in
     * Constants.APIPOSITIONS. When SameRequestUtil.checkApiPosition("AppInit") approves,
     * getApiContent runs with type "5" and id "0".
     */
    private void getCommonAPIData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "expoint");
        params.addQueryStringParameter("_a", "checkExpoint");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPostNoLoading("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("chienFuka:" + respInfo.getData());
                        if (!TextUtils.isEmpty(respInfo.getData())) {
                            LogUtils.e("chienFuka:" + respInfo.getData());
                            Constants.APIPOSITIONS = JSON.parseArray(respInfo.getData(), String.class);
                            LogUtils.e("chienFuka:" + respInfo.getData());
                            if (SameRequestUtil.checkApiPosition("AppInit")) {
                                getApiContent("5", "0");
                            }
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
            }
        });
    }

    /**
     * Only the first FukaApiInfo in the returned list is examined, and getFukaData runs only when
     * its api string exactly equals "_c=active&_a=getFucard". An empty or unparsable list returns
     * early.
     */
    public void getApiContent(String type, String id) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "expoint");
        params.addQueryStringParameter("_a", "getExpoint");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPostNoLoading("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    LogUtils.e("chienFuka:" + respInfo.getData());
                    List<FukaApiInfo> fukaApiInfos = JSON.parseArray(respInfo.getData(), FukaApiInfo.class);
                    if (fukaApiInfos == null || fukaApiInfos.isEmpty()) {
                        return;
                    }
                    LogUtils.e("chienFuka:" + fukaApiInfos.get(0).getApi());
                    if ("_c=active&_a=getFucard".equals(fukaApiInfos.get(0).getApi())) {
                        LogUtils.e("chienFuka:" + fukaApiInfos.get(0).getApi());
                        getFukaData(fukaApiInfos.get(0));
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
            }
        });
    }

    private FukaInfo fukaInfo;

    /**
     * Requests the card for the AppInit expoint, using the typeId of the entry passed in as aid
     * and "0" as oid. The parsed result is kept in fukaInfo, which bindFuka and onActivityResult
     * read later.
     */
    private void getFukaData(FukaApiInfo fukaApiInfo) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "active");
        params.addQueryStringParameter("_a", "getFucard");
        params.addQueryStringParameter("expoint", "AppInit");
        params.addQueryStringParameter("aid", fukaApiInfo.getTypeId());
        params.addQueryStringParameter("oid", "0");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPostNoLoading("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        fukaInfo = JSON.parseObject(respInfo.getData(), FukaInfo.class);
                        showFukaInfo(fukaInfo);
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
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

    /**
     * When an audio URL is present it plays while the dialog shows. prepareAsync avoids blocking
     * the UI, the prepared callback starts playback, and the completion callback releases the
     * player. If setDataSource throws IOException the player is released at once, and the dialog
     * is still shown.
     */
    private void showFukaInfo(final FukaInfo fukaInfo) {

        if (!TextUtils.isEmpty(fukaInfo.getAudioUrl())) {
            Uri uri = Uri.parse(fukaInfo.getAudioUrl());
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(activity, uri);
                mp.setAudioStreamType(
                        AudioManager.STREAM_MUSIC);
                mp.prepareAsync();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer player) {
                        player.start();
                    }
                });
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (IOException e) {
                mp.release();
                e.printStackTrace();
            }
        }
        LogUtils.e("chienFuka:" + fukaInfo.getTitle());
        FuKaDialog.Builder builder = new FuKaDialog.Builder(activity);
        // Without a token the button starts login with request 20105, and onActivityResult then
        // binds the card. With a token it opens the card's activity page.
        builder.setData(fukaInfo, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String token = (String) SpUtils.get(activity, "token", "", "token");
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.show(activity, "请先登录");
                    Intent intent = new Intent(activity, RegistActivity.class);
                    intent.putExtra("from", Constants.FROM_SIMPLE_LOGIN);
                    startActivityForResult(intent, 20105);
                } else {
                    LogicUtil.gotoPubWebviewActivity(activity, fukaInfo.getActPage(), "");
                }
            }
        });
        FuKaDialog fuKaDialog = builder.create();
        fuKaDialog.show();

    }

    /**
     * POSTs discover/getUnderPopup. The "popup" object goes to adPopInfo; an empty style_content
     * sets noAdver, otherwise the inline strip is shown. This path applies no time-window or md5
     * check.
     */
    private void getAdPopupData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "getUnderPopup");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPostNoLoading("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        com.alibaba.fastjson.JSONObject job = JSON.parseObject(respInfo.getData());
                        if (job != null) {
                            adPopInfo = JSON.parseObject(job.getString("popup"), PopupInfo.class);
                            if (null != adPopInfo) {
                                LogUtils.e("chien:begin  begin" + adPopInfo.getStart_time()
                                        + "," + TimeUtils.getCurrentTimeInLong()
                                        + "," + adPopInfo.getEnd_time());
                                if (TextUtils.isEmpty(adPopInfo.getStyle_content())) {
                                    noAdver = true;
                                } else {
                                    showPopup(adPopInfo.getStyle_content(), adPopInfo.getTarget_content());
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());

                }

            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
            }
        });
    }

    /**
     * The two-argument overload drives the inline strip, not a dialog. style_content is the image
     * URL loaded through ImageLoader. Closing or tapping hides the strip. Taps route with the same
     * type mapping as the popup dialog, but read the type from adPopInfo and send no click report.
     */
    private void showPopup(String style_content, final String target_content) {
        ll_live_ad.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(style_content,
                img_live_ad, MyApplication.todayItemOption);
        img_live_ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_live_ad.setVisibility(View.GONE);
                isCloseAd = true;
            }
        });

        img_live_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_live_ad.setVisibility(View.GONE);
                isCloseAd = true;
                switch (adPopInfo.getTarget_type()) {
                    case 1:

                        LogicUtil.gotoAlbumActivity(activity, String.valueOf(target_content));

                        break;
                    case 2:

                        LogicUtil.gotoPlayerActivity(activity, String.valueOf(target_content));

                        break;
                    case 3:

                        LogicUtil.gotoPubWebviewActivity(activity, "" + target_content, null);

                        break;
                    case 4:
                        getBannerInfo2(target_content);
                        break;
                    // Same login-then-exchange flow as the dialog: request 20100 with the id
                    // parked in target_code.
                    case 5:
                        String token = (String) SpUtils.get(activity, "token", "", "token");
                        if (TextUtils.isEmpty(token)) {
                            ToastUtils.show(activity, "登录后才能兑换");
                            target_code = target_content;
                            Intent intent = new Intent(activity, RegistActivity.class);
                            intent.putExtra("from", Constants.FROM_SIMPLE_LOGIN);
                            startActivityForResult(intent, 20100);
                        } else {
                            checkCode(target_content);
                        }
                        break;
                    case 7:

                        LogicUtil.gotoFullVideoActivity(activity, adPopInfo.getTarget_content());
                        break;
                }
            }
        });
    }

    /**
     * 活动弹框
     */
    private void getPopupData() {
        // GETs discover/getPopup. A non-null "popup" object is stored in popupInfo before
        // showPopup runs, because showPopup and its listeners read popupInfo directly.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "getPopup");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        List<NameValuePair> list_params = params.getQueryStringParams();
        LogUtils.e("params," + list_params);
        sendHttpGetNoLoading("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        com.alibaba.fastjson.JSONObject job = JSON.parseObject(respInfo.getData());
                        if (job != null) {
                            popupInfo = JSON.parseObject(job.getString("popup"), PopupInfo.class);
                            if (null != popupInfo) {
                                LogUtils.e("chien:begin  begin" + popupInfo.getStart_time()
                                        + "," + TimeUtils.getCurrentTimeInLong()
                                        + "," + popupInfo.getEnd_time());
                                showPopup(popupInfo.getStart_time(), popupInfo.getEnd_time(),
                                        popupInfo.getStyle_content(), popupInfo.getTarget_type(), popupInfo.getTarget_content());
                            }
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
            }
        });
    }


    /*
     * 设置轮播图dots
     */
    private void setDots(int pos) {
        // Rebuilds one 30x30 dot per banner entry: white at pos, black elsewhere. With focusList
        // null nothing changes, so any earlier dots remain.
        if (focusList != null) {
            dots_ll.removeAllViews();
            for (int i = 0; i < focusList.size(); i++) {
                ImageView iv = new ImageView(activity);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(30, 30);
                iv.setLayoutParams(params);
                if (i == pos) {
                    iv.setImageResource(R.drawable.dot_white);
                } else {
                    iv.setImageResource(R.drawable.dot_black);
                }

                iv.setPadding(3, 10, 3, 10);
                dots_ll.addView(iv);
            }
        }
    }

    /**
     * ViewPager state 1 is dragging and 0 is idle. Pull-to-refresh is disabled while the banner is
     * dragged so a horizontal swipe is not taken as a refresh, and enabled again once the pager
     * settles.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 1) {
            swipeRefreshLayout.setEnabled(false);
        } else if (state == 0) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // The adapter loops without end, so page positions can exceed the entry count and are
        // folded back by modulo; with 3 banners, page 7 lights dot 1. The dot-count check makes
        // sure the indexed children exist.
        if (dots_ll.getChildCount() == focusList.size()) {
            pos = pos % focusList.size();
            if (pos < 0) {
                pos = 0;
            }
            for (int i = 0; i < focusList.size(); i++) {

                if (i == pos) {
                    ((ImageView) dots_ll.getChildAt(i)).setImageResource(R.drawable.dot_white);
                } else {

                    ((ImageView) dots_ll.getChildAt(i)).setImageResource(R.drawable.dot_black);
                }
            }
        }
    }


    /**
     * GETs today/liveItem for a numeric channel id. A live_client_select of "2" opens the item in
     * a web page, and any other value opens the live screen. getBannerInfo2 does the same for a
     * string id.
     */
    public void getBannerInfo(int i) {

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", "liveItem");
        params.addQueryStringParameter("lesson_channel_id", i + "");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    logger("Chien", "进入了");
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        job = JSON.parseObject(respInfo.getData(), LiveItemInfo.class);
                        logger("Chien", job.getTitle());
                        if (job.getLive_client_select().equals("2")) {
                            LogicUtil.gotoPubWebviewActivity1(activity, null, job);
                        } else {
                            LogicUtil.gotoLiveActivity(activity, LIVE, null, null, job);
                        }

                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
                logger("Chien", msg);

            }
        });
    }

    /**
     * Reports a click to discover/click_haoke with the given id. The user sees something only when
     * the status is false or the request fails.
     */
    public void uploadClick(int i) {

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "click_haoke");
        params.addQueryStringParameter("id", i + "");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (!respInfo.getStatus()) {
                    ToastUtils.show(activity, respInfo.getMsg());

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();

            }
        });
    }

    /**
     * Reports a banner-button click with its id as a string, without a loading indicator. Only
     * failures are shown.
     */
    public void uploadBannerbtnClick(String i) {

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "clickBannerBtn");
        params.addQueryStringParameter("id", i);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPostNoLoading("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (!respInfo.getStatus()) {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
            }
        });
    }

    /**
     * Binds the card code from fukaInfo to the now logged-in user, so fukaInfo must be non-null;
     * onActivityResult checks this before calling. Success and a false status are only logged.
     */
    public void bindFuka() {

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "active");
        params.addQueryStringParameter("_a", "bindFucard");
        params.addQueryStringParameter("code", fukaInfo.getFucardCode());
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPost("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    LogUtils.e("chienCode");
                } else {
                    LogUtils.e("chien" + respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
                logger("Chien", msg);
            }
        });
    }

    /**
     * Validates coupon couponId through coupon/checkLibao and calls useCode when valid. On a false
     * status with a message, err_code is read from the data object, where a missing or null object
     * counts as 0. Values 70004 and 70012 open PurchaseActivity after the toast; any other value
     * only shows the toast.
     */
    public void checkCode(final String i) {

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "coupon");
        params.addQueryStringParameter("_a", "checkLibao");
        params.addQueryStringParameter("couponId", i);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPost("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    LogUtils.e("chienCode" + i);
                    useCode(i);
                } else {
                    LogUtils.e("chien" + respInfo.getMsg());
                    if (TextUtils.isEmpty(respInfo.getMsg())) {
                        ToastUtils.show(activity, activity.getResources().getString(R.string.request_failed));
                    } else {
                        com.alibaba.fastjson.JSONObject job = JSON.parseObject(respInfo.getData());
                        if (job == null) {
                            job = new com.alibaba.fastjson.JSONObject();
                        }
                        Integer err_code = job.getInteger("err_code");
                        String msg = job.getString("msg");
                        LogUtils.e("chienCode" + i + "," + err_code);
                        ToastUtils.show(activity, respInfo.getMsg());
                        switch (err_code == null ? 0 : err_code) {
                            case 70004:
                                startActivity(new Intent(activity, PurchaseActivity.class));
                                break;
                            case 70012:
                                startActivity(new Intent(activity, PurchaseActivity.class));
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
                logger("Chien", msg);
            }
        });
    }

    /**
     * Redeems the coupon through coupon/autoUserLibao and opens PurchaseActivity on success. On
     * failure the server message is shown, or the request_failed string when the message is empty.
     */
    public void useCode(final String i) {

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "coupon");
        params.addQueryStringParameter("_a", "autoUserLibao");
        params.addQueryStringParameter("couponId", i);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPostNoLoading("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    LogUtils.e("chienCode" + i);
                    startActivity(new Intent(activity, PurchaseActivity.class));
                } else {
                    LogUtils.e("chienCode" + i + "," + respInfo.getMsg());
                    if (TextUtils.isEmpty(respInfo.getMsg())) {
                        ToastUtils.show(activity, activity.getResources().getString(R.string.request_failed));
                    } else {
                        com.alibaba.fastjson.JSONObject job = JSON.parseObject(respInfo.getData());
                        if (job == null) {
                            job = new com.alibaba.fastjson.JSONObject();
                        }
                        Integer err_code = job.getInteger("err_code");
                        String msg = job.getString("msg");
                        ToastUtils.show(activity, respInfo.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
                logger("Chien", msg);
            }
        });
    }

    /**
     * String-id twin of getBannerInfo. The popup and ad type 4 targets call it with their
     * target_content as the channel id.
     */
    public void getBannerInfo2(String i) {


        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", "liveItem");
        params.addQueryStringParameter("lesson_channel_id", i);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    logger("Chien", "进入了");
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        job = JSON.parseObject(respInfo.getData(), LiveItemInfo.class);
                        logger("Chien", job.getTitle());
                        if (job.getLive_client_select().equals("2")) {
                            LogicUtil.gotoPubWebviewActivity1(activity, null, job);
                        } else {
                            LogicUtil.gotoLiveActivity(activity, LIVE, null, null, job);
                        }

                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
                logger("Chien", msg);

            }
        });
    }

    /**
     * Request 20100 resumes a coupon exchange with target_code, and any non-OK result shows a
     * failure toast. Request 20105 binds the saved card only on RESULT_OK with fukaInfo present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20100) {
            if (resultCode == Activity.RESULT_OK) {
                //登录成功后，执行兑换动作
                checkCode(target_code);
            } else {
                ToastUtils.show(activity, "未登录，卡券兑换失败");
            }
        } else if (requestCode == 20105) {
            LogUtils.e("chienBind");
            if (resultCode == Activity.RESULT_OK) {
                if (fukaInfo != null) {
                    bindFuka();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the thread that calls onRefresh, the UI thread, so getData
        // starts there 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getData(false);
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when init never ran. The exception is caught and printed.
        try {
            activity.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body sections of discover/index as one list: a row with each section's title, then a row
     * per item (read as a StoryInfo); a tap on an item opens its album.
     */
    class NewFindAdapter extends android.widget.BaseAdapter implements android.widget.AdapterView.OnItemClickListener {
        /**
         * The ListView this adapter feeds. The constructor sets the adapter as its click listener,
         * and the PlayerService receiver walks its children.
         */
        final ListView list_player;
        /**
         * Story rows only, in display order. The broadcast's newFindPos indexes into this list.
         */
        final List<StoryInfo> storyInfos = new ArrayList<>();
        /**
         * Mixed rows: a String for each section title and a StoryInfo for each item.
         */
        private final List<Object> rows = new ArrayList<>();

        NewFindAdapter(ListView list_player) {
            this.list_player = list_player;
            list_player.setOnItemClickListener(this);
        }

        /**
         * Flattens the sections. For example, [{title A, data [x, y]}, {title B}] gives rows A, x,
         * y, B and storyInfos x, y. A section whose "data" array is missing adds only its title.
         * Both lists are cleared first, so each call fully replaces the contents.
         */
        void setData(JSONArray sections) {
            rows.clear();
            storyInfos.clear();
            for (int i = 0; i < sections.size(); i++) {
                rows.add(sections.getJSONObject(i).getString("title"));
                JSONArray items = sections.getJSONObject(i).getJSONArray("data");
                for (int j = 0; items != null && j < items.size(); j++) {
                    StoryInfo info = new StoryInfo();
                    info.fillThis(items.getJSONObject(j));
                    storyInfos.add(info);
                    rows.add(info);
                }
            }
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for every position. A StoryInfo row shows its title and a
            // section row shows its title string.
            android.widget.TextView text = new android.widget.TextView(activity);
            Object row = rows.get(position);
            text.setText(row instanceof StoryInfo ? ((StoryInfo) row).getTitle() : (String) row);
            text.setPadding(30, 24, 30, 24);
            return text;
        }

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // Uses the ListView's position lookup so the banner header offset is included. The
            // header row yields no StoryInfo, so tapping it does nothing here.
            Object row = parent.getItemAtPosition(position);
            if (row instanceof StoryInfo) {
                LogicUtil.gotoAlbumActivity(activity, String.valueOf(((StoryInfo) row).getAlbum_id()));
            }
        }
    }

    /**
     * Highlights the row of the story PlayerService reports. An extra of -1 for either value, or
     * an index past storyInfos, clears all selection; otherwise each visible row is compared by
     * identity with storyInfos.get(newFindPos).
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (PlayerService.ACTION_UPDATE.equals(action)) {
                int newFindPos = intent.getIntExtra("newFindPos", -1);
                int size = intent.getIntExtra("size", -1);
                if (null != todayAdapter && null != todayAdapter.list_player) {
                    // Loops up to the adapter count, but getChildAt indexes visible children only,
                    // so indexes past the last visible row return null and are skipped.
                    for (int i = 0; i < todayAdapter.list_player.getCount(); i++) {
                        if ((newFindPos == -1) || (size == -1) || newFindPos >= todayAdapter.storyInfos.size()) {
                            if (null != todayAdapter.list_player.getChildAt(i)) {
                                todayAdapter.list_player.getChildAt(i).setSelected(false);
                            }
                        } else {
                            if (null != todayAdapter.list_player.getChildAt(i)) {
                                // The child index is turned into an adapter position by adding the
                                // first visible position: with the first visible at 3, child 2 is
                                // position 5. The header-wrapping adapter counts the banner, so
                                // this matches the positions the list itself uses.
                                if (todayAdapter.list_player.getAdapter().getItem(todayAdapter.list_player.getFirstVisiblePosition() + i) == todayAdapter.storyInfos.get(newFindPos)) {
                                    todayAdapter.list_player.getChildAt(i).setSelected(true);
                                } else {
                                    todayAdapter.list_player.getChildAt(i).setSelected(false);
                                }
                            }
                        }

                    }
                }

            }

        }
    };

}
