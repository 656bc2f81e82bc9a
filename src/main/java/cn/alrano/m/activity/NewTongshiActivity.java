/*
 * Shows a paged list of ranked items from the discover/getTopList endpoint. onCreate sets up the
 * adapter and the tap handler, then starts the first load. sendRequest builds each query from the
 * inherited page field, and showPage parses the reply text and hands the rows to addPage, which
 * appends on a pull-up and replaces on a refresh. loadFailed only reports the error.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.NewTongshiAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewRankingInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

/**
 * 新童诗 (extra "title"): the ranked albums and lessons (discover/getTopList), a page at a time; a
 * tap opens the video lesson (type 1) or the album (types 2, 3).
 */
public class NewTongshiActivity extends BasePageListActivity<NewRankingInfo> {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_today_list);
        setTitle(getIntent().getStringExtra("title"));
        initGoBack(null, null);
        initList(new NewTongshiAdapter(activity, list));
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps at positions that no row in list backs are ignored, which avoids an index
                // error.
                if (position < list.size()) {
                    NewRankingInfo info = list.get(position);
                    // Type "1" opens the video lesson with its title. Types "2" and "3" open the
                    // album with the fixed source "6". Any other type does nothing.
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

    @Override
    protected void sendRequest(boolean isPullUp, MyHttpRequestCallBack<MyHttpInfo> callBack) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "getTopList");
        params.addQueryStringParameter("page", String.valueOf(page));
        // Appends the common parameters that NetUtils builds for this activity to the query.
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpPost("http://api.service.example/?", params, callBack);
    }

    @Override
    protected void showPage(String data, boolean isPullUp) {
        // The reply text is parsed as a JSON array of NewRankingInfo rows.
        List<NewRankingInfo> temp = JSON.parseArray(data, NewRankingInfo.class);
        addPage(temp, isPullUp);
        // An empty page marks the list complete, and a non-empty page clears that mark. For
        // example, a reply of [] after the third page ends paging.
        today_explv.setComplete(temp.isEmpty());
    }

    @Override
    protected void loadFailed(String msg) {
        // A blank message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(activity, msg);
        }
    }
}
