/*
 * Reports a banner button click for one item through the activity's shared POST helper, toasting
 * the server's message when the reply's status is false.
 */
package cn.alrano.m.myhttp.presenter;

import android.text.TextUtils;

import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

import java.util.HashMap;

public class ReportPresenter {

    /**
     * banner点击报名上报
     */
    public  static void uploadBannerbtnClick(final BaseActivity activity,String item_id){
        HashMap<String, String> map = new HashMap();
        map.put("_c", "discover");
        map.put("_a", "clickBannerBtn");
        map.put("id", item_id);
        activity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                if (!respInfo.getStatus()) {
                    ToastUtils.show(activity, respInfo.getMsg());
                }

            }
            @Override
            public void onFailure(Exception e, String msg) {
                // Failures reported with an empty or null message stay silent.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });

    }
}
