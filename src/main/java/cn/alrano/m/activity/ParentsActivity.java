/*
 * Lists lessons from discover/load_lesson using cursor paging. Each reply carries a last_id, and
 * the next pull-up request sends it back. An empty last_id ends paging. The cursor lives in the
 * last field: showPage writes it and sendRequest reads it, so a pull-up continues from the most
 * recent reply. A tap routes to the purchase page, the lesson detail or a web page, depending on
 * the row's flags.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ParentsAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.TongShiInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;

import java.util.Collections;
import java.util.List;

/**
 * 家长学堂: the lessons (discover/load_lesson) with their prices, paged by last_id; a tap opens the
 * lesson, or its purchase page when it must be bought first.
 */
public class ParentsActivity extends BasePageListActivity<TongShiInfo> {
    /**
     * Cursor from the latest reply. It is empty before the first reply, and fastjson gives null
     * when the reply has no last_id.
     */
    private String last = "";

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_old_list);
        setTitle("家长学堂");
        initGoBack(null, null);
        initList(new ParentsAdapter(activity, list, "2"));
        today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < list.size()) {
                    TongShiInfo info = list.get(position);
                    // The checks run in order. If is_listen is true, the purchase page opens, even
                    // for special albums. Otherwise special_album "2" opens the lesson detail.
                    // Otherwise a non-empty youzan url opens in the web view. A row that matches
                    // none of these does nothing.
                    if (info.is_listen()) {
                        LogicUtil.gotoPurchaseLessonActivity(activity, info.getLesson_id());
                    } else if ("2".equals(info.getSpecial_album())) {
                        LogicUtil.gotoLessonDetailActivity2(activity, info.getLesson_id());
                    } else if (!TextUtils.isEmpty(info.getYouzan_url())) {
                        LogicUtil.gotoPubWebviewActivity(activity, info.getYouzan_url(), null);
                    }
                }
            }
        });
        getData(false);
    }

    @Override
    protected void sendRequest(boolean isPullUp, MyHttpRequestCallBack<MyHttpInfo> callBack) {
        // Paged by last_id, not by page.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "discover");
        params.addQueryStringParameter("_a", "load_lesson");
        // A refresh never sends last_id, so it starts again from the beginning. A pull-up with an
        // empty cursor does the same.
        if (isPullUp && !"".equals(last))
            params.addQueryStringParameter("last_id", last);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.app.example/?", params, callBack);
    }

    @Override
    protected void showPage(String data, boolean isPullUp) {
        JSONObject job = JSON.parseObject(data);
        // The cursor is saved before the list is parsed, so the next pull-up continues after this
        // reply even when the list is missing.
        last = job.getString("last_id");
        // An empty or missing last_id marks the list complete. For example, last_id "" on the
        // third page stops further paging.
        today_explv.setComplete(TextUtils.isEmpty(last));
        List<TongShiInfo> temp = JSON.parseArray(job.getString("list"), TongShiInfo.class);
        // A missing list still clears on refresh.
        addPage(temp != null ? temp : Collections.<TongShiInfo>emptyList(), isPullUp);
    }
}
