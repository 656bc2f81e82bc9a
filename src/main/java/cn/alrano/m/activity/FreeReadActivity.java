/*
 * Lists an album's readings a page at a time through BasePageListActivity: sendRequest builds the
 * album/get_read_list GET from the album id and the current page, and showPage parses read_list
 * into PurchasedReadInfo items and passes them to addPage. The album comes from the "albumInfo"
 * extra and must be present, since its id is read at once in onCreate. A tap opens the lesson item
 * page for the tapped read_id together with the same album.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.FreeReadAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PurchasedReadInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;

/**
 * 免费试读 (extra "albumInfo"): the album's daily readings (album/get_read_list), a page at a time;
 * a tap opens the reading, whose own checks decide what may be read.
 */
public class FreeReadActivity extends BasePageListActivity<PurchasedReadInfo> {
    private AlbumInfo albumInfo;
    private String alid;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_old_list);
        albumInfo = (AlbumInfo) getIntent().getSerializableExtra("albumInfo");
        alid = String.valueOf(albumInfo.getId());
        setTitle("免费试读");
        initGoBack(null, null);
        initList(new FreeReadAdapter(activity, list, alid, albumInfo));
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the end of list are ignored.
                if (position < list.size()) {
                    GoUtils.gotoLessonItemActivity(activity, String.valueOf(list.get(position).getRead_id()), alid, false, albumInfo);
                }
            }
        });
        getData(false);
    }

    @Override
    protected void sendRequest(boolean isPullUp, MyHttpRequestCallBack<MyHttpInfo> callBack) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "album");
        params.addQueryStringParameter("_a", "get_read_list");
        params.addQueryStringParameter("alid", alid);
        // page is the base class's counter, so this one builder serves the first load and every
        // pull-up.
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("https://api.storyapp.example/?", params, callBack);
    }

    @Override
    protected void showPage(String data, boolean isPullUp) {
        JSONObject job = JSON.parseObject(data);
        addPage(JSON.parseArray(job.getString("read_list"), PurchasedReadInfo.class), isPullUp);
        // Only is_end "1" passes true to setComplete; any other value or a missing key passes
        // false, so paging stays open.
        today_explv.setComplete("1".equals(job.getString("is_end")));
    }
}
