/*
 * Shows a grid of channels and opens a channel's list when one is tapped. The layout is inflated
 * once. init fills the grid from the copy cached under the key FrequencyFragment. getdata then
 * requests the channel index and, on a good response, redraws the grid and stores the new data.
 * The list field is shared by setdata, which builds the adapter from it, and onItemClick, which
 * reads the tapped entry by position.
 */
package cn.alrano.m.fragment;

import android.content.Intent;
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
import cn.alrano.m.activity.FrequencyListActivity;
import cn.alrano.m.adapter.FrequencyGridAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FrequencyInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

/**
 * FM列表界面
 */
public class FrequencyFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private GridView gridview;
    private FrequencyGridAdapter adapter;
    List<FrequencyInfo> list;
    private View view;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view is detached from its old parent first, because a view can have only one
        // parent.
        if (view != null) {
            ViewGroup group = (ViewGroup) view.getParent();
            if (group != null) {
                group.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.hot_layout, null);
            init();
            getdata();
        }
        return view;
    }

    private void init() {
        gridview = (GridView) view.findViewById(R.id.hot_gridview);
        try {
                // This cache entry holds the JSON array itself; a parse error is swallowed, and
                // the grid stays empty until the request returns.
                String frequencycache = MyDb.select("FrequencyFragment");
                if(!TextUtils.isEmpty(frequencycache)){
                    logger("取缓存 FrequencyFragment");
                    list = JSON.parseArray(frequencycache, FrequencyInfo.class);
                    setdata();
                }

        }catch (Exception e){

        }
    }

    private void getdata() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "channel");
        params.addQueryStringParameter("_a", "index");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.alrano.com/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Both a true status and non-empty data are required; otherwise the grid keeps
                // whatever the cache showed.
                if(respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())){
                    final String tempJson = respInfo.getData();
                    list = JSON.parseArray(tempJson, FrequencyInfo.class);
                    setdata();
                    // The write runs after the screen is updated and in the background, so the
                    // database work does not hold up drawing.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            MyDb.insertOrUpdate("FrequencyFragment", tempJson, null);
                            return null;
                        }

                    }.execute();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }

    /**
     * 显示数据
     */

    protected void setdata() {
        // A new adapter is built on each call, so the cached grid is fully replaced by the network
        // one.
        adapter = new FrequencyGridAdapter(activity, list);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridview.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes list directly, which matches because the adapter was built from
        // this same list.
        FrequencyInfo info = list.get(position);
        Intent intent = new Intent(activity, FrequencyListActivity.class);
        // The channel id is sent as a string under cid, with the channel name as the title.
        intent.putExtra("cid", "" + info.getId());
        intent.putExtra("title", info.getName());
        startActivity(intent);
    }
}
