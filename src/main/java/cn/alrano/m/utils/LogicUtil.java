/*
 * Builds explicit Intents for the app's screens from a caller's Context, puts each argument in as
 * an extra under a fixed key, and starts the screen. Most launchers use startActivity.
 * gotoPublishActivity and gotoHomeWorkLeaveWord cast the Context to an activity and call
 * startActivityForResult, while the "Result" variants only carry code as an extra.
 * gotoVideoLessonActivity first asks the server whether the lesson is accessible, then picks the
 * purchase page, a webview or the lesson player from the reply. The live launchers choose between
 * LiveActivity and VideoActivity by lesson type, and the play-mode helpers keep the player mode
 * under one key in the "commonData" store.
 */
package cn.alrano.m.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.AgeActivity;
import cn.alrano.m.activity.AlbumDetailActivity;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.ConfirmPSWActivity;
import cn.alrano.m.activity.DownloadActivity;
import cn.alrano.m.activity.FreeReadActivity;
import cn.alrano.m.activity.FullVideoActivity;
import cn.alrano.m.activity.HistoryPlayerActivity;
import cn.alrano.m.activity.HomeMessageActivity;
import cn.alrano.m.activity.HomeWorkActivity;
import cn.alrano.m.activity.HomeWorkCommentActivity;
import cn.alrano.m.activity.HomeWorkDeatilActivity;
import cn.alrano.m.activity.HomeWorkLeaveWordActivity;
import cn.alrano.m.activity.LeaveWordActivity;
import cn.alrano.m.activity.LessonDetailActivity;
import cn.alrano.m.activity.LessonItemActivity;
import cn.alrano.m.activity.LiveActivity;
import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.activity.MultiDownloadActivity;
import cn.alrano.m.activity.MyCustomActivity;
import cn.alrano.m.activity.NewLessonDetailActivity;
import cn.alrano.m.activity.NewLineActivity;
import cn.alrano.m.activity.NewPurchasedActivity;
import cn.alrano.m.activity.NewRankingActivity;
import cn.alrano.m.activity.NewSubActivity;
import cn.alrano.m.activity.NewTongshiActivity;
import cn.alrano.m.activity.ParentsActivity;
import cn.alrano.m.activity.PayAlbumActivity;
import cn.alrano.m.activity.PlayerActivity;
import cn.alrano.m.activity.PubWebViewActivity;
import cn.alrano.m.activity.PublishWorkActivity;
import cn.alrano.m.activity.PurchaseLessonActivity;
import cn.alrano.m.activity.RankingActivity;
import cn.alrano.m.activity.ReGetPSWActivity;
import cn.alrano.m.activity.RecommentActivity;
import cn.alrano.m.activity.RegistActivity;
import cn.alrano.m.activity.SongListActivity;
import cn.alrano.m.activity.SongListDetailActivity;
import cn.alrano.m.activity.StudentHomeWorkActivity;
import cn.alrano.m.activity.TongShiActivity;
import cn.alrano.m.activity.VideoActivity;
import cn.alrano.m.activity.VideoLessonActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.ActiveInfo;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.ClientConfigInfo;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.views.ShareDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

/**
 * Declares no fields, and every method is static, working only through the Context passed in, the
 * SpUtils store or an HTTP callback, so any screen with a Context can call it.
 */
public class LogicUtil {

    /**
     * 启动故事播放页
     * */
    public static void gotoPlayerActivity(Context context, String storyId){
        // The "storyId" key is shared with the other two player launchers, so PlayerActivity gets
        // the story the same way whichever entry point was used.
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("storyId", storyId);
        context.startActivity(intent);
    }

    public static void gotoPlayerActivityResult(Context context, String storyId, int code){
        // code is only stored as an int extra and the launch is a plain startActivity, so no
        // onActivityResult callback is tied to it; the opened screen has to read "code" itself.
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("storyId", storyId);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    /**
     * 启动播放页
     * */
    public static void gotoPlayerAndSource(Context context, String storyId,boolean needSource){
        // This is the only player launcher that sets needSource, so launches through the other two
        // leave that extra absent.
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("storyId", storyId);
        intent.putExtra("needSource", needSource);
        context.startActivity(intent);
    }

    /**
     * 启动新的排行榜
     * */
    public static void gotoNewRankingActivity(Context context, String title){
        // title is forwarded unchanged, including null, and is the only data the ranking screen
        // gets from here.
        Intent intent = new Intent(context, NewRankingActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 启动排行榜
     * */
    public static void gotoRankingActivity(Context context){
        Intent intent = new Intent(context, RankingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动NewLine页面
     * */
    public static void gotoNewLineActivity(Context context, String title){
        Intent intent = new Intent(context, NewLineActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 启动歌单页
     * */
    public static void gotoSongListActivity(Context context){
        Intent intent = new Intent(context, SongListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动消息页
     * */
    public static void gotoHomeMessageActivity(Context context){
        Intent intent = new Intent(context, HomeMessageActivity.class);
        context.startActivity(intent);
    }


    /**
     * 启动已购页
     * */
    public static void gotoPayAlbumActivity(Context context){
        Intent intent = new Intent(context, PayAlbumActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动留言页
     * */
    public static void gotoLeaveWord(Context context, String alid, String read_id){
        // The album id goes under "alid" and the reading id under "read_id", the same keys
        // gotoLessonItemActivity uses.
        Intent intent = new Intent(context, LeaveWordActivity.class);
        intent.putExtra("alid", alid);
        intent.putExtra("read_id", read_id);
        context.startActivity(intent);
    }

    /**
     * 启动写作业
     */
    public static void gotoPublishActivity(Context context, String lessonId, String chapterId, int code){
        // context must be an Activity, because the launch casts it to call startActivityForResult;
        // the result then arrives in that Activity's onActivityResult with the given code, and any
        // other Context type throws ClassCastException at the cast.
        Intent intent = new Intent(context, PublishWorkActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("chapterId", chapterId);
        ((Activity)context).startActivityForResult(intent,code);
    }

    /**
     * 启动分享框
     * */
    public static void gotoShareDialog(Context context, String desc, String imgUrl, String link, String title){
        // ShareDialog is opened through an Intent like an activity; the four share fields travel
        // as string extras and are not checked for null or empty here.
        Intent intent = new Intent(context, ShareDialog.class);
        intent.putExtra("desc", desc);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 启动推荐页
     * */
    public static void gotoRecommentActivity(Context context){
        Intent intent = new Intent(context, RecommentActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动童诗页
     * */
    public static void gotoTongShiActivity(Context context){
        Intent intent = new Intent(context, TongShiActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动家长学堂
     * */
    public static void gotoParentsActivity(Context context){
        Intent intent = new Intent(context, ParentsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动年龄选择页面
     * */
    public static void gotoAgeActivity(Context context){
        Intent intent = new Intent(context, AgeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 新启动童诗页
     * */
    public static void gotoNewTongshiActivity(Context context, String title){
        Intent intent = new Intent(context, NewTongshiActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * 启动免费试读页
     * */
    public static void gotoFreeReadActivity(Context context, AlbumInfo albumInfo){
        // The whole AlbumInfo object is put as one extra under "albumInfo", so its type must be
        // one that Intent extras can carry.
        Intent intent = new Intent(context, FreeReadActivity.class);
        intent.putExtra("albumInfo", albumInfo);
        context.startActivity(intent);
    }

    /**
     * 切换播放模式
     * */
    public static void switchPlayMode(Context mContext, ImageView fragment_queue_mode, TextView playlist_mode){
        // The mode is read from the "commonData" store under "PlayerPlayMode", defaulting to "1"
        // when nothing is stored; the method flips it and updates both views to show the new mode.
        String playMode = (String) SpUtils.get(mContext, "PlayerPlayMode", "1", "commonData");
        // Worked case: stored "1" becomes "2" and the views show single play; stored "2", or any
        // value other than "1", becomes "1" and the views show circle play, matching what
        // initPlayMode displays for each value.
        if ("1".equals(playMode)){
            SpUtils.put(mContext,"PlayerPlayMode","2" ,"commonData");
            fragment_queue_mode.setImageResource(R.drawable.img_single_play);
            playlist_mode.setText(R.string.txt_single_play);
        } else {
            SpUtils.put(mContext,"PlayerPlayMode","1" ,"commonData");
            fragment_queue_mode.setImageResource(R.drawable.img_circle_play);
            playlist_mode.setText(R.string.txt_circle_play);
        }
    }

    /**
     * 初始化播放模式
     * */
    public static void initPlayMode(Context mContext, ImageView fragment_queue_mode, TextView playlist_mode){
        // Reads the same key and default as switchPlayMode but writes nothing, so calling it when
        // a player view first appears makes the icon and label match the stored mode before any
        // toggle.
        String playMode = (String) SpUtils.get(mContext, "PlayerPlayMode", "1", "commonData");
        if ("1".equals(playMode)){
            fragment_queue_mode.setImageResource(R.drawable.img_circle_play);
            playlist_mode.setText(R.string.txt_circle_play);
        } else {
            fragment_queue_mode.setImageResource(R.drawable.img_single_play);
            playlist_mode.setText(R.string.txt_single_play);
        }
    }

    /**
     *  启动课程目录页
     * */
    public static void gotoLessonItemActivity(Context context, String read_id, String alid, boolean is_purchase, AlbumInfo albumInfo){
        Intent intent = new Intent(context, LessonItemActivity.class);
        intent.putExtra("read_id", read_id);
        intent.putExtra("alid", alid);
        intent.putExtra("is_purchase", is_purchase);
        // albumInfo is optional: when null the extra is left out entirely rather than stored as
        // null, so the receiver can test for its presence.
        if (albumInfo != null) {
            intent.putExtra("albumInfo",albumInfo);
        }
        context.startActivity(intent);
    }

    /**
     *  启动课程目录页，自动播放
     * */
    public static void gotoLessonItemAutoPlay(Context context, String read_id, String alid, boolean is_purchase, boolean is_auto){
        // Same three keys as gotoLessonItemActivity plus is_auto, but this variant never passes
        // albumInfo.
        Intent intent = new Intent(context, LessonItemActivity.class);
        intent.putExtra("read_id", read_id);
        intent.putExtra("alid", alid);
        intent.putExtra("is_purchase", is_purchase);
        intent.putExtra("is_auto", is_auto);
        context.startActivity(intent);
    }

    /**
     *  启动支付页
     * */
    public static void gotoPay(Context context, AlbumInfo albumInfo, String total){
        // Only the album id reaches GoUtils.gotoPay, turned into a string by concatenating it with
        // an empty string, and the other arguments are fixed as two empty strings and false;
        // albumInfo must be non-null because getId is called on it.
        GoUtils.gotoPay(context, "" + albumInfo.getId(), "", "", false);
    }

    /**
     * 启动首页
     * */
    public static void gotoMainActivity(Context context, int index){
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task so that
        // instance comes to the front, and NEW_TASK lets this be called from a Context that is not
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
        // index is a plain int extra, and how it is used is up to MainActivity.
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * 启动首页
     * */
    public static void gotoMainActivity(Context context, int index, String channel_id){
        // Same flags as the two-argument overload, with channel_id added next to index.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("index", index);
        intent.putExtra("channel_id", channel_id);
        context.startActivity(intent);
    }

    /**
     * 启动专辑详情
     * */
    public static void gotoAlbumActivity(Context context, String album_id){
        // Every album-detail launcher here stores the album id under "alid", whatever the
        // parameter is called.
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra("alid", album_id);
        context.startActivity(intent);
    }

    /**
     * 启动专辑详情
     * */
    public static void gotoAlbumActivityForResult(Context context, String album_id, int code){
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        // code is passed as an extra only; the launch is startActivity, not
        // startActivityForResult.
        intent.putExtra("alid", album_id);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    /**
     * 启动作业详情页
     * */
    public static void gotoHomeWorkDetail(Context context, String zuoyeId, boolean isShare){
        Intent intent = new Intent(context, HomeWorkDeatilActivity.class);
        // zuoyeId and isShare use the same keys as gotoHomeWorkComment, so the detail and comment
        // screens receive identical extras.
        intent.putExtra("zuoyeId", zuoyeId);
        intent.putExtra("isShare", isShare);
        context.startActivity(intent);
    }

    /**
     * 启动点评页面
     * */
    public static void gotoHomeWorkComment(Context context, String zuoyeId, boolean isShare){
        Intent intent = new Intent(context, HomeWorkCommentActivity.class);
        intent.putExtra("zuoyeId", zuoyeId);
        intent.putExtra("isShare", isShare);
        context.startActivity(intent);
    }



    /**
     * 启动我的作业页面
     * */
    public static void gotoMyHomeWork(Context context, String lesson_id, String channel_id){
        Intent intent = null;
        // The target screen depends on UserUtil.isTeacher: teachers get HomeWorkActivity and
        // everyone else StudentHomeWorkActivity; intent starts null, but the if/else assigns it on
        // both paths before the extras are added.
        if (UserUtil.isTeacher(context)){
            intent = new Intent(context, HomeWorkActivity.class);
        } else {
            intent = new Intent(context, StudentHomeWorkActivity.class);
        }
        // Both screens receive the keys channelId and lessonId in camelCase, even though the
        // parameters are snake_case.
        intent.putExtra("channelId", channel_id);
        intent.putExtra("lessonId", lesson_id);
        context.startActivity(intent);
    }

    /**
     * 启动专辑详情
     * */
    public static void gotoAlbumActivity2(Context context, String album_id, String entrance){
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra("alid", album_id);
        // entrance is the only extra that sets this apart from gotoAlbumActivity.
        intent.putExtra("entrance", entrance);
        context.startActivity(intent);
    }

    /**
     * 启动我的定制
     * */
    public static void  gotoMyCustomActivity(Context context, String cuid, String from, String type, String title){
        Intent intent = new Intent(context, MyCustomActivity.class);
        // All four strings are passed unchanged under keys equal to the parameter names.
        intent.putExtra("cuid", cuid);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 启动歌单详情
     * */
    public static void  gotoSongListDetailActivity(Context context, String bodan_id, String bodan_type){
        Intent intent = new Intent(context, SongListDetailActivity.class);
        intent.putExtra("bodan_id", bodan_id);
        intent.putExtra("bodan_type", bodan_type);
        context.startActivity(intent);
    }

    /**
     * 启动交费页面
     * */
    public static void  gotoPurchaseLessonActivity(Context context, String album_id){
        Intent intent = new Intent(context, PurchaseLessonActivity.class);
        // gotoVideoLessonActivity calls this when the access check returns is_allow of "1".
        intent.putExtra("alid", album_id);
        context.startActivity(intent);
    }

    /**
     * 启动播放历史
     * */
    public static void  gotoHistoryActivity(Context context){
        Intent intent = new Intent(context, HistoryPlayerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动找回密码
     * */
    public static void  gotoReGetPSWActivity(Context context,String from){
        Intent intent = new Intent(context, ReGetPSWActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * 启动webview
     * */
    public static void  gotoPubWebviewActivity(Context context, String url, String title){
        Intent intent = new Intent(context, PubWebViewActivity.class);
        intent.putExtra("url", url);
        // title is only added when non-empty, so null and "" both leave the extra absent instead
        // of storing an empty value.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    /**
     * 启动全屏视频页
     * */
    public static void  gotoFullVideoActivity(Context context, String url){
        Intent intent = new Intent(context, FullVideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 启动webview
     * */
    public static void  gotoPubWebviewActivityResult(Context context, String url, String title, int code){
        Intent intent = new Intent(context, PubWebViewActivity.class);
        intent.putExtra("url", url);
        // Same title rule as gotoPubWebviewActivity; code is a plain int extra, and the launch
        // does not request a result.
        intent.putExtra("code",code);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    /**
     * 启动作业留言页
     * */
    public static void  gotoHomeWorkLeaveWord(Context context, String zuoyeId, String commentId, int code){
        Intent intent = new Intent(context, HomeWorkLeaveWordActivity.class);
        intent.putExtra("zuoyeId", zuoyeId);
        // context must be a BaseActivity: the launch casts it to call startActivityForResult, so
        // the code comes back in its onActivityResult, and any other Context type throws
        // ClassCastException at the cast.
        intent.putExtra("commentId", commentId);
        ((BaseActivity)context).startActivityForResult(intent, code);
    }

    /**
     * 启动设置密码页面
     * */
    public static void  gotoConfirmPSWActivity(Context context, String countryNumber, String mobile, String code){
        Intent intent = new Intent(context, ConfirmPSWActivity.class);
        intent.putExtra("countryNumber", countryNumber);
        intent.putExtra("mobile", mobile);
        // Here code is a String extra, unlike the int code passed by the other launchers, so the
        // receiver must read it as a string.
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * 启动活动webview
     * */
    public static void  gotoPubWebviewActivity3(Context context, String url, ActiveInfo activeInfo){
        Intent intent = new Intent(context, PubWebViewActivity.class);
        Bundle bundle = new Bundle();
        // activeInfo goes into a Bundle as a Parcelable while url is set directly on the intent;
        // putExtras merges the bundle into the existing extras, so both keys arrive together.
        bundle.putParcelable("activeInfo", activeInfo);
        intent.putExtra("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动直播webview页面
     * */
    public static void  gotoPubWebviewActivity2(Context context,LiveInfo info, LiveItemInfo liveItemInfo){
        Intent intent = new Intent(context, PubWebViewActivity.class);
        // Each live object is attached only when non-null, under "LiveInfo" and "liveItemInfo";
        // the second key starts lowercase here, unlike the "LiveItemInfo" key the gotoLiveActivity
        // methods use, so the webview sees this exact spelling.
        if (info != null) {
            intent.putExtra("LiveInfo", info);
        }
        if (liveItemInfo != null) {
            intent.putExtra("liveItemInfo", liveItemInfo);
        }
        context.startActivity(intent);
    }

    /**
     * 用外部浏览器打开直播链接
     * */
    public static void  gotoPubWebviewActivity1(Context context,LiveInfo info, LiveItemInfo liveItemInfo){
        // url starts empty and is replaced by each non-null argument in turn, so when both are
        // given the liveItemInfo client-config URL wins over the one from info.
        String url = "";
        if (info != null) {
            ClientConfigInfo client_config =info.getClient_config();
            url = client_config.getUrl();
        }
        if (liveItemInfo != null) {
            ClientConfigInfo client_config =liveItemInfo.getClient_config();
            url = client_config.getUrl();
        }
        // The URL is opened with the generic VIEW action, which leaves the choice of handling app
        // to Android rather than to this app's webview.
        Intent intent=new Intent("android.intent.action.VIEW", Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 启动新已购页面
     * */
    public static void  gotoNewPurchasedActivity(Context context,ArrayList<StoryInfo> storyList,AlbumInfo albumInfo){
        Intent intent = new Intent(context, NewPurchasedActivity.class);
        Bundle bundle = new Bundle();
        // putParcelableArrayList requires StoryInfo to be Parcelable and putSerializable requires
        // AlbumInfo to be Serializable, and both go into the same Bundle.
        bundle.putParcelableArrayList("storyList",storyList);
        bundle.putSerializable("albumInfo",albumInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // This log line runs after startActivity and dereferences albumInfo, so a null albumInfo
        // throws only after the screen has already been requested.
        LogUtils.e("devlog:"+albumInfo.isIs_allow_listen());
    }

    /**
     * 启动新已购页面
     * */
    public static void  gotoNewPurchasedActivityResult(Context context,ArrayList<StoryInfo> storyList,AlbumInfo albumInfo,int code){
        Intent intent = new Intent(context, NewPurchasedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("storyList",storyList);
        bundle.putSerializable("albumInfo",albumInfo);
        // code is put into the Bundle with putInt, which arrives as an int extra; the launch still
        // uses startActivity.
        bundle.putInt("code",code);
        intent.putExtras(bundle);
        context.startActivity(intent);
        LogUtils.e("devlog:"+albumInfo.isIs_allow_listen());
    }

    /**
     * 启动新课程详情页面
     * */
    public static void  gotoNewLessonDetailActivity(Context context,AlbumInfo albumInfo){
        Intent intent = new Intent(context, NewLessonDetailActivity.class);
        Bundle bundle = new Bundle();
        // albumInfo goes in as a Serializable under "albumInfo", the only extra this screen gets.
        bundle.putSerializable("albumInfo",albumInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 校验课程权限后启动对应页面：未授权去交费页，type为1去webview，否则去课程学习页
     * */
    public static void  gotoVideoLessonActivity(final Context context, final String title, final String lesson_id){
        RequestParams params = new RequestParams();
        // The query names the authority controller and the checkAuthority action with type "1" and
        // the lesson id, then appends the shared public parameters from NetUtils.
        params.addQueryStringParameter("_c", "authority");
        params.addQueryStringParameter("_a", "checkAuthority");
        params.addQueryStringParameter("type", "1");
        params.addQueryStringParameter("id", lesson_id);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(context));
        ((BaseActivity)context).sendHttpPostHasLoading("https://api.kidsapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            // context must be a BaseActivity, because the request, the loading dialog and its
            // dismissal all go through it; each callback dismisses the loading dialog first,
            // before any screen or toast appears.
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                ((BaseActivity)context).dismissLoading();
                // A false status means the server refused the check, and its message is shown as a
                // toast instead of any screen opening.
                if (respInfo.getStatus()){
                    // data is parsed as a JSON object and is_allow, jump and type are read as
                    // strings, so a missing field yields null and fails each "1".equals test
                    // below.
                    JSONObject job = JSON.parseObject(respInfo.getData());
                    String is_allow = job.getString("is_allow");
                    String jump = job.getString("jump");
                    String type = job.getString("type");
                    // Decision trace: is_allow "1" opens the purchase screen; otherwise type "1"
                    // opens jump in the webview with the lesson title; any other type, including a
                    // missing one, opens VideoLessonActivity with title and lesson_id.
                    if ("1".equals(is_allow)) {
                        LogicUtil.gotoPurchaseLessonActivity(context, lesson_id);
                    } else {
                        if ("1".equals(type)) {
                            LogicUtil.gotoPubWebviewActivity(context, jump, title);
                        } else {
                            Intent intent = new Intent(context,VideoLessonActivity.class);
                            intent.putExtra("title",title);
                            intent.putExtra("lesson_id",lesson_id);
                            context.startActivity(intent);
                        }
                    }
                } else {
                    ToastUtils.show(context,respInfo.getMsg());
                }
            }

            // The toast is skipped when msg is null or empty, and the stack trace is printed
            // either way.
            @Override
            public void onFailure(Exception error, String msg) {
                ((BaseActivity)context).dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(context,msg);
                }
                error.printStackTrace();
            }
        });

    }

    /**
     * 启动新课程详情页面
     * */
    public static void  gotoNewLessonDetailActivityResult(Context context,AlbumInfo albumInfo,int code){
        Intent intent = new Intent(context, NewLessonDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("albumInfo",albumInfo);
        // code is a Bundle int like in gotoNewPurchasedActivityResult, carried as an extra rather
        // than used as a request code.
        bundle.putInt("code",code);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动课程详情页面
     * */
    public static void  gotoLessonDetailActivity(Context context,AlbumInfo albumInfo){
        Intent intent = new Intent(context, LessonDetailActivity.class);
        // LessonDetailActivity receives either a whole albumInfo here and in
        // gotoLessonDetailActivityResult, or just an "id" string from gotoLessonDetailActivity2,
        // so it has to handle both.
        intent.putExtra("albumInfo",albumInfo);
        context.startActivity(intent);
    }

    /**
     * 启动课程详情页面
     * */
    public static void  gotoLessonDetailActivityResult(Context context,AlbumInfo albumInfo,int code){
        Intent intent = new Intent(context, LessonDetailActivity.class);
        intent.putExtra("albumInfo",albumInfo);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    /**
     * 启动课程详情页面
     * */
    public static void  gotoLessonDetailActivity2(Context context,String id){
        Intent intent = new Intent(context, LessonDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 启动用户登录
     * */
    public static void gotoLoginActivity(Context context){
        // Login goes to RegistActivity with no extras; gotoRegistActivity opens the same screen
        // with a from extra.
        context.startActivity(new Intent(context, RegistActivity.class));
    }

    /**
     * 启动直播播放
     * */
    public static void  gotoLiveActivity(Context context, String from, LiveInfo info, LiveItemInfo itemInfo, LiveItemInfo bannerInfo){
        // Each non-null source rebuilds intent from scratch, so precedence is bannerInfo over
        // itemInfo over info, and extras from an earlier source are dropped when a later one is
        // non-null.
        Intent intent = null;
        boolean isAudio = false;
        if (info != null) {
            // LiveActivity is chosen only for a lesson type equal to Constants.AUDIO_TYPE whose
            // live_client_select is "1"; otherwise VideoActivity is used, with isNEAudio saying
            // whether the lesson is audio. Example: an audio type with select "0" gives
            // VideoActivity and isNEAudio true.
            isAudio = Constants.AUDIO_TYPE.equals(info.getLesson_type());
            if (isAudio &&  info.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveInfo", info);

        }
        if (itemInfo != null) {
            // itemInfo and bannerInfo are both stored under "LiveItemInfo", so the receiver cannot
            // tell which of the two sources it came from.
            isAudio = Constants.AUDIO_TYPE.equals(itemInfo.getLesson_type());
            if (isAudio &&  itemInfo.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveItemInfo", itemInfo);
        }
        if (bannerInfo != null){
            isAudio = Constants.AUDIO_TYPE.equals(bannerInfo.getLesson_type());
            if (isAudio &&  bannerInfo.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveItemInfo",bannerInfo);
        }
        // intent stays null only when all three sources are null; then a toast is shown and
        // nothing launches.
        if (intent == null) {
            ToastUtils.show(context, "播放信息不完整");
            return;
        }
        // from is added after the source checks, so it is present whichever source built the
        // intent.
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * 启动直播播放
     * */
    public static void  gotoLiveActivityNewTask(Context context, String from, LiveInfo info, LiveItemInfo itemInfo, LiveItemInfo bannerInfo){
        // Builds the intent with the same steps and precedence as gotoLiveActivity and adds no
        // intent flags.
        Intent intent = null;
        boolean isAudio = false;
        if (info != null) {
            isAudio = Constants.AUDIO_TYPE.equals(info.getLesson_type());
            if (isAudio &&  info.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveInfo", info);
        }
        if (itemInfo != null) {
            isAudio = Constants.AUDIO_TYPE.equals(itemInfo.getLesson_type());
            if (isAudio &&  itemInfo.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveItemInfo", itemInfo);
        }
        if (bannerInfo != null){
            isAudio = Constants.AUDIO_TYPE.equals(bannerInfo.getLesson_type());
            if (isAudio &&  bannerInfo.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveItemInfo",bannerInfo);
        }
        if (intent == null) {
            ToastUtils.show(context, "播放信息不完整");
            return;
        }
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * 启动直播播放
     * */
    public static void  gotoLiveActivityResult(Context context, String from, LiveInfo info, LiveItemInfo itemInfo, LiveItemInfo bannerInfo, int code){
        // Same source selection and precedence as gotoLiveActivity.
        Intent intent = null;
        boolean isAudio = false;
        if (info != null) {
            isAudio = Constants.AUDIO_TYPE.equals(info.getLesson_type());
            if (isAudio &&  info.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveInfo", info);

        }
        if (itemInfo != null) {
            isAudio = Constants.AUDIO_TYPE.equals(itemInfo.getLesson_type());
            if (isAudio &&  itemInfo.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveItemInfo", itemInfo);
        }
        if (bannerInfo != null){
            isAudio = Constants.AUDIO_TYPE.equals(bannerInfo.getLesson_type());
            if (isAudio &&  bannerInfo.getLive_client_select().equals("1")){
                intent = new Intent(context, LiveActivity.class);
            } else {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("isNEAudio", isAudio);
            }
            intent.putExtra("LiveItemInfo",bannerInfo);
            // code is set inside the bannerInfo branch, so only launches with a non-null
            // bannerInfo carry it; launches from info or itemInfo alone have no code extra.
            intent.putExtra("code",code);
        }
        if (intent == null) {
            ToastUtils.show(context, "播放信息不完整");
            return;
        }
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * 启动用户登录
     * */
    public static void gotoRegistActivity(Context context,String from){
        Intent intent = new Intent(context, RegistActivity.class);
        // Same screen as gotoLoginActivity, with from as the only extra.
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    /**
     * 去多选下载页面
     * */
    public static void gotoMultiDownloadActivity(Context context,ArrayList<StoryInfo> storyList, String total,AlbumInfo albumInfo){
        Intent intent = new Intent(context, MultiDownloadActivity.class);
        // total is a plain string extra set on the intent first; putExtras then merges storyList
        // and albumInfo in beside it.
        intent.putExtra("total",total);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("storyList",storyList);
        bundle.putSerializable("albumInfo",albumInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // Logs total and the list's string form joined together, after the launch has been
        // requested.
        LogUtils.e("gotoMulti"+total+storyList);
    }
    /**
     * 去订阅页面
     * */
    public static void gotoSubActivity(Context context,ArrayList<SubscribInfo> newSubs){
        // Builds the same intent as gotoNewSubActivity, with the list under "newSubs", which
        // requires SubscribInfo to be Parcelable.
        Intent intent = new Intent(context, NewSubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("newSubs",newSubs);
        intent.putExtras(bundle);
        context.startActivity(intent);
        LogUtils.e("gotoSub"+newSubs);
    }
    /**
     * 去订阅页面2
     * */
    public static void gotoNewSubActivity(Context context,ArrayList<SubscribInfo> newSubs){
        // Identical to gotoSubActivity, down to the log tag.
        Intent intent = new Intent(context, NewSubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("newSubs",newSubs);
        intent.putExtras(bundle);
        context.startActivity(intent);
        LogUtils.e("gotoSub"+newSubs);
    }
    /**
     * 去正在下载页面
     * */
    public static void gotoDownloadingView(Context context, ArrayList<StoryInfo> storyInfos, int index,AlbumInfo albumInfo){
        Intent intent = new Intent(context, DownloadActivity.class);
        Bundle bundle = new Bundle();
        // The list key here is "storyInfos", not the "storyList" used by
        // gotoMultiDownloadActivity, and index is set directly on the intent while the Bundle
        // holds the list and albumInfo.
        bundle.putParcelableArrayList("storyInfos",storyInfos);
        bundle.putSerializable("albumInfo",albumInfo);
        intent.putExtra("index",index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
