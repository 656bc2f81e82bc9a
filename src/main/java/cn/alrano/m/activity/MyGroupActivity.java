/*
 * Lists the user's study groups through BaseListViewActivity: createRequestParams builds
 * user/myGroup for the current page, and requestSuccess parses the reply as a bare GroupInfo
 * array. Page 1 replaces the list, later pages append, and an empty page goes to dataNull. Taps
 * are handled by MyGroupItemClickListener, which reads the tapped group from groupInfoList.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.adapter.MyGroupAdapter;
import cn.alrano.m.model.GroupInfo;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群组: the study groups of the user's albums (user/myGroup by page); a tap opens the album.
 */
public class MyGroupActivity extends BaseListViewActivity {
    /**
     * Package-private so MyGroupItemClickListener can read the tapped group from it.
     */
    List<GroupInfo> groupInfoList = new ArrayList<GroupInfo>();
    private MyGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setTitle("我的群组");
        adapter = new MyGroupAdapter(this, groupInfoList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new MyGroupItemClickListener(this));
        getData(1);
    }

    @Override
    protected RequestParams createRequestParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "user");
        params.addQueryStringParameter("_a", "myGroup");
        params.addQueryStringParameter("page", String.valueOf(page));
        return params;
    }

    @Override
    protected void requestSuccess(String json) {
        List<GroupInfo> temp = JSON.parseArray(json, GroupInfo.class);
        // Clearing happens before the empty check, so an empty refresh removes stale rows.
        if (page == 1) {
            groupInfoList.clear();
            adapter.notifyDataSetChanged();
        }
        if (temp.isEmpty()) {
            dataNull();
            return;
        }
        groupInfoList.addAll(temp);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean listIsNull() {
        return groupInfoList.isEmpty();
    }
}
