package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.R;
import cn.alrano.m.adapter.NewTongshiAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewRankingInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 新童诗 (extra "title"): the ranked albums and lessons (discover/getTopList), a page at a time; a
 * tap opens the video lesson (type 1) or the album (types 2, 3).
 */
public class NewTongshiActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private PageListView2 today_explv;
    private NewTongshiAdapter todayAdapter;
    private final List<NewRankingInfo> todayList = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_today_list);
        setTitle(getIntent().getStringExtra("title"));
        initGoBack(null, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        today_explv = (PageListView2) findViewById(R.id.page_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        today_explv.setOnloadListener(this);
        todayAdapter = new NewTongshiAdapter(activity, todayList);
        today_explv.setAdapter(todayAdapter);
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < todayList.size()) {
                    NewRankingInfo info = todayList.get(position);
                    if ("1".equals(info.getType())) {
                        LogicUtil.gotoVideoLessonActivity(activity, info.getTitle(), info.getId());
                    } else if ("2".equals(info.getType()) || "3".equals(info.getType())) {
                        LogicUtil.gotoAlbumActivity2(activity, info.getId(), "6");
                    }
                }
            }
        });
        getData(false);
    }

    private void getData(final boolean isPullUp) {
        page = isPullUp ? page + 1 : 1;
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "getTopList");
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPost("http://api.service.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    List<NewRankingInfo> temp = JSON.parseArray(respInfo.getData(), NewRankingInfo.class);
                    if (!isPullUp) {
                        todayList.clear();
                    }
                    todayList.addAll(temp);
                    todayAdapter.notifyDataSetChanged();
                    today_explv.setComplete(temp.isEmpty());
                } else if (!respInfo.getStatus()) {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                done(isPullUp);
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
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
