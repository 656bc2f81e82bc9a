package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.R;
import cn.alrano.m.adapter.TodayRankingExpandableAdapter;
import cn.alrano.m.database.MyDb;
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
 * 排行榜 (today/ProgramIndividuation): the activity twin of RankingFragment. Pull down reloads the
 * first page, reaching the end loads the page after the last cursor; RankingActivity$1 handles the
 * replies.
 */
public class RankingActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    SwipeRefreshLayout swipeRefreshLayout;
    PageListView2 today_explv;
    private TodayRankingExpandableAdapter todayAdapter;
    String last = "";
    List<StoryInfo> todayList = new ArrayList<StoryInfo>();

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_today_list);
        setTitle("排行榜");
        initGoBack(null, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        today_explv = (PageListView2) findViewById(R.id.page_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
        today_explv.setOnloadListener(this);
        // The cached first page shows until the network reply arrives.
        try {
            String todaycache = MyDb.select("todayRankingCache");
            if (!TextUtils.isEmpty(todaycache)) {
                JSONObject job = JSON.parseObject(todaycache);
                last = job.getString("last");
                todayList.addAll(JSON.parseArray(job.getString("data"), StoryInfo.class));
                setData();
            }
        } catch (Exception e) {
            logger("todayRankingCache " + e);
        }
        getData(false);
    }

    private void getData(boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", "ProgramIndividuation");
        if (isPullUp && !TextUtils.isEmpty(last)) {
            params.addQueryStringParameter("last_id", last);
        }
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("https://api.storyapp.example/?", params, new RankingActivity$1(this, isPullUp));
    }

    protected void setData() {
        if (todayAdapter == null) {
            todayAdapter = new TodayRankingExpandableAdapter(activity, todayList, "constants");
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < todayList.size()) {
                    open(activity, todayList.get(position));
                }
            }
        });
    }

    /**
     * redirect_type 1 opens the link in a web view; 2 opens the player when item_id is set,
     * otherwise the album.
     */
    static void open(BaseActivity activity, StoryInfo info) {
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
