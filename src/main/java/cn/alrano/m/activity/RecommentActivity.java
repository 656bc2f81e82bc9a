package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ImagePagerAdapter;
import cn.alrano.m.adapter.TodayRankingExpandableAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.views.AutoScrollViewPager;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐 (today/ProgramReferrer): the activity twin of RecommentFragment, a banner of focus images
 * over the recommended list. RecommentActivity$1 handles the replies.
 */
public class RecommentActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener,
        PageListView2.OnLoadListener, ViewPager.OnPageChangeListener {
    SwipeRefreshLayout swipeRefreshLayout;
    PageListView2 today_explv;
    private TodayRankingExpandableAdapter todayAdapter;
    private AutoScrollViewPager viewPager;
    private LinearLayout dots_ll;
    private ImagePagerAdapter pagerAdapter;
    String last = "";
    List<StoryInfo> todayList = new ArrayList<StoryInfo>();
    List<FocusInfo> focusList;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_today_list);
        setTitle("推荐");
        initGoBack(null, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        today_explv = (PageListView2) findViewById(R.id.page_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
        today_explv.setOnloadListener(this);
        View bannerView = LayoutInflater.from(activity).inflate(R.layout.today_banner_layout, today_explv, false);
        viewPager = (AutoScrollViewPager) bannerView.findViewById(R.id.today_banner_pager);
        dots_ll = (LinearLayout) bannerView.findViewById(R.id.today_banner_dot_ll);
        today_explv.addHeaderView(bannerView);
        pagerAdapter = new ImagePagerAdapter(activity, focusList);
        // The cached first page shows until the network reply arrives.
        try {
            String todaycache = MyDb.select("todayRecommentCache");
            if (!TextUtils.isEmpty(todaycache)) {
                JSONObject job = JSON.parseObject(todaycache);
                last = job.getString("last");
                todayList.addAll(JSON.parseArray(job.getString("data"), StoryInfo.class));
                focusList = JSON.parseArray(job.getString("focus_img"), FocusInfo.class);
                setData();
            }
        } catch (Exception e) {
            logger("todayRecommentCache " + e);
        }
        getData(false);
    }

    private void getData(boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", "ProgramReferrer");
        if (isPullUp && !TextUtils.isEmpty(last)) {
            params.addQueryStringParameter("last_id", last);
        }
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.storyapp.example/?", params, new RecommentActivity$1(this, isPullUp));
    }

    protected void setData() {
        pagerAdapter.setList(focusList);
        pagerAdapter.setInfiniteLoop(true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setInterval(3000);
        viewPager.startAutoScroll();
        setDots(0);
        if (todayAdapter == null) {
            todayAdapter = new TodayRankingExpandableAdapter(activity, todayList, "recomment");
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the banner header.
                int index = position - today_explv.getHeaderViewsCount();
                if (index >= 0 && index < todayList.size()) {
                    RankingActivity.open(activity, todayList.get(index));
                }
            }
        });
    }

    /** One dot per banner image, the one at index white. */
    private void setDots(int index) {
        if (focusList != null) {
            dots_ll.removeAllViews();
            for (int i = 0; i < focusList.size(); i++) {
                ImageView iv = new ImageView(activity);
                iv.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
                iv.setImageResource(i == index ? R.drawable.dot_white : R.drawable.dot_black);
                iv.setPadding(3, 10, 3, 10);
                dots_ll.addView(iv);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (focusList != null && !focusList.isEmpty()) {
            setDots(position % focusList.size());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Override
    public void onLoad() {
        getData(true);
    }
}
