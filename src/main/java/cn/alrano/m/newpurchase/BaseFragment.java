/*
 * Base fragment holding a loading dialog and a generic POST helper for subclasses.
 * sendRetrofitPost sends a parameter map through the shared Retrofit client. sendRespone then
 * turns a JSON reply into a MyHttpInfo for onSuccess or reports onFailure, while sendFailure maps
 * transport errors to a user-facing message. Because the client posts callbacks to the main
 * thread, these methods can dismiss the dialog and read resources directly.
 */
package cn.alrano.m.newpurchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.alrano.m.R;
import cn.alrano.m.dialog.LoadDialog;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract  class  BaseFragment extends Fragment{
    private LoadDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() needs the fragment attached, which holds by onCreate; until then the dialog
        // is null and showLoading does nothing.
        loadDialog = new LoadDialog(getContext(), R.style.dialog, false);
    }

    /**
     * 显示加载框
     */
    public void showLoading(){
        if(loadDialog != null){
            loadDialog.show();
        }

    }

    /**
     * 加载框消失
     */
    public void dismissLoading(){
        if(loadDialog != null && loadDialog.isShowing() ){
            loadDialog.dismiss();
        }
    }



    public void sendRetrofitPost(HashMap<String, String> params, final MyHttpRequestCallBack<MyHttpInfo> callBack){

        // A new service proxy is built on each call, though the Retrofit instance behind it is
        // cached.
        Call<JsonObject> call = Retrofithttp.getRetrofit(getContext()).create(ResponseService.class).publicPostCall(params);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> responseBodyCall, Response<JsonObject> response) {
                sendRespone(response, callBack);
            }

            @Override
            public void onFailure(Call<JsonObject> failedCall, Throwable error) {
                // Only this failure path dismisses the loading dialog here.
                dismissLoading();
                sendFailure(error.getMessage(), callBack);
            }
        });
    }


    private void sendRespone(Response<JsonObject> response,  MyHttpRequestCallBack<MyHttpInfo> callBack) {
        try {
            // A non-2xx reply has a null body, so toString throws and the catch reports onFailure
            // with that exception and an empty message.
            JSONObject jsonObj = JSON.parseObject(response.body().toString());
            //成功
            if (jsonObj.containsKey("status")) {//服务器返回成功结果
                // getBooleanValue yields false for a null status, and getString keeps nested JSON
                // as text: {"status":true,"data":{"id":1}} gives data {"id":1} for the caller to
                // parse.
                boolean status = jsonObj.getBooleanValue("status");
                String data   = jsonObj.getString("data");
                String msg    = jsonObj.getString("msg");
                Log.d("onsuccess", String.valueOf(data));
                MyHttpInfo myHttpInfo = new MyHttpInfo();
                myHttpInfo.setStatus(status);
                myHttpInfo.setData(data);
                myHttpInfo.setMsg(msg);
                if (callBack != null) {
                    callBack.onSuccess(myHttpInfo);
                }
            }else{//服务器返回错误结果
                // A reply without a status key is reported with no exception and an empty message.
                callBack.onFailure(null, "");
            }
        } catch (Exception e) {
            //服务器内部错误
            callBack.onFailure(e, "");
            Log.d("Excepition", TextUtils.isEmpty(e.getMessage()) ? "解析错误" : e.getMessage());
        }
    }

    private void sendFailure(String error, MyHttpRequestCallBack<MyHttpInfo> callBack) {
        String errormsg;
        // An empty transport message falls back to the request_error resource and any other to the
        // fixed 请求失败 text; getResources() requires the fragment to still be attached.
        if (TextUtils.isEmpty(error)) {
            errormsg = getResources().getString(R.string.request_error);
        } else {
            errormsg = "请求失败";
        }
        try {
            callBack.onFailure(null,errormsg);
        } catch (Exception e) {
            Log.d("Excepition", TextUtils.isEmpty(e.getMessage()) ? "解析错误" : e.getMessage());
        }
    }


    /**
     * 获取标题
     *
     * @return
     */
    public abstract String getFragmentTitle();
}
