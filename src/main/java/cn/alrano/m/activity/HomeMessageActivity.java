/*
 * Lists the user's homework messages through BasePageListActivity: sendRequest POSTs
 * zuoye/getMessage for the current page, and showPage parses the reply as a bare array of
 * HomeMessageInfo. There is no end flag, so the list is marked complete when a page comes back
 * empty.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.adapter.HomeMessageAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.HomeMessageInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.NetUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: what others did to the user's homework (comments, reviews, marks), from zuoye/getMessage.
 */
public class HomeMessageActivity extends BasePageListActivity<HomeMessageInfo> {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_old_list);
        setTitle("消息");
        initGoBack(null, null);
        initList(new HomeMessageAdapter(activity, list));
        getData(false);
    }

    @Override
    protected void sendRequest(boolean isPullUp, MyHttpRequestCallBack<MyHttpInfo> callBack) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "zuoye");
        params.addQueryStringParameter("_a", "getMessage");
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPost("https://api.storyapp.example/?", params, callBack);
    }

    @Override
    protected void showPage(String data, boolean isPullUp) {
        List<HomeMessageInfo> temp = JSON.parseArray(data, HomeMessageInfo.class);
        // A null parse becomes an empty page, so addPage always receives a list and the empty page
        // ends paging.
        if (temp == null) {
            temp = new ArrayList<HomeMessageInfo>();
        }
        addPage(temp, isPullUp);
        // Completion rests only on an empty page, so one extra request follows the last page that
        // had items.
        today_explv.setComplete(temp.isEmpty());
    }
}
