package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.R;
import cn.alrano.m.adapter.FreeReadAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PurchasedReadInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费试读 (extra "albumInfo"): the album's daily readings (album/get_read_list), a page at a time;
 * a tap opens the reading, whose own checks decide what may be read.
 */
public class FreeReadActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private PageListView2 today_explv;
    private FreeReadAdapter adapter;
    private final List<PurchasedReadInfo> readList = new ArrayList<>();
    private AlbumInfo albumInfo;
    private String alid;
    private int page = 1;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_old_list);
        albumInfo = (AlbumInfo) getIntent().getSerializableExtra("albumInfo");
        alid = String.valueOf(albumInfo.getId());
        setTitle("免费试读");
        initGoBack(null, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        today_explv = (PageListView2) findViewById(R.id.page_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        today_explv.setOnloadListener(this);
        adapter = new FreeReadAdapter(activity, readList, alid, albumInfo);
        today_explv.setAdapter(adapter);
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < readList.size()) {
                    GoUtils.gotoLessonItemActivity(activity, String.valueOf(readList.get(position).getRead_id()), alid, false, albumInfo);
                }
            }
        });
        getData(false);
    }

    private void getData(final boolean isPullUp) {
        page = isPullUp ? page + 1 : 1;
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "album");
        params.addQueryStringParameter("_a", "get_read_list");
        params.addQueryStringParameter("alid", alid);
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("https://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    JSONObject job = JSON.parseObject(respInfo.getData());
                    List<PurchasedReadInfo> temp = JSON.parseArray(job.getString("read_list"), PurchasedReadInfo.class);
                    if (!isPullUp) {
                        readList.clear();
                    }
                    readList.addAll(temp);
                    adapter.notifyDataSetChanged();
                    today_explv.setComplete("1".equals(job.getString("is_end")));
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
