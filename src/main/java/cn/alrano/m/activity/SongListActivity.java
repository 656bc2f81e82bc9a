/*
 * Shows every song list in a pull-to-refresh list and opens a list's detail when a row is tapped.
 * onCreate wires the refresh gesture and builds the adapter over one shared list, then calls
 * getData. Each later pull calls getData again. getData sends the bodan/bodanList query. A
 * successful reply replaces the list contents in place and notifies the adapter, so the adapter
 * keeps reading the same list object. Every reply or failure stops the refresh spinner.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.R;
import cn.alrano.m.adapter.TodaySongListAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SongListInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌单: every song list (bodan/bodanList); a tap opens the song list's detail.
 */
public class SongListActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private TodaySongListAdapter adapter;
    /**
     * Final and handed to the adapter once. Replies clear and refill this same object rather than
     * assigning a new one.
     */
    private final List<SongListInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_today_list);
        setTitle("歌单");
        initGoBack(null, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        swipeRefreshLayout.setOnRefreshListener(this);
        PageListView2 listView = (PageListView2) findViewById(R.id.page_list);
        adapter = new TodaySongListAdapter(activity, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against taps on rows past the data, which would otherwise make list.get
                // throw.
                if (position < list.size()) {
                    LogicUtil.gotoSongListDetailActivity(activity, list.get(position).getBodan_id(), list.get(position).getBodan_type());
                }
            }
        });
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "bodan");
        params.addQueryStringParameter("_a", "bodanList");
        // Adds the shared public parameters built by NetUtils after the controller and action
        // pair.
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.app-host.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Stops the spinner before anything else, whether or not the reply carries data,
                // so a pull never leaves it running.
                swipeRefreshLayout.setRefreshing(false);
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    // Clears only once a non-empty payload is in hand. A successful reply with
                    // empty data keeps the rows already shown.
                    list.clear();
                    list.addAll(JSON.parseArray(respInfo.getData(), SongListInfo.class));
                    adapter.notifyDataSetChanged();
                } else if (!respInfo.getStatus()) {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
