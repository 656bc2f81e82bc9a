// Stand-in for the Ping++ payment SDK (com.pingplusplus.android.Pingpp): no payment channel here, every payment comes back cancelled.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 10;

    private static String sNextResult;

    /** Tests only: the next payment answers this pay_result ("success", "fail", "cancel"…) instead of "cancel". */
    public static void testResult(String payResult) {
        sNextResult = payResult;
    }

    /** Answers the activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with pay_result, error_msg and extra_msg. */
    public static void createPayment(final Activity activity, String charge) {
        final String result = sNextResult != null ? sNextResult : "cancel";
        sNextResult = null;
        final Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", "cancel".equals(result) ? "user_cancelled" : "");
        data.putExtra("extra_msg", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, data);
                return;
            } catch (NoSuchMethodException e) {
                // look in the super class
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
