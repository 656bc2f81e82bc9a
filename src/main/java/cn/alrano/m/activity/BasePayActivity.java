/*
 * Base for activities that pay through Alipay or WeChat. onCreate runs the subclass's init and
 * getData first, then creates the shared PayReq and registers with the WeChat API. zfbpay runs the
 * Alipay call on a new thread and posts its result string to mHandler. wxpay fills the PayReq from
 * the order and sends it only when WeChat is installed and new enough.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.alrano.m.model.WxPayInfo;
import cn.alrano.m.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支持支付宝  微信支付
 */
public abstract class BasePayActivity extends BaseShareActivity {
    PayReq req;
    public static final int SDK_PAY_FLAG_ZFB = 3;
    public static final int SDK_PAY_FLAG_WX = 5;
    /**
     * A plain Handler does nothing with the SDK_PAY_FLAG_ZFB result message; subclasses can
     * replace this public field to read it.
     */
    public Handler mHandler = new Handler();

    final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");


    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        init();
        getData();
        // req is created after init and getData, so wxpay must not run from those calls.
        req = new PayReq();
        api.registerApp("YOUR_WX_APP_ID");
    }


    public abstract void init();

    public abstract void setData();

    public abstract void getData();


    public void zfbpay(final String payInfo) {
        if (TextUtils.isEmpty(payInfo)) {
            ToastUtils.show(activity, "支付失败");
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG_ZFB;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void wxpay(WxPayInfo mWxPayInfo) {
        if (mWxPayInfo == null) {
            ToastUtils.show(activity, "订单获取信息失败");
            return;
        }

        // A level of 0 means WeChat is not installed and is checked first; any other level below
        // the threshold means the installed version cannot pay.
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        if (api.getWXAppSupportAPI() == 0) {
            ToastUtils.show(activity, "没有安装微信");
        } else if (!isPaySupported) {
            ToastUtils.show(activity, "本地微信版本过低，请更新后再试");
        } else {
            req.appId = mWxPayInfo.getAppId();
            req.partnerId = mWxPayInfo.getPartnerId();
            req.prepayId = mWxPayInfo.getPrepayId();
            req.nonceStr = mWxPayInfo.getNonceStr();
            req.timeStamp = mWxPayInfo.getTimeStamp();
            req.packageValue = mWxPayInfo.getPackageValue();
            req.sign = mWxPayInfo.getSign();
            req.extData = mWxPayInfo.getExtData(); // optional
            api.registerApp("YOUR_WX_APP_ID");
            api.sendReq(req);
        }
    }
}
