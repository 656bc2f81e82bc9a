/*
 * Shows one homework item with its comments and reviews in a RecyclerView, and handles praise,
 * sharing, leaving a reply and paging in more messages. onCreate runs init, which reads the intent
 * extras, looks up views and attaches the paging scroll listener, and then getMyData, whose
 * response builds the adapter through setData, setAdapter and initZan. The scroll listener and
 * getMessageMore share page, loading, bottom and is_end so that only one page request is pending
 * at a time. A separate chain of wxLogin, the auth listener, regist and getShareData authorizes
 * through WeChat, stores the returned user in preferences and opens a share dialog.
 */
package cn.alrano.m.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.HomeWorkCommentAdapter;
import cn.alrano.m.adapter.LessonContentInfo;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.HomeCommentInfo;
import cn.alrano.m.model.HomeWorkInfo;
import cn.alrano.m.model.ItemMessageInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;
import cn.alrano.m.views.AutoScrollViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class HomeWorkCommentActivity extends BaseShareActivity implements View.OnClickListener {
    private ListView today_explv;
    private LinearLayout llayout_comment;
    private RelativeLayout rl_zan;
    private ImageView tv_zan;
    private TextView tv_zan_num;

    private LinearLayout ll_to_share;


    private LinearLayout llayout_item_bottom;

    private LinearLayout llayout_comment_header;
    private LinearLayout dots_ll;
    private AutoScrollViewPager viewPager;
    private String image = "https://pic2.zhimg.com/f1ef44999_xl.jpg";
    private String price;
    private String title, describe, recommend;

    private TextView txt_to_sub;
    private ImageView img_tozan;
    private TextView txt_tozan;


    private LinearLayout llayout_to_zan;

    private List<LessonContentInfo> contentList = new ArrayList<>();

    private LinearLayout llayout_close;
    private List<TextView> txt_play = new ArrayList<>();

    private List<ItemMessageInfo> messageInfos = new ArrayList<>();
    private List<FocusInfo> focusList;

    private int mCurrentPosition = 0;


    private JSONArray jsonArray = new JSONArray();
    JSONObject job;

    private RecyclerView recycler_view;

    /**
     * Homework id read from the "zuoyeId" extra and sent by getMyData, by the reply screen launch
     * and as the share work id; it stays empty when the extra is absent.
     */
    private String zuoyeId = "";
    /**
     * Reading id sent by both getMessageMore and getShareData.
     */
    private String read_id = "";
    private String tempJson = "";
    /**
     * Server end-of-list flag. Only "0" lets the scroll listener fetch another page. Each
     * successful getMessageMore response replaces it, and each new adapter receives its current
     * value.
     */
    private String is_end = "1";
    private String tempMessageJson = "";

    private String shareData = "";
    /**
     * True while a page request is pending and also after the end of the list was reached; while
     * it is set the scroll listener requests nothing.
     */
    private boolean loading = false;
    /**
     * Set when a page arrives while the last item was visible, and cleared by the scroll listener
     * once the last item leaves view; while it is set, reaching the end fetches nothing.
     */
    private boolean bottom = false;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Number of the last requested message page, starting at 1. It is raised before a request,
     * lowered again when the request fails, and overwritten by the page number the server returns.
     */
    private int page = 1;
    private StoryInfo audio = null;
    private int commentHeaderHeight;

    private boolean isShare = false;
    private String youzan_url = "";
    private UMShareAPI mShareAPI = null;
    /**
     * WeChat login values: umAuthListener fills them and regist sends them. The profile step
     * registers only while identity_type is "1".
     */
    private String identity_type = "1", identifier, nick_name, wechat_openid, head_image;
    private AlbumInfo albumInfo = null;
    private JSONObject shareString;

    private SimpleCustomPop mQuickCustomPopup;
    private TipCustomPop mTipPopup;
    private String share;
    private String cur_user_is_up;
    /**
     * Inputs to setZan and checkZan, where "1" in cur_user_is_up marks the current user as having
     * praised.
     */
    private String up_count;

    /**
     * init must run before getMyData, because it sets the layout, reads zuoyeId and looks up the
     * RecyclerView that the getMyData response fills.
     */
    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        init();
        getMyData();
    }


    /**
     * Views are looked up, the scroll listener attached and the stored WeChat authorization
     * deleted only when the intent carries both "zuoyeId" and "isShare"; if either extra is
     * missing, the same toast is shown.
     */
    public void init() {

        setContentView(R.layout.home_work_detail);
        if (getIntent().hasExtra("zuoyeId")) {
            zuoyeId = getIntent().getStringExtra("zuoyeId");
            logger("Tobin专辑", zuoyeId);
            if (getIntent().hasExtra("isShare")) {
                isShare = getIntent().getBooleanExtra("isShare", false);
                logger("Tobin专辑", zuoyeId);
                ButterKnife.bind(this);
                initHeader();
                getview();
                recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Runs on every scroll. The test totalItemCount < lastVisibleItem + 2 passes
                    // only when the last adapter item is visible: with 20 items and last visible
                    // position 19, 20 < 21 passes, but position 18 gives 20 < 20 and does not.
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        totalItemCount = layoutManager.getItemCount();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                        // Clearing bottom once the user scrolls away from the last item lets
                        // paging fire again the next time the end is reached.
                        if (lastVisibleItem != totalItemCount - 1) {
                            bottom = false;
                        }

                        if (!bottom && !loading && totalItemCount < lastVisibleItem + 2) {
                            // A page is requested only when is_end is "0"; any other value,
                            // including the initial "1", is handed to the adapter and no request
                            // is made.
                            if ("0".equals(is_end)) {
                                page++;
                                getMessageMore();
                            } else {
                                multipleItemAdapter.setIsEnd(is_end);
                            }
                            // Set in both branches. A successful getMessageMore with data or a
                            // failed one clears it, so while it stays set no further page is
                            // requested.
                            loading = true;
                        }
                    }
                });
                // Deletes any stored WeChat authorization, so a later wxLogin authorizes again.
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);

            } else {
                ToastUtils.show(activity, "缺少作业id");
            }
        } else {
            ToastUtils.show(activity, "缺少作业id");
        }
    }

    /**
     * Requests the page held in page for read_id. The scroll listener raises page and sets loading
     * before the response arrives; the callbacks then either adopt the server's page and is_end or
     * take the increment back.
     */
    private void getMessageMore() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "album");
        params.put("_a", "get_read_msg_list");
        params.put("read_id", read_id);
        params.put("page", String.valueOf(page));
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject json = JSON.parseObject(respInfo.getData());
                        List<ItemMessageInfo> ims = JSON.parseArray(json.getString("message_list"), ItemMessageInfo.class);
                        is_end = json.getString("is_end");
                        // The server's page number replaces the local one, so the next scroll
                        // counts on from the page that was actually returned.
                        page = json.getInteger("page");
                        // Uses the positions the scroll listener saved when it made the request:
                        // if the last item was visible then, bottom is set and stays set until the
                        // user scrolls away from the end.
                        if (!bottom && lastVisibleItem == totalItemCount - 1) {
                            bottom = true;
                        }
                        // Messages accumulate across pages in messageInfos before the adapter is
                        // redrawn.
                        messageInfos.addAll(ims);
                        LogUtils.e("bottom:" + bottom + "," + lastVisibleItem + "," + (totalItemCount - 1) + "," + loading + "," + ims.size() + "," + messageInfos.size());
                        LogUtils.e("more:" + messageInfos.size() + "," + ims.size());
                        multipleItemAdapter.notifyDataSetChanged();
                        // Cleared here and on a false status or a failure, which also give
                        // the page back. An empty body leaves loading set.
                        loading = false;
                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
                        }
                    }
                } else {
                    page--;
                    loading = false;
                    if (!TextUtils.isEmpty(respInfo.getMsg())) {
                        ToastUtils.show(activity, respInfo.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                page--;
                loading = false;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    private void initHeader() {
        setTitle("评论");
        initGoBack("返回", null);
    }
    /**
     * Looks up the views through the base getView helper and routes their clicks to this
     * activity's onClick. In share mode the bottom action bar is hidden and the subscribe text is
     * shown in its place.
     */
    private void getview() {



        llayout_comment = getView(R.id.llayout_comment);


        rl_zan = getView(R.id.rl_zan);
        tv_zan = getView(R.id.tv_zan);
        tv_zan_num = getView(R.id.tv_zan_num);
        ll_to_share = getView(R.id.ll_to_share);


        llayout_item_bottom = (LinearLayout) getView(R.id.llayout_item_bottom);
        txt_to_sub = getView(R.id.txt_to_sub);
        img_tozan = getView(R.id.img_tozan);
        if (isShare) {
            llayout_item_bottom.setVisibility(View.GONE);
            txt_to_sub.setVisibility(View.VISIBLE);
        }
        today_explv = getView(R.id.page_list);
        recycler_view = getView(R.id.recycler_view);

        txt_to_sub.setOnClickListener(this);

        llayout_comment.setOnClickListener(this);

        rl_zan.setOnClickListener(this);
        ll_to_share.setOnClickListener(this);
    }

    /**
     * Filled by each getMyData response and read by initZan, setAdapter, onClick and
     * setLLayoutZan.
     */
    private HomeWorkInfo zuoye;
    private List<HomeCommentInfo> homeCommentInfos;
    private List<HomeCommentInfo> dianPingCommentInfos;

    /**
     * Loads the homework, its comment list and its review list in one request. It runs from
     * onCreate and again when the reply screen returns RESULT_OK, and each successful load
     * rebuilds the adapter. Both callbacks dismiss the loading indicator before doing anything
     * else.
     */
    public void getMyData() {
        activity.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "zuoye");
        params.put("_a", "getInfo");
        params.put("zuoyeId", zuoyeId);
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject datajsonobject = JSON.parseObject(respInfo.getData());
                        // All three values are parsed from the same data object before setData
                        // runs, because the adapter is built from all of them.
                        zuoye = JSON.parseObject(datajsonobject.getString("zuoye"), HomeWorkInfo.class);
                        homeCommentInfos = JSON.parseArray(datajsonobject.getString("comment"), HomeCommentInfo.class);
                        dianPingCommentInfos = JSON.parseArray(datajsonobject.getString("dianping"), HomeCommentInfo.class);
                        LogUtils.e("Tobin" + zuoye.getCdn().size());
                        setData();
                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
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
            }
        });
    }

    /**
     * Runs after each successful getMyData, so every reload replaces the adapter and its layout
     * manager.
     */
    public void setData() {
        setAdapter();
        LogUtils.e("shouye:");

    }

    private HomeWorkCommentAdapter multipleItemAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Updates the praise bar from zuoye first, then builds a new adapter from zuoye, the current
     * is_end and both comment lists, and installs a new LinearLayoutManager.
     */
    private void setAdapter() {
        initZan();
        multipleItemAdapter = new HomeWorkCommentAdapter(this, zuoye,is_end,homeCommentInfos,dianPingCommentInfos);

        LogUtils.e("shouye:");

        recycler_view.setAdapter(multipleItemAdapter);
        linearLayoutManager=new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        LogUtils.e("shouye:");
    }

    /**
     * The count is hidden when it is zero and shown otherwise, and the praised icon is set if the
     * user has praised; neither change is undone here.
     */
    private void initZan() {
        if (zuoye.getPraiseCount() > 0) {
            tv_zan_num.setText(String.valueOf(zuoye.getPraiseCount()));
        } else {
            tv_zan_num.setVisibility(View.GONE);
        }
        if (zuoye.isIsPraise()) {
            tv_zan.setImageResource(R.drawable.img_home_zaned);
        }
    }

    /**
     * Tip popup built on BasePopup. onCreatePopupView inflates popup_tip and binds llayout_iknow,
     * and setUiBeforShow attaches the click handler, which needs that binding to have run.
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
                    // Dismisses whatever popup the activity's mTipPopup field holds, which is this
                    // instance only if the field was set to it.
                    mTipPopup.dismiss();
                }
            });

        }

    }

    /**
     * Word-size picker with three options. Each tap stores "0", "1" or "2" under ItemWordSize in
     * the commonData preferences, highlights that option and passes the value to the adapter as
     * its scale.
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
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // The stored choice is highlighted before the click handlers are attached, so the
            // popup opens showing the current size.
            setDefaultSelected();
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
            // Reads the stored size with "1" as the default; an unknown stored value also selects
            // the middle option.
            String wordSize = (String) SpUtils.get(activity, "ItemWordSize", "1", "commonData");
            switch (wordSize) {
                case "0":
                    mTvItem1.setSelected(true);
                    break;
                case "1":
                    mTvItem2.setSelected(true);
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
         * Redraws every row at the new scale. The adapter exists only after a successful
         * getMyData.
         */
        private void adapterChange(String s) {
            multipleItemAdapter.setScale(s);
            multipleItemAdapter.notifyDataSetChanged();
        }

        /**
         * Selects the first view and clears the other two, so exactly one option is highlighted.
         */
        private void setSelect(TextView tview1, TextView tview2, TextView tview3) {
            tview1.setSelected(true);
            tview2.setSelected(false);
            tview3.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Opens the reply screen for zuoyeId with request code 50210, which onActivityResult
            // checks before reloading.
            case R.id.llayout_comment:
                // 留言
                GoUtils.gotoHomeWorkLeaveWord(activity, zuoyeId, "0", 50210);
                break;
            case R.id.rl_zan:
                // Taps before zuoye has loaded are ignored. The praise state is read from zuoye,
                // which a praise made on this screen also marks.
                if (zuoye == null) {
                    break;
                }
                if (zuoye.isIsPraise()) {
                    ToastUtils.show(activity, "已经赞过啦");
                } else {
                    setLLayoutZan();
                }
                break;
            case R.id.ll_to_share:
                // 去分享
                share(zuoyeId);
                break;
            // getview shows this text in share mode. An empty youzan_url shows a toast instead of
            // opening the page.
            case R.id.txt_to_sub:
                // 订阅
                if (!TextUtils.isEmpty(youzan_url)) {
                    GoUtils.gotoPubWebviewActivity(activity, youzan_url, null);
                } else {
                    ToastUtils.show(activity, "暂不支持购买");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return under request code 50210 reloads the homework, which also
        // rebuilds the list.
        if (requestCode == 50210 && resultCode == Activity.RESULT_OK) {
            getMyData();
        }
    }

    /**
     * Fetches the share description, image, link and title for a work id and passes them to the
     * base class's setShareContent. A null parse result skips sharing without any message, and a
     * false status shows the server message.
     */
    public void share(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "zuoye");
        params.put("_a", "getWorkShareMessage");
        params.put("work_id", id);

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    JSONObject json = JSON.parseObject(respInfo.getData());
                    if (json != null) {
                        String desc = json.getString("desc");
                        String imgUrl = json.getString("imgUrl");
                        String link = json.getString("link");
                        String title = json.getString("title");
                        setShareContent(imgUrl, title, desc, link, null);
                    }
                }else {//获取分享内容失败
                    ToastUtils.show(activity,respInfo.getMsg());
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
     * Hook the base class calls after sharing; this screen does nothing at that point.
     */
    @Override
    public void finishShare() {
    }

    /**
     * Shows the loading indicator that the auth listener's error and cancel callbacks dismiss,
     * then starts WeChat authorization.
     */
    private void wxAuth() {
        Util.showLoading(activity);
        wxLogin();
    }

    private void wxLogin() {
        // The config asking for authorization on user-info requests is applied before authorizing,
        // and the API object is kept in mShareAPI so umAuthListener can request the profile with
        // it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);

        mShareAPI = UMShareAPI.get(activity);
        mShareAPI.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * Two-step WeChat login. onComplete saves the union id and open id, then getPlatformInfo
     * fetches the name and avatar, and its completion calls regist. An error or cancel at either
     * step dismisses the loading indicator.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            identifier = data.get("unionid").toString();
            wechat_openid = data.get("openid").toString();
            mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {

                    // The profile fields are read and regist called only when identity_type is
                    // "1", its initial value.
                    if ("1".equals(identity_type)) {
                        nick_name = map.get("screen_name");
                        head_image = map.get("profile_image_url");
                        regist();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                    Util.dismissLoading();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {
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
     * Registers or logs in with the WeChat identity gathered by umAuthListener, sending the stored
     * token only when it is non-empty. On success the returned user is saved field by field in the
     * user preferences and its token in the token preferences, posted on EventBus, and then
     * getShareData opens the share dialog.
     */
    private void regist() {

        HashMap<String, String> params = new HashMap<>();

        params.put("_c", "oauth");
        params.put("_a", "register_user_mobile");
        String token = (String) SpUtils.get(activity, "token", "", "token");
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        params.put("identity_type", identity_type);
        params.put("identifier", identifier);
        params.put("nick_name", nick_name);
        params.put("head_image", head_image);
        params.put("wechat_openid", wechat_openid);

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // The user is parsed only when the response message is non-empty; a success
                    // with an empty message takes the toast branch instead.
                    if (!TextUtils.isEmpty(respInfo.getMsg())) {
                        User user = JSON.parseObject(respInfo.getData(), User.class);
                        LogUtils.e("Tobin" + user.getUid());
                        SpUtils.put(activity, "token", user.getToken(), "token");
                        // register becomes "1" only when the mobile number has more than one
                        // character, so a null, empty or one-character value counts as "0".
                        if (user.getMobile() != null && user.getMobile().length() > 1) {//手机号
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
                        // Delivered to EventBus subscribers registered under the "user" tag.
                        EventBus.getDefault().post(user, "user");

                        getShareData();
                    } else {
                        ToastUtils.show(activity, respInfo.getMsg());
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
     * Praises the homework itself, which commentId "0" marks. onClick reaches this only when zuoye
     * is loaded and not yet praised.
     */
    public void setLLayoutZan() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "zuoye");
        params.put("_a", "praise");
        params.put("zuoyeId", zuoye.getId());
        params.put("commentId", "0");

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "点赞成功");
                    // initZan may have hidden the count view for zero praises, so it is made
                    // visible again before the new count is set.
                    tv_zan_num.setVisibility(View.VISIBLE);
                    // The displayed count is the loaded count plus one (4 becomes 5). Only zuoye's
                    // praise flag is changed, so a second tap is refused.
                    tv_zan_num.setText(String.valueOf(zuoye.getPraiseCount() + 1));
                    tv_zan.setImageResource(R.drawable.img_home_zaned);
                    zuoye.setIsPraise(true);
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
     * Shows up_count and chooses the praised icon when cur_user_is_up is "1"; any other value,
     * including null, shows the plain icon.
     */
    private void setZan() {
        LogUtils.e("shouye:");
        txt_tozan.setText(up_count);
        if ("1".equals(cur_user_is_up)) {
            img_tozan.setImageResource(R.drawable.img_has_zan);
        } else {
            img_tozan.setImageResource(R.drawable.img_zan);
        }
        LogUtils.e("shouye:");

    }

    /**
     * Returns 2 when cur_user_is_up is "1" and 1 otherwise. The constant is on the left of equals,
     * so a null field gives 1 rather than an exception.
     */
    private int checkZan() {
        String cur_user_is_up1 = "1";
        if (cur_user_is_up1.equals(cur_user_is_up)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Fetches share content for read_id, keeps the raw data in shareData and opens the share
     * dialog. The dialog takes desc, imgUrl, link and title in that order.
     */
    private void getShareData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "album");
        params.put("_a", "getShareMessage");
        params.put("read_id", read_id);

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        shareData = respInfo.getData();
                        JSONObject json = JSON.parseObject(shareData);
                        String desc = json.getString("desc");
                        String imgUrl = json.getString("imgUrl");
                        String link = json.getString("link");
                        String title = json.getString("title");
                        LogUtils.e(desc + "," + imgUrl + "," + link + "," + title);
                        GoUtils.gotoShareDialog(HomeWorkCommentActivity.this, desc, imgUrl, link, title);
                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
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
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * 占位 Drawable，图片加载完成后绘制加载到的图片
     */
    class URLDrawable extends BitmapDrawable {
        /**
         * The loaded image stands in for this placeholder. It is null until LoadFromUriAsyncTask
         * sets it, so draw paints nothing before the load finishes.
         */
        private Drawable mDrawable;

        /**
         * Both arguments are ignored; the drawable starts empty and gets content only through
         * mDrawable.
         */
        public URLDrawable(Resources res, BitmapDrawable bd) {

        }

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }


    /**
     * 异步线程加载图片
     */
    class LoadFromUriAsyncTask extends AsyncTask<Uri, Void, Bitmap> {

        /**
         * Held weakly so a pending load does not keep the TextView alive; onPostExecute returns
         * early once the view has been collected.
         */
        private final WeakReference<TextView> mTextViewRef;
        private final URLDrawable mUrlDrawable;

        public LoadFromUriAsyncTask(TextView textView, URLDrawable urlDrawable) {
            mTextViewRef = new WeakReference<>(textView);
            mUrlDrawable = urlDrawable;
        }

        /**
         * Loads the first URI with Picasso's blocking get, which has to run off the main thread;
         * an IOException yields a null bitmap.
         */
        @Override
        protected Bitmap doInBackground(Uri... params) {
            try {
                return Picasso.with(HomeWorkCommentActivity.this).load(params[0]).get();
            } catch (IOException e) {
                return null;
            }
        }

        /**
         * Runs on the main thread. It wraps the bitmap in the shared placeholder and sets the same
         * text again, so the TextView lays out and redraws with the image.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            TextView t = mTextViewRef.get();
            if (t == null) {
                return;
            }
            mUrlDrawable.mDrawable = new BitmapDrawable(t.getResources(), bitmap);
            t.setText(t.getText());
        }
    }

    /**
     * 实现 Image 的转换
     */
    class PicassoImageGetter implements Html.ImageGetter {

        private final TextView mTextView;

        PicassoImageGetter(TextView textView) {
            mTextView = textView;
        }

        /**
         * Html calls this for each image source. It returns an empty placeholder at once and
         * starts a separate background load for that source, which fills the placeholder later.
         */
        @Override
        public Drawable getDrawable(String source) {
            URLDrawable urlDrawable = new URLDrawable(mTextView.getResources(), null);
            new LoadFromUriAsyncTask(mTextView, urlDrawable).execute(Uri.parse(source));
            return urlDrawable;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
