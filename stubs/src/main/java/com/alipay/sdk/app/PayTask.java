// Stand-in for the Alipay SDK's PayTask: no Alipay here, every payment answers "cancelled by the user" (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String sNextStatus;

    /** Tests only: the next pay() answers this resultStatus (e.g. "9000" paid) instead of "6001". */
    public static void testResult(String resultStatus) {
        sNextStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String status = sNextStatus != null ? sNextStatus : "6001";
        sNextStatus = null;
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户中途取消" : "") + "};result={}";
    }
}
