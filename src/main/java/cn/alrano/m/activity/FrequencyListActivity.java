/*
 * Shows the albums of the channel named by the "cid" extra, a page at a time, through
 * BaseListViewActivity: createRequestParams builds album/filteralbum for the current page and
 * requestSuccess merges the parsed "data" array into list. Page 1 replaces what was shown, later
 * pages append, and an empty or missing page goes to dataNull. A tap opens the tapped album.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.alrano.m.adapter.TongShiAdapter;
import cn.alrano.m.model.TongShiInfo;
import cn.alrano.m.utils.LogicUtil;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * FM频道列表: the albums of one channel (extras "cid", "title"; album/filteralbum by page). A tap
 * opens the album.
 */
public class FrequencyListActivity extends BaseListViewActivity {
    private final List<TongShiInfo> list = new ArrayList<>();
    private TongShiAdapter adapter;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setTitle(getIntent().getStringExtra("title"));
        adapter = new TongShiAdapter(this, list, "");
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list may put its header rows above the data.
                int index = position - lv.getRefreshableView().getHeaderViewsCount();
                // Header taps give a negative index and positions past the data are ignored; with
                // one header row, position 1 maps to list item 0.
                if (index >= 0 && index < list.size()) {
                    LogicUtil.gotoAlbumActivity(activity, list.get(index).getAlbum_id());
                }
            }
        });
        // Page 1 is the value requestSuccess treats as a fresh list.
        getData(1);
    }

    @Override
    protected RequestParams createRequestParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "album");
        params.addQueryStringParameter("_a", "filteralbum");
        params.addQueryStringParameter("cid", getIntent().getStringExtra("cid"));
        params.addQueryStringParameter("page", String.valueOf(page));
        return params;
    }

    @Override
    protected void requestSuccess(String json) {
        List<TongShiInfo> temp = JSON.parseArray(JSON.parseObject(json).getString("data"), TongShiInfo.class);
        // Clearing happens before the empty check, so an empty refresh leaves no stale rows
        // behind.
        if (page == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        if (temp == null || temp.isEmpty()) {
            dataNull();
            return;
        }
        list.addAll(temp);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean listIsNull() {
        // Lets the base class tell an empty list from a loaded one.
        return list.isEmpty();
    }
}
