/*
 * Drives the profile ("mine") tab: it inflates the layout, fills the header at once from values
 * cached through SpUtils, then asks the server for fresh user data when a token is stored.
 * EventBus subscribers tagged "user" and "user1" let other code push header updates; registration
 * happens in onCreate and is undone in onDestroy. Every clickable view shares one onClick switch,
 * where most entries first pass isLogin(). The isStudent flag links the two paths:
 * initTeacherOrStu sets it whenever cached or server data is applied, and the homework click reads
 * it to pick the student or teacher screen.
 */
package cn.alrano.m.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chatuidemo.DemoHelper;
import chatuidemo.db.DemoDBManager;
import chatuidemo.ui.MainActivity;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.FeedbackActivity;
import cn.alrano.m.activity.HistoryPlayerActivity;
import cn.alrano.m.activity.MyDataActivity;
import cn.alrano.m.activity.MyExchangeActivity;
import cn.alrano.m.activity.MyLiveActivity;
import cn.alrano.m.activity.NewCollectActivity;
import cn.alrano.m.activity.PurchaseActivity;
import cn.alrano.m.activity.RegistActivity;
import cn.alrano.m.activity.SettingActivity;
import cn.alrano.m.activity.StudentHomeWorkActivity;
import cn.alrano.m.activity.TeacherActivity;
import cn.alrano.m.activity.HomeWorkActivity;
import cn.alrano.m.activity.TestScanActivity;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.views.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.viewbadger.BadgeView;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Fragment behind the profile tab; it also acts as the click listener for all of its own rows, so
 * adding a row means wiring it in findView and adding a case to onClick.
 */
@NBSInstrumented
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout ll_mine_purchase;
    private LinearLayout ll_mine_calendar;
    private LinearLayout ll_mine_order;
    private LinearLayout ll_mine_group;
    private LinearLayout ll_mine_book;
    private LinearLayout ll_mine_subscription;
    private LinearLayout ll_mine_collect;
    private LinearLayout ll_mine_download;
    private LinearLayout ll_mine_history;
    private LinearLayout ll_mine_exchange;
    private LinearLayout ll_mine_setting;
    private LinearLayout ll_mine_feedback;
    private LinearLayout ll_mine_logout;
    private ImageView mine_img_scan;
    private CircleImageView civ_head;
    private TextView tv_name;
    private ImageView iv_mine_subscription;
    private TextView user_name;
    private TextView mine_nick;
    /**
     * Last user applied from the server or from an EventBus "user" event; setData reads it, so it
     * must be non-null before setData runs.
     */
    private User user;
    private TextView my_badge;
    /**
     * Created anew by setNew each time new subscription items are shown; it is drawn over
     * my_badge.
     */
    private BadgeView badge;
    private TextView my_subscrib;
    /**
     * Screen width in pixels, read once in onCreate; setData2 uses it to size the header
     * background.
     */
    private int width;
    /**
     * Running count of subscriptions added to newSubs; it is zeroed only in onCreate, and setNew
     * shows it as the badge text.
     */
    private int newNum;
    /**
     * Subscription entries built in getSubsData; the subscription row hands this list to the next
     * screen, so it is empty until a subscription response adds items.
     */
    ArrayList<SubscribInfo> newSubs;
    private RelativeLayout mine_bg;
    private ImageView img_homework;
    private TextView txt_homework;
    /**
     * True only when both teacher_id and appAdmin_id are 0; it decides which homework screen
     * opens.
     */
    private boolean isStudent = false;
    private LinearLayout ll_mine_live;
    private LinearLayout ll_mine_homework;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is taken here rather than in onCreateView so it is ready before setData2 computes
        // the header size.
        DisplayMetrics ds = getResources().getDisplayMetrics();
        width = ds.widthPixels;
        newNum = 0;
        newSubs = new ArrayList<>();
        // Registered before any view exists; paired with the unregister in onDestroy so the
        // fragment stops receiving "user" and "user1" events once destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // findView must run before setData2 and getUserData, since both write into the views it
        // looks up; setData2 shows cached values immediately and getUserData may later overwrite
        // them with server data.
        View view = inflater
                .inflate(R.layout.mine_layout, null);
        findView(view);
        setData2();
        getUserData();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Looks up every view once and routes its clicks to this fragment; tv_name and
     * iv_mine_subscription are only looked up and get no click listener.
     */
    private void findView(View view) {
        civ_head = (CircleImageView) view.findViewById(R.id.civ_head);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        iv_mine_subscription = (ImageView) view
                .findViewById(R.id.iv_mine_subscription);
        mine_nick = (TextView) view.findViewById(R.id.mine_nick);
        my_badge = (TextView) view.findViewById(R.id.my_badge);
        mine_img_scan = (ImageView) view.findViewById(R.id.mine_img_scan);
        ll_mine_live = (LinearLayout) view.findViewById(R.id.ll_mine_live);
        txt_homework = (TextView) view.findViewById(R.id.txt_homework);
        img_homework = (ImageView) view.findViewById(R.id.img_homework);
        ll_mine_homework = (LinearLayout) view.findViewById(R.id.ll_mine_homework);
        mine_bg = (RelativeLayout) view.findViewById(R.id.mine_bg);
        ll_mine_calendar = (LinearLayout) view.findViewById(R.id.ll_mine_calendar);
        ll_mine_purchase = (LinearLayout) view
                .findViewById(R.id.ll_mine_purchase);
        ll_mine_order= (LinearLayout)
                view.findViewById(R.id.ll_mine_order);
        ll_mine_group = (LinearLayout) view.findViewById(R.id.ll_mine_group);
        ll_mine_book = (LinearLayout) view.findViewById(R.id.ll_mine_book);
        ll_mine_subscription = (LinearLayout) view
                .findViewById(R.id.ll_mine_subscription);
        ll_mine_collect = (LinearLayout) view
                .findViewById(R.id.ll_mine_collect);
        ll_mine_download = (LinearLayout) view
                .findViewById(R.id.ll_mine_download);
        ll_mine_history = (LinearLayout) view
                .findViewById(R.id.ll_mine_history);
        ll_mine_exchange = (LinearLayout) view
                .findViewById(R.id.ll_mine_exchange);
        ll_mine_setting = (LinearLayout) view
                .findViewById(R.id.ll_mine_setting);
        ll_mine_feedback = (LinearLayout) view
                .findViewById(R.id.ll_mine_feedback);
        ll_mine_logout = (LinearLayout) view
                .findViewById(R.id.ll_mine_logout);
        my_subscrib = (TextView) view.findViewById(R.id.my_subscrib);
        // Each listener set here has a matching case in onClick keyed by the same id, so a row
        // wired here but missing from the switch would fall to the default case and do nothing.
        civ_head.setOnClickListener(this);
        mine_img_scan.setOnClickListener(this);
        mine_nick.setOnClickListener(this);
        ll_mine_live.setOnClickListener(this);
        ll_mine_homework.setOnClickListener(this);
        ll_mine_calendar.setOnClickListener(this);
        ll_mine_subscription.setOnClickListener(this);
        ll_mine_collect.setOnClickListener(this);
        ll_mine_download.setOnClickListener(this);
        ll_mine_history.setOnClickListener(this);
        ll_mine_exchange.setOnClickListener(this);
        ll_mine_setting.setOnClickListener(this);
        ll_mine_logout.setOnClickListener(this);
        ll_mine_book.setOnClickListener(this);
        ll_mine_group.setOnClickListener(this);
        ll_mine_feedback.setOnClickListener(this);
        ll_mine_purchase.setOnClickListener(this);
        ll_mine_order.setOnClickListener(this);
        if (MyApplication.DEVELOPER_DEBUG_MODE) {
            civ_head.setOnClickListener(this);
        }
    }
    /**
     * Handles the "user1" event by ignoring the posted string and rereading the head image URL and
     * nickname from the "user" prefs file. The nickname goes into tv_name, whereas setData writes
     * mine_nick.
     */
    @Subscriber(tag = "user1")
    private void updateUser1(String value){
        String headimgurl = (String) SpUtils.get(activity, "headimgurl","","user");
        ImageLoader.getInstance().displayImage(headimgurl, civ_head,
                MyApplication.userImgOption);
        String nickname = (String) SpUtils.get(activity, "nickname","","user");
        tv_name.setText(nickname);
        if (user_name != null) {
            user_name.setText("1235465");
        }
    }

    @Subscriber(tag = "user")
    private void updateUser(User user) {
        this.user = user;
        setData();
    }
    /**
     * Draws the header from the user field. An empty nickname shows the "click to set" resource
     * text instead, so mine_nick is never left with a stale name.
     */
    private void setData() {
        ImageLoader.getInstance().displayImage(user.getHeadimgurl(), civ_head,MyApplication.userImgOption);
        if (!TextUtils.isEmpty(user.getNickname())) {
            mine_nick.setText(user.getNickname());
        }else {
            mine_nick.setText(getResources().getText(R.string.txt_click_set));
        }
        initTeacherOrStu(user.getTeacher_id(), user.getAppAdmin_id());
        LogUtils.e("ccc:" + mine_nick.getText());
    }

    /**
     * Decides the role from two ids: only teacher_id 0 with appAdmin_id 0 counts as a student. For
     * example, teacher_id 5 and appAdmin_id 0 gives a teacher. Only the teacher branch changes the
     * homework row's label and icon.
     */
    private void initTeacherOrStu(int teacher_id,int appAdmin_id) {
        if (teacher_id == 0 && appAdmin_id == 0) {
            isStudent = true;
        }else {
            isStudent = false;
            txt_homework.setText(R.string.txt_teacher);
            img_homework.setImageResource(R.drawable.img_teacher_space);
        }
    }

    /**
     * Cache-first fill, run before any network reply. The header is made half as tall as it is
     * wide, so a 1080 px wide screen gives a 1080 x 540 header. Missing prefs default to "" and 0,
     * so a user with nothing cached keeps the layout's image and nickname and is treated as a
     * student.
     */
    private void setData2() {
        int height = width / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                height);
        mine_bg.setLayoutParams(layoutParams);
        String headimgurl = (String) SpUtils.get(activity, "headimgurl","","user");
        String nickname = (String) SpUtils.get(activity, "nickname","","user");
        int teacher_id = (Integer) SpUtils.get(activity, "teacher_id", 0, "user");
        int app_adminid = (Integer) SpUtils.get(activity, "app_adminid", 0, "user");
        // Empty values are skipped rather than written, so the layout's placeholder image and text
        // stay until real data arrives.
        if (!TextUtils.isEmpty(headimgurl)) {
            ImageLoader.getInstance().displayImage(headimgurl, civ_head,
                    MyApplication.userImgOption);
        }
        if (!TextUtils.isEmpty(nickname)) {
            mine_nick.setText(nickname);
        }
        initTeacherOrStu(teacher_id, app_adminid);
        LogUtils.e("ccc:"+width+","+height+",nickName:"+nickname);
    }
    /**
     * Refreshes the user from the server only when the "token" prefs file holds a non-empty token;
     * otherwise the screen keeps whatever setData2 drew.
     */
    private void getUserData(){
        String token = (String) SpUtils.get(activity, "token", "", "token");
        if (!TextUtils.isEmpty(token)) {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("_c", "user");
            params.addQueryStringParameter("_a", "getUserInfo");
            params.addQueryStringParameter("token", token);
            // Adds the shared public parameters from NetUtils on top of the controller, action and
            // token query values set above.
            params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
            sendHttpPostNoLoading("http://api.app-backend.example/?", params,
                    new MyHttpRequestCallBack<MyHttpInfo>() {
                        @Override
                        public void onSuccess(MyHttpInfo respInfo) {
                            // A true status with non-empty data replaces the user. A false status
                            // only shows the server's message, and only if it is non-empty; the
                            // displayed data stays as it was.
                            if (respInfo.getStatus()) {
                                if (!TextUtils.isEmpty(respInfo.getData())) {
                                    user = JSON.parseObject(respInfo.getData(), User.class);
                                    // The returned token is saved only when present, so a reply
                                    // without one keeps the stored token rather than clearing it.
                                    if (!TextUtils.isEmpty(user.getToken())) {
                                        SpUtils.put(activity, "token", user.getToken(), "token");
                                    }
                                    // Login info is persisted before setData redraws, so later
                                    // reads of the cached prefs (for example in updateUser1) see
                                    // the same user that is now on screen.
                                    UserUtil.saveLoginInfo(activity, user);
                                    setData();
                                }
                            } else {
                                if (!TextUtils.isEmpty(respInfo.getMsg())) {
                                    ToastUtils.show(activity, respInfo.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception error, String msg) {
                            // On a network failure the message is shown as a toast and the cached
                            // header remains.
                            ToastUtils.show(activity, msg);
                            error.printStackTrace();
                        }
                    });
        }
    }
    /**
     * Sends the ids of locally stored subscriptions to the server and turns the reply into newNum
     * and newSubs for the badge and the subscription screen. It only sends anything when a token
     * exists and the local table has at least one row.
     */
    private void getSubsData(){
        String token = (String) SpUtils.get(activity, "token", "", "token");
        List<SubscribInfo> subscribInfos = MyDb.SelectSubscrib();
        LogUtils.e("mine subs"+subscribInfos.size());
        if (!TextUtils.isEmpty(token) && subscribInfos.size() != 0) {
            String albums = "";
            // Joins ids with commas and then drops the trailing one, so ids 3, 7 and 9 become
            // "3,7,9," and then "3,7,9". The size check above guarantees at least one id, so the
            // substring never gets a negative end index.
            for (int i = 0; i < subscribInfos.size(); i++) {
                LogUtils.e("mine albumsId:"+String.valueOf(subscribInfos.get(i)));
                albums = albums + subscribInfos.get(i).getId()+",";
            }
            albums = albums.substring(0, albums.length() - 1);
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("_c", "album");
            params.addQueryStringParameter("_a", "subscribe_album");
            params.addQueryStringParameter("channel", MyApplication.CHANNELID);
            params.addQueryStringParameter("deviceid", UTDevice.getUtdid(activity));
            params.addQueryStringParameter("client", "1");
            params.addQueryStringParameter("v", AppUtils.getVersionName(activity));
            params.addBodyParameter("albums", albums);
            params.addBodyParameter("token", token);
            // Uses its own HttpUtils client with a 30 s timeout instead of sendHttpPostNoLoading.
            // Channel, device id, client type and app version go in the query string, while albums
            // and token go in the POST body.
            HttpUtils http = new HttpUtils(30 * 1000);
            http.send(HttpRequest.HttpMethod.POST, "http://api.app-backend.example/?",
                    params, new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(
                                ResponseInfo<String> response) {
                            JSONObject job = JSON.parseObject(response.result);
                            // A reply without a "status" key shows a toast reading "验证失败"
                            // (verification failed). A false status is only logged.
                            if (job.containsKey("status")) {
                                boolean state = job
                                        .getBooleanValue("status");
                                String data = job.getString("data");
                                if (state) {
                                    logger("请求成功："+data.toString());
                                    List<SubscribInfo> subscribInfoList = JSON.parseArray(data, SubscribInfo.class);
                                    for(int i=0;i<subscribInfoList.size();i++){
                                        int id = subscribInfoList.get(i).getId();
                                        String update_time = subscribInfoList.get(i).getItem_last_update();
                                        String dbTime = MyDb.selectSubTime(id);
                                        logger(id+",update_time:"+update_time+",dbTime:"+dbTime);
                                        if(TimeUtils.getTimeInLong(dbTime) > TimeUtils.getTimeInLong(update_time)){
                                            MyDb.updateSubClick(id, 0);
                                            SubscribInfo subscribInfo = new SubscribInfo();
                                            logger(id+"没有更新");
                                            newNum++;
                                            subscribInfo.setId(subscribInfoList.get(i).getId());
                                            subscribInfo.setItem_last_update(update_time);
                                            newSubs.add(subscribInfo);
                                        }

                                    }
                                    // The badge is drawn only when at least one entry has been
                                    // counted, so an empty result leaves my_badge without a badge.
                                    if (newNum > 0) {
                                        setNew();
                                    }
                                } else {
                                    logger("arg0.result "
                                            + response.result);
                                }
                            } else {
                                logger("arg0.result "
                                        + response.result);
                                ToastUtils.show(activity, "验证失败");
                            }
                        }

                        @Override
                        public void onFailure(HttpException error,
                                              String msg) {
                            logger("error code", " error code  "
                                    + error.getExceptionCode());
                            // An exception code of 0 swaps in the generic request_error string. An
                            // empty message falls back to the literal "登录失败,请重试" (login failed,
                            // please retry).
                            if (error.getExceptionCode() == 0) {
                                msg = getResources().getString(
                                        R.string.request_error);
                            }
                            logger("msg " + msg);
                            ToastUtils.show(
                                    MineFragment.this.activity,
                                    TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg);
                        }
                    });
        }
    }
    /**
     * Attaches a new badge to my_badge showing newNum. The badge slides 100 px in from the left
     * with a bounce over 1500 ms.
     */
    private void setNew() {
        badge = new BadgeView(activity, my_badge);
        badge.setBadgePosition(1);
        TranslateAnimation anim = new TranslateAnimation(-100, 0, 0, 0);
        anim.setInterpolator(new BounceInterpolator());
        anim.setDuration(1500);
        badge.setAnimation(anim);
        badge.setText(newNum + "");
        badge.show();
    }
    /**
     * The scan screen opens only when isLogin() returns true; otherwise nothing is started here.
     */
    private void toScan(){
        if (isLogin()) {
            Intent intent = new Intent(activity, TestScanActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void onClick(View view) {
        // Enter and exit calls to NBSEventTraceEngine bracket the whole switch. Every case ends in
        // break, including the early break in the group case, so the exit call at the end is
        // reached on every branch except logout.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The avatar and the nickname share one case, so tapping either opens the same
            // profile-editing screen.
            case R.id.civ_head:
            case R.id.mine_nick:
                if(isLogin()) {
                    startActivity(new Intent(activity,
                            MyDataActivity.class));
                }
                break;
            case R.id.ll_mine_calendar:
                startActivity(new Intent(activity,
                        TeacherActivity.class));
                break;
            case R.id.mine_img_scan:
                toScan();
                break;
            // Checks the token and the "register" flag directly instead of calling isLogin(). With
            // no token it opens RegistActivity in simple-login mode. A register value of "0" opens
            // it in phone-binding mode. Only a user with a token and another register value
            // reaches MyLiveActivity; "0".equals also copes with a null value.
            case R.id.ll_mine_live:
                String token2 = (String) SpUtils.get(activity, "token", "", "token");
                String register = (String) SpUtils.get(activity, "register", "", "user");
                if(TextUtils.isEmpty(token2)){
                    Intent intent2 = new Intent(activity, RegistActivity.class);
                    intent2.putExtra("from", Constants.FROM_SIMPLE_LOGIN);
                    startActivity(intent2);
                }else if("0".equals(register)){
                    Intent intent2 = new Intent(activity, RegistActivity.class);
                    intent2.putExtra("from", Constants.FROM_BINDING_PHONE);
                    startActivity(intent2);
                }else{
                    startActivity(new Intent(activity,
                            MyLiveActivity.class));
                }
                break;
            case R.id.ll_mine_homework:
                if (isLogin()) {
                    // Uses the isStudent value left by the most recent initTeacherOrStu call, from
                    // either cached prefs or server data.
                    if (isStudent) {
                        startActivity(new Intent(activity,
                                StudentHomeWorkActivity.class));
                    }else {
                        startActivity(new Intent(activity,
                                HomeWorkActivity.class));
                    }
                }
                break;
            case R.id.ll_mine_order:
                if (isLogin()) {
                    LogicUtil.gotoPubWebviewActivity(activity, "https://h5.youzan.com/v2/orders/all?kdt_id=YOUR_KDT_ID", "我的订单");
                }
                break;
            case R.id.ll_mine_purchase:
                if (isLogin()) {
                    startActivity(new Intent(activity,
                            PurchaseActivity.class));
                }
                break;
            case R.id.ll_mine_download:
                if(isLogin()) {
                    ArrayList<StoryInfo> storyInfos = new ArrayList<StoryInfo>();
                    // Opens the downloads view with a new empty list of StoryInfo and the
                    // arguments 1 and null.
                    LogicUtil.gotoDownloadingView(activity, storyInfos, 1, null);
                }
                break;
            case R.id.ll_mine_history:
                if (isLogin()) {
                    startActivity(new Intent(activity,
                            HistoryPlayerActivity.class));
                }
                break;
            case R.id.ll_mine_exchange:
                if (isLogin()) {
                    startActivity(new Intent(activity,
                            MyExchangeActivity.class));
                }
                break;
            case R.id.ll_mine_collect:
                if(isLogin()) {
                    startActivity(new Intent(activity,
                            NewCollectActivity.class));
                }
                break;
            // Chat entry point. It needs both the stored chat id and password; if either is empty
            // it sends the user to the login screen, and the break leaves the whole switch.
            case R.id.ll_mine_group:
                if(isLogin()) {
                    String hx_id = (String) SpUtils.get(
                            activity, "hx_id", "","user");
                    String hx_password = (String) SpUtils.get(
                            activity, "hx_password", "","user");
                    if (TextUtils.isEmpty(hx_id) || TextUtils.isEmpty(hx_password)) {
                        LogicUtil.gotoLoginActivity(activity);
                        break;
                    }
                    // When the chat client already has a session, it only reloads local groups and
                    // conversations before opening the chat MainActivity, skipping a second login.
                    if(DemoHelper.getInstance().isLoggedIn()) {
                        LogUtils.e("Tester:已经登录");
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                    } else {
                        // close it before login to make sure DemoDB not overlap
                        DemoDBManager.getInstance().closeDB();
                        // The current user name is set before the asynchronous login starts, so
                        // helper state already matches hx_id when the callbacks run.
                        DemoHelper.getInstance().setCurrentUserName(hx_id);
                        LogUtils.e("tester,"+hx_id);
                        EMClient.getInstance().login(hx_id, hx_password, new EMCallBack() {
                            // The chat MainActivity is started only on successful login, after
                            // groups and conversations are loaded and a profile fetch has been
                            // started.
                            @Override
                            public void onSuccess() {
                                // ** manually load all local groups and conversations
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                // fetch the current user's profile
                                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                                LogUtils.e("Tester:登录成功");
                                Intent intent = new Intent(activity, MainActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                                LogUtils.e("Tester:"+progress);
                            }

                            @Override
                            public void onError(int code, String message) {
                                LogUtils.e("Tester:"+code+":"+message);
                            }
                        });
                    }
                }
                break;
            case R.id.ll_mine_subscription:
                if(isLogin()) {
                    // Passes the newSubs list gathered from subscription replies; it is empty if
                    // none has arrived since the fragment was created.
                    LogicUtil.gotoNewSubActivity(activity, newSubs);
                }
                break;
            case R.id.ll_mine_book:
                if (isLogin()) {
                }
                break;
            // Feedback and settings open without a login check.
            case R.id.ll_mine_feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.ll_mine_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.ll_mine_logout:
                // Posts the "stop" and "clearplaynotification" tags before ending the process.
                // System.exit(0) does not return, so neither the break nor the exit trace call
                // after the switch runs for this case.
                EventBus.getDefault().post("stop", "stop");
                EventBus.getDefault().post("clearplaynotification",
                        "clearplaynotification");
                System.exit(0);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
