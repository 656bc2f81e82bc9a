package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.R;
import cn.alrano.m.adapter.HomeMessageAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.HomeMessageInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: what others did to the user's homework (comments, reviews, marks), from zuoye/getMessage.
 */
public class HomeMessageActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private PageListView2 today_explv;
    private HomeMessageAdapter adapter;
    private final List<HomeMessageInfo> messageList = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_old_list);
        setTitle("消息");
        initGoBack(null, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        today_explv = (PageListView2) findViewById(R.id.page_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        today_explv.setOnloadListener(this);
        adapter = new HomeMessageAdapter(activity, messageList);
        today_explv.setAdapter(adapter);
        getData(false);
    }

    private void getData(final boolean isPullUp) {
        page = isPullUp ? page + 1 : 1;
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "zuoye");
        params.addQueryStringParameter("_a", "getMessage");
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPost("https://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    List<HomeMessageInfo> temp = JSON.parseArray(respInfo.getData(), HomeMessageInfo.class);
                    if (!isPullUp) {
                        messageList.clear();
                    }
                    messageList.addAll(temp);
                    adapter.notifyDataSetChanged();
                    today_explv.setComplete(temp.isEmpty());
                } else if (!respInfo.getStatus()) {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                done(isPullUp);
            }

            @Override
            public void onFailure(Exception error, String msg) {
                done(isPullUp);
            }
        });
    }

    private void done(boolean isPullUp) {
        if (isPullUp) {
            today_explv.loadComplete();
        } else {
            swipeRefreshLayout.setRefreshing(false);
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
