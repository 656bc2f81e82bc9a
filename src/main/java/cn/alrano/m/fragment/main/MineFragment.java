/*
 * Shows the user's profile page: a header with avatar, nickname, member badge and background
 * image, above a RecyclerView whose sections MineAdapter draws from a MineModelBean. Data comes in
 * layers: values saved through SpUtils, then the cached "mineData" JSON, then two server requests
 * whose replies overwrite both. A built-in default layout is used when the server refuses the
 * module request, or when that request fails and nothing is cached. EventBus events, chosen by
 * tag, refresh the header or reload the module data. onStart decides whether the host activity's
 * play bar shows, and the scroll listener toggles it through the host's ShowAnim callback.
 */
package cn.alrano.m.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.FristBingPhoneActivity;
import cn.alrano.m.activity.MyDataActivity;
import cn.alrano.m.adapter.MineAdapter;
import cn.alrano.m.dialog.ReplyDialog;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.ShowAnim;
import cn.alrano.m.model.MineModelBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.StatusBarUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.view.ScrollLinearLayoutManager;
import cn.alrano.m.views.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzx.starrysky.StarrySky;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_edit)
    FrameLayout llEdit;
    @BindView(R.id.ll_bg)
    FrameLayout llBg;
    @BindView(R.id.rc_mine)
    RecyclerView rcMine;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets every bound
     * view field back to null.
     */
    Unbinder unbinder;
    private int width;
    private User user;
    private PopupWindow popupWindow;
    private int newNum;
    private boolean isStudent;
    ArrayList<SubscribInfo> newSubs;
    /**
     * The host activity cast to ShowAnim in onStart; the cast throws ClassCastException if the
     * host does not implement it. The scroll listener uses this field, so scrolling before onStart
     * has run finds it still null.
     */
    private ShowAnim mCallback;
    private MineAdapter mineAdapter;
    /**
     * Cached the first time onStart finds an attached activity and reused after that; its play bar
     * helper and isVis flag are changed here.
     */
    private BaseActivity baseActivity;
    @BindView(R.id.mine_vip_iv)
    ImageView mine_vip_iv;

    @BindView(R.id.scorll)
    ScrollView scorll;

    public MineFragment() {
        isStudent = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        width = getResources().getDisplayMetrics().widthPixels;
        newNum = 0;
        newSubs = new ArrayList<>();
        // Registers with the bus so the @Subscriber methods below receive tagged events until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.Isfristpage = false;
        if (getActivity() != null) {
            mCallback = (ShowAnim) getActivity();
            if (baseActivity == null) {
                baseActivity = (BaseActivity) getActivity();
            }
            // Play bar rule: when nothing is playing it is hidden; when something is playing it is
            // shown only if MyApplication.IsClose is true. Every hidden case also clears
            // baseActivity.isVis.
            if (baseActivity.playBarHelper != null) {
                if (!StarrySky.with().isPlaying()) {
                    baseActivity.playBarHelper.showPlayView(false);
                    baseActivity.isVis = false;
                } else {
                    if (MyApplication.IsClose) {
                        baseActivity.playBarHelper.showPlayView(true);
                    } else {
                        baseActivity.playBarHelper.showPlayView(false);
                        baseActivity.isVis = false;
                    }
                }
            }
        }

        // This reads "token" from the default SpUtils store, while getUserData reads it from the
        // "token" store. When this one is empty, getUserData runs and shows the login prompt if
        // its own token is empty too; otherwise only the saved avatar and nickname are shown
        // again.
        if (TextUtils.isEmpty((String) SpUtils.get(MyApplication.getInstance(), "token", ""))) {
            getUserData();
        } else {
            setData2();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mine_layout, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The adapter starts with no model and an item count of 0; initData supplies both once
        // data arrives.
        mineAdapter = new MineAdapter(activity, null, 0);
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(MyApplication.getInstance());
        // Turns off the list's own scrolling so the outer ScrollView does the scrolling and its
        // listener in findView sees the movement.
        manager.setScrollEnabled(false);
        rcMine.setLayoutManager(manager);
        rcMine.setAdapter(mineAdapter);

        // The flag is cleared before the request, so the bind-phone popup check runs only for the
        // first view this fragment creates while that flag stays false.
        if (MyApplication.IsMIneOnce) {
            MyApplication.IsMIneOnce = false;
            getBindPhone();
        }

        // Drawing the cached layout first lets the page show something before getMoudleData's
        // reply arrives; a cache that fails to parse is only logged and skipped.
        String minedata = (String) SpUtils.get(MyApplication.getInstance(), "mineData", "");
        if (!TextUtils.isEmpty(minedata)) {
            try {
                MineModelBean mineModelBean = com.alibaba.fastjson.JSON.parseObject(minedata, MineModelBean.class);
                initData(mineModelBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Order: show the saved avatar and nickname, then ask the server for the profile and for
        // the page modules; either reply may overwrite what is shown.
        setData2();
        getUserData();
        getMoudleData();

        findView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fully transparent colour (alpha 00) with light mode lets the header background show
        // behind the status bar with dark status icons.
        StatusBarUtil.setColor(activity, Color.parseColor("#00ffffff"), 0);
        StatusBarUtil.setLightMode(activity);
    }

    private void findView(View v) {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the play bar
        // is not toggled by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scorll.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling up (offset decreasing) passes true as the first flag only when
                    // IsClose is set and audio is playing; scrolling down always passes false with
                    // IsClose as the second flag.
                    if (oldScrollY > scrollY) {
                        if (MyApplication.IsClose) {
                            if (StarrySky.with().isPlaying()) {
                                mCallback.showOrGone(true, true);
                            } else {
                                mCallback.showOrGone(false, true);
                            }
                        } else {
                            mCallback.showOrGone(false, true);
                        }
                    } else if (oldScrollY < scrollY) {
                        mCallback.showOrGone(false, MyApplication.IsClose);
                    }
                }
            });
        }
    }


    /**
     * The event's string is ignored; the avatar and nickname are read again from the "user" store.
     */
    @Subscriber(tag = "user1")
    private void updateUser1(String user) {
        // The event can come after onDestroyView has unbound the views.
        if (tvNickname == null) {
            return;
        }
        String headimgurl = (String) SpUtils.get(activity, "headimgurl", "", "user");
        ImageLoader.getInstance().displayImage(headimgurl, civHead, MyApplication.userImgOption);
        String nickname = (String) SpUtils.get(activity, "nickname", "", "user");
        tvNickname.setText(nickname);
    }

    @Subscriber(tag = "user")
    private void updateUser(User user) {
        // The event can come after onDestroyView has unbound the views.
        if (tvNickname == null) {
            return;
        }
        // Unlike updateUser1, this uses the User carried by the event and falls back to a fixed
        // placeholder when its nickname is empty.
        ImageLoader.getInstance().displayImage(user.getHeadimgurl(), civHead, MyApplication.userImgOption);
        if (!TextUtils.isEmpty(user.getNickname())) {
            tvNickname.setText(user.getNickname());
        } else {
            tvNickname.setText("未设置昵称");
        }
    }


    /**
     * Uses the user field set by getUserData; its only caller checks tvNickname first, because
     * civHead and tvNickname are null after unbind.
     */
    private void setData() {
        ImageLoader.getInstance().displayImage(this.user.getHeadimgurl(), this.civHead, MyApplication.userImgOption);
        if (!TextUtils.isEmpty(this.user.getNickname())) {
            this.tvNickname.setText(this.user.getNickname());
        } else {
            this.tvNickname.setText("未设置昵称");
        }
    }

    /**
     * Only non-empty saved values replace what is on screen, so an empty avatar URL or nickname
     * leaves the current content. It does not check whether the views are still bound.
     */
    private void setData2() {
        String headimgurl = (String) SpUtils.get(this.activity, "headimgurl", "", "user");
        String nickname = (String) SpUtils.get(this.activity, "nickname", "", "user");
        int teacher_id = (int) SpUtils.get(this.activity, "teacher_id", 0, "user");
        int app_adminid = (int) SpUtils.get(this.activity, "app_adminid", 0, "user");
        if (!TextUtils.isEmpty(headimgurl)) {
            ImageLoader.getInstance().displayImage(headimgurl, this.civHead, MyApplication.userImgOption);
        }
        if (!TextUtils.isEmpty(nickname)) {
            this.tvNickname.setText(nickname);
        }
    }

    /**
     * With no token the method only shows the login prompt and sends nothing. Otherwise it posts
     * the profile request; on success it stores any new token, saves the whole user through
     * UserUtil and then redraws the header. On status false it shows the server's message if there
     * is one; a network failure changes nothing.
     */
    private void getUserData() {
        String token = (String) SpUtils.get(activity, "token", "", "token");
        if (TextUtils.isEmpty(token)) {
            tvNickname.setText("点击头像登录");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "profileV3");
        map.put("token", token);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo t) {
                if (t.getStatus()) {
                    if (!TextUtils.isEmpty(t.getData())) {
                        user = JSON.parseObject(t.getData(), User.class);
                        if (!TextUtils.isEmpty(user.getToken())) {
                            SpUtils.put(activity, "token", user.getToken(), "token");
                        }
                        UserUtil.saveLoginInfo(activity, user);
                        // The reply can arrive after onDestroyView has unbound the views.
                        if (tvNickname != null) {
                            setData();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(t.getMsg())) {
                        ToastUtils.show(activity, t.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Exception e, String msg) {

            }
        });
    }

    /**
     * Asks the server whether to show a popup here. Type "3" with is_show opens ReplyDialog; type
     * "1" with is_show opens FristBingPhoneActivity, passing is_close as "isColse" and true as
     * "isFrist". Any other type is ignored.
     */
    private void getBindPhone() {

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "triggerpopup");
        map.put("_a", "getPopupByType");
        map.put("location", "2");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(final MyHttpInfo t) {
                if (t.getStatus()) {
                    JSONObject jsonObject = JSONObject.parseObject(t.getData());
                    boolean isShow = jsonObject.getBoolean("is_show");
                    boolean isColse = jsonObject.getBoolean("is_close");
                    String type = jsonObject.getString("type");

                    if ("3".equals(type)) {
                        if (isShow) {
                            ReplyDialog loginDialog = new ReplyDialog(getActivity(), R.style.dialog2);
                            loginDialog.show();
                        }
                    } else if ("1".equals(type)) {
                        if (isShow) {
                            Intent intent = new Intent(getActivity(), FristBingPhoneActivity.class);
                            intent.putExtra("isColse", isColse);
                            intent.putExtra("isFrist", true);
                            startActivity(intent);
                        }
                    }

                } else {
                    ToastUtils.show(activity, t.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Default page layout used when no server or cached data can be shown: a header background, a
     * login-prompt nickname, four primary menu entries, three link entries, and empty text and
     * secondary menus.
     */
    private String morenData = "{\"header_bg\":\"http:\\/\\/cdn.example\\/upload\\/20190215\\/2d\\/2dba655737d5cc8722f46620ca155b8e.png\",\"user\":{\"nickname\":\"点击头像登录\",\"photo\":\"\"},\"primary_menu\":[{\"icon\":\"http:\\/\\/cdn.example\\/upload\\/20190215\\/b3\\/b35f4cff4abdeb1be190e11a3b72e1a7.png\",\"name\":\"全部订单\",\"redirect_type\":101,\"link\":\"\"},{\"icon\":\"http:\\/\\/cdn.example\\/upload\\/20190215\\/2a\\/2a3e905f5e524b5fc43acca455c17792.png\",\"name\":\"收藏\",\"redirect_type\":102,\"link\":\"\"},{\"icon\":\"http:\\/\\/cdn.example\\/upload\\/20190215\\/f0\\/f03db372ac30a16939e2033551d61f07.png\",\"name\":\"已下载\",\"redirect_type\":103,\"link\":\"\"},{\"icon\":\"http:\\/\\/cdn.example\\/upload\\/20190215\\/3e\\/3eda4f3cf07b9b42ca6feec33fe77ac9.png\",\"name\":\"收听历史\",\"redirect_type\":104,\"link\":\"\"}],\"text_menu\":[],\"banner\":{},\"secondary_menu\":[],\"link_menu\":[{\"name\":\"帐号设置\",\"tips\":\"\",\"redirect_type\":109,\"link\":\"\"},{\"name\":\"在线客服\",\"tips\":\"周一至周五9:30-18:30\",\"redirect_type\":110,\"link\":\"\"},{\"name\":\"意见建议\",\"tips\":\"\",\"redirect_type\":111,\"link\":\"\"}]}";

    /**
     * Loads the page modules. A successful reply is cached under "mineData" before it is drawn. A
     * reply with status false draws the default layout. A network failure draws the cache if
     * present, otherwise the default.
     */
    private void getMoudleData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "my");
        map.put("_a", "detailInfo");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(final MyHttpInfo t) {
                if (t.getStatus()) {
                    SpUtils.put(getContext(), "mineData", t.getData());
                    MineModelBean mineModelBean2 = com.alibaba.fastjson.JSON.parseObject(t.getData(), MineModelBean.class);
                    initData(mineModelBean2);
                } else {
                    MineModelBean mineModelBean = com.alibaba.fastjson.JSON.parseObject(morenData, MineModelBean.class);
                    initData(mineModelBean);
                }
            }

            @Override
            public void onFailure(Exception e, String msg) {
                String minedata = (String) SpUtils.get(MyApplication.getInstance(), "mineData", "");
                if (!TextUtils.isEmpty(minedata)) {
                    MineModelBean mineModelBean = com.alibaba.fastjson.JSON.parseObject(minedata, MineModelBean.class);
                    initData(mineModelBean);
                } else {
                    MineModelBean mineModelBean = com.alibaba.fastjson.JSON.parseObject(morenData, MineModelBean.class);
                    initData(mineModelBean);
                }
            }

        });
    }


    /**
     * Counts the sections that have content and marks each one's flag on the model for the
     * adapter. Banner and photo count when non-null; the three menus count only when non-empty.
     * Example: a banner, no photo, four primary entries, an empty secondary menu and three link
     * entries give num = 3.
     */
    private void initData(MineModelBean mineModelBean) {
        int num = 0;
        if (mineModelBean != null) {

            if (mineModelBean.getBanner() != null) {
                num += 1;
                mineModelBean.setBannerType(true);
            } else {
                mineModelBean.setBannerType(false);
            }

            if (mineModelBean.getPhoto() != null) {

                num += 1;
                mineModelBean.setPhotoType(true);
            } else {
                mineModelBean.setPhotoType(false);
            }

            if (mineModelBean.getPrimary_menu() != null && mineModelBean.getPrimary_menu().size() > 0) {
                num += 1;
                mineModelBean.setPrimaryType(true);
            } else {
                mineModelBean.setPrimaryType(false);
            }

            if (mineModelBean.getSecondary_menu() != null && mineModelBean.getSecondary_menu().size() > 0) {
                num += 1;
                mineModelBean.setSecondaryType(true);
            } else {
                mineModelBean.setSecondaryType(false);
            }

            if (mineModelBean.getLink_menu() != null && mineModelBean.getLink_menu().size() > 0) {
                num += 1;
                mineModelBean.setLinkType(true);
            } else {
                mineModelBean.setLinkType(false);
            }
        }
        mineAdapter.setMineModelBean(mineModelBean);
        //设置所影响的数量，告知adapter需要绘制的item数量
        mineAdapter.setNumCount(num);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_noicon)
                .error(R.drawable.bg_noicon);
        // Responses can arrive after the fragment is detached, when there is no context to load
        // images into, or after onDestroyView has unbound civHead.
        if (getContext() != null && civHead != null) {
            Glide.with(getContext()).load(mineModelBean.getUser().getPhoto()).apply(options).into(civHead);
            //背景获取
            Glide.with(getContext())
                    .asDrawable()
                    .load(mineModelBean.getHeader_bg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (resource != null) {
                                if (llBg != null) {
                                    llBg.setBackground(resource);
                                }
                            }
                        }
                    });
        }

        // The nickname rule depends on this token: without one the login prompt shows whatever the
        // model says, and with one an empty nickname becomes a placeholder.
        String token = (String) SpUtils.get(activity, "token", "", "token");

        if (MyApplication.DEVELOPER_LOG_INFO)
            logger("登录判断token  " + token);

        //昵称获取
        if (tvNickname != null) {
            if (TextUtils.isEmpty(token)) {
                tvNickname.setText("点击头像登录");
            } else {
                tvNickname.setText(TextUtils.isEmpty(mineModelBean.getUser().getNickname()) ? "未设置" : mineModelBean.getUser().getNickname());
            }
        }

        //会员头像获取
        if (!TextUtils.isEmpty(mineModelBean.getUser().getMember_photo()) && mine_vip_iv != null) {
            mine_vip_iv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(
                    mineModelBean.getUser().getMember_photo(),
                    mine_vip_iv, MyApplication.albumDetailOption);
        } else {
            if (mine_vip_iv != null) {
                mine_vip_iv.setVisibility(View.GONE);
            }

        }
        // Called after the model and count are set, so the list redraws with the new sections.
        mineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_edit)
    public void onViewClicked() {
        // This calls the no-argument isLogin overload, not the event handler at the end of the
        // class.
        if (isLogin()) {
            Intent intent = new Intent(activity, MyDataActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Any "mineRefresh" event reloads the page modules; its string argument is not used.
     */
    @Subscriber(tag = "mineRefresh")
    private void refresh(String ss) {
        getMoudleData();
    }

    /**
     * The boolean in the event is not read: logging in and logging out both reload the modules,
     * and initData then picks the nickname from the stored token.
     */
    @Subscriber(tag = "isLogin")
    public void isLogin(boolean isLogin) {
        getMoudleData();
    }
}
