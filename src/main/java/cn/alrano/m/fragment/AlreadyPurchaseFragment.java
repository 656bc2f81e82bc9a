/*
 * Shows the page for an album the user has already bought: a collapsing header with cover,
 * teacher, notice, interaction card and share or gift buttons, above a ViewPager of child
 * fragments driven by two TabLayouts. onViewCreated reads the arguments, sizes the title bar,
 * starts the header request and builds the pager. getHeadDate fills specialBean and the header
 * views when the response arrives, and may add a third page. The AppBarLayout offset listener
 * turns scroll distance into a value that setSystemBarAlpha maps to title bar, tab and icon
 * colours, using the header height that getHeadDate measures. Scrolling and sharing are announced
 * to the rest of the app through EventBus posts, and the fragment stays registered on the bus from
 * onViewCreated until onDestroyView.
 */
package cn.alrano.m.fragment;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.AllTlakCommentActivity;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlreadyPayBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.PopupWindowUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlreadyPurchaseFragment extends BaseFragment {
    @BindView(R.id.fl_back)
    FrameLayout fl_back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.com_title)
    TextView comTitle;
    @BindView(R.id.updatetime)
    TextView updatetime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_bar)
    FrameLayout titleBar;
    @BindView(R.id.ll_spe)
    LinearLayout llSpe;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.cdl_scoll)
    CoordinatorLayout cdlScoll;
    @BindView(R.id.vp_isbuy)
    ViewPager vpIsbuy;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_notoce)
    LinearLayout llNotoce;
    @BindView(R.id.ll_minHight)
    LinearLayout ll_minHight;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.already_gift_iv)
    ImageView already_gift_iv;
    @BindView(R.id.share_red)
    FrameLayout shareRed;
    @BindView(R.id.ll_shouchang)
    LinearLayout llShouchang;
    @BindView(R.id.shouchang)
    ImageView shouchang;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.iv_album_button)
    ImageView ivAlbumButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.fl_answer)
    FrameLayout flAnswer;
    @BindView(R.id.tab_bar1)
    TabLayout tabBar1;
    @BindView(R.id.rl_compilation)
    LinearLayout rlCompilation;
    @BindView(R.id.share_red_text)
    TextView shareRedText;

    Unbinder unbinder;
    /**
     * Collapsed distance of the app bar in pixels, updated on every offset change.
     */
    int mDistance = 0;
    /**
     * Divisor for turning distance into alpha; at 255 the result equals the distance.
     */
    int maxDistance = 255;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Tab titles; their count is the pager's page count through getCount.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pages in the order the adapter returns them by position; this list must stay as long as
     * titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Header data parsed in getHeadDate; null until the first successful response, and most click
     * handlers read it.
     */
    private AlreadyPayBean specialBean;
    /**
     * Last seen collapsed distance, used only to tell the scroll direction.
     */
    private int oldHight;
    /**
     * True once setSystemBarAlpha has crossed into the opaque header state.
     */
    private boolean isWhite;
    private String content;
    private BaseActivity baseActivity;
    /**
     * Measured height of ll_head in pixels, set after the header data is bound; 0 before that.
     */
    int hight = 0;
    private int alpha1;
    /**
     * Whether the page is for a gift order, read from the isSendFriend argument.
     */
    private boolean isSendFriend;
    private boolean is_allow_buy;

    /**
     * Factory that packs the ids, content, type and three flags into the arguments Bundle under
     * the keys onViewCreated reads back; isGift is stored under the key isSendFriend. The
     * BaseActivity is kept in a field instead of the Bundle, so only an instance built here has
     * it, and the scroll listener and setSystemBarAlpha reach tintManager through it.
     */
    public static AlreadyPurchaseFragment newIntent(String id, String content, String type, BaseActivity baseActivity,
                                                    boolean isWxStudy, boolean isGift, boolean is_allow_buy) {
        AlreadyPurchaseFragment fragment = new AlreadyPurchaseFragment();
        fragment.baseActivity = baseActivity;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("content", content);
        bundle.putString("type", type);
        bundle.putBoolean("isWXStudy", isWxStudy);
        bundle.putBoolean("isSendFriend", isGift);
        bundle.putBoolean("is_allow_buy", is_allow_buy);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        // Arguments are read back with the keys newIntent wrote; getArguments() must be non-null,
        // so the fragment has to be created through newIntent.
        String id = (String) getArguments().get("id");
        content = (String) getArguments().get("content");
        String type = (String) getArguments().get("type");
        final boolean isWxStudy = getArguments().getBoolean("isWXStudy");
        isSendFriend = getArguments().getBoolean("isSendFriend");
        is_allow_buy = getArguments().getBoolean("is_allow_buy");
        // When a status bar height is reported, the title bar is 44 dp plus that height so its
        // content sits below the status bar; otherwise a fixed 66 dp is used.
        int stathigh = DensityUtil.getStatHight(getContext());
        if (stathigh > 0) {
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getContext(), 44) + stathigh;
            titleBar.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getContext(), 66);
            titleBar.setLayoutParams(layoutParams);
        }
        // 获取头部数据
        getHeadDate(id, content, type);
        // The placeholder section is shown and the title bar and first tab strip start fully
        // transparent; getHeadDate hides llSpe on success and setSystemBarAlpha later sets the
        // real colours.
        llSpe.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        tabBar.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.transparent));
        tabBar.setTabTextColors(getActivity().getResources().getColor(R.color.transparent),
                getActivity().getResources().getColor(R.color.transparent));

        // The first title is the same in both cases; only the second depends on isWxStudy.
        if (isWxStudy) {
            titles.add("目录");
            titles.add("学习群");
        } else {
            titles.add("目录");
            titles.add("详情");
        }
        // Posts the cash info under the shareSpeciaRed tag only once specialBean and its cash info
        // exist; a tap before the header response does nothing, and any exception is discarded.
        shareRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (specialBean != null && specialBean.getCash_info() != null)
                        EventBus.getDefault().post(specialBean.getCash_info(), "shareSpeciaRed");
                } catch (Exception e) {
                }
            }
        });
        // Each child page gets the same id, content and type; the synopsis page also receives
        // baseActivity.
        SynopsisFragment synopsisFragment = new SynopsisFragment();
        synopsisFragment = SynopsisFragment.newInstance(id, content, type, baseActivity);
        CatalogFragment catalogFragment = new CatalogFragment();
        catalogFragment = CatalogFragment.newInstance(id, content, type);
        // Two pages are added here; getHeadDate may append a third, adding to titles and fragments
        // together.
        fragments.add(synopsisFragment);
        fragments.add(catalogFragment);


        // Pages come straight from the fragments list and titles from titles; both are fields that
        // getHeadDate can grow after the adapter is set, followed by notifyDataSetChanged.
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }
        };
        vpIsbuy.setAdapter(fragmentPagerAdapter);
        // A limit of three covers the at most three pages this fragment creates, so none of them
        // falls outside the offscreen range.
        vpIsbuy.setOffscreenPageLimit(3);
        // Both tab strips mirror the same pager; setSystemBarAlpha fades one in as the other fades
        // out.
        tabBar.setupWithViewPager(vpIsbuy);
        tabBar1.setupWithViewPager(vpIsbuy);
        // Full width of tabBar1 while the header is expanded; setSystemBarAlpha shrinks it by the
        // current alpha.
        measuredWidth = DensityUtil.dip2px(getActivity(), 330);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 计算颜色透明度范围为0-255
                mDistance = verticalOffset * -1;
                // verticalOffset is zero when expanded and negative when collapsing, so mDistance
                // is the collapsed distance in pixels. Comparing it with oldHight gives the
                // direction: a growing distance posts false under isGone, a shrinking one posts
                // true only when MyApplication.IsClose is set, and an unchanged distance posts
                // nothing.
                if (mDistance > oldHight) {
                    oldHight = mDistance;
                    EventBus.getDefault().post(false, "isGone");
                }
                if (mDistance < oldHight) {
                    oldHight = mDistance;
                    if (MyApplication.IsClose) {
                        EventBus.getDefault().post(true, "isGone");
                    } else {
                        EventBus.getDefault().post(false, "isGone");
                    }
                }
                // Fully collapsed (offset equal to minus the bar height) drops ll_minHight's
                // minimum height to 0; any partial collapse sets it to the bar height; at offset 0
                // it keeps its previous value.
                try {
                    if (verticalOffset == -appBarLayout.getHeight()) {
                        ll_minHight.setMinimumHeight(0);
                    } else if (verticalOffset != 0) {
                        ll_minHight.setMinimumHeight(appBarLayout.getHeight());
                    }
                } catch (Exception e) {
                }
                // With maxDistance at 255 this is the distance itself, truncated: offset -100
                // gives 100. The value is not capped at 255.
                int alpha = (int) ((float) mDistance * 1f / (float) maxDistance * 255);
                if (alpha < 0) {
                    alpha = 0;
                }
                try {
                    // isWhite here is the state left by the previous setSystemBarAlpha call, which
                    // runs just below and can replace the back icon again.
                    if (!isWhite) {
                        baseActivity.tintManager.setStatusBarTintResource(R.color.transparent);
                        back.setImageDrawable(getContext().getResources().getDrawable(R.drawable.backwhiteh));
                    } else {
                        baseActivity.tintManager.setStatusBarTintResource(R.color.transparent);
                        back.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.goback));

                    }
                    // Shifts the distance by the measured header height hight and a 118 dp
                    // allowance, clamped at 0. Example: alpha 100, hight 400 and a 118 dp value of
                    // 354 pass 54; while hight is still 0 before the header loads, even alpha 0
                    // passes the full 118 dp value.
                    setSystemBarAlpha(((alpha - hight + DensityUtil.dip2px(getActivity(), 118)) > 0 ? (alpha - hight + DensityUtil.dip2px
                            (getActivity(), 118)) : 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping a tab in tabBar moves the pager; the unselect callback only logs the position.
        tabBar.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpIsbuy.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("tabPosition", "" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        int setPos = 0;
        vpIsbuy.setCurrentItem(setPos);
        // The selected page index is only stored in pos.
        vpIsbuy.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("already", "already");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alreadpurchase, null);
        // ButterKnife binds the annotated fields to this view; the returned unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife-bound fields, which is why asynchronous callbacks such
        // as the Glide target check rlBg for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The talk, write and gift branches, and the share branch when purchase is allowed, read
     * specialBean, so they rely on the header request having succeeded first.
     */
    @OnClick({R.id.fl_back, R.id.share, R.id.write_talk, R.id.ll_talk, R.id.already_gift_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_talk:
                Intent intent = new Intent(getActivity(), AllTlakCommentActivity.class);
                intent.putExtra("id", specialBean.getId() + "");
                getActivity().startActivity(intent);
                break;
            case R.id.fl_back:
                getActivity().finish();
                break;
            case R.id.share:
                // With purchase allowed and a non-empty cash link, the cash info is posted under
                // shareSpeciaRed; in every other case an empty string is posted under shareSpecia.
                if (is_allow_buy) {
                    if (specialBean.getCash_info() != null && specialBean.getCash_info().getLink() != null && !TextUtils.isEmpty(specialBean.getCash_info().getLink()))
                        EventBus.getDefault().post(specialBean.getCash_info(), "shareSpeciaRed");
                    else
                        EventBus.getDefault().post("", "shareSpecia");
                } else {
                    EventBus.getDefault().post("", "shareSpecia");
                }
                break;
            case R.id.write_talk:
                // Opens the comment popup for this album, with the host activity cast to
                // BaseActivity.
                PopupWindowUtil.initPopupWindow(view, MyApplication.getInstance(), (BaseActivity) activity, specialBean.getId()
                        + "", "",
                        "写评论");
                break;
            case R.id.already_gift_iv:
                // Opens the gift screen only when isLogin reports a logged-in user.
                if (isLogin())
                    GoUtils.GoGivingFriendsActivity(activity, specialBean.getId() + "");
                break;
        }
    }

    /**
     * Set once in onViewCreated and used as the base width of tabBar1.
     */
    private int measuredWidth;


    /**
     * Maps an offset-derived value i to header styling. At or above the 54 dp threshold the header
     * is opaque: a light title bar, tabBar fully coloured, tabBar1 fully transparent at full
     * width, and dark icons, with the red packet icon replacing share when purchase is allowed and
     * a cash link exists. Below it, alpha1 = i*100/threshold*255/100; with a threshold of 162, i
     * 81 gives 50 percent and alpha1 127, so tabBar is drawn at 127, tabBar1 at 128, and tabBar1
     * is 127 px narrower than measuredWidth.
     */
    private void setSystemBarAlpha(int i) {
        // An exception at any step inside this try block leaves the rest of this call's updates
        // undone and is ignored without a report.
        try {
            if (i >= DensityUtil.dip2px(getActivity(), 54)) {
                isWhite = true;
                if (back != null)
                    back.setImageDrawable(getResources().getDrawable(R.drawable.goback));
                int shareDrawable = R.drawable.black_share;
                if (is_allow_buy && specialBean.getCash_info() != null && specialBean.getCash_info().getLink() !=
                        null) {
                    shareRed.setVisibility(View.GONE);
                    shareDrawable = R.drawable.icon_redpacket;
                } else {
                    shareDrawable = R.drawable.black_share;
                }
                if (share != null)
                    share.setImageDrawable(getResources().getDrawable(shareDrawable));
                titleBar.setBackgroundColor(Color.argb(255, 246, 246, 246));
                tabBar.setSelectedTabIndicatorColor(Color.argb(255, 42, 209, 190));
                tabBar.setTabTextColors(Color.argb(255, 148, 148, 148), Color.argb(255, 36, 36, 36));
                tabBar1.setSelectedTabIndicatorColor(Color.argb(0, 42, 209, 190));
                tabBar1.setTabTextColors(Color.argb(0, 148, 148, 148), Color.argb(0, 36, 36, 36));
                ViewGroup.LayoutParams layoutParams = tabBar1.getLayoutParams();
                layoutParams.width = measuredWidth;
                tabBar1.setLayoutParams(layoutParams);
            } else {
                isWhite = false;
                int alpha = DensityUtil.dip2px(getActivity(), 54);
                // The percentage is truncated before scaling, so alpha1 moves in steps of about
                // 2.55; with a threshold above 100 it reaches at most 252 below the threshold.
                int alpha1 = i * 100 / alpha * 255 / 100;
                titleBar.setBackgroundColor(Color.argb(alpha1, 246, 246, 246));
                tabBar.setSelectedTabIndicatorColor(Color.argb(alpha1, 42, 209, 190));
                tabBar.setTabTextColors(Color.argb(alpha1, 148, 148, 148), Color.argb(alpha1, 36, 36, 36));
                tabBar1.setSelectedTabIndicatorColor(Color.argb(255 - alpha1, 42, 209, 190));
                tabBar1.setTabTextColors(Color.argb(255 - alpha1, 148, 148, 148), Color.argb(255 - alpha1, 36, 36, 36));
                ViewGroup.LayoutParams layoutParams = tabBar1.getLayoutParams();
                layoutParams.width = measuredWidth - alpha1;
                tabBar1.setLayoutParams(layoutParams);
            }
            // This second pass picks icons and red-packet visibility from the isWhite value just
            // set. In the transparent state the gift icon shows only for a gift order, and the red
            // packet shows only when purchase is allowed, the order is not a gift and a cash link
            // exists.
            if (!isWhite) {
                back.setImageDrawable(getResources().getDrawable(R.drawable.backwhiteh));
                share.setImageDrawable(getResources().getDrawable(R.drawable.sharewhite));
                already_gift_iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_gift_white));
                if (is_allow_buy) {
                    if (isSendFriend) {
                        shareRed.setVisibility(View.GONE);
                        already_gift_iv.setVisibility(View.VISIBLE);
                    } else {
                        if (specialBean.getCash_info() != null && specialBean.getCash_info().getLink() != null) {
                            shareRed.setVisibility(View.VISIBLE);
                        } else {
                            shareRed.setVisibility(View.GONE);
                        }
                        already_gift_iv.setVisibility(View.GONE);
                    }
                } else {
                    shareRed.setVisibility(View.GONE);
                    shareRed.setVisibility(View.GONE);
                }
            } else {
                // In the opaque state the red packet view is hidden and its role moves to the
                // share icon when a cash link exists.
                back.setImageDrawable(getResources().getDrawable(R.drawable.goback));
                already_gift_iv.setImageDrawable(getResources().getDrawable(R.drawable
                        .icon_gift_black));
                if (is_allow_buy) {
                    if (specialBean.getCash_info() != null && specialBean.getCash_info().getLink() != null) {
                        shareRed.setVisibility(View.GONE);
                        share.setImageDrawable(getResources().getDrawable(R.drawable.icon_redpacket));
                    } else {
                        share.setImageDrawable(getResources().getDrawable(R.drawable.black_share));
                    }
                } else {
                    share.setImageDrawable(getResources().getDrawable(R.drawable.black_share));

                }
                tabBar.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.main_bg_color));
                tabBar.setTabTextColors(getActivity().getResources().getColor(R.color.color_949494), getActivity()
                        .getResources().getColor(R.color.color_242424));
            }
            baseActivity.tintManager.setTintColor(getResources().getColor(R.color.transparent));
        } catch (Exception e) {

        }
    }

    /**
     * Index of the page last selected in the pager.
     */
    int pos = 0;


    /**
     * 获取头部数据
     */
    public void getHeadDate(final String id, String content_id, String type) {
        // Body of the header request: _c and _a select the server action, plus the album id,
        // content id and type.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "albumlesson");
        map.put("_a", "payedDesc");//联网文件名
        map.put("id", id);
        map.put("content_id", content_id);
        map.put("type", type);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // A false status shows the server message and leaves every header view as it was.
                if (respInfo.getStatus()) {
                    specialBean = JSON.parseObject(respInfo.getData(), AlreadyPayBean.class);
                    // Once data arrives, the compilation row and the placeholder section shown in
                    // onViewCreated are hidden.
                    rlCompilation.setVisibility(View.GONE);
                    llSpe.setVisibility(View.GONE);
                    if (specialBean != null) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.andm_moren)
                                .error(R.drawable.andm_moren);

                        // The cover is loaded as a Drawable and set as rlBg's background rather
                        // than into an ImageView; rlBg is checked because the view may have been
                        // unbound before the load finishes.
                        Glide.with(getActivity())
                                .asDrawable()
                                .load(specialBean.getImg())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        if (resource != null && rlBg != null)
                                            rlBg.setBackground(resource);
                                    }
                                });
                        if (specialBean.isIs_collect()) {
                            shouchang.setImageResource(R.drawable.already_collect);
                        } else {
                            shouchang.setImageResource(R.drawable.shoucang);
                        }
                        // The collect button reads specialBean when tapped, and goToShouChang
                        // flips is_collect so the next tap reverses the action.
                        llShouchang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goToShouChang(specialBean.getId() + "");
                            }
                        });
                        if (specialBean.getSlogan() == null || TextUtils.isEmpty(specialBean.getSlogan())) {
                            updatetime.setVisibility(View.GONE);
                        } else {
                            updatetime.setVisibility(View.VISIBLE);
                            updatetime.setText(specialBean.getSlogan());
                        }
                        // A non-empty list of boutique work images adds a third page; its title
                        // and fragment are appended together and the adapter is notified so the
                        // pager and both tab strips pick it up.
                        if (specialBean.getIncision_boutique_work_img() != null && specialBean
                                .getIncision_boutique_work_img().size() > 0) {
                            titles.add("精选作业");
                            WorkImgFragment workImgFragment = new WorkImgFragment();
                            workImgFragment = WorkImgFragment.newInstance(id, content, type);
                            fragments.add(workImgFragment);
                            fragmentPagerAdapter.notifyDataSetChanged();
                        }
                        tvTalk.setText(specialBean.getComment_cnt());
                        title.setText(specialBean.getTitle());
                        // An empty teacher name hides the teacher row and the divider vBottom;
                        // vBottom can be shown again below when an interaction exists.
                        if (specialBean.getTeach_name() == null || TextUtils.isEmpty(specialBean.getTeach_name())) {
                            llTeacher.setVisibility(View.GONE);
                            vBottom.setVisibility(View.GONE);
                        } else {
                            vBottom.setVisibility(View.VISIBLE);
                            llTeacher.setVisibility(View.VISIBLE);
                            tvProfession.setText(specialBean.getTeach_intro());
                            RequestOptions options1 = new RequestOptions()
                                    .placeholder(R.drawable.bg_noicon)
                                    .error(R.drawable.bg_noicon);

                            Glide.with(getActivity())
                                    .load(specialBean.getHead_img())
                                    .apply(options1)
                                    .into(civHead);
                            tvTeacher.setText(specialBean.getTeach_name());
                        }
                    }
                    // The notice row is hidden when there is no bean or notice, or when its id is
                    // "0". Link type "1" shows the text only, with no arrow and no click handler.
                    if (specialBean == null || specialBean.getNotice() == null || "0".equals(specialBean.getNotice().getId())) {
                        llNotoce.setVisibility(View.GONE);
                    } else {
                        llNotoce.setVisibility(View.VISIBLE);
                        tvNotice.setText(specialBean.getNotice().getIntro());
                        if ("1".equals(specialBean.getNotice().getLink_type())) {
                            ivNext.setVisibility(View.GONE);
                        } else {
                            ivNext.setVisibility(View.VISIBLE);
                            llNotoce.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A click first reports the notice id to the server; the call
                                    // is queued and both callbacks are empty, so its result never
                                    // affects navigation.
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("_c", "albumlesson");
                                    map.put("_a", "setNoticeClickTotal");//联网文件名
                                    map.put("id", specialBean.getNotice().getId());

                                    Retrofithttp.getRetrofit(MyApplication.getInstance()).create(ResponseService
                                            .class)
                                            .publicPostCall(map)
                                            .enqueue(new Callback<JsonObject>() {
                                                @Override
                                                public void onFailure(Call<JsonObject> call, Throwable t) {

                                                }

                                                @Override
                                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                                }
                                            });
                                    // The link type then picks the target: "4" opens the link in a
                                    // web page when the network is up, "10" opens a compilation,
                                    // and any other type finishes this activity before opening the
                                    // linked album with this album's type.
                                    if ("4".equals(specialBean.getNotice().getLink_type())) {
                                        if (NetUtils.isConnected(MyApplication.getInstance())) {
                                            GoUtils.gotoOpenWebActivity(MyApplication.getInstance(), specialBean
                                                    .getNotice().getLink(), 0);
                                        } else {
                                            ToastUtils.show(MyApplication.getInstance(), "网络暂时不可用，请检查你的网络设置");
                                        }
                                    } else if ("10".equals(specialBean.getNotice().getLink_type())) {
                                        GoUtils.gotoCompilation(MyApplication.getInstance(), specialBean.getNotice()
                                                .getLink());
                                    } else {
                                        getActivity().finish();
                                        GoUtils.gotoAlbumActivity(MyApplication.getInstance(), specialBean.getNotice
                                                ().getLink() + "", "", specialBean.getType());
                                    }
                                }
                            });
                        }
                    }
                    // The interaction card appears only with a non-empty interaction id; tapping
                    // it opens the answer list for that interaction and this album.
                    if (specialBean != null && specialBean.getInteraction() != null && specialBean.getInteraction().getInteraction_id() !=
                            null && !TextUtils.isEmpty(specialBean.getInteraction().getInteraction_id())) {
                        llAnswer.setVisibility(View.VISIBLE);
                        vBottom.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load(specialBean.getInteraction().getAlbum_img())
                                .into(ivAnswer);
                        Glide.with(getActivity())
                                .load(specialBean.getInteraction().getAlbum_button_img())
                                .into(ivAlbumButton);
                        tvTitle.setText(specialBean.getInteraction().getAlbum_title());
                        tvIntro.setText(specialBean.getInteraction().getAlbum_intro());
                        flAnswer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoUtils.gotoAnswerListActivity(getActivity(), specialBean.getInteraction()
                                        .getInteraction_id(), specialBean.getId() + "");
                            }
                        });
                    } else {
                        llAnswer.setVisibility(View.GONE);
                    }
                    // With purchase allowed, a gift order shows the gift button and hides the red
                    // packet; otherwise the red packet shows with its money text when the cash
                    // info says is_show. Without purchase allowed, both are hidden.
                    if (is_allow_buy) {
                        if (isSendFriend) {
                            shareRed.setVisibility(View.GONE);
                            already_gift_iv.setVisibility(View.VISIBLE);
                        } else {
                            if (specialBean != null && specialBean.getCash_info() != null && specialBean.getCash_info().isIs_show()) {
                                shareRed.setVisibility(View.VISIBLE);
                                shareRedText.setText(specialBean.getCash_info().getMoney_desc());
                            } else {
                                shareRed.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        shareRed.setVisibility(View.GONE);
                        already_gift_iv.setVisibility(View.GONE);
                    }
                    // measure(0, 0) passes UNSPECIFIED specs, so ll_head reports its natural
                    // height with the new content; the scroll listener subtracts this height as
                    // hight.
                    ll_head.measure(0, 0);
                    hight = ll_head.getMeasuredHeight();
                    try {
                        // Applies the starting, fully expanded styling now that specialBean is
                        // set.
                        setSystemBarAlpha(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // On failure only a non-empty message is shown.
                dismissLoading();
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
            }
        });
    }

    /**
     * 收藏
     */
    public void goToShouChang(final String id) {
        // Same request pattern as the header call, with the user collection action and the album
        // id.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "user");
        map.put("_a", "doCollectionV3");//联网文件名
        map.put("id", id);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    JSONObject obj = JSON.parseObject(respInfo.getData());
                    // The outer status checks the request and the inner data status confirms the
                    // change; only when both hold is the local is_collect flipped. The new state
                    // comes from the local flag, not from the response.
                    if (obj.getBoolean("status")) {
                        if (specialBean.isIs_collect()) {
                            specialBean.setIs_collect(false);
                            shouchang.setImageResource(R.drawable.shoucang);
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_anim);
                            shouchang.startAnimation(animation);
                            ToastUtils
                                    .show(getActivity(), "已取消收藏");
                        } else {
                            // Collecting also vibrates for 10 ms; un-collecting does not.
                            specialBean.setIs_collect(true);
                            shouchang.setImageResource(R.drawable.already_collect);
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_anim);
                            shouchang.startAnimation(animation);
                            ToastUtils.show(getActivity(), "已收藏");
                            ((Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE)).vibrate(10);
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
            }
        });
    }
}
