/*
 * Sends one listen record to the server on a background thread. doInBackground builds POST query
 * parameters for the item/listen action with the item id and stop time, adds the shared public
 * parameters from NetUtils using the PlayerService as context, and hands the response to an
 * UploadHistoryCallback that is given this task.
 */
package cn.alrano.m.service;

import android.os.AsyncTask;

import cn.alrano.m.utils.NetUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 上传一条收听记录（item/listen：节目 id 和停止时的进度），结果交给 UploadHistoryCallback。
 */
class UploadHistoryTask extends AsyncTask<Void, Void, Void> {

    final PlayerService playerService;
    private final String id;
    private final long stopTime;

    UploadHistoryTask(PlayerService playerService, String id, long stopTime) {
        this.playerService = playerService;
        this.id = id;
        this.stopTime = stopTime;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "item");
        params.addQueryStringParameter("_a", "listen");
        params.addQueryStringParameter("item_id", id);
        params.addQueryStringParameter("stop_time", String.valueOf(stopTime));
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(playerService));
        // Each request times out after 30000 ms.
        new HttpUtils(30000).send(HttpRequest.HttpMethod.POST, "https://api.audiostory.example/?", params,
                new UploadHistoryCallback(this));
        return null;
    }
}
