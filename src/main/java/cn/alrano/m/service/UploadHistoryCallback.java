/*
 * Receives the server's answer to a listening-history upload started by UploadHistoryTask. A
 * failure shows a toast through the task's service, and a success only logs whether the status
 * field was true.
 */
package cn.alrano.m.service;

import android.text.TextUtils;

import cn.alrano.m.R;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UploadHistoryCallback extends RequestCallBack<String> {

    /**
     * The owning task, whose playerService supplies resources and the toast context.
     */
    private final UploadHistoryTask task;

    UploadHistoryCallback(UploadHistoryTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // An empty message or exception code 0 becomes the request_error string.
        if (TextUtils.isEmpty(msg)) {
            msg = task.playerService.getResources().getString(R.string.request_error);
        }
        LogUtils.i("error code", " error code " + " " + error.getExceptionCode());
        if (error.getExceptionCode() == 0) {
            msg = task.playerService.getResources().getString(R.string.request_error);
        }
        ToastUtils.show(task.playerService, msg);
        error.printStackTrace();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        try {
            // 请求得到返回
            JSONObject job = JSON.parseObject(response.result);
            boolean state = job.getBooleanValue("status");
            // Either status only logs; any parse error is printed and dropped.
            if (state) {
                LogUtils.i("listen", "收听成功");
            } else {
                LogUtils.i("listen", "收听失败");

            }
            System.out.println("job.toString()  " + job.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
