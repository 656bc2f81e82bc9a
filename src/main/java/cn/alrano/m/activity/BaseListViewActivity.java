/*
 * Provides a pull-to-refresh list that pages through one HTTP GET endpoint for subclasses. A pull
 * from the top loads page 1 and a pull from the bottom loads page + 1. getData sends the
 * subclass's parameters and routes the reply to requestSuccess, dataNull, requestFailed or
 * netError. Whether the subclass's list is empty decides if these show a full-screen tip or a
 * short toast.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.viewutil.LoadingDialog;
import cn.alrano.m.viewutil.ShowTipLayout;

import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.minezo.pulltorefresh.PullToRefreshBase;
import com.minezo.pulltorefresh.PullToRefreshListView;

public abstract class BaseListViewActivity extends BaseShareActivity {

    protected PullToRefreshListView lv;
    protected int page = 1;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_base_listview);
        mLoadingDialog = new LoadingDialog(this);
        showTipLayout = new ShowTipLayout(this);
        initListView();
    }

    private void initListView() {
        lv = (PullToRefreshListView) getView(R.id.lv);
        // Flips the mode read from the layout: BOTH becomes PULL_FROM_START, which turns off
        // pulling up to load more, and any other mode becomes BOTH.
        lv.setMode(lv.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        lv.setShowIndicator(false);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新从第一页开始，上拉加载下一页
                if (PullToRefreshBase.Mode.PULL_FROM_START == lv.getCurrentMode()) {
                    getData(1);
                } else {
                    getData(page + 1);
                }
                String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);// 显示上次刷新时间
            }
        });
    }

    protected void getData(final int newPage) {
        // page holds the requested page (restored if the request fails), so dataNull can tell a
        // first load from a later one.
        final int oldPage = page;
        page = newPage;
        RequestParams params = createRequestParams();
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        showLoadingDialog();
        showTipLayout.dismiss();
        sendHttpGet("http://api.sample-host.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // The spinner and dialog close before the status is read, so empty and failed
                // replies also leave the list idle.
                lv.onRefreshComplete();
                dismissLoadingDialog();
                if (respInfo.getStatus()) {
                    // A true status with empty data is not a failure, so page keeps its new value;
                    // a pull-up from page 3 leaves page at 4, and dataNull then shows the
                    // no-more-data toast.
                    if (TextUtils.isEmpty(respInfo.getData())) {
                        dataNull();
                        return;
                    }
                    requestSuccess(respInfo.getData());
                } else {
                    // A false status restores page, so the next pull-up asks for the same page
                    // again.
                    page = oldPage;
                    requestFailed();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                error.printStackTrace();
                page = oldPage;
                lv.onRefreshComplete();
                dismissLoadingDialog();
                netError();
            }
        });
    }

    /**
     * An empty list gets the empty-state tip on any page; otherwise only pages above 1 get a
     * toast, and an empty reload of page 1 shows nothing.
     */
    protected void dataNull() {
        if (listIsNull()) {
            showTipLayout.show(R.drawable.empty_bg, getResources().getString(R.string.txt_empty), null, null);
        } else if (page > 1) {
            Toast.makeText(activity, getResources().getString(R.string.nomore_data), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Both failure handlers share one rule: with no rows, a tip whose retry reloads page 1; with
     * rows, those rows stay and a toast appears.
     */
    protected void requestFailed() {
        if (listIsNull()) {
            showTipLayout.show(-1, getResources().getString(R.string.request_failed), "重试",
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            NBSEventTraceEngine.onClickEventEnter(arg0, this);
                            getData(1);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
        } else {
            Toast.makeText(activity, getResources().getString(R.string.request_failed), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    protected void netError() {
        if (listIsNull()) {
            showTipLayout.show(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    getData(1);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            Toast.makeText(activity, getResources().getString(R.string.request_error), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    protected abstract boolean listIsNull();

    /**
     * Gets the non-empty data string of a true-status reply; page already holds the page it
     * belongs to.
     */
    protected abstract void requestSuccess(String json);

    /**
     * Called after page is set to the requested value, so the parameters can use it.
     */
    protected abstract RequestParams createRequestParams();

}
