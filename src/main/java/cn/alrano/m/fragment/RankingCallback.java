/*
 * Handles the response of RankingFragment's list request by writing directly into the fragment's
 * package-private fields. A successful response updates the last cursor and then does one of two
 * things. On pull-up it appends the parsed stories; on pull-down it replaces the list and starts a
 * cache task with the raw JSON. Either way it asks the fragment to rebind through setData. Every
 * path that finishes without throwing ends the fragment's pull-to-refresh animation.
 */
package cn.alrano.m.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class RankingCallback implements MyHttpRequestCallBack<MyHttpInfo> {
    final RankingFragment fragment;
    final boolean isPullUp;

    RankingCallback(RankingFragment fragment, boolean isPullUp) {
        this.fragment = fragment;
        this.isPullUp = isPullUp;
    }

    @Override
    public void onSuccess(MyHttpInfo respInfo) {
        if (respInfo.getStatus()) {
            if (!TextUtils.isEmpty(respInfo.getData())) {
                String tempJson = respInfo.getData();
                JSONObject job = JSON.parseObject(respInfo.getData());
                // last is stored on pull-down too, so the next pull-up continues after the page
                // just received.
                this.fragment.last = job.getString("last");
                List<StoryInfo> temptodayList = JSON.parseArray(job.getString("data"), StoryInfo.class);
                if (temptodayList != null) {
                    if (isPullUp) {
                        this.fragment.todayList.addAll(temptodayList);
                        this.fragment.logger("上拉 " + this.fragment.todayList.size() + "   " + this.fragment.todayList.toString());
                    } else {
                        if (this.fragment.todayList != null) {
                            this.fragment.todayList.clear();
                        }

                        this.fragment.todayList.addAll(temptodayList);
                        // 缓存最新数据
                        RankingCacheTask cacheTask = new RankingCacheTask(this, tempJson);
                        Void[] voids = new Void[0];
                        // When the cache task is an AsyncTask it runs through
                        // NBSAsyncTaskInstrumentation, otherwise through its own execute, with an
                        // empty argument array in both cases.
                        if (!(cacheTask instanceof AsyncTask)) {
                            cacheTask.execute(voids);
                        } else {
                            NBSAsyncTaskInstrumentation.execute((AsyncTask) cacheTask, voids);
                        }
                    }

                    this.fragment.setData();
                }
            }
        } else {
            ToastUtils.show(this.fragment.activity, respInfo.getMsg());
        }

        // This is reached whether the status was true or false, so a rejected request also ends
        // the refresh indicator.
        this.fragment.refreshExpandableListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Exception error, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(this.fragment.activity, msg);
        }

        error.printStackTrace();
        this.fragment.refreshExpandableListView.onRefreshComplete();
    }
}
