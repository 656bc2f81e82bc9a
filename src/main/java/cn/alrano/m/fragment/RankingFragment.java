/*
 * Shows the today ranking in a pull-to-refresh expandable list, with each story as a group that is
 * kept expanded. onCreateView inflates the layout once. init wires both pull directions and paints
 * cached JSON from MyDb, and then getData requests fresh data that RankingCallback handles.
 * RankingCallback writes last and todayList straight into this fragment and calls setData, which
 * binds the adapter, expands every group and installs the click handling. The last field acts as a
 * cursor: a pull-down omits it and starts over, and a pull-up sends it as last_id to get the items
 * that follow.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.TodayRankingExpandableAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.minezo.pulltorefresh.PullToRefreshBase;
import com.minezo.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日 Fragment
 */
public class RankingFragment extends BaseFragment {
    /**
     * Package-private so that RankingCallback can end the refresh animation.
     */
    PullToRefreshExpandableListView refreshExpandableListView;

    private View view;
    private ExpandableListView today_explv;
    private TodayRankingExpandableAdapter todayAdapter;
    /**
     * Cursor from the latest cache or server response; it stays empty until one of them supplies a
     * value.
     */
    String last = "";
    /**
     * Shared with the adapter and RankingCallback; it is cleared and refilled on pull-down and
     * appended to on pull-up.
     */
    List<StoryInfo> todayList = new ArrayList<StoryInfo>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The view is inflated once and reused; if it is still attached to an earlier container it
        // is detached, since a view can have only one parent.
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.today_layout, null);
            init();
            // The request goes out after init, so cached data shows first and is replaced when the
            // response arrives.
            getData(false);
        }

        return view;
    }

    private void init() {
        refreshExpandableListView = (PullToRefreshExpandableListView) view
                .findViewById(R.id.mFilterContentView);
        today_explv = refreshExpandableListView.getRefreshableView();
        // BOTH enables pull-down and pull-up, which map to getData(false) and getData(true).
        refreshExpandableListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshExpandableListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(true);
            }
        });

        // Groups have no indicator. Until setData replaces this listener, group clicks are
        // consumed without action, so tapping a group cannot collapse it.
        today_explv.setGroupIndicator(null);
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                return true;
            }
        });

        try {
            // The cached JSON is read with the same last and data fields as a server response; any
            // parse failure is caught below and leaves the list as it was.
            String todaycache = MyDb.select("todayRankingCache");
            logger("todayRankingCache ", todaycache == null ? "缓存为空" : todaycache.toString());
            if (!TextUtils.isEmpty(todaycache)) {
                logger("取缓存 TodayRanking");
                JSONObject job = com.alibaba.fastjson.JSON.parseObject(todaycache);
                last = job.getString("last");
                List<StoryInfo> temptodayList = com.alibaba.fastjson.JSON.parseArray(job.getString("data"), StoryInfo.class);
                if (todayList != null) {
                    todayList.clear();
                }
                todayList.addAll(temptodayList);
                logger("temptodayList ", temptodayList.toString());
                setData();
            }

        } catch (Exception e) {
            logger("todayRankingCache ", " 缓存出问题了 " + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * 获取今日列表
     *
     * @param isPullUp true 上拉更多 false 下拉刷新
     */
    private void getData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", "ProgramIndividuation");
        // last_id is sent only on pull-up with a known cursor, so a pull-up made before any cursor
        // exists fetches the first page, as a pull-down would.
        if (isPullUp && !"".equals(last)) {
            params.addQueryStringParameter("last_id", last);
        }
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("https://api.storyapp.example/?", params, new RankingCallback(this, isPullUp));
    }

    protected void setData() {
        // Falls back to the activity's view when init has not set the list.
        if (today_explv == null) {
            today_explv = (ExpandableListView) activity.findViewById(R.id.mFilterContentView);
        }
        if (todayAdapter == null) {
            todayAdapter = new TodayRankingExpandableAdapter(activity, todayList, "constants");
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        // Every group is expanded again after each rebind; with five stories, groups 0 to 4 are
        // expanded.
        for (int i = 0; i < todayList.size(); i++) {
            today_explv.expandGroup(i);
        }

        // Replaces the listener from init on each call. Redirect type 1 opens the link in a web
        // view, and type 2 opens the player when item_id is non-zero, otherwise the album page.
        // Other types do nothing, and returning true stops the group from collapsing.
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                StoryInfo info = todayList.get(groupPosition);
                if (info.getRedirect_type() == 1) {
                    LogicUtil.gotoPubWebviewActivity(activity, info.getLink() + "", null);
                } else if (info.getRedirect_type() == 2) {
                    if (info.getItem_id() != 0) {
                        LogicUtil.gotoPlayerActivity(activity, String.valueOf(info.getLink()));
                    } else {
                        LogicUtil.gotoAlbumActivity(activity, String.valueOf(info.getAlbum_id()));
                    }
                }
                return true;
            }
        });
    }


}
