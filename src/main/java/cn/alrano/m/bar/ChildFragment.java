/*
 * Lists lessons for an optional label and type, fetching them page by page and showing them
 * through TongShiAdapter in a PageListView2 with swipe-to-refresh. onCreateView reads the
 * arguments and starts the first load. A swipe runs getData(false), which replaces the list, and
 * the list's load callback runs getData(true), which appends the next page using the last_id
 * cursor kept in last. A response that carries list data calls setData to bind or refresh the
 * adapter, and every response then ends whichever loading indicator started the request. Tapping a
 * row opens a lesson, a web page or a purchase screen depending on the row's flags.
 */
package cn.alrano.m.bar;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.TongShiAdapter;
import cn.alrano.m.fragment.BaseFragment;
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
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    private View view;
    private PageListView2 today_explv;
    private TongShiAdapter todayAdapter;
    /**
     * Paging cursor from the last response. Empty means no further page is known, and then pull-up
     * requests leave out last_id.
     */
    private String last = "";
    private List<TongShiInfo> todayList = new ArrayList<>();
    private boolean is_read;
    private SwipeRefreshLayout swipeRefreshLayout;
    public static final String LABEL_ID = "label_id";
    public static final String TYPE_ID = "type_id";
    private String label_id;
    private String type_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and kept when the fragment's view is recreated. A returning view
        // is detached from its old parent before it is handed back, and init and the first load
        // run only on first creation.
        if (view != null) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
        } else {
            view = inflater.inflate(R.layout.tongshi_layout, null);
            // getArguments must be non-null here. A missing key leaves the id null, and a null id
            // is left out of the request.
            if (getArguments().containsKey(LABEL_ID)) {
                label_id = getArguments().getString(LABEL_ID);
            }
            if (getArguments().containsKey(TYPE_ID)) {
                type_id = getArguments().getString(TYPE_ID);
            }
            init();
            getData(false);
        }
        return view;
    }


    private void init() {
        today_explv = (PageListView2) view.findViewById(R.id.page_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swip);
        swipeRefreshLayout.setOnRefreshListener(this);
        today_explv.setOnloadListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);


    }

    private void getData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "load_lesson");
        if (label_id != null)
            params.addQueryStringParameter("label_id", label_id);
        if (type_id != null)
            params.addQueryStringParameter("type_id", type_id);
        // Refreshes never send the cursor, so they always fetch the first page.
        if (isPullUp && !"".equals(last))
            params.addQueryStringParameter("last_id", last);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.app.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // A refresh clears the list's complete state so paging can resume after an earlier
                // end.
                if (!isPullUp) {
                    today_explv.setComplete(false);
                }
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        String str = respInfo.getData();
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        // An empty last_id in the response means this was the final page. For
                        // example, a reply with last_id 57 lets the next pull-up send last_id=57,
                        // while a reply without it resets last and marks the list complete.
                        if (!TextUtils.isEmpty(job.getString("last_id"))) {
                            last = job.getString("last_id");
                        } else {
                            last = "";
                            today_explv.setComplete(true);
                        }
                        List<TongShiInfo> temptodayList = JSON.parseArray(job.getString("list"), TongShiInfo.class);
                        if (temptodayList != null) {
                            // Pull-up appends the page. A refresh replaces the contents in place,
                            // keeping the same list object the adapter holds.
                            if (isPullUp) {
                                todayList.addAll(temptodayList);
                                logger("上拉 " + todayList.size() + "   " + todayList.toString());
                            } else {
                                if (todayList != null)
                                    todayList.clear();
                                todayList.addAll(temptodayList);

                            }
                            setData();
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                // Each outcome ends only the indicator that belongs to its request kind: the
                // footer load for pull-up, the swipe spinner for refresh.
                if (isPullUp) {
                    today_explv.loadComplete();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }


            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                error.printStackTrace();
                if (isPullUp) {
                    today_explv.loadComplete();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    today_explv.setComplete(false);
                }

            }
        });
    }

    protected void setData() {
        if (today_explv == null) {
            today_explv = (PageListView2) activity.findViewById(R.id.page_list);
        }
        if (todayAdapter == null) {
            // The adapter is created once over todayList itself, so later changes to that list
            // show up after notifyDataSetChanged.
            todayAdapter = new TongShiAdapter(activity, todayList, "constants");
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        // The click listener is replaced on every setData call, and it reads todayList at the
        // moment of the click.
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Positions beyond the current list are ignored.
                if (todayList.size() > position) {
                    TongShiInfo info = todayList.get(position);
                    String youzan_url = info.getYouzan_url();
                    String special_album = info.getSpecial_album();
                    String lesson_id = info.getLesson_id();
                    // Rows not flagged is_listen open according to special_album: 2 goes to lesson
                    // detail, 1 with a non-empty youzan_url opens that URL in a web view, and any
                    // other value does nothing. Flagged rows go to the single purchase screen.
                    if (!info.is_listen()) {
                        if ("2".equals(special_album)) {
                            //一般专辑
                            LogicUtil.gotoLessonDetailActivity2(activity, lesson_id);
                        } else if ("1".equals(special_album) && !TextUtils.isEmpty(youzan_url)) {
                            //有赞专辑
                            LogUtils.e("discover position " + position + info.getSpecial_album() + ",lessId" + lesson_id + ",youzan" + youzan_url);
                            LogicUtil.gotoPubWebviewActivity(activity, "" + youzan_url, null);
                        }
                    } else { //去单点购买
                        LogicUtil.gotoPurchaseLessonActivity(activity, lesson_id);
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    @Override
    public void onRefresh() {
        // The reload is posted 2000 ms later on a Handler bound to the calling thread's looper, so
        // the spinner stays up at least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(false);
            }
        }, 2000);
    }

    @Override
    public void onLoad() {
        getData(true);
    }
}
