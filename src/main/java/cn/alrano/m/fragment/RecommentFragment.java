/*
 * Shows a recommendation screen: an auto-scrolling image banner with page dots sits as a header
 * above an expanded list of stories. Both come from one JSON payload with the fields last, data
 * and focus_img. On first view creation, init() wires the pull-to-refresh list, sizes the banner
 * and renders any cached payload, and then getData(false) requests fresh data. Pull-down repeats
 * that request, while pull-up sends the saved last cursor to append a page. Each parsed response
 * replaces focusList, replaces or extends todayList, and calls setData() to push both into the
 * adapters and rebind click handling.
 */
package cn.alrano.m.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ImagePagerAdapter;
import cn.alrano.m.adapter.TodayRankingExpandableAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.AutoScrollViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.minezo.pulltorefresh.PullToRefreshBase;
import com.minezo.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * @comment 启播UI
 */
@NBSInstrumented
public class RecommentFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Inflated once and kept across onCreateView calls, so the layout and its loaded data survive
     * when the fragment's view is requested again.
     */
    private View view;
    private ExpandableListView today_explv;
    private AutoScrollViewPager viewPager;
    private LinearLayout dots_ll;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Banner entries. This stays null until the cache or a response supplies them, and each load
     * assigns a newly parsed list rather than filling the old one.
     */
    List<FocusInfo> focusList;
    private TodayRankingExpandableAdapter todayAdapter;
    PullToRefreshExpandableListView refreshExpandableListView;
    /**
     * Paging cursor taken from the payload's last field. While it is empty, a pull-up sends no
     * cursor and so fetches the first page again.
     */
    String last = "";
    /**
     * Story groups for the expandable list. This one instance is cleared and refilled in place by
     * cache loads and responses.
     */
    List<StoryInfo> todayList = new ArrayList<StoryInfo>();
    /**
     * Live item most recently parsed by getBannerInfo.
     */
    private LiveItemInfo job = null;
    /**
     * Tag handed to the live screen by getBannerInfo when it opens a live item from here.
     */
    public static final String LIVE = "recommentFragment_live";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the kept view may still be attached to its old parent. Detaching it
        // first lets the framework attach it again, because adding a view that already has a
        // parent throws.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }else{
            // First call only: inflate, render the cached payload if there is one, then request
            // page one.
            view = inflater.inflate(R.layout.today_layout, null);
            init();
            getData(false);
        }

        return view;
    }

    private View bannerView;

    @SuppressWarnings("deprecation")
    private void init() {
        refreshExpandableListView = (PullToRefreshExpandableListView) view.findViewById(R.id.mFilterContentView);
        today_explv = refreshExpandableListView.getRefreshableView();
        // BOTH enables the two gestures: pull-down reloads from the start, and pull-up asks for
        // the next page through last.
        refreshExpandableListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshExpandableListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ExpandableListView> refreshView) {
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ExpandableListView> refreshView) {
                getData(true);
            }
        });

        today_explv.setGroupIndicator(null);
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//防止item 点击
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the tap, so a group header neither collapses nor
                // expands. setData replaces this listener with one that navigates.
                return true;
            }
        });

        bannerView = LayoutInflater.from(activity).inflate(R.layout.today_banner_layout, null);
        viewPager = (AutoScrollViewPager) bannerView.findViewById(R.id.today_banner_pager);

        DisplayMetrics ds = getResources().getDisplayMetrics();
        int width = ds.widthPixels;
        // Banner height keeps a 9:5 width-to-height ratio against the screen width. For example,
        // 1080 px wide gives 1080*5/9 = 600 px.
        int height = width * 5 / 9;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
        viewPager.setLayoutParams(layoutParams);
        dots_ll = (LinearLayout) bannerView.findViewById(R.id.today_banner_dot_ll);

        // At this point focusList still holds whatever was set before the cache is read. setData
        // later gives the adapter the real list.
        pagerAdapter = new ImagePagerAdapter(activity, focusList, this);
        //缓存取
        try {
            // The cached text is a first-page server payload stored by getData, so it is parsed
            // exactly like a response.
            String todaycache = MyDb.select("todayRecommentCache");
            logger("todayRecommentCache ", todaycache == null ? "缓存为空" : todaycache.toString());
            if (!TextUtils.isEmpty(todaycache)) {
                logger("取缓存 Today");
                JSONObject job = JSON.parseObject(todaycache);
                last = job.getString("last");
                List<StoryInfo> temptodayList = JSON.parseArray(job.getString("data"), StoryInfo.class);
                if (todayList != null) {
                    todayList.clear();
                }
                todayList.addAll(temptodayList);
                logger("temptodayList ", temptodayList.toString());
                if (focusList == null) {
                    focusList = new ArrayList<FocusInfo>();
                } else {
                    focusList.clear();
                }
                focusList = JSON.parseArray(job.getString("focus_img"), FocusInfo.class);
                logger("focusList ", focusList.toString());
                setData();
            }
        } catch (Exception e) {
            logger("todayRecommentCache ", " 缓存出问题了 " + e.toString());
            e.printStackTrace();
        }

    }

    /***
     * 联网取顶部banner 图，及启播列表数据
     * 上拉加载或下啦刷新功能实现
     */

    private void getData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", "ProgramReferrer");
        // The cursor is sent only on pull-up and only once a payload has supplied one. First load
        // and pull-down always start from page one.
        if (isPullUp && !"".equals(last)) {
            params.addQueryStringParameter("last_id", last);
        }
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        List<NameValuePair> queryStringParams = params.getQueryStringParams();
        LogUtils.e("params," + queryStringParams);
        sendHttpGet("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // A false status shows the server message. A true status with empty data changes
                // nothing but still ends the refresh below.
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        final String tempJson = respInfo.getData();
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        // The cursor is updated before the story list is checked, so it advances
                        // even when data does not parse into a list.
                        last = job.getString("last");
                        List<StoryInfo> temptodayList = JSON.parseArray(job.getString("data"), StoryInfo.class);
                        // When there is no story list, the banner and list keep their current
                        // contents and setData is not called.
                        if (temptodayList != null) {
                            if (focusList != null) {
                                focusList.clear();
                            } else {
                                focusList = new ArrayList<FocusInfo>();
                            }
                            focusList = JSON.parseArray(job.getString("focus_img"), FocusInfo.class);
                            // Pull-up appends the new page. Otherwise the list is replaced, and
                            // only that page-one payload is cached, so the cache always holds the
                            // start of the list.
                            if (isPullUp) {
                                todayList.addAll(temptodayList);
                                logger("上拉 " + todayList.size() + "   " + todayList.toString());
                            } else {
                                if (todayList != null) {
                                    todayList.clear();
                                }
                                todayList.addAll(temptodayList);
                                // 在后台保存首页数据作为缓存
                                AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        MyDb.insertOrUpdate("todayRecommentCache", tempJson, null);
                                        return null;
                                    }
                                };
                                NBSAsyncTaskInstrumentation.execute(task, new Void[0]);
                            }
                            setData();
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                // Ends the pull indicator after a handled response, whether or not any data was
                // applied.
                refreshExpandableListView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // The toast appears only when the failure carries a message. The indicator is
                // still released either way.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                error.printStackTrace();
                refreshExpandableListView.onRefreshComplete();
            }
        });
    }

    /**
     * Rebinds the banner and list to the current focusList and todayList. It runs after every
     * cache load and every parsed response, so each step must tolerate being repeated.
     */
    protected void setData() {
        pagerAdapter.setList(focusList);
        pagerAdapter.setInfiniteLoop(true);
        pagerAdapter.notifyDataSetChanged();
        // Setting the adapter again restarts the pager. Auto-scroll then restarts at a 3000 ms
        // interval, and setDots(0) lights the first dot to match.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setInterval(3000);
        pagerAdapter.setList(focusList);
        viewPager.startAutoScroll();
        setDots(0);//设置焦点为白色
        // Fallback lookup, used only when init did not obtain the list view.
        if (today_explv == null)
            today_explv = (ExpandableListView) activity.findViewById(R.id.mFilterContentView);

        // The banner header is added only when the adapter is first created, before setAdapter.
        // Later calls just pass the data, so the header is never added twice.
        if(todayAdapter==null){
            todayAdapter = new TodayRankingExpandableAdapter(activity, todayList,"recomment");
            today_explv.addHeaderView(bannerView);
            today_explv.setAdapter(todayAdapter);
        }else{
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        // Every group is expanded so all children show without tapping. The click listener below
        // consumes taps, so they stay expanded.
        for (int i = 0; i < todayList.size(); i++) {
            today_explv.expandGroup(i);
        }

        // Replaces init's listener. redirect_type 1 opens the link in a web view, and 2 opens the
        // player when item_id is non-zero, otherwise the album. Any other type does nothing, and
        // the tap is always consumed.
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                StoryInfo info = todayList.get(groupPosition);

                if(info.getRedirect_type()==1){
                    //专题
                    LogicUtil.gotoPubWebviewActivity(activity,""+info.getLink(),null);
                }else if(info.getRedirect_type()==2){
                    //视频
                    if (info
                            .getItem_id() != 0) {
                        // 直播
                        LogicUtil.gotoPlayerActivity(activity,String.valueOf(info.getLink()));
                    } else {
                        //专辑
                        LogicUtil.gotoAlbumActivity(activity,String.valueOf(info.getAlbum_id()));
                    }
                }
                return true;
            }
        });
    }


    /**
     * Rebuilds one 30x30 dot per banner item, white at index and black elsewhere. With a null
     * focusList the existing dots stay as they are.
     */
    private void setDots(int index) {
        if (focusList != null) {
            dots_ll.removeAllViews();
            for (int i = 0; i < focusList.size(); i++) {
                ImageView iv = new ImageView(activity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(30, 30);
                iv.setLayoutParams(layoutParams);
                if (i == index) {
                    iv.setImageResource(R.drawable.dot_white);
                } else {
                    iv.setImageResource(R.drawable.dot_black);
                }

                iv.setPadding(3, 10, 3, 10);
                dots_ll.addView(iv);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // The enter and exit calls bracket this handler for the tracing engine.
        NBSEventTraceEngine.onPageSelectedEnter(i, this);
        //判断页面滑动停留时的位置--并动态改变点的颜色
        if (dots_ll.getChildCount() == focusList.size()) {//确保焦点个数和item个数一致
            // The pager loops infinitely, so page numbers can exceed the item count, and the
            // remainder maps them back. For example, page 7 with 3 items lights dot 1.
            int pos = i % focusList.size();
            // Java's remainder is negative for a negative page, so such a page falls back to the
            // first dot.
            if (pos < 0) {
                pos = 0;
            }
            for (int i1 = 0; i1 < focusList.size(); i1++) {
                if (i1 == pos) {
                    ((ImageView) dots_ll.getChildAt(i1)).setImageResource(R.drawable.dot_white);
                } else {
                    ((ImageView) dots_ll.getChildAt(i1)).setImageResource(R.drawable.dot_black);
                }
            }
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    /**
     * Fetches one live item by id and, when the response has data, stores it in job and opens the
     * live screen tagged LIVE. A false status toasts the server message, and a failure toasts only
     * a non-empty message.
     */
    public void getBannerInfo(int item_id) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", "liveItem");
        params.addQueryStringParameter("item_id", "" + item_id);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    logger("Chien", "进入了");
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        job = JSON.parseObject(respInfo.getData(), LiveItemInfo.class);
                        logger("Chien", job.getTitle());
						/*
						 * 进入直播
						 */
                        LogicUtil.gotoLiveActivity(activity, LIVE, null, null, job);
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
                logger("Chien", msg);
            }
        });
    }
}
