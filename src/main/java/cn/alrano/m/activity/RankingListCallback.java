/*
 * Handles the server reply for the paged ranking list and writes the outcome into the owning
 * activity's fields. On a successful status, "last" is saved as the paging value and the "data"
 * array is parsed into StoryInfo objects. A pull-up appends these to the owner's list, while a
 * refresh replaces the list and starts a cache task with the raw reply; setData then redraws.
 * Success and failure both finish by stopping the indicator for the request kind.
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
class RankingListCallback implements MyHttpRequestCallBack<MyHttpInfo>
{
    final RankingActivity owner;
    /**
     * Chooses between appending the next page (true) and replacing the list on refresh (false),
     * and which indicator is stopped afterwards.
     */
    final boolean isPullUp;

    RankingListCallback(RankingActivity owner, boolean isPullUp) {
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
                // Unlike the pay-album callback, "last" is overwritten on every non-empty reply,
                // even one that lacks "data".
                owner.last=job.getString("last");

                List<StoryInfo> temptodayList = JSON.parseArray(job.getString("data"), StoryInfo.class);
                if (temptodayList != null) {
                    // For example, 30 ranked items plus a page of 10 gives 40; a refresh would
                    // leave just the 10.
                    if (isPullUp) {
                        owner.todayList.addAll(temptodayList);
                        owner.logger("上拉 " + owner.todayList.size() + "   " + owner.todayList.toString());
                    } else {

                        if (owner.todayList != null) {

                            owner.todayList.clear();

                        }


                        owner.todayList.addAll(temptodayList);
                        // Caching runs only for a refresh, so the task receives the first-page
                        // JSON.
                        RankingListCacheTask task = new RankingListCacheTask(this, tempJson);
                        Void[] params = new Void[0];
                        // An AsyncTask goes through the tracing wrapper; anything else is executed
                        // directly.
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


        // Runs after both good and bad status, so the loading UI is always released.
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

        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(owner.activity, msg);
        }
        // Indicator reset mirrors onSuccess so a failed page load does not leave the footer
        // spinning.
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
