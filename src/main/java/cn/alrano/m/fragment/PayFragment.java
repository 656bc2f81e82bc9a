/*
 * Shows a pull-to-refresh expandable list of StoryInfo groups that is fed by a paged HTTP endpoint
 * and seeded from a local database cache. onCreateView inflates the layout once and calls init,
 * which wires the pull listeners and restores any cached first page, and then calls getData(false)
 * to fetch fresh data. getData either replaces the list and rewrites the cache (pull down) or
 * appends the next page using the stored last cursor (pull up). setData binds todayList to the
 * adapter, expands every group and installs the click routing. The fields last and todayList carry
 * state between these calls.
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
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.adapter.TodayRankingExpandableAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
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

public class PayFragment extends BaseFragment {
    PullToRefreshExpandableListView refreshExpandableListView;
    private ExpandableListView today_explv;
    private TodayRankingExpandableAdapter todayAdapter;
    private View view;
    /**
     * Paging cursor taken from the "last" field of a response or of the cache; while it is empty,
     * a pull-up request goes out without last_id.
     */
    String last = "";
    /**
     * The same list instance is handed to the adapter and mutated in place, so clear and addAll
     * are seen by the adapter once it is notified.
     */
    List<StoryInfo> todayList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls; on reuse it is detached from its
        // old parent, since a view cannot be added to two parents, and no reload is triggered.
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.today_layout, null);
            init();
            getData(false);
        }
        return view;
    }

    private void init(){
        refreshExpandableListView=(PullToRefreshExpandableListView)view.findViewById(R.id.mFilterContentView);
        today_explv=refreshExpandableListView.getRefreshableView();
        // BOTH enables pull-down, which reloads the first page, and pull-up, which requests the
        // page after the last cursor.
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
        // Returning true consumes group clicks so groups cannot collapse; setData replaces this
        // listener with one that navigates.
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        try {
            String todaycache = MyDb.select("todayPayCache");
            logger("todayPayCache ", todaycache ==null?"缓存为空":todaycache.toString());
            // The cache holds the raw data string of an earlier first-page response, so it is
            // parsed the same way as a network result: a "last" cursor plus a "data" array.
            if (!TextUtils.isEmpty(todaycache)) {
                logger("取缓存 TodayPay");
                JSONObject job = JSON.parseObject(todaycache);
                last=job.getString("last");
                List<StoryInfo> temptodayList = JSON.parseArray(job.getString("data"),StoryInfo.class);
                if(todayList!=null) {
                    todayList.clear();
                }
                todayList.addAll(temptodayList);
                logger("temptodayList ",temptodayList.toString() );
                setData();
            }
        } catch (Exception e1) {
            // A broken cache is only logged; the list keeps whatever it had and the network fetch
            // in onCreateView still runs.
            logger("todayPayCache ", " 缓存出问题了 " + e1.toString());
            e1.printStackTrace();
        }
    }
    private void getData(final boolean isPullUp) {
        RequestParams p = new RequestParams();
        p.addQueryStringParameter("_c", "today");
        p.addQueryStringParameter("_a", "JpAlbum");
        // The cursor is sent only on pull-up, so a pull-down always asks for the first page.
        if(isPullUp&&!"".equals(last))
        {
            p.addQueryStringParameter("last_id", last);
        }
        p.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.service.example/?", p, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        // Captured as a final local so the background task can write exactly this
                        // response to the cache.
                        final String tempJson = respInfo.getData();
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        // A response without "data" is treated as the end of the list: the toast
                        // is shown and last keeps its old value.
                        if (job.getString("data") != null) {
                            last=job.getString("last") ;

                        }
                        else{
                            Toast.makeText(activity, "全部加载完啦", Toast.LENGTH_SHORT).show();
                        }
                        List<StoryInfo> temptodayList = JSON.parseArray(job.getString("data"),StoryInfo.class);
                        if (temptodayList!= null) {
                            // Pull-up appends the new page to the end; pull-down replaces the list
                            // and is the only path that refreshes the cache.
                            if(isPullUp)
                            {
                                todayList.addAll(temptodayList);
                                logger("上拉 "+ todayList.size()+"   "+todayList.toString());
                            }
                            else {
                                if(todayList!=null)
                                {

                                    todayList.clear();
                                }
                                todayList.addAll(temptodayList);
                                // Store the first page as cache in the background
                                new AsyncTask<Void, Void, String>() {
                                    @Override
                                    protected String doInBackground(Void... voids) {
                                        try {

                                            MyDb.insertOrUpdate("todayPayCache", tempJson, null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            logger("添加payfree Cache 失败");
                                        }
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
                // Called after both status branches, and again in onFailure, so the refresh header
                // is released whatever the outcome.
                refreshExpandableListView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) ToastUtils.show(activity, msg);
                error.printStackTrace();
                refreshExpandableListView.onRefreshComplete();
            }
        });
    }

    protected void setData() {
        if (today_explv == null) {
            today_explv = (ExpandableListView) activity.findViewById(R.id.mFilterContentView);
        }
        if (todayAdapter == null) {
            // The adapter is created on the first call only; later calls pass it the same
            // todayList and rely on notifyDataSetChanged.
            todayAdapter = new TodayRankingExpandableAdapter(activity, todayList,"payFragment");
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        // Every group is expanded because collapsing is blocked, so children are always visible.
        // For example, with 5 stories groups 0 to 4 are expanded.
        for (int i = 0; i <todayList.size(); i++) {
            today_explv.expandGroup(i);
        }
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                StoryInfo info=todayList.get(groupPosition);
                // redirect_type 1 opens the web view with the link. Type 2 opens the player when
                // item_id is nonzero and otherwise opens the album by album_id. Any other type
                // does nothing, but the click is still consumed.
                if(info.getRedirect_type()==1){
                    LogicUtil.gotoPubWebviewActivity(activity, info.getLink()+"",null);
                } else if(info.getRedirect_type()==2) {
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
