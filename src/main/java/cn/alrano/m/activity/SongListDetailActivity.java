/*
 * Loads the detail of one song list when the screen opens, using the "bodan_id" and "bodan_type"
 * extras in a single bodan/bodanDetail query. The reply's "title" becomes the screen title. The
 * whole parsed object goes to SongListDetailAdapter together with both extras, so the adapter
 * reads the rows from it itself. The layout is shared with the song list screen, but
 * pull-to-refresh is switched off and nothing reloads.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.SongListDetailAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;

/**
 * 歌单详情 (extras "bodan_id", "bodan_type"): the song list's title and its rows (bodan/bodanDetail),
 * audio items for type "1", albums otherwise; SongListDetailAdapter plays or opens them.
 */
public class SongListDetailActivity extends BaseShareActivity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_today_list);
        initGoBack(null, null);
        // Disables the shared layout's refresh container because this screen loads only once.
        findViewById(R.id.swip).setEnabled(false);
        listView = (ListView) findViewById(R.id.page_list);
        // Both values are final so the anonymous callback can pass them to the adapter. A missing
        // extra gives null here and is sent as such.
        final String bodan_id = getIntent().getStringExtra("bodan_id");
        final String bodan_type = getIntent().getStringExtra("bodan_type");
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "bodan");
        params.addQueryStringParameter("_a", "bodanDetail");
        params.addQueryStringParameter("bodan_id", bodan_id);
        params.addQueryStringParameter("bodan_type", bodan_type);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.app-host.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    JSONObject job = JSON.parseObject(respInfo.getData());
                    setTitle(job.getString("title"));
                    // Each successful reply sets a fresh adapter built from the parsed object.
                    listView.setAdapter(new SongListDetailAdapter(activity, bodan_type, job, bodan_id));
                } else if (!respInfo.getStatus()) {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
