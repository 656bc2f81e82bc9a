/*
 * Builds the main discover screen. It loads a list of home modules through HomePresenter and shows
 * them in CommonListHelper's list behind a fixed header entry, and it sets up side content: a
 * floating image, an ad-style popup dialog, a phone-binding prompt and a coupon popup. onAttach
 * stores the host as a BaseActivity, and every network callback then uses it for toasts and
 * navigation. onCreateView binds views, builds the helpers and registers with EventBus before
 * onViewCreated starts the requests. The popup requests are chained: getPopupData calls showPopup,
 * which shows the ad dialog when the server list is non-empty and Constants.isActiveShow2 allows
 * it; otherwise getDiscount fetches a coupon for showDiscount.
 */
package cn.alrano.m.fragment.main;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.CompilationsActivity;
import cn.alrano.m.activity.FristBingPhoneActivity;
import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.activity.MyExchangeActivity;
import cn.alrano.m.adlibrary.AdManager;
import cn.alrano.m.adlibrary.bean.AdInfo;
import cn.alrano.m.dialog.ReplyDialog;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.ShowAnim;
import cn.alrano.m.model.ActiveInfo;
import cn.alrano.m.model.AllowedCouponBean;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.FirstPageBean;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.model.HomeDailySiftEntity;
import cn.alrano.m.model.HomeLocation;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.model.PopupInfo;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.v41.XhhDiscoverFloatWindowModel;
import cn.alrano.m.v50.AudioPlayControl;
import cn.alrano.m.viewhelper.CommonListHelper;
import cn.alrano.m.viewhelper.TitleHomeHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.google.gson.JsonObject;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFindFragment extends BaseFragment {

    private LiveItemInfo job = null;
    private UMShareAPI mShareAPI = null;
    /**
     * Set in onAttach by casting the host, so the host activity must implement ShowAnim or
     * attaching throws ClassCastException.
     */
    private ShowAnim mCallback;
    /**
     * Host cast to BaseActivity in onAttach; later code also casts it to MainActivity, so in
     * practice the host must be a MainActivity.
     */
    private BaseActivity activity;
    private String identity_type = "1";
    /**
     * Receives the popup target content when a type 5 popup is tapped without a login token; this
     * class only writes it.
     */
    private String target_code = "";
    private String wechat_openid, nick_name, head_image;
    private String identifier;

    public TitleHomeHelper titleHomeHelper;
    public CommonListHelper commonListHelper;
    /**
     * ButterKnife fields are filled by bind in onCreateView and released by unbind in
     * onDestroyView, so they are usable only between those calls.
     */
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    private ActiveInfo activeInfo;
    private FirstPagerModuleBean firstPagerModuleBean = new FirstPagerModuleBean();
    private List<FirstPageBean> firstPageBeans = new ArrayList<>();
    private PopupInfo popupInfo;
    private int page = 1;
    Unbinder unbinder;
    /**
     * Floating entry image; it becomes visible only after didGetFloatWindowData parses a non-null
     * model.
     */
    @BindView(R.id.xhh_hp_course)
    ImageView xhh_hp_course;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is cast twice here: to ShowAnim for callbacks and to BaseActivity for the play
        // bar helpers.
        if (getActivity() != null) {
            mCallback = (ShowAnim) getActivity();
            activity = (BaseActivity) getActivity();
            // The play bar is shown only when a story is loaded and the network is connected;
            // isVis on the activity mirrors that choice.
            if (activity.playBarHelper != null) {
                if (MyApplication.storyInfo == null) {
                    activity.playBarHelper.showPlayView(false);
                } else {
                    if (NetUtils.isConnected(MyApplication.getInstance())) {
                        activity.playBarHelper.showPlayView(true);
                        activity.isVis = true;
                    } else {
                        activity.playBarHelper.showPlayView(false);
                        activity.isVis = false;
                    }

                }
            }

        } else {
            // With no current host, this falls back to the activity stored by an earlier attach to
            // hide the play bar.
            if (activity != null && activity.playTabHelper != null) {
                activity.playBarHelper.showPlayView(false);
            }
        }

        page = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the attributes on the layout's root element that depend
        // on a parent are not applied; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_newfind, null);
        // Binding must come before init and onViewCreated, because both touch the bound views
        // (flRefresh, xhh_hp_course).
        unbinder = ButterKnife.bind(this, view);
        init(view);
        // Registration happens after init so that update_new_find finds commonListHelper already
        // built; onDestroy undoes it.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; update_new_find events stop arriving after
        // this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The status bar height becomes the cover margin on MainActivity; the cast fails for any
        // other host type.
        int stateBar = DensityUtil.getStatHight(getContext());
        ((MainActivity) activity).setCoverMargin(stateBar);
        // Tapping the refresh area reloads the module list the same way pull-to-refresh does.
        flRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true);
            }
        });
        // The loading indicator shown here is dismissed in getData's result callback.
        showLoading();
        getData(true);
        // The global flag is cleared before the request, so later views skip the phone-binding
        // check for as long as the flag stays false.
        if (MyApplication.IsOnce) {
            MyApplication.IsOnce = false;
            getBindPhone();
        }
        // The popup request and the float-window request are sent independently; their callbacks
        // can arrive in either order.
        getPopupData();
        getFloatWindowData();
        AudioPlayControl.getControl().prepare(getContext());
    }

    /**
     * Read by the image's click listener when it is tapped, so a newer fetch changes where a tap
     * leads.
     */
    private XhhDiscoverFloatWindowModel floatWindowModel;
    /**
     * Kept in a field so the image-click callback can dismiss the dialog that this manager
     * created.
     */
    private AdManager adManager;

    /**
     * Reads the "popup" key of the response as a float-window model; a null parse returns early
     * and leaves the image as the layout defines it.
     */
    private void didGetFloatWindowData(JSONObject jsonObject) {
        String p = jsonObject.getString("popup");
        floatWindowModel = JSON.parseObject(p, XhhDiscoverFloatWindowModel.class);

        if (floatWindowModel == null)
            return;

        xhh_hp_course.setVisibility(View.VISIBLE);
        // Style "2" loads the content as an animated GIF; every other style loads it as a plain
        // image.
        if (floatWindowModel.getStyle().equals("2")) {
            Glide.with(getContext()).asGif().load(floatWindowModel.getStyle_content()).into(xhh_hp_course);
        } else {
            Glide.with(getContext()).load(floatWindowModel.getStyle_content()).into(xhh_hp_course);
        }
        // A tap turns the model's target type and content into a RedirectEntity and lets GoUtils
        // pick the destination, then hides the image half a second later.
        xhh_hp_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("", "");

                RedirectEntity redirectEntity = new RedirectEntity();
                redirectEntity.setType(floatWindowModel.getTarget_type());
                redirectEntity.setTarget_content(floatWindowModel.getTarget_content());

                GoUtils.skipByRedirectType(activity, redirectEntity);

                Handler handler = new Handler(Looper.getMainLooper());
                // 延时在UI线程隐藏浮窗
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xhh_hp_course.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });

        Log.d("", "");
    }


    private void init(View view) {
        // Both helpers wrap the inflated view; commonListHelper owns the RecyclerView, its adapter
        // and the backing list that getData fills.
        titleHomeHelper = new TitleHomeHelper(view);
        commonListHelper = new CommonListHelper(this, view);

        // Pull-to-refresh runs the same full reload as the first load.
        commonListHelper.setRefreshListener(new CommonListHelper.MyRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // The title starts in white style and switches as the list scrolls.
        titleHomeHelper.setWhiteStyle((MainActivity) activity);
        commonListHelper.setScrollListener(new CommonListHelper.MyScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Dark style applies while the first visible position is 0 or 1 (the header or the
                // first module), and white style applies beyond that. The bannerShow flag makes
                // each style apply only when the state changes. For example, scrolling from
                // position 1 to 2 flips the flag to false and applies white once; further
                // scrolling does nothing.
                if (commonListHelper.gridLayoutManager.findFirstVisibleItemPosition() <= 1) {
                    if (!titleHomeHelper.isBannerShow()) {
                        titleHomeHelper.setBannerShow(true);
                        titleHomeHelper.setDarkStyle((MainActivity) activity);
                    }
                } else {
                    if (titleHomeHelper.isBannerShow()) {
                        titleHomeHelper.setBannerShow(false);
                        titleHomeHelper.setWhiteStyle((MainActivity) activity);
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so the play bar state is reapplied when returning to
        // this screen.
        updateUI();
    }

    public void updateUI() {
        // Marks this page as the current one in global state, and sets play bar visibility from
        // the global IsClose flag.
        MyApplication.Isfristpage = true;
        if (activity != null && activity.playBarHelper != null) {
            activity.playBarHelper.showPlayView(MyApplication.IsClose);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; bound views must not be used after this.
        unbinder.unbind();
    }

    public void setPullRefh() {
        // Drives a programmatic refresh: it jumps to the top, resets the refresh header to state
        // 0, simulates a 250-unit drag and a release, then reloads the list.
        commonListHelper.gridLayoutManager.scrollToPositionWithOffset(0, 1);
        commonListHelper.recyclerView.getRefreshView().setState(0);
        commonListHelper.recyclerView.getRefreshView().onMove(250);
        commonListHelper.recyclerView.getRefreshView().releaseAction();
        getData(false);
    }

    private void getBindPhone() {
        // Asks the server which trigger popup to show for location "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "triggerpopup");
        map.put("_a", "getPopupByType");
        map.put("location", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<cn.alrano.m.model.MyHttpInfo>() {
            @Override
            public void onSuccess(final cn.alrano.m.model.MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    JSONObject jsonObject = JSONObject.parseObject(respInfo.getData());
                    boolean is_show = jsonObject.getBoolean("is_show");
                    boolean is_close = jsonObject.getBoolean("is_close");
                    String type = jsonObject.getString("type");
                    // Type "3" shows a ReplyDialog, and type "1" opens the phone-binding activity
                    // with is_close passed under "isColse". Each opens only when is_show is true,
                    // and other types are ignored.
                    if ("3".equals(type)) {
                        if (is_show) {
                            ReplyDialog dialog = new ReplyDialog(getContext(), R.style.dialog2);
                            dialog.show();
                        }
                    } else if ("1".equals(type)) {
                        if (is_show) {
                            Intent intent = new Intent(getActivity(), FristBingPhoneActivity.class);
                            intent.putExtra("isColse", is_close);
                            intent.putExtra("isFrist", true);
                            startActivity(intent);
                        }
                    }

                } else {
                    // A false status or a failure dismisses the host's loading view and shows the
                    // server message; a failure message that is empty is not shown.
                    activity.dismissLoading();
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }


    public void getData(boolean isOne) {
        // Loads in two steps: first the layout locations for "1", then the module data for those
        // locations, starting at index 0. The list is rebuilt only in the inner callback.
        HomePresenter.getHomeLocation(this, "1", new HomePresenter.HomeLocationCallback() {
            @Override
            public void onResult(List<HomeLocation> locationList) {
                HomePresenter.getHomeData(NewFindFragment.this, locationList, 0, new HomePresenter.CommonListCallback() {
                    @Override
                    public void onResult(List<CommonViewEntity> newList) {
                        // Loading and the refresh spinner end before the list is replaced, so an
                        // empty result still stops both.
                        NewFindFragment.this.dismissLoading();
                        commonListHelper.recyclerView.refreshComplete();
                        // The list is cleared and a header entity is always placed at index 0
                        // before the modules. With 5 modules the list holds 6 entries, which is
                        // why the scroll check treats position 1 as still at the top.
                        commonListHelper.list.clear();

                        CommonViewEntity header = new CommonViewEntity();
                        header.setViewType(0x1111);
                        commonListHelper.list.add(header);

                        if (commonListHelper != null) {
                            if (commonListHelper.list != null && newList != null)
                                commonListHelper.list.addAll(newList);
                            commonListHelper.adapter.notifyDataSetChanged();
                        }

                        if (newList != null) {
                            // Only the first entity of view type 6 is handed to the play tab
                            // helper as daily-sift data; the loop stops there.
                            for (CommonViewEntity commonViewEntity : newList) {
                                if (commonViewEntity.getViewType() == 6 && activity.playTabHelper != null) {
                                    activity.playTabHelper.setDailySiftData((HomeDailySiftEntity) commonViewEntity);
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    private void getFloatWindowData() {
        // Requests the floating-image config; an empty data string means no floating image, and a
        // false status shows the server message.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "discover");
        map.put("_a", "getUnderPopup");
        sendRetrofitPost(map, new MyHttpRequestCallBack<cn.alrano.m.model.MyHttpInfo>() {
            @Override
            public void onSuccess(final cn.alrano.m.model.MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {//获取浮窗
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        didGetFloatWindowData(jsonObject);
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
            }
        });
    }

    private void getPopupData() {
        // Requests the ad popup list. A non-empty "popup" array goes to showPopup; an empty or
        // missing array falls back to the coupon popup. An empty data string shows neither.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "discover");
        map.put("_a", "getPopupV3");
        sendRetrofitPost(map, new MyHttpRequestCallBack<cn.alrano.m.model.MyHttpInfo>() {
            @Override
            public void onSuccess(final cn.alrano.m.model.MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        if (jsonObject != null) {
                            List<PopupInfo> obj = JSON.parseArray(jsonObject.getString("popup"), PopupInfo.class);
                            if (obj != null && obj.size() > 0) {
                                showPopup(obj);
                            } else {
                                getDiscount();
                            }
                        }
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
            }
        });
    }

    /**
     * Triggered by EventBus posts tagged "update_new_find"; it redraws the existing rows without
     * refetching.
     */
    @Subscriber(tag = "update_new_find")
    public void update_new_find(String sonId) {
        XLog.d("update_new_find ");
        if (commonListHelper != null)
            commonListHelper.adapter.notifyDataSetChanged();
    }

    private void showPopup(final List<PopupInfo> popupInfos) {
        // Whether to show is decided from the first popup's start time, end time and md5; the rest
        // of the list only supplies images.
        boolean show = Constants.isActiveShow2(popupInfos.get(0).getStart_time(), popupInfos.get(0).getEnd_time(), activity, popupInfos.get(0).getMd5());//判断活动是否显示
        if (show) {
            // When the popup is shown, the current time in seconds is stored under
            // "activeMd5Time1" in the "boya" preferences.
            SpUtils.put(activity, "activeMd5Time1", "" + TimeUtils.getCurrentSecondsInLong(), "boya");//记录当前时间
            List<AdInfo> adInfoList = new ArrayList<>();
            // Each PopupInfo becomes one AdInfo: the image comes from style_content, the ad id
            // from target_content, and the type from target_type.
            for (PopupInfo popupInfo : popupInfos) {
                AdInfo adInfo = new AdInfo();
                adInfo.setActivityImg(popupInfo.getStyle_content());
                adInfo.setAdId(popupInfo.getTarget_content());
                adInfo.setActivityImgId(popupInfo.getId());
                adInfo.setType(popupInfo.getTarget_type());
                adInfoList.add(adInfo);
            }
            adManager = new AdManager(activity, adInfoList);
            // Closing the dialog and tapping an image both store the first popup's md5 under
            // "popupMd5".
            adManager.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.put(activity, "popupMd5", popupInfos.get(0).getMd5(), "boya");//记录点击
                }
            });
            adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
                @Override
                public void onImageClick(View view, AdInfo advInfo) {
                    adManager.dismissAdDialog();
                    SpUtils.put(activity, "popupMd5", popupInfos.get(0).getMd5(), "boya");//记录点击
                    String content = advInfo.getAdId();
                    // Dispatches on the target type, with target content as the id or URL. Types 1
                    // and 4 both open the album screen, with "1" and "2" respectively. Type 3
                    // needs a network connection. Types not listed only count the click.
                    switch (advInfo.getType()) {
                        case 1:
                            GoUtils.gotoAlbumActivity(activity, "", String.valueOf(content), "1");
                            break;
                        case 2:
                            GoUtils.gotoPlayerActivity(activity, String.valueOf(content), false, false);
                            break;
                        case 3:
                            if (NetUtils.isConnected(MyApplication.getInstance())) {
                                // Content containing "storyapp.example" opens in the open-web
                                // activity; any other URL opens in the public webview.
                                if (content.contains("storyapp.example")) {
                                    GoUtils.gotoOpenWebActivity(activity, "" + content, 0);
                                } else {
                                    GoUtils.gotoPubWebviewActivity(activity, "" + content, null);
                                }
                            } else {
                                ToastUtils.show(activity, "网络暂时不可用，请检查你的网络设置");
                            }
                            break;
                        case 4:
                            GoUtils.gotoAlbumActivity(activity, "", String.valueOf(content), "2");
                            break;
                        case 5:
                            // Type 5 acts only when no login token is stored: it stores the target
                            // and starts login with request code 20100. A logged-in tap does
                            // nothing here beyond the click count.
                            if (TextUtils.isEmpty((String) SpUtils.get(activity, "token", "", "token"))) {
                                ToastUtils.show(activity, "登录后才能兑换");
                                target_code = content;
                                GoUtils.GoLoginActivityForResult(activity, Constants.FROM_SIMPLE_LOGIN, 20100);
                            }
                            break;
                        case 7:
                            GoUtils.gotoFullVideoActivity(activity, content);
                            break;
                        case 8:
                            Intent intent = new Intent(activity, CompilationsActivity.class);
                            intent.putExtra("id", "" + content);
                            activity.startActivity(intent);
                            break;
                        case 9:
                            GoUtils.GoVideoActivity(activity, content);
                            break;
                        default:
                            break;
                    }
                    // The click is reported for every type, including the ones that navigate
                    // nowhere.
                    countData("" + advInfo.getActivityImgId());

                }
            }).setBounciness(20.0).setSpeed(4.0).showAdDialog(-11);

        } else {
            // The coupon popup is requested only when the ad popup is not shown.
            getDiscount();
        }

    }

    private void getDiscount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "showLastestCoupon");
        // Calls Retrofit directly rather than sendRetrofitPost; a failure, an empty body or a
        // false status ends silently without a popup.
        Retrofithttp.getRetrofit(getActivity())
                .create(ResponseService.class)
                .publicPostCall(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                            cn.alrano.m.model.MyHttpInfo body = JSON.parseObject(response.body().toString(), cn.alrano.m.model.MyHttpInfo.class);
                            if (body.getStatus()) {
                                // The data field is parsed as a single coupon entry and handed
                                // straight to showDiscount.
                                AllowedCouponBean.ListsBean listsBean = JSON.parseObject(body.getData(), AllowedCouponBean.ListsBean.class);
                                showDiscount(listsBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }

    /**
     * Full-screen coupon popup. Any exception raised here is dropped. If it is thrown before
     * showAtLocation, no popup appears.
     */
    private void showDiscount(AllowedCouponBean.ListsBean listsBean) {
        try {
            LayoutInflater inflater = (LayoutInflater) MyApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_discount, null);
            TextView tv_price = view.findViewById(R.id.price);
            TextView tv_condition = view.findViewById(R.id.condition);
            TextView tv_type = view.findViewById(R.id.type);
            TextView tv_time = view.findViewById(R.id.time);
            TextView tv_close = view.findViewById(R.id.close);
            final LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
            TextView tv_gotolook = view.findViewById(R.id.gotolook);
            FrameLayout flBg = view.findViewById(R.id.fl_bg);
            LinearLayout ll_fl = view.findViewById(R.id.ll_dis);
            AnimationSet animationSet = new AnimationSet(true);
            // A full-screen popup, so its background area can catch taps outside the coupon card.
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Slides the coupon card up by 40% of its own height over 270 ms; fillAfter keeps it
            // at the raised position.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f
                    , Animation.RELATIVE_TO_SELF, 0.0f
                    , Animation.RELATIVE_TO_SELF, 0f
                    , Animation.RELATIVE_TO_SELF, -0.4f);
            translateAnimation.setDuration(270);
            animationSet.setFillAfter(true);
            animationSet.addAnimation(translateAnimation);
            ll_fl.startAnimation(animationSet);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The Lottie animation starts only after the slide ends, and it hides itself
                    // when it finishes.
                    animation_view.playAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animation_view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animation_view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            tv_condition.setText(listsBean.getCondition());
            tv_type.setText(listsBean.getRange());
            tv_time.setText("有效期" + listsBean.getStart_time() + "-" + listsBean.getEnd_time());
            // The currency sign gets style2 and the amount gets style3. For money 10 the text is
            // "¥10", with style2 on [0,1) and style3 on [1,3).
            SpannableString spannableString = new SpannableString("¥" + listsBean.getMoney());
            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style2), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style3), 1, (listsBean.getMoney() + "").length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price.setText(spannableString, TextView.BufferType.SPANNABLE);
            // Both the close text and the background dismiss the popup.
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            flBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            try {
                tv_gotolook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the exchange screen with isPay false and "0" for gid and money,
                        // then closes the popup.
                        Intent intent = new Intent(getActivity(), MyExchangeActivity.class);
                        intent.putExtra("isPay", false);
                        intent.putExtra("gid", "0");
                        intent.putExtra("money", "0");
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Shown over the whole window, anchored at the decor view's top-left corner.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception e) {
        }


    }

    private void countData(String id) {
        // Reports a tapped ad popup image by id; the response content is not used.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "discover");
        map.put("_a", "click_popup");
        map.put("id", id);
        sendRetrofitPost(map, new MyHttpRequestCallBack<cn.alrano.m.model.MyHttpInfo>() {
            @Override
            public void onSuccess(final cn.alrano.m.model.MyHttpInfo respInfo) {
                // Both outcomes only dismiss the loading indicator; the result does not change the
                // UI.
                dismissLoading();
                LogUtils.e("demo统计");
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
            }
        });
    }
}
