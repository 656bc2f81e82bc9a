/*
 * Acts as a pass-through screen for incoming link URIs: onCreate reads the "type" query parameter
 * of the launching Intent's data, starts the matching screen or posts an event, and finishes
 * itself in each listed case. Query parameters such as id, rid, url, order_type and income are
 * read straight from the same URI and handed on, so the receiving screens decide what they mean.
 * Web links are split between two web screens by isAlranoUrl, and answer-share links are broadcast
 * on the default EventBus instead of opening a screen.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.alrano.m.model.AnswerShareBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class ExcessivePageAcyivity extends BaseShareActivity {
    private boolean isLogin;

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        //注册依赖
        EventBus.getDefault().register(this);
        // Routing happens only when the Intent carries a URI whose type parameter is present and
        // non-empty; otherwise nothing is started.
        if (getIntent().getData() != null && getIntent().getData().getQueryParameter("type") != null && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("type"))) {
            switch (getIntent().getData().getQueryParameter("type")) {
                // Types 10 and 20 open the same album screen and differ only in the last argument,
                // "1" versus "2".
                case "10":
                    GoUtils.gotoAlbumActivity(ExcessivePageAcyivity.this, "", getIntent().getData().getQueryParameter("id"), "1");
                    finish();
                    break;
                case "11":
                    GoUtils.gotoPlayerActivity(ExcessivePageAcyivity.this, getIntent().getData().getQueryParameter("id"), false, false);
                    finish();
                    break;
                case "12":
                    // Lesson links need two parameters, rid and id, passed in that order.
                    GoUtils.gotoLessonItemActivity(ExcessivePageAcyivity.this, getIntent().getData().getQueryParameter("rid"), getIntent().getData().getQueryParameter("id"), true, null);
                    finish();
                    break;
                case "20":
                    GoUtils.gotoAlbumActivity(ExcessivePageAcyivity.this, "", getIntent().getData().getQueryParameter("id"), "2");
                    finish();
                    break;
                case "21":
                    GoUtils.GoVideoActivityNewTask(ExcessivePageAcyivity.this, getIntent().getData().getQueryParameter("id"));
                    finish();
                    break;
                case "30":
                    GoUtils.gotoCompilation(ExcessivePageAcyivity.this, getIntent().getData().getQueryParameter("id"));
                    finish();
                    break;
                case "40":
                    isLogin();
                    finish();
                    break;
                case "41":
                    // Opens the exchange screen in a non-paying state, with gid and money fixed to
                    // "0".
                    Intent i = new Intent(activity, MyExchangeActivity.class);
                    i.putExtra("isPay", false);
                    i.putExtra("gid", "0");
                    i.putExtra("money", "0");
                    startActivity(i);
                    finish();
                    break;
                case "50":
                    // Without a connection no web screen is started and only a toast is shown, but
                    // the activity still finishes.
                    if (NetUtils.isConnected(activity)) {
                        // The + "" below never meets null, because isAlranoUrl already returns
                        // false for a missing url.
                        if (isAlranoUrl(getIntent().getData().getQueryParameter("url")))
                            GoUtils.gotoOpenWebActivity(activity, getIntent().getData().getQueryParameter("url") + "", 0);
                        else
                            GoUtils.gotoPubWebviewActivity(ExcessivePageAcyivity.this, getIntent().getData().getQueryParameter("url"), null);
                    } else {
                        ToastUtils.show(activity, "网络暂时不可用，请检查你的网络设置");
                    }
                    finish();
                    break;
                case "60":

                    // Types 60 and 61 build the same share bean from activitiy_id, caller and
                    // activitiy_type and differ only in source (1 or 2). The bean is posted under
                    // the "answerShare" tag, so it reaches subscribers registered for that tag
                    // rather than opening a screen.
                    AnswerShareBean bean = new AnswerShareBean();
                    bean.setId(getIntent().getData().getQueryParameter("activitiy_id"));
                    bean.setCaller(getIntent().getData().getQueryParameter("caller"));
                    bean.setType(getIntent().getData().getQueryParameter("activitiy_type"));
                    bean.setSource(1);
                    EventBus.getDefault().post(bean, "answerShare");

                    finish();
                    break;
                case "61":

                    AnswerShareBean bean1 = new AnswerShareBean();
                    bean1.setId(getIntent().getData().getQueryParameter("activitiy_id"));
                    bean1.setCaller(getIntent().getData().getQueryParameter("caller"));
                    bean1.setType(getIntent().getData().getQueryParameter("activitiy_type"));
                    bean1.setSource(2);
                    EventBus.getDefault().post(bean1, "answerShare");

                    finish();
                    break;
                case "88":

                    Intent intent1 = new Intent(ExcessivePageAcyivity.this, PayActivity.class);
                    intent1.putExtra("id", getIntent().getData().getQueryParameter("id"));
                    intent1.putExtra("order_type", getIntent().getData().getQueryParameter("order_type") + "");
                    startActivity(intent1);
                    finish();
                    break;
                case "89":

                    Intent intent = new Intent(ExcessivePageAcyivity.this, WXWithrewardActivity.class);
                    // The income parameter is forwarded under the extra key "moeny"; a missing
                    // parameter becomes the text "null" through the + "" concatenation.
                    intent.putExtra("moeny", getIntent().getData().getQueryParameter("income") + "");
                    startActivity(intent);
                    finish();
                    break;
                case "98":
                    GoUtils.gotoEnglish(ExcessivePageAcyivity.this, getIntent().getData().getQueryParameter("id") + "");
                    finish();
                    break;
                case "99":
                    // Returns to the main screen with index 0.
                    GoUtils.GoMainActivity(activity, 0);
                    finish();
            }
        }
    }

    /**
     * Closes this screen whenever finishShare is invoked.
     */
    @Override
    public void finishShare() {
        finish();
    }

    private static boolean isAlranoUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        host = host.toLowerCase();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        return host.equals("alrano.com") || host.endsWith(".alrano.com");
    }

}
