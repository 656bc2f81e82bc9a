package cn.alrano.m.activity;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the swipe-to-refresh lists on PageListView2 (R.id.swip, R.id.page_list). A refresh reloads
 * page 1, reaching the end loads the next page. Subclasses send the request and show the data; this
 * class handles the page counter, the failed-status toast and stopping the spinners.
 */
public abstract class BasePageListActivity<T> extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected PageListView2 today_explv;
    protected final List<T> list = new ArrayList<>();
    protected int page = 1;
    private BaseAdapter adapter;

    /**
     * Binds the views of the content view already set and shows list through the adapter.
     */
    protected void initList(BaseAdapter adapter) {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        today_explv = (PageListView2) findViewById(R.id.page_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        today_explv.setOnloadListener(this);
        this.adapter = adapter;
        today_explv.setAdapter(adapter);
    }

    protected void getData(final boolean isPullUp) {
        page = isPullUp ? page + 1 : 1;
        final int requestedPage = page;
        sendRequest(isPullUp, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    showPage(respInfo.getData(), isPullUp);
                } else if (!respInfo.getStatus()) {
                    if (isPullUp && page == requestedPage) {
                        page--;
                    }
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                done(isPullUp);
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (isPullUp && page == requestedPage) {
                    page--;
                }
                loadFailed(msg);
                done(isPullUp);
            }
        });
    }

    /**
     * Puts a page into the list: a refresh replaces the items, a pull-up appends to them.
     */
    protected void addPage(List<T> temp, boolean isPullUp) {
        if (!isPullUp) {
            list.clear();
        }
        list.addAll(temp);
        adapter.notifyDataSetChanged();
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

    /**
     * Called when the request itself fails, before the spinners stop. Does nothing by default.
     */
    protected void loadFailed(String msg) {
    }

    /**
     * Builds the request for page (already updated) and sends it with callBack.
     */
    protected abstract void sendRequest(boolean isPullUp, MyHttpRequestCallBack<MyHttpInfo> callBack);

    /**
     * Receives the data of a good status, never null or empty; adds it with addPage and sets the
     * list's complete state.
     */
    protected abstract void showPage(String data, boolean isPullUp);
}
