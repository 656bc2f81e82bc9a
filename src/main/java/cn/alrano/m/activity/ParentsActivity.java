package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ParentsAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.TongShiInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长学堂: the lessons (discover/load_lesson) with their prices, paged by last_id; a tap opens the
 * lesson, or its purchase page when it must be bought first.
 */
public class ParentsActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private PageListView2 today_explv;
    private ParentsAdapter adapter;
    private final List<TongShiInfo> todayList = new ArrayList<>();
    private String last = "";

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_old_list);
        setTitle("家长学堂");
        initGoBack(null, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        today_explv = (PageListView2) findViewById(R.id.page_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        today_explv.setOnloadListener(this);
        adapter = new ParentsAdapter(activity, todayList, "2");
        today_explv.setAdapter(adapter);
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < todayList.size()) {
                    TongShiInfo info = todayList.get(position);
                    if (info.is_listen()) {
                        LogicUtil.gotoPurchaseLessonActivity(activity, info.getLesson_id());
                    } else if ("2".equals(info.getSpecial_album())) {
                        LogicUtil.gotoLessonDetailActivity2(activity, info.getLesson_id());
                    } else if (!TextUtils.isEmpty(info.getYouzan_url())) {
                        LogicUtil.gotoPubWebviewActivity(activity, info.getYouzan_url(), null);
                    }
                }
            }
        });
        getData(false);
    }

    private void getData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "load_lesson");
        if (isPullUp && !"".equals(last))
            params.addQueryStringParameter("last_id", last);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.app.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    JSONObject job = JSON.parseObject(respInfo.getData());
                    last = job.getString("last_id");
                    today_explv.setComplete(TextUtils.isEmpty(last));
                    List<TongShiInfo> temp = JSON.parseArray(job.getString("list"), TongShiInfo.class);
                    if (!isPullUp) {
                        todayList.clear();
                    }
                    if (temp != null) {
                        todayList.addAll(temp);
                    }
                    adapter.notifyDataSetChanged();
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
