/*
 * Shows a pull-to-refresh, always-expanded list of day groups with story entries, first from a
 * local cache and then from a paged network request. init wires the list and restores the cached
 * first page. getData either replaces the list (pull down) or appends the next page (pull up),
 * using the shared `time` cursor taken from the last response's next_day. setData pushes the
 * shared todayList into the adapter and routes child taps. Only replacing loads are written back
 * to the cache, so the cache always holds a first page.
 */
package cn.alrano.m.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.TodayExpandableAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.TodayGroupInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.minezo.pulltorefresh.PullToRefreshBase;
import com.minezo.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class NewFragment extends BaseFragment {

    /**
     * Root view kept across onCreateView calls so the list, adapter and loaded data survive view
     * recreation.
     */
    private View view;
    private ExpandableListView today_explv;
    private TodayExpandableAdapter todayAdapter;
    /**
     * Paging cursor: next_day from the latest cached or fetched response; empty means no page has
     * been loaded yet.
     */
    String time = "";
    PullToRefreshExpandableListView refreshExpandableListView;
    List<TodayGroupInfo> todayList = new ArrayList<>();
    private List<FocusInfo> focusList;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so a reused root must be detached from its old
        // container before it is returned again.
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            // Setup and the first network load run only once per fragment instance, when the view
            // is first inflated.
            view = inflater.inflate(R.layout.today_layout, null);
            init();
            getData(false);
        }
        return view;
    }

    private void init() {
        refreshExpandableListView = (PullToRefreshExpandableListView) view.findViewById(R.id.mFilterContentView);
        today_explv = refreshExpandableListView.getRefreshableView();
        // BOTH enables pull down to reload the first page and pull up to append the next page.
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
        today_explv.setGroupIndicator(null);
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming the group click keeps groups from collapsing; setData expands every
                // group instead.
                return true;
            }
        });

        try {
            // Showing the cached first page here fills the list before the network reply arrives;
            // a parse failure is caught and only logged, leaving the list empty.
            String todaycache = MyDb.select("todayNewCache");
            logger("todayNewCache ", (todaycache == null) ? "缓存为空" : todaycache.toString());
            if (!TextUtils.isEmpty(todaycache)) {
                logger("取缓存 Today");
                JSONObject job = JSON.parseObject(todaycache);
                time = job.getString("next_day");
                List<TodayGroupInfo> temptodayList = JSON.parseArray(job.getString("days"), TodayGroupInfo.class);
                if (todayList != null) {
                    todayList.clear();
                }
                todayList.addAll(temptodayList);
                logger("temptodayList ", temptodayList.toString());
                setData();
            }
        } catch (Exception e) {
            logger("todayNewCache ", " 缓存出问题了 " + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Builds the request from the shared `time` cursor. Example: after a response with next_day
     * "X", a pull up sends time=X, while a pull down omits it.
     */
    private void getData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "today");
        params.addQueryStringParameter("_a", "ProgramNew");
        params.addQueryStringParameter("day", "2");
        if (isPullUp) {
            // Even on pull up the cursor is sent only when known; without it the server is asked
            // for the first page, which is then appended.
            if (!"".equals(time)) {
                params.addQueryStringParameter("time", time);
            }
        }

        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.kidsapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {

                        final String tempJson = respInfo.getData();
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        // The cursor advances on every successful parse, whether the page is
                        // appended or replaces the list.
                        time = job.getString("next_day");
                        List<TodayGroupInfo> temptodayList = JSON.parseArray(job.getString("days"), TodayGroupInfo.class);
                        if (temptodayList != null) {
                            if (isPullUp) {
                                todayList.addAll(temptodayList);
                                logger("上拉 " + todayList.size() + "   " + todayList.toString());
                            } else {
                                if (todayList != null) {
                                    todayList.clear();
                                }
                                todayList.addAll(temptodayList);

                                // Only a replacing load is cached, written off the main thread, so
                                // init always restores a first page rather than a later one.
                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... params) {
                                        MyDb.insertOrUpdate("todayNewCache", tempJson, null);
                                        return null;
                                    }
                                }.execute();
                            }
                            setData();
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                // Stops the refresh spinner on every success path, including a false status or
                // empty data.
                refreshExpandableListView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                error.printStackTrace();
                refreshExpandableListView.onRefreshComplete();
            }
        });
    }

    /**
     * Creates the adapter on first use and refreshes it afterwards, then re-expands all groups
     * because group clicks are swallowed.
     */
    protected void setData() {
        if (today_explv == null) {
            today_explv = (ExpandableListView) activity.findViewById(R.id.mFilterContentView);
        }
        if (todayAdapter == null) {
            todayAdapter = new TodayExpandableAdapter(activity, todayList);
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        for (int i = 0; i < todayList.size(); i++) {
            today_explv.expandGroup(i);
        }
        today_explv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Routes by redirect_type: 1 opens the link in a web view; 2 opens the player when
                // item_id is non-zero, otherwise the album. Any other type does nothing but is
                // still consumed.
                StoryInfo info = todayList.get(groupPosition).getDay_data().get(childPosition);
                if (info.getRedirect_type() == 1) {
                    LogicUtil.gotoPubWebviewActivity(activity, info.getLink() + "", null);
                } else if (info.getRedirect_type() == 2) {
                    if (info.getItem_id() != 0) {
                        LogicUtil.gotoPlayerActivity(activity, String.valueOf(info.getLink()));
                    } else {
                        logger("Tobin专辑",String.valueOf(info.getAlbum_id()));
                        LogicUtil.gotoAlbumActivity(activity, String.valueOf(info.getAlbum_id()));
                    }
                }
                return true;
            }
        });
    }
}
