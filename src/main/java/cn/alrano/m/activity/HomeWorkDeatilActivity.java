/*
 * Shows one homework item, chosen by the zuoyeId extra, with its comments and dianping list in a
 * RecyclerView, and lets the user comment on it, praise it and share it. onCreate runs init, which
 * checks the extras, binds the views and installs a scroll listener; getMyData then fetches the
 * item and builds a new HomeWorkDetailAdapter through setData and setAdapter. Scrolling to the
 * last row calls getMessageMore for the next page, and the shared page, loading, bottom and is_end
 * fields keep this to one request at a time and stop it after an empty page. Comment, praise and
 * share requests each go through sendRetrofitPost with a map keyed by _c and _a, and a posted
 * comment reloads everything through getMyData. A WeChat login chain (wxAuth, umAuthListener,
 * regist) saves the returned user and then opens the share dialog, and nested popups set the text
 * size and show a tip.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import cn.alrano.m.adapter.HomeWorkDetailAdapter;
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
import cn.alrano.m.views.PhotoActivity;
import cn.alrano.m.views.SoftKeyboardStateWatcher;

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

/**
 * activity, sendRetrofitPost, getView, logger, initGoBack and setShareContent are inherited
 * members; none is declared in this class.
 */
public class HomeWorkDeatilActivity extends BaseShareActivity implements View.OnClickListener {

    private String image = "https://pic2.zhimg.com/f1ef44999_xl.jpg";
    private HomeWorkDetailAdapter multipleItemAdapter;
    private List<LessonContentInfo> contentList = new ArrayList<>();
    private List<TextView> txt_play = new ArrayList<>();
    private JSONArray jsonArray = new JSONArray();
    private int mCurrentPosition = 0;
    private List<FocusInfo> focusList;
    private LinearLayout dots_ll;
    private AutoScrollViewPager viewPager;


    private TextView txt_to_sub;
    private ImageView img_tozan;
    private TextView txt_tozan;

    /**
     * Filled from the required zuoyeId extra in init. getMyData, getMessageMore and leaveWord send
     * it, and onClick passes it to share; praise sends zuoye.getId() instead.
     */
    private String zuoyeId = ""; //作业id
    private String read_id = ""; //内容id
    private String album_id;
    private String describe;  //描述
    private String price;
    private String share;
    private String cur_user_is_up;
    private String up_count;
    private String recommend;


    private String id;
    private String title;
    private ListView today_explv;
    private LinearLayoutManager linearLayoutManager;

    //点评列表
    private List<HomeCommentInfo> dianPingCommentInfos;
    private String tempJson = "";
    /**
     * "0" means more comment pages may exist, and any other value stops paging. It goes to the
     * adapter at construction and again through setIsEnd.
     */
    private String is_end = "0";
    private String tempMessageJson = "";

    /**
     * Holds the raw reply of the last successful getShareData.
     */
    private String shareData = "";  //分享的
    private JSONObject shareString;


    //判断列表是否滑到底部
    private boolean loading = false;
    /**
     * Set when a page arrives while the last row was visible. It blocks the load trigger until a
     * scroll event finds that the last visible row is no longer the last row.
     */
    private boolean bottom = false;
    /**
     * Starts at 1 and is incremented before each getMessageMore, so the first scroll load sends
     * page 2.
     */
    private int page = 1;
    private int lastVisibleItem;
    private int totalItemCount;


    private List<ItemMessageInfo> messageInfos;
    private View bannerView;
    private TextView tv_zan_num;
    private ImageView tv_zan;
    public EditText comment_edittext;

    public EditText edit_first;
    private RelativeLayout rl_zan;
    private LinearLayout ll_to_share;

    private StoryInfo audio = null;
    private boolean isShare = false;
    private SimpleCustomPop mQuickCustomPopup;
    /**
     * Read by the TipCustomPop button, which dismisses this instance.
     */
    private TipCustomPop mTipPopup;

    private String youzan_url = "";
    private TextView comment_send_tv;  //评论
    private RecyclerView recycler_view;
    private LinearLayout llayout_comment_header;
    private int commentHeaderHeight;
    private RelativeLayout comment_main_rl;
    private LinearLayout llayout_item_bottom;  //满足软键盘弹起时候高度的问题

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        init();
        // Skipped when init returned early, because the views are not bound then.
        if (recycler_view != null) {
            getMyData();
        }
    }

    @Override
    public void finishShare() {

    }


    public void init() {

        // Set before the extra checks, so the screen has its layout even when init returns early.
        setContentView(R.layout.home_work_detail);

        // Both extras are required. Without either one, init shows a toast and returns before
        // ButterKnife.bind and getview, which leaves recycler_view null.
        if (getIntent().hasExtra("zuoyeId")) {
            zuoyeId = getIntent().getStringExtra("zuoyeId");
            logger("Dev专辑", zuoyeId);

        } else {
            ToastUtils.show(activity, "缺少作业id");
            return;
        }

        if (getIntent().hasExtra("isShare")) {
            isShare = getIntent().getBooleanExtra("isShare", false);
        } else {
            ToastUtils.show(activity, "缺少作业id");
            return;
        }
        logger("Dev专辑", zuoyeId);

        // Binding and getview have to run before the listener is added below, because that call
        // dereferences recycler_view.
        ButterKnife.bind(this);

        initHeader();
        getview();

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs the LinearLayoutManager that setAdapter installs.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //滑动过程中获得条目总个数
                totalItemCount = manager.getItemCount();
                //获取最后一个可见的ITEM位置
                lastVisibleItem = manager.findLastVisibleItemPosition();

                // Any scroll that leaves the last row out of view re-arms loading after a page has
                // set bottom.
                if (lastVisibleItem != totalItemCount - 1) {
                    bottom = false;
                }
                // The size test means the last row is visible. With 20 items and lastVisibleItem
                // 19, 20 < 21 passes; with lastVisibleItem 18, 20 < 20 fails.
                if (!bottom&&!loading&&totalItemCount < (lastVisibleItem + 2)) {
                    if ("0".equals(is_end)) {
                        // page is advanced before the request, and getMessageMore takes it back on
                        // a false status or a failure.
                        page++;
                        getMessageMore();

                    } else {

                        multipleItemAdapter.setIsEnd(is_end);

                    }
                    // Set in both branches, and only a parsed or failed getMessageMore clears it.
                    // So once is_end is not "0", the adapter is told about the end once and
                    // scrolling never comes back into this block.
                    loading = true;
                }

            }

        });
    }


    /**
     * 从服务器取数据
     */
    private void getMessageMore() {


        // Same getInfo request as getMyData plus the page number. Only the comment array of the
        // reply is read.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "zuoye");
        map.put("_a", "getInfo");
        map.put("zuoyeId", zuoyeId);
        map.put("page",String.valueOf(page));

        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                if (respInfo.getStatus()) {

                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        List<HomeCommentInfo> temp;
                        // temp may be null when the key is absent, and the check below treats null
                        // like an empty page.
                        temp=JSON.parseArray(jsonObject.getString("comment"), HomeCommentInfo.class);
                        // lastVisibleItem and totalItemCount still hold the values from the scroll
                        // that started this load. So this records a load begun at the bottom and
                        // blocks a new trigger until the next scroll event updates them.
                        if (!bottom&&lastVisibleItem==totalItemCount-1){
                            bottom=true;
                        }
                        // A null or empty comment page ends paging, because is_end "1" stops
                        // further page increments, and the footer shows the end at once.
                        if(temp!=null&&temp.size()>0) {
                            // Appends to homeCommentInfos, the same list object that setAdapter
                            // passed to the adapter constructor.
                            homeCommentInfos.addAll(temp);
                        }else {

                            is_end = "1";
                            multipleItemAdapter.setIsEnd(is_end);
                        }

                        multipleItemAdapter.notifyDataSetChanged();
                        loading = false;
                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
                        }
                    }
                } else {
                    // Taking page back makes the next trigger ask for the same page again. A
                    // failed page 3 returns page to 2, and the next scroll raises it to 3.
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

        setTitle("作业详情");
        initGoBack("返回", null);
    }

    private LinearLayout llayout_comment;
    private LinearLayout llayout_close;
    private LinearLayout llayout_to_zan;

    /**
     * Must run after setContentView; the views come from getView, not ButterKnife. In share mode
     * the bottom bar llayout_item_bottom is hidden and txt_to_sub is shown instead.
     */
    private void getview() {

        llayout_comment = (LinearLayout) getView(R.id.llayout_comment);
        comment_main_rl = (RelativeLayout) getView(R.id.comment_main_rl);
        comment_edittext = (EditText) getView(R.id.comment_edittext);
        comment_send_tv = (TextView) getView(R.id.comment_send_tv);
        edit_first = (EditText) getView(R.id.edit_first);
        rl_zan = (RelativeLayout) getView(R.id.rl_zan);
        tv_zan = (ImageView) getView(R.id.tv_zan);
        tv_zan_num = (TextView) getView(R.id.tv_zan_num);
        ll_to_share = (LinearLayout) getView(R.id.ll_to_share);
        txt_to_sub = (TextView) getView(R.id.txt_to_sub);
        img_tozan = (ImageView) getView(R.id.img_tozan);
        llayout_item_bottom = (LinearLayout) getView(R.id.llayout_item_bottom);
        if (isShare){
            llayout_item_bottom.setVisibility(View.GONE);
            txt_to_sub.setVisibility(View.VISIBLE);
        }

        today_explv = (ListView) getView(R.id.page_list);
        recycler_view = (RecyclerView) getView(R.id.recycler_view);
        txt_to_sub.setOnClickListener(this);
        rl_zan.setOnClickListener(this);
        ll_to_share.setOnClickListener(this);
        comment_send_tv.setOnClickListener(this);
        //监听软键盘弹起和关闭
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(findViewById(R.id.llayout_comment));
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            //软键盘弹起
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // While the keyboard is up, the comment bar replaces the bottom bar. Focus moves
                // from edit_first to comment_edittext, so typing lands in the field whose text is
                // sent.
                comment_main_rl.setVisibility(View.VISIBLE);
                llayout_item_bottom.setVisibility(View.GONE);
                edit_first.clearFocus();
                comment_edittext.setFocusable(true);
                comment_edittext.setFocusableInTouchMode(true);
                comment_edittext.requestFocus();
            }
            //软键盘关闭
            @Override
            public void onSoftKeyboardClosed() {
                // Typed text keeps the comment bar open after the keyboard closes, so an unsent
                // draft stays visible. Only a field that is blank after trim brings the bottom bar
                // back.
                if (TextUtils.isEmpty(comment_edittext.getText().toString().trim())) {
                    comment_main_rl.setVisibility(View.GONE);
                    llayout_item_bottom.setVisibility(View.VISIBLE);
                } else {
                    comment_main_rl.setVisibility(View.VISIBLE);
                    llayout_item_bottom.setVisibility(View.GONE);
                }


            }
        });
    }


    /**
     * Set by photoListener when it opens PhotoActivity and cleared in onResume, so only one viewer
     * opens until this activity resumes.
     */
    public boolean preventDoubleClick = false;

    @Override
    public void onResume() {
        // Coming back from PhotoActivity resumes this activity, which allows the next photo tap.
        if (preventDoubleClick)
            preventDoubleClick = false;

        super.onResume();
    }


    /**
     * Loads the item, its comments and its dianping list, replaces homeCommentInfos and rebuilds
     * the adapter on every reply. It runs from onCreate, after a comment is posted, and on an OK
     * result for request 50110.
     */
    public void getMyData() {
        activity.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "zuoye");
        map.put("_a", "getInfo");
        map.put("zuoyeId", zuoyeId);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        // zuoye must come back non-null, because the log line and initZan both
                        // call into it.
                        zuoye=JSON.parseObject(jsonObject.getString("zuoye"), HomeWorkInfo.class);
                        homeCommentInfos=JSON.parseArray(jsonObject.getString("comment"), HomeCommentInfo.class);
                        dianPingCommentInfos=JSON.parseArray(jsonObject.getString("dianping"), HomeCommentInfo.class);
                        LogUtils.e("Dev" + zuoye.getCdn().size());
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
     * Null until the first getMyData reply, and the praise click checks for that.
     */
    private HomeWorkInfo zuoye;

    /**
     * Replaced by each getMyData reply and appended to by getMessageMore.
     */
    private List<HomeCommentInfo> homeCommentInfos ;

    /**
     * 获取到数据 处理信息
     */
    public void setData() {

        setAdapter();
        LogUtils.e("shouye:");

    }

    /**
     * Builds a new adapter on each call. initZan runs first so the praise views match the new
     * zuoye.
     */
    private void setAdapter() {
        initZan();
        multipleItemAdapter = new HomeWorkDetailAdapter(HomeWorkDeatilActivity.this,zuoye,is_end,homeCommentInfos,dianPingCommentInfos);
        LogUtils.e("shouye:");
        recycler_view.setAdapter(multipleItemAdapter);
        linearLayoutManager = new LinearLayoutManager(HomeWorkDeatilActivity.this);
        recycler_view.setLayoutManager(linearLayoutManager);
        LogUtils.e("shouye:");


    }
    private void initZan(){

        // A count of 0 or less hides the number instead of showing 0.
        if (zuoye.getPraiseCount()>0){
            tv_zan_num.setText(String.valueOf(zuoye.getPraiseCount()));
        }else {
            tv_zan_num.setVisibility(View.GONE);
        }

        // Only the praised image is set here; otherwise tv_zan keeps whatever image it already
        // has.
        if (zuoye.isIsPraise()){
            tv_zan.setImageResource(R.drawable.img_home_zaned);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.comment_send_tv:

                // The trimmed text is sent, and a blank field sends nothing.
                String commentContent = comment_edittext.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    leaveWord(commentContent);
                }

                break;

            case R.id.ll_to_share:

                share(zuoyeId);
                break;

            case R.id.rl_zan:


                // Taps before the first getMyData reply are ignored, since setLLayoutZan reads
                // zuoye.
                if (zuoye == null) {
                    break;
                }
                if (zuoye.isIsPraise()) {
                    ToastUtils.show(activity, "已经赞过啦");
                } else {
                    setLLayoutZan();
                }
                break;

            case R.id.txt_to_sub:
                // An empty youzan_url shows a toast instead of opening the web view.
                if (TextUtils.isEmpty(youzan_url)) {
                    ToastUtils.show(activity, "暂不支持购买");
                } else {
                    GoUtils.gotoPubWebviewActivity(activity, youzan_url, null);
                }
                break;

        }
    }


    /**
     * Posts the text with commentId and dianping both "0". On success it clears the field, hides
     * the keyboard and reloads the page through getMyData.
     */
    private void leaveWord(String txt) {

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "zuoye");
        map.put("_a", "submitComment");
        map.put("zuoyeId", zuoyeId);
        map.put("commentId", "0");
        map.put("content", txt);
        map.put("dianping", "0");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "评论成功");
                    // The field is cleared before the keyboard is hidden, so the keyboard-closed
                    // listener in getview finds it empty and shows the bottom bar again.
                    comment_edittext.setText("");
                    comment_edittext.clearFocus();
                    InputMethodManager imm = (InputMethodManager) HomeWorkDeatilActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(HomeWorkDeatilActivity.this.comment_edittext.getWindowToken(), 0); //强制隐藏键盘


                    //评论成功后 刷新评论列表  刷新header 信息
                    getMyData();
                } else {
                    ToastUtils.show(activity, "评论失败 " + respInfo.getMsg());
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 50110 with RESULT_OK reloads the page.
        if (requestCode == 50110) {
            if (resultCode == RESULT_OK) {
                getMyData();
            }
        }
    }

    /**
     * Asks for the share text of the given work id and hands desc, imgUrl, link and title to
     * setShareContent. A null data object is skipped silently, and a false status shows the server
     * message.
     */
    public void share(String work_id) {

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "zuoye");
        map.put("_a", "getWorkShareMessage");
        map.put("work_id", work_id);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                if (respInfo.getStatus()) {
                    JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                    if (jsonObject != null) {
                        String desc = jsonObject.getString("desc");
                        String imgUrl = jsonObject.getString("imgUrl");
                        String link = jsonObject.getString("link");
                        String title = jsonObject.getString("title");
                        setShareContent(imgUrl, title, desc, link, null);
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
     * 以下是登录 注册
     */
    private String identity_type = "1";
    /**
     * nick_name, head_image, identifier and wechat_openid are filled by umAuthListener and read by
     * regist, so regist needs both listener steps to finish first.
     */
    private String nick_name;
    private String head_image;
    private String identifier;
    private String wechat_openid;
    private AlbumInfo albumInfo = null;

    /**
     * Shows the loading indicator that the listener callbacks dismiss on error or cancel, then
     * starts the WeChat OAuth.
     */
    private void wxAuth() {
        Util.showLoading(activity);
        wxLogin();
    }

    /**
     * First step: the OAuth result must contain unionid and openid, because toString on a missing
     * key throws. getPlatformInfo then fetches the profile, whose screen_name and
     * profile_image_url feed regist.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            identifier = data.get("unionid").toString();
            wechat_openid = data.get("openid").toString();
            // mShareAPI is assigned in wxLogin before doOauthVerify starts, so it is set by the
            // time this runs.
            mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                    // Only identity_type "1" goes on to regist.
                    if ("1".equals(identity_type)) {  // 微信登陆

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

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    private UMShareAPI mShareAPI = null;

    /**
     * isNeedAuthOnGetUserInfo(true) is set on the shared UMShareAPI instance before the OAuth
     * call.
     */
    private void wxLogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        mShareAPI = UMShareAPI.get(activity);
        mShareAPI.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private void regist() {

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "oauth");
        map.put("_a", "register_user_mobile");

        // An empty stored token is left out of the request.
        String token = (String) SpUtils.get(activity, "token", "", "token");
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("identity_type", identity_type);
        map.put("identifier", identifier);
        map.put("nick_name", nick_name);
        map.put("head_image", head_image);
        map.put("wechat_openid", wechat_openid);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // Success needs both a true status and a non-empty message. The user is read
                    // from data, not from the message.
                    if (!TextUtils.isEmpty(respInfo.getMsg())) {
                        User user = JSON.parseObject(respInfo.getData(), User.class);
                        LogUtils.e("Dev" + user.getUid());
                        SpUtils.put(activity, "token", user.getToken(), "token");
                        // register becomes "1" only when the mobile has more than one character,
                        // so null, "" or a single character give "0".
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
                        // Posts the user to EventBus subscribers of the "user" tag, then fetches
                        // share data, which opens the share dialog.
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
     * Needs a non-null zuoye, which onClick checks. commentId "0" is sent as in leaveWord.
     */
    public void setLLayoutZan() {

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "zuoye");
        map.put("_a", "praise");
        map.put("zuoyeId", zuoye.getId());
        map.put("commentId", "0");


        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                if (respInfo.getStatus()) {

                    ToastUtils.show(activity, "点赞成功");
                    // The display shows a count of 5 as 6, while zuoye still holds 5; its praise
                    // flag is set, so a second tap is refused.
                    tv_zan_num.setText(String.valueOf(zuoye.getPraiseCount() + 1));
                    tv_zan_num.setVisibility(View.VISIBLE);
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
     * 为控件添加数据
     */

    private void setZan() {
        LogUtils.e("shouye:");
        txt_tozan.setText(up_count);

        // cur_user_is_up "1" picks the filled image; null or any other value picks the empty one.
        if ("1".equals(cur_user_is_up)) {
            img_tozan.setImageResource(R.drawable.img_has_zan);
        } else {
            img_tozan.setImageResource(R.drawable.img_zan);
        }
        LogUtils.e("shouye:");

    }

    /**
     * Returns 2 when cur_user_is_up is "1", and 1 for any other value, including null.
     */
    private int checkZan() {
        if ("1".equals(cur_user_is_up)) {
            return 2;
        } else {
            return 1;
        }
    }


    /**
     * Called after a successful regist. It keeps the raw reply in shareData and opens the share
     * dialog with desc, imgUrl, link and title read from it.
     */
    private void getShareData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "album");
        map.put("_a", "getShareMessage");
        map.put("read_id", read_id);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        shareData = respInfo.getData();
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        String desc = jsonObject.getString("desc");
                        String imgUrl = jsonObject.getString("imgUrl");
                        String link = jsonObject.getString("link");
                        String title = jsonObject.getString("title");
                        LogUtils.e(desc + "," + imgUrl + "," + link + "," + title);
                        GoUtils.gotoShareDialog(HomeWorkDeatilActivity.this, desc, imgUrl, link, title);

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


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public View.OnClickListener photoListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (preventDoubleClick) {
                return;
            }
            preventDoubleClick = true;

            // The clicked view's tag must be its Integer index, and its parent's tag must be the
            // List<String> of image URLs. Other tags make these casts throw.
            int position = (Integer) v.getTag();
            ViewGroup parent = (ViewGroup) v.getParent();
            List<String> imgUrls = (List<String>) parent.getTag();
            int childCount = parent.getChildCount();

            // One screen rectangle per child, in child order, goes to PhotoActivity in the bounds
            // extra next to the URLs and the index.
            ArrayList<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                Rect bound = new Rect();
                childView.getGlobalVisibleRect(bound);
                bounds.add(bound);
            }
            Intent intent = new Intent(activity, PhotoActivity.class);
            String[] urls = new String[imgUrls.size()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = imgUrls.get(i);
            }
            intent.putExtra("imgUrls", urls);
            intent.putExtra("index", position);
            intent.putExtra("bounds", bounds);
            startActivity(intent);
            // Zero for both animations replaces the default activity transition.
            overridePendingTransition(0, 0);
        }

    };

    JSONObject job;

    /**
     * Popup built from popup_tip. ButterKnife.bind(this, contentView) fills llayout_iknow through
     * the generated binding, and setUiBeforShow then uses it.
     */
    class TipCustomPop extends BasePopup<TipCustomPop> {
        @BindView(R.id.llayout_iknow)
        LinearLayout llayout_iknow;

        public TipCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View contentView = View.inflate(mContext, R.layout.popup_tip, null);
            ButterKnife.bind(this, contentView);
            return contentView;
        }

        @Override
        public void setUiBeforShow() {
            llayout_iknow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the activity's mTipPopup, so it acts on this popup only when this
                    // instance is the one stored there.
                    mTipPopup.dismiss();
                }
            });
        }
    }

    /**
     * 详情页面文字大小设置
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
            View contentView = View.inflate(mContext, R.layout.popup_word_size, null);
            ButterKnife.bind(this, contentView);
            return contentView;
        }

        @Override
        public void setUiBeforShow() {
            // The stored choice is marked first. Each item then saves its index under ItemWordSize
            // in commonData and pushes it to the adapter.
            setDefaultSelected();
            mTvItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvItem1.setSelected(true);
                    setSelect(mTvItem1, mTvItem2, mTvItem3);
                    SpUtils.put(activity,"ItemWordSize","0","commonData");
                    adapterChange("0");
                }
            });
            mTvItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(mTvItem2, mTvItem1, mTvItem3);
                    SpUtils.put(activity,"ItemWordSize","1","commonData");
                    adapterChange("1");
                }
            });
            mTvItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(mTvItem3, mTvItem2, mTvItem1);
                    SpUtils.put(activity,"ItemWordSize","2","commonData");

                    adapterChange("2");
                }
            });
        }

        private void setDefaultSelected(){
            // The two switches together map each stored value to its own item. "1" becomes "2" and
            // falls to default, selecting mTvItem2; "2" becomes "1", selecting mTvItem3; "0" stays
            // "0", selecting mTvItem1. An unknown value also falls to default and selects
            // mTvItem2.
            String scale = (String) SpUtils.get(activity, "ItemWordSize", "1", "commonData");
            switch (scale) {
                case "0":
                    scale = "0";
                    break;
                case "1":
                    scale = "2";
                    break;
                case "2":
                    scale = "1";
                    break;
                default:
                    break;
            }

            switch (scale) {
                case "0":
                    mTvItem1.setSelected(true);
                    break;
                case "1":
                    mTvItem3.setSelected(true);
                    break;
                default:
                    mTvItem2.setSelected(true);
                    break;
            }
        }

        private void adapterChange(String scale){
            // Needs multipleItemAdapter, which exists only after the first getMyData reply has
            // reached setAdapter.
            multipleItemAdapter.setScale(scale);
            multipleItemAdapter.notifyDataSetChanged();
        }

        /**
         * Exactly one of the three items stays selected after each tap.
         */
        private void setSelect(TextView selectView, TextView deSelectView, TextView deSelectView2) {
            selectView.setSelected(true);
            deSelectView.setSelected(false);
            deSelectView2.setSelected(false);

        }
    }

    /**
     * For Html.fromHtml: it returns an empty URLDrawable at once and starts a background load
     * meant to fill it later.
     */
    class PicassoImageGetter implements Html.ImageGetter{
        private final TextView mTextView;
        PicassoImageGetter(TextView mTextView) {
            this.mTextView = mTextView;
        }

        @Override
        public Drawable getDrawable(String source) {
            URLDrawable urlDrawable = new URLDrawable(mTextView.getResources(), null);
            new HomeWorkDeatilActivity.LoadFromUriAsyncTask(mTextView, urlDrawable)
                    .execute(Uri.parse(source));
            return urlDrawable;
        }
    }

    class LoadFromUriAsyncTask extends AsyncTask<Uri, Void, Bitmap> {

        private final WeakReference<TextView> mTextViewRef = null;
        private final HomeWorkDeatilActivity.URLDrawable mUrlDrawable = null;

        public LoadFromUriAsyncTask(TextView textView, HomeWorkDeatilActivity.URLDrawable urlDrawable) {
        }

        @Override
        protected Bitmap doInBackground(Uri... params) {
            // Picasso's get() loads synchronously, which is why it runs in doInBackground. An
            // IOException yields a null bitmap.
            try {
                return Picasso.with(HomeWorkDeatilActivity.this)
                        .load(params[0]).get();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            final TextView textView = mTextViewRef.get();
            // The loaded bitmap becomes the placeholder's delegate, so the next draw shows it.
            mUrlDrawable.mDrawable = new BitmapDrawable(textView.getResources(), bitmap);
            // Force invalidate textview!
            textView.setText(textView.getText());
        }
    }

    /**
     * Placeholder returned by PicassoImageGetter. It draws nothing until mDrawable is set, then
     * draws that drawable.
     */
    class URLDrawable extends BitmapDrawable {
        private Drawable mDrawable;

        public URLDrawable(Resources resources, BitmapDrawable bitmapDrawable) {
        }

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }


}
