/*
 * Shows one ranking list, fetched page by page from the "getTopList" discover action, whose kind
 * is chosen by the "type" argument. Swipe-to-refresh reloads page 1 after a short delay, and the
 * list's load-more callback requests the next page. getData merges the parsed entries into
 * todayList, and setData binds them to a single adapter and routes taps by entry type. The page
 * counter changes before each request and is restored when a load-more fails. Each response ends
 * the indicator that started it.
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
import cn.alrano.m.adapter.NewRankingAdapter;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewRankingInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class NewRankingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
    /**
     * Argument keys read in onCreateView; TYPE selects which ranking the server returns and is
     * sent as the "type" query value.
     */
    public static final String TYPE = "type";
    public static final String FROM = "from";
    private List<NewRankingInfo> todayList = new ArrayList<>();
    private PageListView2 today_explv;
    private String type;
    private String cuid;
    private String from;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NewRankingAdapter todayAdapter;
    private boolean is_read;
    private String last = "";
    /**
     * Page number last requested; a refresh resets it to 1, and each load-more adds one before
     * sending.
     */
    private int page = 1;
    private View view;

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the cached view on re-creation, detaching it first because a view that has a
        // parent cannot be added to another.
        if (view != null) {
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.tongshi_layout, null);
            if (getArguments().containsKey(FROM)) {
                from = getArguments().getString(FROM);
            }
            // Requires a non-null arguments bundle; if TYPE is absent, type stays null when the
            // query is built.
            if (getArguments().containsKey(TYPE)) {
                type = getArguments().getString(TYPE);
            }
            init();
            getData(false);
        }
        return view;
    }

    private void init() {
        today_explv = (PageListView2) view.findViewById(R.id.page_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swip);
        today_explv.setOnloadListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
    }

    private void getData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        // Example: after pages 1 and 2 are shown, a load-more sends page=3, while a refresh sends
        // page=1.
        if (isPullUp) {
            page++;
        } else {
            page = 1;
        }
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "getTopList");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPost("http://api.service.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    LogUtils.e("chienNewRanking:" + respInfo.getData());
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        // An empty JSON array sets the list's complete flag so it stops asking for
                        // more; parsing still proceeds and adds no entries.
                        if ("[]".equals(respInfo.getData())) {
                            LogUtils.e("chienNewRanking:" + respInfo.getData());
                            today_explv.setComplete(true);
                        }
                        List<NewRankingInfo> temptodayList = JSON.parseArray(respInfo.getData(), NewRankingInfo.class);
                        if (temptodayList != null) {
                            // Load-more appends; a refresh clears and refills the same list object
                            // the adapter was built on.
                            if (isPullUp) {
                                todayList.addAll(temptodayList);
                                logger("上拉 " + todayList.size() + "   "
                                        + todayList.toString());
                            } else {
                                if (todayList != null) {
                                    todayList.clear();
                                }
                                todayList.addAll(temptodayList);
                            }
                            setData();
                        }
                    }
                } else {
                    // Rolls back the pre-request increment when the server reports failure, so the
                    // same page is requested again next time.
                    if (isPullUp) {
                        page--;
                    }
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                // A refresh also clears the complete flag, so load-more works again once the list
                // restarts from page 1.
                if (isPullUp) {
                    today_explv.loadComplete();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    today_explv.setComplete(false);
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                error.printStackTrace();
                // A transport failure is handled like a failed status: load-more gives back its
                // page number and hides the footer, and a refresh stops the spinner.
                if (isPullUp) {
                    page--;
                    today_explv.loadComplete();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    today_explv.setComplete(false);
                }
            }
        });
    }

    protected void setData() {
        LogUtils.e("chienNewRanking:" + todayList.size());
        if (today_explv == null) {
            today_explv = (PageListView2) activity
                    .findViewById(R.id.page_list);
        }
        // The adapter is built once; later binds hand it todayList again and notify it of the
        // change.
        if (todayAdapter == null) {
            todayAdapter = new NewRankingAdapter(
                    activity, todayList, from);
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        // Registered again on each bind; it reads todayList at click time, and positions at or
        // past its size do nothing.
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View v, int position,
                                    long id) {
                // The enter and exit calls bracket the handler for the NBS event tracing engine
                // and must stay paired.
                NBSEventTraceEngine.onItemClickEnter(v, position, this);
                if (todayList.size() > position) {
                    NewRankingInfo info = todayList
                            .get(position);

                    // Type "1" opens a video lesson by title and id; "2" and "3" open the album
                    // screen with the id; any other type is ignored.
                    switch (info.getType()) {
                        case "1":
                            //视频课程
                            LogicUtil.gotoVideoLessonActivity(
                                    activity,
                                    info.getTitle(),
                                    info.getId());
                            break;
                        case "2":
                        case "3":
                            LogicUtil.gotoAlbumActivity2(
                                    activity,
                                    info.getId(),
                                    "6");
                            break;
                        default:
                            break;
                    }

                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Delays the reload by 2000 ms; the spinner keeps showing until the response handler turns
        // it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(false);
            }
        }, 2000);
    }

    @Override
    public void onLoad() {
        // Called by the list when more rows are wanted; each call sends one page request.
        getData(true);
    }
}
