/*
 * Requests shared by several screens. collect goes through RequesNetUtil, so errors show a toast
 * and the callback runs only on success. The click reports go through report, which posts directly
 * through Retrofit and ignores the outcome. apiInit1 and apiInit2 are public mutable names that
 * callers can test with checkApiPosition against the server-provided Constants.APIPOSITIONS.
 */
package cn.alrano.m.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 多个页面共用的请求: 收藏、点击上报、福卡接口位置判断
 */
public class SameRequestUtil {
    /**
     * 音频页的福卡接口位置, apiInit1 优先
     */
    public static String apiInit1 = "ItemRandpoint";
    public static String apiInit2 = "ItemInit";

    public interface RequestSuccessCallback {
        void onSuccess(String data);
    }

    /**
     * 收藏/取消收藏音频, 回调的 data 含 cancel(true 为已取消)
     */
    public static void collect(Context context, String id, RequestSuccessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "user");
        params.put("_a", "docollection");
        params.put("id", id);
        // The lambda only forwards data, so callback must be non-null by the time a success
        // arrives.
        RequesNetUtil.submitDataWithPost(context, params, data -> callback.onSuccess(data));
    }

    public static void collect(Fragment fragment, String id, RequestSuccessCallback callback) {
        // The fragment should be attached, because its activity is the context passed on and
        // getActivity returns null otherwise.
        collect(fragment.getActivity(), id, callback);
    }

    /**
     * 服务端下发的接口位置(Constants.APIPOSITIONS)中是否有 position
     */
    public static boolean checkApiPosition(String position) {
        // A null list yields false instead of throwing.
        return Constants.APIPOSITIONS != null && Constants.APIPOSITIONS.contains(position);
    }

    /**
     * 上报播单内的点击, type 为 "item"(音频)或 "album"(专辑)
     */
    public static void uploadBodanDetail(Context context, String type, String id, String bodan_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "bodan");
        params.put("_a", "clickDetail");
        params.put("type", type);
        params.put("id", id);
        params.put("bodan_id", bodan_id);
        // report adds no loading or toast handling, so a failed click report is silent.
        report(context, params);
    }

    /**
     * 上报新上线音频的点击
     */
    public static void uploadNewLine(Context context, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "discover");
        params.put("_a", "clickNewItem");
        params.put("id", id);
        report(context, params);
    }

    /**
     * 上报类请求, 不关心结果
     */
    private static void report(Context context, HashMap<String, String> params) {
        // Both callbacks are empty: the reply is discarded and failures are neither retried nor
        // shown.
        Retrofithttp.getRetrofit(context).create(ResponseService.class).publicPostCall(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
}
