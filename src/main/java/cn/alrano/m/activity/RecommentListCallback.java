/*
 * Handles the server reply for the paged recommendation list, which carries banner images
 * alongside stories. On a successful status, "last" becomes the owner's paging value, "data" is
 * parsed into StoryInfo objects and "focus_img" into FocusInfo objects held on the owner. Stories
 * are appended on pull-up or replace the list on refresh, and a refresh also starts a cache task
 * with the raw reply. setData then redraws, and both success and failure stop the indicator
 * matching the request kind.
 */
package cn.alrano.m.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
class RecommentListCallback implements MyHttpRequestCallBack<MyHttpInfo>
{
    final RecommentActivity owner;
    /**
     * True for a next-page pull-up load, false for a pull-to-refresh.
     */
    final boolean isPullUp;

    RecommentListCallback(RecommentActivity owner, boolean isPullUp) {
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
                owner.last=job.getString("last");

                List<StoryInfo> temptodayList = JSON.parseArray(job.getString("data"), StoryInfo.class);
                if (temptodayList != null) {
                    // The banner list is refreshed on every page, including pull-ups, not only on
                    // refresh.
                    if(owner.focusList != null)
                    {
                        owner.focusList.clear();

                    }else
                    {
                        owner.focusList = new ArrayList<FocusInfo>();
                    }
                    // The owner's field ends up pointing at the newly parsed banner list, whatever
                    // the clear or allocation above produced.
                    owner.focusList = JSON.parseArray(job.getString("focus_img"), FocusInfo.class);

                    // Appending keeps earlier pages, for example 15 shown plus 15 new gives 30,
                    // while a refresh keeps only the new 15.
                    if (isPullUp) {
                        owner.todayList.addAll(temptodayList);
                        owner.logger("上拉 " + owner.todayList.size() + "   " + owner.todayList.toString());
                    } else {

                        if (owner.todayList != null) {

                            owner.todayList.clear();

                        }


                        owner.todayList.addAll(temptodayList);
                        // Only a refresh caches the raw reply, so the task always receives a
                        // first-page reply with its banners.
                        RecommentListCacheTask task = new RecommentListCacheTask(this, tempJson);
                        Void[] params = new Void[0];
                        // An AsyncTask runs through the tracing wrapper's execute; other types
                        // call execute themselves.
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
            ToastUtils.show(owner.activity, result.getMsg());


        }


        // Reached on every onSuccess path, so the loading UI is released even when the status is
        // false or the data is empty.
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

        // A message is shown only when one is given; the indicator cleanup below runs regardless.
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
