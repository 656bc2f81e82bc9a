/*
 * Shows the user's subscription list in a pull-to-refresh list. On the first onCreateView it
 * inflates the layout, reads the optional "newSubs" argument and calls init(), which shows any
 * copy cached in MyDb under "SubCache". It then calls getData(), which requests the list from the
 * server. A successful response replaces tempList, is written back to the cache in the background,
 * and is drawn by setData(). tempList is shared by the cache path, the network callback and the
 * item-click handler, and always holds the list the adapter was last given.
 */
package cn.alrano.m.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.SubFragmentAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SubInfo;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class SubFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept in a field and reused. Because a View can have only one
        // parent, a reused view is first detached from its old parent before being returned.
        // init() and the first load run only when the view is first created.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // It is inflated with no root, and the container attaches the returned view.
            view = inflater.inflate(R.layout.sub_layout, null);
            // When the argument is absent, newSubs stays null and is passed to the adapter as
            // null.
            if (getArguments() != null && getArguments().containsKey("newSubs")) {
                newSubs = getArguments().getParcelableArrayList("newSubs");
            }
            // init() must run before getData() because the network callbacks use tip_text and
            // swipeRefreshLayout, which init() assigns.
            init();
            getData(false);
        }

        return view;
    }

    public static final String LIVE = "recommentFragment_live";
    /**
     * Created on the first non-empty setData(); later loads only swap its data.
     */
    private SubFragmentAdapter todayAdapter;
    /**
     * The rows being shown, parsed from the cache or the latest response. Item clicks index into
     * this list by position.
     */
    List<SubInfo> tempList;
    private View view;
    private ListView today_explv;
    private LinearLayout empty_layout;
    private LiveItemInfo job = null;

    /**
     * Handed to the adapter only when the adapter is created, so later loads do not change it.
     */
    private ArrayList<SubscribInfo> newSubs;

    TextView tip_text;

    /**
     * Binds the views, registers this fragment as the refresh listener, and draws the cached list
     * at once if one exists. Any exception while reading or parsing the cache is logged and
     * swallowed, leaving tempList null until the network answers.
     */
    private void init() {
        today_explv = (ListView) view.findViewById(R.id.page_list);
        tip_text = (TextView) view.findViewById(R.id.tip_text);
        empty_layout = (LinearLayout) view.findViewById(R.id.empty_layout);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swip);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
        try {
            // Holds the raw JSON data string of the last successful response, as stored by
            // getData().
            String todaycache = MyDb.select("SubCache");
            logger("SubCache ", (todaycache == null) ? "缓存为空" : todaycache.toString());
            // setData() is reached only with a non-empty cache, so tempList is non-null there.
            if (!TextUtils.isEmpty(todaycache)) {
                logger("取缓存 SubCache");
                tempList = JSON.parseArray(todaycache, SubInfo.class);
                setData();
            }
        } catch (Exception e) {
            logger("SubCache ", " 缓存出问题了 " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取数据
     */
    private void getData(boolean isPullUp) {
        // Builds a GET query with _c=user, _a=subscribe and entrance=1, plus the shared public
        // parameters from NetUtils.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "user");
        params.addQueryStringParameter("_a", "subscribe");
        params.addQueryStringParameter("entrance", "1");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        List<NameValuePair> queryStringParams = params.getQueryStringParams();

        LogUtils.e("params," + queryStringParams);

        sendHttpGet("http://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // The login tip is shown only when no token is stored and nothing has been loaded
                // yet from the cache or an earlier response.
                String token = (String) SpUtils.get(activity, "token", "", "token");
                if (TextUtils.isEmpty(token)&&tempList==null) {
                    tip_text.setVisibility(View.VISIBLE);
                }
                if (respInfo.getStatus()) {
                    // A successful status with empty data leaves tempList and the list on screen
                    // unchanged.
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        // Copied to a final local so the background task can write exactly this
                        // string to the cache.
                        final String tempJson = respInfo.getData();
                        if (tempJson != null) {
                            tempList = JSON.parseArray(respInfo.getData(), SubInfo.class);
                            // Store the fresh response as cache off the UI thread
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... params) {
                                    try {
                                        // The old row is removed before the new JSON is written.
                                        // Failures are only logged, so a failed insert can leave
                                        // no cache for the next start.
                                        MyDb.delete("SubCache");
                                        MyDb.insertOrUpdate("SubCache", tempJson, null);
                                    } catch (Exception e) {
                                        logger("SubCache", e.toString());
                                    }
                                    return null;
                                }
                            }.execute();
                        }

                        // The list is redrawn right away rather than after the cache write
                        // finishes.
                        setData();
                    }

                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    LogUtils.e("subfragment temList" + (tempList == null ? 0 : tempList.size()));
                    // Every server message is shown as a toast except the unknown-token message.
                    if (!"未知的token值".equals(respInfo.getMsg()))
                    ToastUtils.show(activity, respInfo.getMsg());
                }

                // Reached on both status branches, so the refresh indicator stops after every
                // response.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Exception error, String msg) {

                // The toast appears only for a non-empty message, while the refresh indicator is
                // still stopped.
                if (!TextUtils.isEmpty(msg))
                ToastUtils.show(activity, msg);
                error.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Redraws the list from tempList, and must only be called once tempList is set. For a
     * non-empty list it creates the adapter once or swaps its data, then re-registers the click
     * handler. For an empty list it updates the adapter if there is one and shows the empty
     * layout.
     */
    protected void setData() {
        tip_text.setVisibility(View.GONE);
        if (tempList.size() > 0) {
            empty_layout.setVisibility(View.GONE);
            if (today_explv == null) {
                // Falls back to looking the list up in the activity when the field is not set.
                today_explv = (ListView) activity.findViewById(R.id.page_list);
            }
            if (todayAdapter == null) {
                todayAdapter = new SubFragmentAdapter(this, activity, tempList, newSubs);
                today_explv.setAdapter(todayAdapter);
            } else {
                todayAdapter.setData(tempList);
            }

            todayAdapter.notifyDataSetChanged();

            // A new listener replaces the old one on every non-empty redraw.
            today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position maps straight into tempList, e.g. position 2 opens the
                    // album of tempList.get(2). The click is first recorded through
                    // MyDb.updateSubClick and the rows are refreshed before the album screen
                    // opens.
                    SubInfo subInfo = tempList.get(position);
                    MyDb.updateSubClick(subInfo.getAlbum_id(), 1);
                    //更新点击
                    todayAdapter.notifyDataSetChanged();
                    LogicUtil.gotoAlbumActivity(activity, String.valueOf(subInfo.getAlbum_id()));
                }
            });

        } else {
            // When no adapter exists yet, for example when the first result is empty, this call
            // throws; the exception is caught so the empty layout is still shown.
            try {
                todayAdapter.setData(tempList);
                todayAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            empty_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by init() and both network callbacks, which stop its spinner.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onRefresh() {
        // Waits 2000 ms and then reloads through getData(). The spinner keeps turning until a
        // callback stops it. The Handler posts to the current thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                getData(false);
            }

        }, 2000);
    }
}
