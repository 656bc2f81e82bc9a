/*
 * Shows a grid of hot subjects that is filled twice on first creation: first from JSON cached in
 * MyDb under "HotFragmentCache", then from a fresh server request. onCreateView builds the view
 * only once and reuses it afterwards. getdata sends the request. On success it replaces the shared
 * list, rebuilds the grid through setdata, and writes the raw JSON back to the cache on a
 * background task. Tapping a cell looks up the same list by position and opens that item's album.
 */
package cn.alrano.m.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.CategoryGridAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.HotInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class HotFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Kept across onCreateView calls so the grid and its data are built only once per fragment
     * instance.
     */
    private View view;
    private GridView gridview;
    /**
     * Shared by setdata and onItemClick. It is always reassigned just before setdata, so grid
     * positions match its indexes.
     */
    List<HotInfo> list;

    private CategoryGridAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A view can have only one parent, so the reused view is detached from its old container
        // before being returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.hot_layout, null);
            gridview = (GridView) view.findViewById(R.id.hot_gridview);

            try {
                String hotcache = MyDb.select("HotFragmentCache");
                if (!TextUtils.isEmpty(hotcache)) {
                    logger("取缓存 HotFragmentCache");
                    list = JSON.parseArray(hotcache, HotInfo.class);
                    setdata();
                }
            } catch (Exception e) {
                // 缓存读取失败时直接走网络请求
            }
            // Runs even after a cache hit, so cached items show at once and are then replaced by
            // server data.
            getdata();

        }
        return view;
    }


    private void getdata() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "subject");
        params.addQueryStringParameter("_a", "index");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("https://api.storyapp.example/?", params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {

                        // When the status is false or the data is empty, nothing changes and the
                        // grid keeps whatever the cache produced.
                        if (respInfo.getStatus()) {
                            if (!TextUtils.isEmpty(respInfo.getData())) {
                                // The raw response string is cached as-is rather than
                                // re-serialized from the list, and it is final so the anonymous
                                // task can capture it.
                                final String tempJson = respInfo.getData();
                                list = JSON
                                        .parseArray(tempJson, HotInfo.class);
                                // The grid is refreshed before the cache write starts, so the UI
                                // does not wait on the database.
                                setdata();
                                // 后台把最新数据写入缓存
                                AsyncTask<Void, Void, Void> cacheTask = new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        MyDb.insertOrUpdate("HotFragmentCache", tempJson, null);
                                        return null;
                                    }
                                };
                                Void[] taskParams = new Void[0];
                                if (!(cacheTask instanceof AsyncTask)) {
                                    cacheTask.execute(taskParams);
                                } else {
                                    NBSAsyncTaskInstrumentation.execute(cacheTask, taskParams);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception error, String msg) {
                        // On failure the grid is left untouched, and a toast appears only when a
                        // message is present.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(activity, msg);
                        }
                        error.printStackTrace();
                    }
                });

    }

    /**
     * Builds a new adapter over the current list on each call instead of updating the old one, and
     * re-attaches the click listener each time.
     */
    protected void setdata() {
        adapter = new CategoryGridAdapter(activity, list);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The enter and exit trace calls bracket the click handling as a pair.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        HotInfo info = list.get(position);
        LogicUtil.gotoAlbumActivity(activity, String.valueOf(info.getId()));
        NBSEventTraceEngine.onItemClickExit();
    }

}
