package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.R;
import cn.alrano.m.adapter.TodayRankingExpandableAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The today lists as activities (排行榜, 推荐, 精品), the twins of their fragments. Pull down reloads the
 * first page, reaching the end loads the page after the last cursor; each screen's ListCallback handles the
 * replies and caches the first page, which shows until the network reply arrives.
 */
abstract class TodayListActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    SwipeRefreshLayout swipeRefreshLayout;
    PageListView2 today_explv;
    private TodayRankingExpandableAdapter todayAdapter;
    String last = "";
    List<StoryInfo> todayList = new ArrayList<StoryInfo>();
    private final String title;
    private final String cacheKey;
    private final String action;
    private final String url;
    private final String adapterTag;

    TodayListActivity(String title, String cacheKey, String action, String url, String adapterTag) {
        this.title = title;
        this.cacheKey = cacheKey;
        this.action = action;
        this.url = url;
        this.adapterTag = adapterTag;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_today_list);
        setTitle(title);
        initGoBack(null, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        today_explv = (PageListView2) findViewById(R.id.page_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
        today_explv.setOnloadListener(this);
        addHeader();
        try {
            String todaycache = MyDb.select(cacheKey);
            if (!TextUtils.isEmpty(todaycache)) {
                JSONObject job = JSON.parseObject(todaycache);
                last = job.getString("last");
                todayList.addAll(JSON.parseArray(job.getString("data"), StoryInfo.class));
                readCache(job);
                setData();
            }
        } catch (Exception e) {
            logger(cacheKey + " " + e);
        }
        getData(false);
    }

    /** Adds the list's header views, before the cached page shows. */
    protected void addHeader() {
    }

    /** Reads what the screen keeps besides the stories from the cached page. */
    protected void readCache(JSONObject job) {
    }

    /** The screen's reply handler for one request. */
    protected abstract MyHttpRequestCallBack<MyHttpInfo> callback(boolean isPullUp);

    private void getData(boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", action);
        if (isPullUp && !TextUtils.isEmpty(last)) {
            params.addQueryStringParameter("last_id", last);
        }
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet(url, params, callback(isPullUp));
    }

    protected void setData() {
        if (todayAdapter == null) {
            todayAdapter = new TodayRankingExpandableAdapter(activity, todayList, adapterTag);
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views come before the stories.
                int index = position - today_explv.getHeaderViewsCount();
                if (index >= 0 && index < todayList.size()) {
                    open(todayList.get(index));
                }
            }
        });
    }

    /**
     * redirect_type 1 opens the link in a web view; 2 opens the player when item_id is set,
     * otherwise the album.
     */
    private void open(StoryInfo info) {
        if (info.getRedirect_type() == 1) {
            LogicUtil.gotoPubWebviewActivity(activity, info.getLink() + "", null);
        } else if (info.getRedirect_type() == 2) {
            if (info.getItem_id() != 0) {
                LogicUtil.gotoPlayerActivity(activity, String.valueOf(info.getLink()));
            } else {
                LogicUtil.gotoAlbumActivity(activity, String.valueOf(info.getAlbum_id()));
            }
        }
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
