/*
 * Supplies shared plumbing for the app's fragments. onCreate caches the host activity,
 * application, inflater, display metrics and window size, and builds the LoadDialog that
 * showLoading and dismissLoading toggle. onResume and onPause report the page to MobclickAgent,
 * keep an active flag and notify an optional OnHiddenChangedLis; initData runs on the first resume
 * only, and onResume2 runs on every resume. Requests go either through BaseActivity.sendHttp for
 * xUtils calls or through sendRetrofitPost, whose JSON reply is unpacked into MyHttpInfo before it
 * reaches the caller's MyHttpRequestCallBack. Subclasses must not use activity, loadDialog or the
 * window fields before onCreate has run, because until then they are null or zero.
 */
package cn.alrano.m.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.dialog.LoadDialog;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.BaseConfig;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.viewutil.LoadingDialog;
import cn.alrano.m.viewutil.ShowTipLayout;
import cn.alrano.m.activity.BaseActivity;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 类描述: Fragment基类
 */
public class BaseFragment extends Fragment implements BaseConfig,UrlConfig {

    /**
     * Default back handler used by initGoBack when no listener is given; it pops the fragment back
     * stack, and only for clicks on the common_back view.
     */
    private View.OnClickListener onTitleItemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.common_back) {
                getFragmentManager().popBackStack();
            }
        }
    };
    private TextView goBackView;
    /**
     * Told false on every resume and true on every pause, so it tracks lifecycle visibility rather
     * than Fragment.onHiddenChanged.
     */
    private OnHiddenChangedLis lis;
    /**
     * Set on the first onResume so that initData runs once per fragment instance, even across
     * later pause and resume cycles.
     */
    private boolean isLoaded;
    /**
     * True between onResume and onPause; exposed through isActived.
     */
    private boolean activityIsActive;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        loadDialog = new LoadDialog(getContext(),R.style.dialog,false);
        myApplication = (MyApplication) getActivity().getApplication();
        mInflater = LayoutInflater.from(activity);
        screenMetrics = activity.getResources().getDisplayMetrics();
        // Taps outside the dialog do not close it, so only dismissLoading hides it.
        loadDialog.setCanceledOnTouchOutside(false);
        // Window size in pixels, read once here; it is not refreshed on rotation unless the
        // fragment is created again.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        windowWidth = size.x;
        windowHeight = size.y;
    }
    public void setOnHiddenChangedLis(OnHiddenChangedLis lis) {
        this.lis=lis;

    }
    public interface OnHiddenChangedLis{
        void onHiddenChanged(boolean hidden);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
        activityIsActive = true;
        // The order is analytics start, active flag, one-time initData, onResume2 and then the
        // listener, so the listener sees data that initData started loading.
        if(!isLoaded) {
            isLoaded=true;
            initData();
        }
        onResume2();


        if(lis!=null){
            lis.onHiddenChanged(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
        activityIsActive = false;
        if(lis!=null){
            lis.onHiddenChanged(true);
        }
    }

    /**
     * Hook for the first data load; onResume calls it exactly once, after the fragment first
     * becomes active.
     */
    protected void initData(){
    }

    /**
     * Hook run on every resume, after initData on the first one.
     */
    public void onResume2(){

    }

    public void onReceiveMessage(String tag, Bundle msgBox) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showLoading() {
        if(loadDialog!=null) {
            // Checking isShowing keeps repeated calls from stacking; a single dismissLoading then
            // closes the dialog.
            if(!loadDialog.isShowing())loadDialog.show();
        }
    }
    public void dismissLoading() {
        try {
            // Dismissing is skipped once the host activity is gone, finishing or destroyed, and
            // any exception is swallowed, so teardown paths such as onDestroyView can call this
            // unconditionally.
            if(getActivity()!=null&&!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                if(loadDialog!=null && loadDialog.isShowing())loadDialog.dismiss();
            }
        }catch (Exception e){}
    }

    /**
     * 打印log
     */
    protected void logger(String msg) {
        // Forwards with tag "boya" only when developer logging is on; the two-argument overload
        // checks the same flag again before writing.
        if (MyApplication.DEVELOPER_LOG_INFO) {
            logger("boya", msg);
        }
    }

    /**
     * 打印log
     */
    protected void logger(String TAG, String msg) {
        // For admin users, a message containing "logurl" is copied to the clipboard before the
        // logging check, so a direct two-argument call copies it even when developer logging is
        // off.
        if (MyApplication.isAdmin && msg.contains("logurl")) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(msg);
        }
        if (MyApplication.DEVELOPER_LOG_INFO) {
            LogUtils.e(TAG, msg);
        }
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    protected boolean isLogin() {
        // The token is read from SpUtils with "" as the default, so a missing entry and an empty
        // token both count as logged out.
        String token = (String) SpUtils.get(activity, "token", "", "token");

        if (MyApplication.DEVELOPER_LOG_INFO)
            LogUtils.d("登录判断token  " + token);
        if (TextUtils.isEmpty(token)) {
            // Not logged in also opens the login screen, so callers only need to stop when this
            // returns false.
            GoUtils.GoLoginActivity(activity);
            return false;
        }
        return true;

    }

    /**
     * Looks up common_back once and caches it; an empty title keeps the existing text, and a null
     * listener falls back to onTitleItemClick.
     */
    protected void initGoBack(String title, View.OnClickListener onClickListener) {
        if (null == goBackView) {
            // getView searches the host activity's layout, not this fragment's root, so that
            // layout must contain common_back.
            goBackView = getView(R.id.common_back);
        }
        if (!TextUtils.isEmpty(title)) {
            goBackView.setText(title);
        }
        if (null == onClickListener) {
            goBackView.setOnClickListener(onTitleItemClick);
        } else
            goBackView.setOnClickListener(onClickListener);
        goBackView.setVisibility(View.VISIBLE);
    }

    /**
     * Searches only the given view, and does nothing if it has no common_title; a null title is
     * shown as empty text.
     */
    public void setTitle(View v, CharSequence title) {
        TextView titleView = v.findViewById(R.id.common_title);
        if (titleView != null) {
            if (null == title) {
                title = "";
            }
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 格式化选中文字
     *
     * @param all      完整字符
     * @param part     需要高亮显示的字符
     * @param newTabSS 高亮显示的样式
     * @return 带标签的Spannable
     */
    protected Spannable formatSpanText(CharSequence all, CharSequence part, CharacterStyle newTabSS) {
        // Empty or null input gives an empty span, and a missing or empty part returns the text
        // unstyled.
        if (TextUtils.isEmpty(all)) {
            return new SpannableString("");
        }
        if (TextUtils.isEmpty(part)) {
            return new SpannableString(all);
        }
        if (all.toString().indexOf(part.toString()) == -1) {
            return new SpannableString(all);
        }

        Spannable span = new SpannableString(all);
        // Only the first match is styled; for example, all "abcabc" with part "bc" gives start 1
        // and styles characters 1 to 3.
        int start = all.toString().indexOf(part.toString());
        // The exclusive flags keep text inserted at either edge of the match from taking the
        // style.
        span.setSpan(newTabSS, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // Legacy xUtils requests of the older screens, sent as BaseActivity.sendHttp does.
    public void sendHttpGet(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> myReq) {
        showLoading();
        // Shows the dialog before sending and gives dismissLoading to sendHttp; the NoLoading
        // variants pass null and never show it.
        BaseActivity.sendHttp(HttpRequest.HttpMethod.GET, url, params, this::dismissLoading, myReq);
    }

    public void sendHttpGetNoLoading(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> myReq) {
        BaseActivity.sendHttp(HttpRequest.HttpMethod.GET, url, params, null, myReq);
    }

    public void sendHttpPost(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> myReq) {
        showLoading();
        BaseActivity.sendHttp(HttpRequest.HttpMethod.POST, url, params, this::dismissLoading, myReq);
    }

    public void sendHttpPostNoLoading(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> myReq) {
        BaseActivity.sendHttp(HttpRequest.HttpMethod.POST, url, params, null, myReq);
    }

    /**
     * Unlike sendHttpPost this does not show the dialog itself; a transport failure still
     * dismisses it, while on a response that is left to the caller's callback.
     */
    public void sendRetrofitPost(HashMap<String, String> map, final MyHttpRequestCallBack<MyHttpInfo> myReq) {
        Retrofit retrofit = Retrofithttp.getRetrofit(this.getContext());
        ResponseService appService = retrofit.create(ResponseService.class);
        Call<JsonObject> call = appService.publicPostCall(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                sendRespone(response, myReq);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only whether the throwable's message is empty decides which text sendFailure
                // passes on.
                dismissLoading();
                sendFailure(t.getMessage(), myReq);
            }
        });
    }

    /**
     * The Gson body is turned back into text and reparsed with fastjson; for example,
     * {"status":true,"data":{"a":1},"msg":"ok"} gives status true, data "{"a":1}" as a string, and
     * msg "ok".
     */
    private void sendRespone(Response<JsonObject> response, MyHttpRequestCallBack<MyHttpInfo> myReq) {
        try {
            // A null body throws here and is reported as onFailure with the exception and an empty
            // message.
            JSONObject result = JSON.parseObject(response.body().toString());
            MyHttpInfo myHttpInfo = new MyHttpInfo();
            // A reply without a "status" key is a failure with no exception and an empty message;
            // getBooleanValue turns a null status into false.
            if (result.containsKey("status")) {
                boolean status = result.getBooleanValue("status");
                String data = result.getString("data");
                String msg = result.getString("msg");
                myHttpInfo.setStatus(status);
                myHttpInfo.setData(data);
                myHttpInfo.setMsg(msg);
                Log.d("onsuccess", String.valueOf(data));
                if (null != myReq) {
                    // An exception thrown inside the caller's onSuccess is caught below too, so
                    // that callback then also receives onFailure.
                    myReq.onSuccess(myHttpInfo);
                }
            } else {
                if (null != myReq) {
                    myReq.onFailure(null, "");
                }
            }
        } catch (Exception e) {
            if (null != myReq) {
                myReq.onFailure(e, "");
            }
            String message = e.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = "解析错误";
            }
            Log.d("Excepition", message);
        }
    }

    private void sendFailure(String t, MyHttpRequestCallBack<MyHttpInfo> myReq) {
        // A non-empty throwable message gives the generic failure text, while an empty or null one
        // gives the network-unavailable text.
        String errorMsg = "请求失败";
        if (TextUtils.isEmpty(t)) {
            errorMsg = "网络暂不可用，请检查你的网络设置";
        }
        try {
            // A null callback throws here, and the catch only logs it.
            myReq.onFailure(null, errorMsg);
        } catch (Exception e) {
            String message = e.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = "解析错误";
            }
            Log.d("Excepition", message);
        }
    }


    @Override
    public void onDestroyView() {
        // Closing the dialog before the view is torn down keeps it from outliving the fragment's
        // UI.
        try {
            //关闭dialog
            dismissLoading();
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isActived(){
        return activityIsActive;
    }

    protected Activity activity;
    private LayoutInflater mInflater;

    /**
     * Stays null unless a subclass assigns it, so showLoadingDialog and dismissLoadingDialog do
     * nothing until then.
     */
    protected LoadingDialog mLoadingDialog;
    protected LoadDialog loadDialog;
    protected ShowTipLayout showTipLayout;


    protected View mRootView;
    protected DisplayMetrics screenMetrics;


    public MyApplication myApplication;
    /**
     * Pixel size of the default display, filled in by onCreate.
     */
    public int windowWidth;
    public int windowHeight;

    private boolean isExistHttps = false;

    /**
     * 显示LoadingDialog
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /**
     * 实现findViewById
     *
     * @param id
     * @param <A>
     * @return
     */
    protected <A extends View> A getView(int id) {
        // The cast is unchecked, so a view of another type only fails where the caller stores the
        // result; the lookup covers the whole activity window.
        return (A) activity.findViewById(id);
    }

    /**
     * Same lookup, limited to the given view's subtree.
     */
    protected <A extends View> A getView(int id, View view) {
        return (A) view.findViewById(id);
    }

    /**
     * 隐藏LoadingDialog
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
