/*
 * Declares the Retrofit endpoints, all aimed at the server's root path. Most calls carry _c and _a
 * as query parameters naming the server action, as ReportPresenter does, plus call-specific
 * values. A POST built only from @Query or @QueryMap sends everything in the URL with an empty
 * body, while the form, multipart and @Body variants add a body. Each method returns a Call for
 * the caller to enqueue, and the Retrofithttp client appends the shared parameters.
 */
package cn.alrano.m.myhttp.service;

import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewMySubBean;
import cn.alrano.m.model.NewPurchaseBean;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ResponseService {

    /**
     * Returns the raw JSON object; BaseFragment.sendRetrofitPost unpacks it into status, data and
     * msg.
     */
    @POST("/")
    Call<JsonObject> publicPostCall(@QueryMap HashMap<String, String> map);


    @POST("/")
    Call<String> publicPostCallString(@QueryMap HashMap<String, String> map);


    @GET("/")
    Call<JsonObject> publicGetCall(@QueryMap HashMap<String, String> map);


    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);  //下载大文件

    @GET("/")
    Call<MyHttpInfo> getStoryInfos(
            @Query("_c") String classname,
            @Query("_a") String method,
            @Query("id") String id,
            @Query("type") String type
    );


    @POST("/")
    Call<JsonObject> tongji(
            @Query("_c") String classname,
            @Query("_a") String method,
            @Query("item_id") String item_id,
            @Query("stop_time") String stop_time
    );


    @Multipart
    @POST("/")
    Call<JsonObject> updateAudio(@QueryMap HashMap<String, String> map, @PartMap() HashMap<String, RequestBody> requestBodyMap);

    /**
     * The part name embeds a filename, so Retrofit writes name head_img and filename test.jpg into
     * the Content-Disposition header and the part is sent as a file upload.
     */
    @Multipart
    @POST("/")
    Call<JsonObject> updateMessage(@QueryMap HashMap<String, String> map,
                                   @Part("head_img\"; filename=\"test.jpg\"") RequestBody file);

    /**
     * The Gson converter serializes the JsonObject into the request body, while the map stays in
     * the query string.
     */
    @POST("/")
    Call<JsonObject> publicBodyPostCall(@QueryMap HashMap<String, String> map,@Body JsonObject jsonObject);

    /**
     * 我的订阅
     *
     * @param s
     * @param s1
     * @param page
     * @return
     */
    @POST("/")
    Call<NewMySubBean> getMySub(@Query("_c") String s, @Query("_a") String s1, @Query("page") String page);

    /**
     * 获取评论
     *
     * @param s
     * @param s1
     * @param id
     * @param page
     * @return
     */
    @POST("/")
    Call<AllTalkBean> getComments(@Query("_c") String s, @Query("_a") String s1, @Query("id") String id, @Query("page") String page);


    @POST("/")
    Call<NewPurchaseBean> getAudio(@Query("_c") String s, @Query("_a") String s1, @Query("page") String page, @Query("type") String type);

    @POST("/")
    Call<NewPurchaseBean> getVideo(@Query("_c") String s, @Query("_a") String s1, @Query("page") String page, @Query("type") String type);

    //快阅配置
    @POST("/")
    Call<JsonObject> getLiveConfig(@Query("_c") String s, @Query("_a") String s1, @Query("channel_id") String channel_id);

    /**
     * Routing values stay in the query string while the json field is form-encoded, so the payload
     * travels in the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("/")
    Call<JsonObject> syncProgressMixed(
            @Query("_c") String s,
            @Query("_a") String s1,
            @Query("type") String type,
            @Query("content_id") String content_id,
            @Field("json") String json
    );

    /**
     * Unlike publicPostCall, every entry, including _c and _a when present, is form-encoded into
     * the body; the interceptor's common parameters still go into the URL.
     */
    @FormUrlEncoded
    @POST("/")
    Call<JsonObject> publicFormPostCall(@FieldMap Map<String, String> map);







}
