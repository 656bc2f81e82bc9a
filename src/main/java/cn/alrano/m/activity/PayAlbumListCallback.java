/*
 * Handles the server reply for a paged story list on the pay-album screen and writes the outcome
 * into the owning activity's fields. On a successful status the "data" array is parsed into
 * StoryInfo objects. A pull-up appends them to the owner's list, while a refresh replaces the list
 * and passes the raw reply to a cache task; either way the owner then redraws through setData.
 * Success and failure both end by stopping whichever loading indicator started the request.
 */
package cn.alrano.m.activity;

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
class PayAlbumListCallback implements MyHttpRequestCallBack<MyHttpInfo>
{
    final PayAlbumActivity owner;
    /**
     * True when this request fetches the next page by pull-up and false for a pull-to-refresh; it
     * selects append versus replace and which indicator to stop.
     */
    final boolean isPullUp;

    PayAlbumListCallback(PayAlbumActivity owner, boolean isPullUp) {
        this.owner = owner;
        this.isPullUp = isPullUp;
    }

    /**
     * 成功后回调
     *
     * @param result
     */
    @Override
    public void onSuccess(MyHttpInfo result) {


        if (result.getStatus()) {
            if (!TextUtils.isEmpty(result.getData())) {
                final String tempJson = result.getData();
                JSONObject job = JSON.parseObject(result.getData());
                // "last" is stored as the owner's paging value only when "data" is present;
                // without it the list view is marked complete so no further pages are offered.
                if(job.getString("data") != null)
                {
                    owner.last=job.getString("last");
                }else
                {
                    owner.today_explv.setComplete(true);
                }

                List<StoryInfo> temptodayList = JSON.parseArray(job.getString("data"), StoryInfo.class);
                if (temptodayList != null) {
                    // Pull-up appends, so with 20 stories shown and 10 returned the list grows to
                    // 30.
                    if (isPullUp) {
                        owner.todayList.addAll(temptodayList);
                        owner.logger("上拉 " + owner.todayList.size() + "   " + owner.todayList.toString());
                    } else {

                        if (owner.todayList != null) {

                            owner.todayList.clear();

                        }


                        owner.todayList.addAll(temptodayList);
                        // Only the refresh path hands the raw reply to the cache task, so the task
                        // only ever receives a first-page reply.
                        PayAlbumListCacheTask task = new PayAlbumListCacheTask(this, tempJson);
                        Void[] params = new Void[0];
                        // If the task is an AsyncTask it is started through the tracing library's
                        // execute wrapper; otherwise its own execute is called.
                        if (!(task instanceof AsyncTask)) {
                            task.execute(params);
                        } else {
                            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                        }

					}

                    owner.setData();
                }
            }

        } else {
            // A false status shows the server message instead, and the indicator handling below
            // still runs.
            ToastUtils.show(owner.activity, result.getMsg());


        }


        // Reached on every onSuccess path, so the footer or refresh spinner is always cleared.
        if (isPullUp) {
            owner.today_explv.loadComplete();
        } else {
            owner.swipeRefreshLayout.setRefreshing(false);
            owner.today_explv.setComplete(false);
        }


    }

    /**
     * 失败后的回调
     *
     * @param ex
     * @param msg
     */
    @Override
    public void onFailure(Exception ex, String msg) {

        // The toast appears only when a message is present, but the trace is printed and the
        // indicators reset in every case.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(owner.activity, msg);
        }
        ex.printStackTrace();

        if (isPullUp) {
            owner.today_explv.loadComplete();
        } else {
            //加载完成隐藏
            owner.swipeRefreshLayout.setRefreshing(false);
            owner.today_explv.setComplete(false);
        }
    }
}
