/*
 * Shows a custom list for the cuid, from and type passed as arguments, loads it in one request,
 * binds it through MyCustomAdapter and reloads it on swipe-to-refresh. onCreateView reads the
 * arguments and starts the first load. A successful response with items replaces the list contents
 * and calls setData, which creates the adapter once and afterwards only refreshes it. Both success
 * and failure stop the swipe spinner. Tapping a row opens a video lesson or an album according to
 * the row's type.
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
import android.widget.ListView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.MyCustomAdapter;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CustomItemInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class MyCustomFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private View view;
    private ListView today_explv;
    private MyCustomAdapter todayAdapter;
    private List<CustomItemInfo> todayList = new ArrayList<>();
    private boolean is_read;
    private SwipeRefreshLayout swipeRefreshLayout;
    public static final String CUID = "cuid";
    public static final String FROM = "from";
    public static final String TYPE = "type";
    private String cuid;
    private String from;
    private String type;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept when the fragment's view is recreated. A returning view is detached
        // from its old parent, and the arguments, init and first load are handled only when the
        // view is first inflated.
        if (view != null) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
        } else {
            view = inflater.inflate(R.layout.mycustom_layout, null);
            // getArguments must be non-null here. A missing key leaves the field null, and the
            // field is still passed to the request.
            if (getArguments().containsKey(CUID)) {
                cuid = getArguments().getString(CUID);
            }
            if (getArguments().containsKey(FROM)) {
                from = getArguments().getString(FROM);
            }
            if (getArguments().containsKey(TYPE)) {
                type = getArguments().getString(TYPE);
            }
            init();
            getData(false);
        }
        return view;
    }


    private void init() {
        today_explv = (ListView) view.findViewById(R.id.page_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swip);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
    }

    private void getData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "customlist");
        params.addQueryStringParameter("_a", "getCustomlist");
        // All three argument values go into every request, together with the shared public
        // parameters from NetUtils.
        params.addQueryStringParameter("cuid", cuid);
        params.addQueryStringParameter("from", from);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.app.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        String str = respInfo.getData();
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        // Items come from the datas key of the data JSON. A null parse result
                        // leaves the current list and adapter untouched.
                        List<CustomItemInfo> temptodayList = JSON.parseArray(job.getString("datas"), CustomItemInfo.class);
                        if (temptodayList != null) {
                            // Every call in this class passes false, so a successful load replaces
                            // the list contents instead of appending to them.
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
                // The spinner is stopped after every success response, including error statuses
                // and empty data.
                swipeRefreshLayout.setRefreshing(false);
            }


            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                error.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    protected void setData() {
       if (today_explv == null) {
            today_explv = (PageListView2) activity.findViewById(R.id.page_list);
        }
        if (todayAdapter == null) {
            // The adapter wraps todayList itself, so refilling that list and calling
            // notifyDataSetChanged is enough to redraw it.
            todayAdapter = new MyCustomAdapter(activity, todayList);
            today_explv.setAdapter(todayAdapter);
        } else {
            todayAdapter.setData(todayList);
        }
        todayAdapter.notifyDataSetChanged();
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Positions past the end of the list are ignored.
                if (todayList.size() > position) {
                    CustomItemInfo info = todayList.get(position);
                    // Type 1 opens a video lesson with the row's title and object id. Types 2 and
                    // 3 both open an album with the object id and the fixed value 5, and any other
                    // type does nothing.
                    switch (info.getType()){
                        case "1":
                            LogicUtil.gotoVideoLessonActivity(activity,info.getTitle(),info.getObjectId());
                            break;
                        case "2":
                        case "3":
                            LogicUtil.gotoAlbumActivity2(activity,info.getObjectId(),"5");
                            break;
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The reload waits 2000 ms on a Handler bound to the calling thread before it fetches
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(false);
            }
        }, 2000);
    }
}
