/*
 * Static helpers that move the user between the app's screens: most methods build an explicit
 * Intent, attach extras under fixed string keys and start it, and a few also handle a shared
 * preference, a WeChat mini-program launch or a network call. Generic redirects come in through
 * skipActivity, skipActivity2 or bannerRedirect and end in skipByRedirectType. Home-page modules
 * come in through the skipByType overloads and moreRedirect, which hasMore mirrors. These
 * dispatchers switch on string type codes, call the individual goto helpers and may then report
 * the click through postOnclick. Login gating is shared: isLogin checks the stored token and, when
 * it is empty, opens the one-key login flow, which falls back to RegistActivity when it fails.
 */
package cn.alrano.m.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.activity.AnswerFinsihActivity;
import cn.alrano.m.activity.AnswerListActivity;
import cn.alrano.m.activity.AnswerPagerActivity;
import cn.alrano.m.activity.AudioEvaluationActivity;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.BindAccountActivity;
import cn.alrano.m.activity.BookListActivity;
import cn.alrano.m.activity.BoyaEnvoyActivity;
import cn.alrano.m.activity.BoyaGoodLessonActivity;
import cn.alrano.m.activity.ClassifyActivity;
import cn.alrano.m.activity.CompilationsActivity;
import cn.alrano.m.activity.ConfirmPSWActivity;
import cn.alrano.m.activity.CouponsAvailableActivity;
import cn.alrano.m.activity.CustomListActivity;
import cn.alrano.m.activity.DailySiftActivity;
import cn.alrano.m.activity.DownloadActivity;
import cn.alrano.m.activity.FeedbackActivity;
import cn.alrano.m.activity.FullVideoActivity;
import cn.alrano.m.activity.GivingFriendsActivity;
import cn.alrano.m.activity.GoogLessonActivity;
import cn.alrano.m.activity.HistoryPlayerActivity;
import cn.alrano.m.activity.HomeWorkActivity;
import cn.alrano.m.activity.HomeWorkDeatilActivity;
import cn.alrano.m.activity.HomeWorkLeaveWordActivity;
import cn.alrano.m.activity.LessonItemActivity;
import cn.alrano.m.activity.LiveActivity;
import cn.alrano.m.activity.LocalStudyActivity;
import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.activity.MultiDownloadActivity;
import cn.alrano.m.activity.MyExchangeActivity;
import cn.alrano.m.activity.MyLiveActivity;
import cn.alrano.m.activity.MyOrderActivity;
import cn.alrano.m.activity.NewClassifyActivity;
import cn.alrano.m.activity.NewSubActivity;
import cn.alrano.m.activity.PayActivity;
import cn.alrano.m.activity.PlayerActivity;
import cn.alrano.m.activity.PresentActivity;
import cn.alrano.m.activity.PresentNToOneActivity;
import cn.alrano.m.activity.PubWebViewActivity;
import cn.alrano.m.activity.PublishWorkActivity;
import cn.alrano.m.activity.ReGetPSWActivity;
import cn.alrano.m.activity.ReaderBookActivity;
import cn.alrano.m.activity.RechargeActivity;
import cn.alrano.m.activity.RechargeListActivity;
import cn.alrano.m.activity.RegistActivity;
import cn.alrano.m.activity.SpellGroupDetailsActivity;
import cn.alrano.m.activity.StudentHomeWorkActivity;
import cn.alrano.m.activity.VideoActivity2;
import cn.alrano.m.dlna.ui.DlnaDeviceList2Activity;
import cn.alrano.m.model.ActiveInfo;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.AnswerResultBean;
import cn.alrano.m.model.BannerItemEntity;
import cn.alrano.m.model.BannerSingleEntity;
import cn.alrano.m.model.FirstPageBean;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.model.HomeCategoryEntity;
import cn.alrano.m.model.HomeLocation;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.presenter.ReportPresenter;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.shanyan.ShanyanConfigUtils;
import cn.alrano.m.v41.XhhStreamInfoActivity;
import cn.alrano.m.v41.XhhStreamListActivity;
import cn.alrano.m.v41.XhhStreamWechatActivity;
import cn.alrano.m.v42.XhhAlbumActivity;
import cn.alrano.m.v43.BoughtActivity;
import cn.alrano.m.v50.DumActivity;
import cn.alrano.m.v50.VideoCheckQuestionActivity;
import cn.alrano.m.views.ShareDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.elvishew.xlog.XLog;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields and every method is static, so it is used without an instance. Several methods
 * cast the passed Context to BaseActivity or Activity, and those need an activity context or the
 * cast throws ClassCastException.
 */
public class GoUtils implements BaseConfig, UrlConfig {

    /**
     * Sends an empty "storylist" and no "contentId". FLAG_ACTIVITY_NEW_TASK is added, but the cast
     * to BaseActivity after the start still requires the context to be a BaseActivity.
     */
    public static void gotoPlayerActivity(Context mContext, String storyId, boolean isAdm, boolean ishistory) {
        Intent intent = new Intent(mContext, PlayerActivity.class);
        intent.putExtra("storyId", storyId);
        intent.putExtra("isAdm", isAdm);
        intent.putExtra("ishistory", ishistory);
        intent.putExtra("storylist", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // overridePendingTransition must come right after startActivity to affect this transition.
        // Here push_bottom_in is used for both the entering and the exiting animation.
        mContext.startActivity(intent);
        ((BaseActivity) mContext).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_in);
    }

    /**
     * Same as the four-argument overload, except that the storylist argument goes under
     * "contentId" while "storylist" is still set to an empty string.
     */
    public static void gotoPlayerActivity(Context mContext, String storylist, String storyId, boolean isAdm, boolean ishistory) {
        Intent intent = new Intent(mContext, PlayerActivity.class);
        intent.putExtra("contentId", storylist);
        intent.putExtra("storyId", storyId);
        intent.putExtra("isAdm", isAdm);
        intent.putExtra("ishistory", ishistory);
        intent.putExtra("storylist", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_in);
    }

    /**
     * The request code is fixed at 10011, so the caller's onActivityResult must check 10011. The
     * code argument travels only as the "code" extra. No NEW_TASK flag is added on this path.
     */
    public static void gotoPlayerActivityResult(Context mContext, String storyId, int code, boolean isAdm, boolean ishistory) {
        Intent intent = new Intent(mContext, PlayerActivity.class);
        intent.putExtra("storyId", storyId);
        intent.putExtra("code", code);
        intent.putExtra("isAdm", isAdm);
        intent.putExtra("ishistory", ishistory);
        ((BaseActivity) mContext).startActivityForResult(intent, 10011);
        ((BaseActivity) mContext).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_in);
    }

    public static void gotoXhhStreamActivity(Context context) {
        Intent intent = new Intent(context, XhhStreamListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the extra key "lessionId", the same key that skipByRedirectType case "120" fills for
     * this screen.
     */
    public static void gotoXhhStreamInfoActivity(Context context, String lessionId) {
        Intent intent = new Intent(context, XhhStreamInfoActivity.class);
        intent.putExtra("lessionId", lessionId);
        context.startActivity(intent);
    }

    public static void gotoVideoCheckQuestionActivity(Context context) {
        Intent intent = new Intent(context, VideoCheckQuestionActivity.class);
        context.startActivity(intent);
    }

    /**
     * skipByRedirectType case "7" reaches this method with the resolved redirect content as the
     * book id.
     */
    public static void gotoReaderBook(Context context, String read_book_id) {
        Intent intent = new Intent(context, ReaderBookActivity.class);
        intent.putExtra("read_book_id", read_book_id);
        context.startActivity(intent);
    }

    /**
     * 作业提交成功界面
     *
     * @param gid
     * @param interaction__list_id
     */
    public static void gotoAnswerResult(Context context, AnswerResultBean answerResultBean, String gid, String interaction__list_id) {
        // putExtra only accepts the bean if it is Serializable or Parcelable, so AnswerResultBean
        // must be one of them.
        Intent intent = new Intent(context, AnswerFinsihActivity.class);
        intent.putExtra("answerResultBean", answerResultBean);
        intent.putExtra("gid", gid);
        intent.putExtra("interaction__list_id", interaction__list_id);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity so that the result comes back to the caller under the
     * caller's own request code.
     */
    public static void gotoPublishActivity(Context context, String lessonId, String chapterId, int code) {
        Intent intent = new Intent(context, PublishWorkActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("chapterId", chapterId);
        ((Activity) context).startActivityForResult(intent, code);
    }

    public static void gotoAnswerPagerActivity(Context context, String interaction__list_id, String gid) {
        Intent intent = new Intent(context, AnswerPagerActivity.class);
        intent.putExtra("interaction__list_id", interaction__list_id);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    /**
     * ShareDialog is started through an Intent like any screen, so it has to be declared as an
     * activity for this start to succeed.
     */
    public static void gotoShareDialog(Context context, String desc, String imgUrl, String link, String title) {
        Intent intent = new Intent(context, ShareDialog.class);
        intent.putExtra("desc", desc);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Sends "isBanner" false together with an "id". The banner variants below send "isBanner" true
     * and a "v3Type" instead.
     */
    public static void gotoClassifyActivity(Context context, String title, String id) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("isBanner", false);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Used by skipByType code "8", with redirect_content as v3Type and the module title.
     */
    public static void gotoClassifyActivity2(Context context, String v3Type, String title) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("isBanner", true);
        intent.putExtra("v3Type", v3Type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Like gotoClassifyActivity2 but opens NewClassifyActivity. moreRedirect uses it with a whole
     * label object serialized to JSON as v3Type and the title "更多", and skipByType code "3207"
     * uses it with redirect_content.
     */
    public static void gotoNewClassifyActivity2(Context context, String v3Type, String title) {
        Intent intent = new Intent(context, NewClassifyActivity.class);
        intent.putExtra("isBanner", true);
        intent.putExtra("v3Type", v3Type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 精品课
     *
     * @param context
     * @param v3Type
     * @param title
     */
    public static void GoBoyaGoodLessonActivity(Context context, String v3Type, String title) {
        // Sends the same three extras as gotoClassifyActivity2, but to BoyaGoodLessonActivity.
        Intent intent = new Intent(context, BoyaGoodLessonActivity.class);
        intent.putExtra("isBanner", true);
        intent.putExtra("v3Type", v3Type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 切换播放模式
     *
     * @param fragment_queue_mode
     * @param playlist_mode
     */
    public static void switchPlayMode(Context mContext, ImageView fragment_queue_mode, TextView playlist_mode) {
        // Reads "PlayerPlayMode" from the "commonData" preference file, defaulting to "1". A
        // stored "1" flips to "2" with the single-play icon and text. Any other value, including
        // an unexpected one, is written back as "1" with the circle-play icon and text.
        String playMode = (String) SpUtils.get(mContext, "PlayerPlayMode", "1", "commonData");
        if ("1".equals(playMode)) {
            SpUtils.put(mContext, "PlayerPlayMode", "2", "commonData");
            fragment_queue_mode.setImageResource(R.drawable.img_single_play);
            playlist_mode.setText(R.string.txt_single_play);
        } else {
            SpUtils.put(mContext, "PlayerPlayMode", "1", "commonData");
            fragment_queue_mode.setImageResource(R.drawable.img_circle_play);
            playlist_mode.setText(R.string.txt_circle_play);
        }
    }


    /**
     * 初始化循环播放
     *
     * @param fragment_queue_mode
     * @param playlist_mode
     */
    public static void initPlayMode(Context mContext, ImageView fragment_queue_mode, TextView playlist_mode) {
        // Uses the same mapping as switchPlayMode but does not write: "1" (also the default when
        // nothing is stored) shows circle play, and any other value shows single play.
        String playMode = (String) SpUtils.get(mContext, "PlayerPlayMode", "1", "commonData");
        if ("1".equals(playMode)) {
            fragment_queue_mode.setImageResource(R.drawable.img_circle_play);
            playlist_mode.setText(R.string.txt_circle_play);
        } else {
            fragment_queue_mode.setImageResource(R.drawable.img_single_play);
            playlist_mode.setText(R.string.txt_single_play);
        }
    }

    /**
     * 跳转到 解读列表
     *
     * @param mContext
     * @param read_id
     * @param alid
     * @param is_purchase
     */
    public static void gotoLessonItemActivity(Context mContext, String read_id, String alid, boolean is_purchase, AlbumInfo albumInfo) {
        // Only the three plain extras are always sent.
        Intent intent = new Intent(mContext, LessonItemActivity.class);
        intent.putExtra("read_id", read_id);
        intent.putExtra("alid", alid);
        intent.putExtra("is_purchase", is_purchase);
        // The album info is attached only when the caller has one, so the screen may receive no
        // "albumInfo" extra at all.
        if (albumInfo != null)
            intent.putExtra("albumInfo", albumInfo);
        mContext.startActivity(intent);
    }

    /**
     * 进入支付页面
     *
     * @param mContext
     * @param id           目标id
     * @param groupId      团队id
     * @param order_type   订单类型
     * @param isSGroup     是否拼团
     */
    public static void gotoPay(Context mContext, String id, String order_type, String groupId, boolean isSGroup) {
        // The group-buy flag goes under the key "isSpell". goods, start_date and end_date are sent
        // as empty strings, so PayActivity receives every key even for an ordinary purchase.
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_type", order_type);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isSpell", isSGroup);
        intent.putExtra("goods", "");
        intent.putExtra("start_date", "");
        intent.putExtra("end_date", "");
        mContext.startActivity(intent);
    }

    /**
     * Same as gotoPay, except that the caller's goods string replaces the empty one.
     */
    public static void gotoPay2(Context mContext, String id, String order_type, String groupId, boolean isSGroup, String goods) {
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_type", order_type);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isSpell", isSGroup);
        intent.putExtra("goods", goods);
        intent.putExtra("start_date", "");
        intent.putExtra("end_date", "");
        mContext.startActivity(intent);
    }

    //for 订阅购买
    public static void gotoPayForSubscribeBuy(Context mContext, String id, String start_date, String end_date, String subscribe_select_quick_id) {
        // Fills the order and group fields with empty strings and carries the subscription date
        // range and the chosen quick option id, which the other pay helpers do not send.
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_type", "");
        intent.putExtra("groupId", "");
        intent.putExtra("isSpell", "");
        intent.putExtra("goods", "");
        intent.putExtra("start_date", start_date);
        intent.putExtra("end_date", end_date);
        intent.putExtra("subscribe_select_quick_id", subscribe_select_quick_id);

        mContext.startActivity(intent);
    }


    /**
     * 进入主页
     *
     * @param mContext
     */
    public static void GoMainActivity(Context mContext) {
        // Shorthand for tab index 0 with isFirstShow false.
        GoMainActivity(mContext, 0, false);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK only works together with NEW_TASK. With both, every activity in the
     * task is finished and MainActivity becomes the new root, so Back leaves the app instead of
     * returning to the caller.
     */
    public static void GoMainActivity(Context mContext, int index, boolean isFirstShow) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("index", index);
        intent.putExtra("isFirstShow",isFirstShow);
        mContext.startActivity(intent);
    }

    /**
     * Shorthand for the given tab with isFirstShow false.
     */
    public static void GoMainActivity(Context mContext,int index) {
        GoMainActivity(mContext,index,false);
    }

    /**
     * 进入答题列表页
     *
     * @param mContext
     */
    public static void gotoAnswerListActivity(Context mContext, String interactionId, String gid) {
        // NEW_TASK lets this start from a context that is not an activity.
        Intent intent = new Intent(mContext, AnswerListActivity.class);
        intent.putExtra("interactionId", interactionId);
        intent.putExtra("gid", gid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 进入专辑详情页
     *
     * @param mContext
     */
    public static void gotoTaskAlbumActivity(Context mContext, String album_id, String content_id, String interaction__list_id) {
        // Builds exactly the same Intent as gotoAlbumActivity. The third id is sent under "type".
        Intent intent = new Intent(mContext, XhhAlbumActivity.class);
        intent.putExtra("id", album_id);
        intent.putExtra("content_id", content_id);
        intent.putExtra("type", interaction__list_id);
        mContext.startActivity(intent);
    }

    /**
     * 进入专辑详情页
     *
     * @param mContext
     */
    public static void gotoAlbumActivity(Context mContext, String album_id, String content_id, String interaction__list_id) {
        // skipByRedirectType passes "1" or "2" as the third argument, and skipByType passes an
        // empty album id with the object id as content_id.
        Intent intent = new Intent(mContext, XhhAlbumActivity.class);
        intent.putExtra("id", album_id);
        intent.putExtra("content_id", content_id);
        intent.putExtra("type", interaction__list_id);
        mContext.startActivity(intent);
    }

    /**
     * Unlike the two methods above, the album id goes under "alid". The request code is only
     * carried as the "code" extra of a plain startActivity that has NEW_TASK added.
     */
    public static void gotoAlbumActivityForResult(Context mContext, String album_id, int code, String content_id, String interaction__list_id) {
        Intent intent = new Intent(mContext, XhhAlbumActivity.class);
        intent.putExtra("alid", album_id);
        intent.putExtra("code", code);
        intent.putExtra("content_id", content_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", interaction__list_id);
        mContext.startActivity(intent);
    }

    /**
     * The compilation id is sent under "id". Redirect type "6" reaches this method with the
     * resolved content.
     */
    public static void gotoCompilation(Context mContext, String content_id) {
        Intent intent = new Intent(mContext, CompilationsActivity.class);
        intent.putExtra("id", content_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void gotoHomeWorkDetail(Context mContext, String zuoyeId, boolean isShare) {
        Intent intent = new Intent(mContext, HomeWorkDeatilActivity.class);
        intent.putExtra("zuoyeId", zuoyeId);
        intent.putExtra("isShare", isShare);
        mContext.startActivity(intent);
    }

    /**
     * The role check runs on every call. Teachers get HomeWorkActivity and everyone else gets
     * StudentHomeWorkActivity. Both screens receive the same channelId and lessonId extras.
     */
    public static void gotoMyHomeWork(Context mContext, String lesson_id, String channel_id) {
        boolean isTeacher = UserUtil.isTeacher(mContext);

        Intent intent;
        if (isTeacher) {
            intent = new Intent(mContext, HomeWorkActivity.class);
        } else {
            intent = new Intent(mContext, StudentHomeWorkActivity.class);
        }
        intent.putExtra("channelId", channel_id);
        intent.putExtra("lessonId", lesson_id);
        mContext.startActivity(intent);
    }

    /**
     * 查看主题详情
     * @param mContext
     * @param cuid
     */
    public static void gotoMyCustomActivity(Context mContext, String cuid) {
        // Reached from skipByType codes "7" and "4001" and from moreRedirect with the id of a
        // label's custom list.
        Intent intent = new Intent(mContext, CustomListActivity.class);
        intent.putExtra("id", cuid);
        mContext.startActivity(intent);
    }

    /**
     * 重置密码
     *
     * @param mContext
     * @param from
     * @param area
     * @param send_mobile
     * @param is_password
     */
    public static void gotoReGetPSWActivity(Context mContext, String from, String area, String send_mobile, String is_password) {
        // The mobile number argument is sent under the key "mobile", not under its parameter name.
        Intent intent = new Intent(mContext, ReGetPSWActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("area", area);
        intent.putExtra("mobile", send_mobile);
        intent.putExtra("is_password", is_password);
        mContext.startActivity(intent);
    }

    /**
     * 进入拼团详情页
     *
     * @param mContext
     * @param gid
     */
    public static void gotoSpellGroupDetailsActivity(Context mContext, String gid, String group_id, boolean isSpecial) {
        // isSpecial travels as a boolean extra next to the two group ids.
        Intent intent = new Intent(mContext, SpellGroupDetailsActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("group_id", group_id);
        intent.putExtra("isSpecial", isSpecial);
        mContext.startActivity(intent);
    }

    /**
     * 1打N送课详情
     *
     * @param mContext
     */
    public static void gotoPresentActivity(Context mContext, String aid, String gid, String groupid, String typename) {
        // The group id goes under "id" and the type name under "name". gotoPresent2Activity sends
        // the same four keys to PresentNToOneActivity.
        Intent intent = new Intent(mContext, PresentActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("gid", gid);
        intent.putExtra("id", groupid);
        intent.putExtra("name", typename);
        mContext.startActivity(intent);
    }

    /**
     * N对1送课详情
     *
     * @param mContext
     */
    public static void gotoPresent2Activity(Context mContext, String aid, String gid, String groupid, String typename) {
        Intent intent = new Intent(mContext, PresentNToOneActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("gid", gid);
        intent.putExtra("id", groupid);
        intent.putExtra("name", typename);
        mContext.startActivity(intent);
    }

    /**
     * 进入全屏Activity
     *
     * @param mContext
     */
    public static void gotoFullVideoActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, FullVideoActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * 进入协议页面
     *
     * @param mContext
     */
    public static void gotoXieYiWebView(Context mContext, String url) {
        Intent intent = new Intent(mContext, PubWebViewActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }


    /**
     * 通用的WebView
     */
    public static void gotoPubWebviewActivityResult(Context mContext, String url, String title, int requestCode) {
        // The URL is sent under both "weburl" and "url". The title is added only when it is
        // non-empty, and the request code is only an extra on a plain startActivity.
        Intent intent = null;
        intent = new Intent(mContext, PubWebViewActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("url", url);
        intent.putExtra("code", requestCode);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * 留言
     *
     * @param mContext
     */
    public static void gotoHomeWorkLeaveWord(Context mContext, String zuoyeId, String commentId, int code) {
        // Casts to BaseActivity so that the result reaches the caller under its own request code.
        Intent intent = new Intent(mContext, HomeWorkLeaveWordActivity.class);
        intent.putExtra("zuoyeId", zuoyeId);
        intent.putExtra("commentId", commentId);
        ((BaseActivity) mContext).startActivityForResult(intent, code);
    }


    public static void gotoConfirmPSWActivity(Context mContext, String countryNumber, String mobile, String code, String isPws) {
        Intent intent = new Intent(mContext, ConfirmPSWActivity.class);
        intent.putExtra("countryNumber", countryNumber);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        intent.putExtra("isPws", isPws);
        mContext.startActivity(intent);
    }

    /**
     * 打开网页
     */
    public static void gotoOpenWebActivity(Context context, String url, int code) {
        // Connectivity is checked first. When offline, only a toast is shown and no screen opens.
        if (NetUtils.isConnected(context)) {
            Intent intent = new Intent(context, PubWebViewActivity.class);
            intent.putExtra("code", code);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An empty or null URL is left out, so the web screen receives no "weburl" extra at
            // all rather than an empty one.
            if (!TextUtils.isEmpty(url))
                intent.putExtra("weburl", url);
            intent.putExtra("showTitleBar", true);
            context.startActivity(intent);
        } else {
            ToastUtils.show(context, "网络暂时不可用，请检查你的网络设置");
        }
    }

    /**
     * 打开网页
     */
    public static void gotoOpenWebActivity(Context context, String url) {
        // Uses request code 0. moreRedirect and the other web helpers come through here.
        gotoOpenWebActivity(context, url, 0);
    }

    /**
     * 通用的跳转web方法
     */
    public static void gotoPubWebviewActivity3(Context mContext, String url, ActiveInfo activeInfo) {
        // Delegates to the two-argument gotoOpenWebActivity, which uses request code 0 and the
        // connectivity check.
        gotoOpenWebActivity(mContext, url);
    }

    /***
     * 通用的跳转web方法
     */
    public static void gotoPubWebviewActivity(Context mContext, String url, String title) {
        // Delegates to gotoOpenWebActivity in the same way as gotoPubWebviewActivity3.
        gotoOpenWebActivity(mContext, url);
    }

    /**
     * 直播课的跳转
     *
     * @param mContext
     * @param info
     * @param hisinfo
     */
    public static void GotoOutWebview(Context mContext, LiveInfo info, LiveItemInfo hisinfo) {
        // Starts from an empty string. When both objects are given, the history item's URL wins
        // because it is read second. Each non-null object must have a non-null client config.
        String mUrl = "";
        if (info != null) {
            mUrl = info.getClient_config().getUrl();
        }

        if (hisinfo != null) {
            mUrl = hisinfo.getClient_config().getUrl();
        }

        // ACTION_VIEW with the parsed URI hands the link to whatever installed app handles it, not
        // to an in-app screen.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mUrl));
        mContext.startActivity(intent);
    }

    /*跳转到直播间或回放*/
    public static void gotoLiveActivity(Context mContext, String from, LiveInfo mInfo, LiveItemInfo hisinfo, LiveItemInfo bannerInfo) {
        // The from value picks which object is used: "live_today" reads mInfo and "live_history"
        // reads hisinfo. An audio lesson whose live_client_select is "1" opens LiveActivity, and
        // anything else opens VideoActivity2. isLive is false in all four branches.
        Intent intent = null;
        // The null check comes first, so from is only dereferenced when the matching info object
        // exists. When either object is non-null, from must not be null.
        if (mInfo != null && from.equals("live_today")) {
            if (Constants.AUDIO_TYPE.equals(mInfo.getLesson_type()) && "1".equals(mInfo.getLive_client_select())) {
                //语音直播间
                intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra("lessonid", mInfo.getLesson_id());
                intent.putExtra("isLive", false);
            } else {
                intent = new Intent(mContext, VideoActivity2.class);
                intent.putExtra("lessonid", mInfo.getLesson_id());
                intent.putExtra("isLive", false);
            }
        }

        if (hisinfo != null && from.equals("live_history")) {
            if (Constants.AUDIO_TYPE.equals(hisinfo.getLesson_type()) && "1".equals(hisinfo.getLive_client_select())) {
                //语音直播间
                intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra("lessonid", hisinfo.getLesson_id());
                intent.putExtra("isLive", false);
            } else {
                intent = new Intent(mContext, VideoActivity2.class);
                intent.putExtra("lessonid", hisinfo.getLesson_id());
                intent.putExtra("isLive", false);
            }
        }

        // Example: from is "live_history", mInfo is set and hisinfo is null. Neither branch builds
        // an intent, and no toast appears either, because bannerInfo and mInfo are not both null.
        if (intent != null) {
            intent.putExtra("from", from);
            mContext.startActivity(intent);
        }


        // bannerInfo is used only here. The warning toast appears only when all three objects are
        // null.
        if (mInfo == null && hisinfo == null && bannerInfo == null) {
            ToastUtils.show(mContext, "播放信息不完整");
        }
    }

    public static void gotoMultiDownloadActivity(Context mContext, String admid, String total) {
        Intent intent = new Intent(mContext, MultiDownloadActivity.class);
        intent.putExtra("total", total);
        intent.putExtra("admid", admid);
        mContext.startActivity(intent);
    }

    /**
     * 公共的界面跳转，统一交给skipByRedirectType处理
     *
     * @param mContext
     * @param type
     * @param link
     * @param params
     */
    public static void skipActivity(Context mContext, String type, String link, String... params) {
        // Puts link in the first target slot and an empty second slot. skipByRedirectType falls
        // back to the second slot only when the first is empty, so most types see link as content.
        RedirectEntity redirectObj = new RedirectEntity();
        redirectObj.setType(type);
        redirectObj.setTarget_content(link);
        redirectObj.setTarget_content2("");
        redirectObj.setParamArr(params);
        skipByRedirectType(mContext, redirectObj);
    }

    /**
     * Puts link in the second slot. Types that read the first slot directly ("2", "4", "112",
     * "120", "122") therefore see an empty string, while the others still get link through the
     * content fallback.
     */
    public static void skipActivity2(Context mContext, String type, String link, String... params) {
        RedirectEntity redirectObj = new RedirectEntity();
        redirectObj.setType(type);
        redirectObj.setTarget_content("");
        redirectObj.setTarget_content2(link);
        redirectObj.setParamArr(params);
        skipByRedirectType(mContext, redirectObj);
    }

    /**
     * 公共的界面跳转，统一交给skipByRedirectType处理
     */
    public static void skipActivity(Context context, String mType, String link, HomeLocation location) {
        // Carries a location instead of parameters, so skipByRedirectType can report the click
        // after navigating.
        RedirectEntity redirectObj = new RedirectEntity();
        redirectObj.setType(mType);
        redirectObj.setTarget_content(link);
        redirectObj.setTarget_content2("");
        redirectObj.setLocation(location);
        skipByRedirectType(context, redirectObj);
    }

    /**
     * Same slot layout as the other skipActivity2, with a location for click reporting. Both
     * bannerRedirect overloads come through here.
     */
    public static void skipActivity2(Context context, String mType, String link, HomeLocation location) {
        RedirectEntity redirectObj = new RedirectEntity();
        redirectObj.setType(mType);
        redirectObj.setTarget_content("");
        redirectObj.setTarget_content2(link);
        redirectObj.setLocation(location);
        skipByRedirectType(context, redirectObj);
    }

    /**
     * 处理首页之外的各种跳转页面
     *
     * @param mContext
     * @param redirectObj
     */
    public static void skipByRedirectType(Context mContext, RedirectEntity redirectObj) {
        // The type must not be null, because a Java switch on a null String throws
        // NullPointerException.
        String mType = redirectObj.getType();
        String link = redirectObj.getTarget_content();
        String link2 = redirectObj.getTarget_content2();
        // 第一个跳转内容为空时使用第二个
        String content = TextUtils.isEmpty(link) ? link2 : link;
        // The parameter array is read only by types "108" and "114".
        String[] array = redirectObj.getParamArr();
        HomeLocation location = redirectObj.getLocation();
        switch (mType) {
            case "1":
            case "9":
            // Types "1", "9" and "10" open the resolved content in the web screen with request
            // code 0, after its connectivity check.
            case "10": //外部链接
                gotoOpenWebActivity(mContext, content, 0);
                break;
            // The first slot becomes the album "id" and the second the "content_id". Type "2"
            // sends "type" as "1", and type "4" below sends "2".
            case "2": //专辑详情
                gotoAlbumActivity(mContext, link, link2, "1");
                break;
            case "3": //解读详情
                GoUtils.gotoPlayerActivity(mContext, content, false, false);
                break;
            case "4": //非一起作业专辑详情
                gotoAlbumActivity(mContext, link, link2, "2");
                break;
            // Opens the video screen in a new task with the content as lesson id, without an
            // isLive extra.
            case "5": //直播间页
                GoVideoActivityNewTask(mContext, content);
                break;
            case "6": //合辑详情
                gotoCompilation(mContext, content);
                break;
            case "7":
                gotoReaderBook(mContext, content);
                break;
            // From here on, an isLogin call that fails has already opened the login flow as a side
            // effect, so the case starts nothing else.
            case "101": //我的订单
                if (isLogin(mContext)) {
                    Intent intent = new Intent(mContext, MyOrderActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                break;
            case "102": //我的订阅
                // Passes a fresh empty list. gotoNewSubActivity only logs it.
                if (isLogin(mContext)) {
                    ArrayList<SubscribInfo> subs = new ArrayList<>();
                    gotoNewSubActivity(mContext, subs);
                }
                break;
            case "103": //我的下载
                if (isLogin(mContext)) {
                    gotoDownloadingView(mContext);
                }
                break;
            case "104": //收听历史
                if (isLogin(mContext)) {
                    Intent intent = new Intent(mContext, HistoryPlayerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                break;
            case "105": //礼品兑换
                if (isLogin(mContext)) {
                    Intent intent = new Intent(mContext, MyExchangeActivity.class);
                    intent.putExtra("isPay", false);
                    intent.putExtra("gid", "0");
                    intent.putExtra("money", "0");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                break;
            // Does its own check instead of isLogin. An empty token opens RegistActivity in
            // simple-login mode, a stored "register" value of "0" opens it in phone-binding mode,
            // and only then does MyLiveActivity open.
            case "106": //我的直播
                String token3 = (String) SpUtils.get(mContext, "token", "", "token");
                String register3 = (String) SpUtils.get(mContext, "register", "", "user");
                if (TextUtils.isEmpty(token3)) {
                    //简单登录
                    GoLoginActivity(mContext, Constants.FROM_SIMPLE_LOGIN, true);
                } else {
                    if ("0".equals(register3)) {
                        //绑定手机号
                        GoLoginActivity(mContext, Constants.FROM_BINDING_PHONE, true);
                    } else {
                        Intent intent = new Intent(mContext, MyLiveActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
                break;
            case "107": //跳转到一起作业作业列表
                if (isLogin(mContext)) {
                    Intent intent = new Intent(mContext, StudentHomeWorkActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                break;
            // Needs a parameter array with at least five entries, which become name, wx_text,
            // wx_tips, wx_number and wx_tag in that order. A shorter or null array throws here.
            case "108": //跳转本地研学
                Intent intent = new Intent(mContext, LocalStudyActivity.class);
                intent.putExtra("name", array[0]);
                intent.putExtra("wx_text", array[1]);
                intent.putExtra("wx_tips", array[2]);
                intent.putExtra("wx_number", array[3]);
                intent.putExtra("wx_tag", array[4]);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
            // Binding and, below, feedback open without any login check.
            case "109": //绑定账号
                Intent intent1 = new Intent(mContext, BindAccountActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent1);
                break;
            case "110": //咨询在线客服
                // The nickname is read from the "user" preference file. When it is empty, the
                // placeholder "未设置" is sent as the client name.
                String username = (String) SpUtils.get(mContext, "nickname", "", "user");
                // The Meiqia SDK's image loader is set again on each customer-service click,
                // before the chat Intent is built.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                HashMap<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", TextUtils.isEmpty(username) ? "未设置" : username);
                clientInfo.put("tel", UserUtil.getMobile(mContext));
                // The comment field joins the app version name, the SDK_INT of the device and
                // Build.MODEL into one readable line.
                clientInfo.put("comment", "android " + " : app 版本: " + AppUtils.getVersionName(mContext) + " / Android版本 : " + Build.VERSION.SDK_INT + " / 设备型号:" + Build.MODEL);

                // The customized id is the login token, so the Meiqia conversation is keyed to
                // this session's token.
                Intent meiqiaIntent = new MQIntentBuilder(mContext)
                        .setCustomizedId(UserUtil.getToken(mContext))
                        .setClientInfo(clientInfo)//传入用户信息
                        .build();
                //设置为不使用语音转换文本的功能
                MQConfig.isVoiceSwitchOpen = false;
                //更新客服端的用户信息
                HashMap<String, String> clientInfo3 = new HashMap<>();
                // The phone number is pushed separately through MQManager. The callbacks are
                // empty, so the chat screen opens whether or not this update succeeds.
                clientInfo3.put("tel", UserUtil.getMobile(mContext));
                MQManager.getInstance(mContext).updateClientInfo(clientInfo3, new OnClientInfoCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
                mContext.startActivity(meiqiaIntent);
                break;
            // The resolved content is sent as the feedback "type".
            case "111": //意见反馈
                Intent feedIntent = new Intent(mContext, FeedbackActivity.class);
                feedIntent.putExtra("type", content);
                feedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(feedIntent);
                break;
            // The login gate runs first. The SDK handle is created with the app id string passed
            // here, and the installed check is inside the try because, per the log text, it can
            // fail once the activity has ended.
            case "112": //微信小程序
                if (isLogin(mContext)) {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    try {
                        boolean installed = wxapi.isWXAppInstalled();
                        XLog.d("安装了微信？？" + installed);
                        if (!installed) {
                            ToastUtils.show(mContext, "该功能需要安装微信才能正常使用");
                            // Returning here leaves skipByRedirectType entirely, so the click
                            // report at its end is skipped for this case.
                            return;
                        }
                        /*跳转地址中带有app_id=时，从中取出要打开的小程序*/
                        String appId = "YOUR_MINI_PROGRAM_ID";
                        // Checks the first slot, not the resolved content. Example: link
                        // "pages/a?app_id=xy" gives appId "xy", while req.path still receives the
                        // whole string "pages/a?app_id=xy".
                        if (link.lastIndexOf("app_id=") != -1) {
                            appId = getAppIdFromContent(link);
                        }
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = appId;
                        req.path = content;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        // sendReq returns false when the request could not be handed to WeChat,
                        // and that case shows a failure toast.
                        handleOpenWxMiniProgResult(wxapi.sendReq(req));
                    } catch (Exception e) {
                        XLog.e("判断是否安装微信的过程中，activity终止了");
                    }
                }
                break;
            case "113": //余额充值
                if (isLogin(mContext)) {
                    GoRechargeActivity(mContext);
                }
                break;
            // Opens BoyaEnvoyActivity after the login gate.
            case "114": //大使
                if (isLogin(mContext)) {

                    Intent is = new Intent(mContext, BoyaEnvoyActivity.class);
                    // The first param, when a caller gives one, is the screen name.
                    is.putExtra("name", array != null && array.length > 0 ? array[0] : content);
                    is.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(is);
                }
                break;
            case "117": //我的购买
                if (isLogin(mContext)) {
                    GoPurchaseActivity(mContext);
                }
                break;
            case "119": //微信小程序
                Intent intent2 = new Intent(mContext, XhhStreamWechatActivity.class);
                mContext.startActivity(intent2);
                break;
            // Types "120" and "122" read the first slot directly, so they only carry an id when
            // they arrive through skipActivity.
            case "120":
                Intent intent3 = new Intent(mContext, XhhStreamInfoActivity.class);
                intent3.putExtra("lessionId", link);
                mContext.startActivity(intent3);
                break;
            case "121":
                Intent intent4 = new Intent(mContext, XhhStreamListActivity.class);
                mContext.startActivity(intent4);
                break;
            case "122":
                if (isLogin(mContext)) {
                    Intent intent5 = new Intent(mContext, CouponsAvailableActivity.class);
                    intent5.putExtra("id",link);
                    mContext.startActivity(intent5);
                }
                break;
            // Unknown types open nothing but still reach the click report below.
            default:
                break;
        }

        // The report runs after the navigation attempt. It needs a location with a non-empty focus
        // type and skips type "1", even though types "9" and "10" open the same web screen. It
        // uses the location's desId as the id.
        if (location != null && !TextUtils.isEmpty(location.getFocus_type()) && !mType.equals("1")) {
            postOnclick(mContext, location.getDesId(), location.getFocus_type());
        }
    }


    /**
     * Returns everything after the last "app_id=". Example: "p?app_id=ab&x=1" yields "ab&x=1",
     * because nothing ends the value at a following "&".
     */
    private static String getAppIdFromContent(String link) {
        int index = link.lastIndexOf("app_id=");
        return link.substring(index + "app_id=".length());
    }

    /**
     * Bails out after isLogin, which has already opened login when the token is empty. It sends
     * the request without the WeChat-installed check that case "112" does, and the caller supplies
     * the mini-program id.
     */
    public static void openWxMiniProg(Context mContext, String path, String userName) {
        if (!isLogin(mContext)) {
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        handleOpenWxMiniProgResult(wxapi.sendReq(req));
    }

    /**
     * The toast is shown on MyApplication.mainActivity rather than the caller's context, so that
     * field must be set whenever a launch can fail.
     */
    private static void handleOpenWxMiniProgResult(boolean res) {
        if (!res) {
            ToastUtils.show(MyApplication.mainActivity, "调起小程序失败");
        }
    }

    /**
     * 首页各种模块的跳转
     *
     * @param mContext
     * @param bannerLocation
     */
    public static void skipByType(Context mContext, FirstPagerModuleBean.Location2Bean bannerLocation) {
        // Passes a null location to the private dispatcher, so no postOnclick is sent from there.
        // Instead, the banner click is uploaded through ReportPresenter for any id other than "0",
        // which requires a BaseActivity context.
        String type = bannerLocation.getType();
        String album_id = bannerLocation.getObject_id();
        String link = bannerLocation.getTarget_url();
        String title = bannerLocation.getTitle();
        String id = bannerLocation.getId();
        String redirect_content = bannerLocation.getRedirect_content();
        skipByType(mContext, type, album_id, link, title, id, redirect_content, null);
        if (!"0".equals(id)) {
            ReportPresenter.uploadBannerbtnClick((BaseActivity) mContext, id);
        }
    }

    public static void skipByType(Context mContext, FirstPagerModuleBean.Location4Bean bannerLocation) {
        // Picks the id field by type: "1" uses album_id and "2" uses lesson_id, and any other type
        // returns without navigating or reporting.
        String album_id;
        String type = bannerLocation.getType();
        if ("1".equals(type)) {
            album_id = bannerLocation.getAlbum_id();
        } else if ("2".equals(type)) {
            album_id = bannerLocation.getLesson_id();
        } else {
            return;
        }
        String title = bannerLocation.getTitle();
        String id = bannerLocation.getId();
        String redirect_content = bannerLocation.getRedirect_content();
        String click_type = bannerLocation.getClick_type();

        HomeLocation homeLocation = new HomeLocation();
        homeLocation.setFocus_type(click_type);
        // The link is empty, so type "2" takes the album branch with the lesson id as content_id
        // and album type "2". click_type becomes the focus type, so a non-empty id is also
        // reported.
        skipByType(mContext, type, album_id, "", title, id, redirect_content, homeLocation);
    }

    public static void skipByType(Context mContext, HomeCategoryEntity categoryEntity) {
        // Passes the entity's own location, so the click report depends on that location's focus
        // type.
        skipByType(mContext, categoryEntity.getType(), categoryEntity.getObject_id(), categoryEntity.getTarget_url(), categoryEntity.getTitle(), categoryEntity.getId(), categoryEntity.getRedirect_content(), categoryEntity.getLocation());
    }

    /**
     * Legacy and newer codes share targets: "9"/"3203", "2"/"3202", "1"/"3201", "7"/"4001" and
     * "4"/"3206". The type must not be null, because the switch would throw.
     */
    private static void skipByType(Context mContext, String type, String album_id, String link, String title, String id, String redirect_content, HomeLocation location) {
        switch (type) {
            case "9":
            case "3203":
                // The object id is sent as the compilation "id", as gotoCompilation does, but
                // without NEW_TASK.
                Intent intent = new Intent(mContext, CompilationsActivity.class);
                intent.putExtra("id", album_id);
                mContext.startActivity(intent);
                break;
            case "2":
            case "3202":
                // A non-empty target URL takes priority, and the album opens only when there is
                // none. In that case the object id is passed as content_id with an empty album id.
                if (!TextUtils.isEmpty(link)) {
                    GoUtils.gotoOpenWebActivity(mContext, link, 0);
                } else {
                    GoUtils.gotoAlbumActivity(mContext, "", album_id, "2");
                }
                break;
            case "6":
                // Code "6" opens the video screen with isLive true, while "3204" below opens it
                // with isLive false.
                GoUtils.GoVideoActivity(mContext, album_id, true);
                break;
            case "1":
            case "3201":
                GoUtils.gotoAlbumActivity(mContext, "", album_id, "1");
                break;
            case "7":
            case "4001":
                GoUtils.gotoMyCustomActivity(mContext, album_id);
                break;
            case "8":
                GoUtils.gotoClassifyActivity2(mContext, redirect_content, title);
                break;
            case "4":
            case "3206":
                GoUtils.gotoOpenWebActivity(mContext, link, 0);
                break;
            case "3651":
                // Sends the module's own id and the type code, not the object id.
                Intent intent3 = new Intent(mContext, GoogLessonActivity.class);
                intent3.putExtra("id", id);
                intent3.putExtra("type", type);
                mContext.startActivity(intent3);
                break;
            case "3204":
                GoUtils.GoVideoActivity(mContext, album_id);
                break;
            case "3205":
                GoUtils.gotoPlayerActivity(mContext, album_id, false, false);
                break;
            case "3207":
                GoUtils.gotoNewClassifyActivity2(mContext, redirect_content, title);
                break;
            case "3652":
                // Casts to Activity, so code "3652" needs an activity context. redirect_content
                // becomes the book list id.
                goBookListActivity((Activity) mContext, redirect_content, location);
                break;
            default:
                break;
        }
        // The report needs a non-empty id and a location with a focus type. The Location2Bean
        // overload passes null, so it never reports here.
        if (!TextUtils.isEmpty(id) && location != null && !TextUtils.isEmpty(location.getFocus_type())) {
            postOnclick(mContext, id, location.getFocus_type());
        }
    }


    /*上报点击*/
    public static void postOnclick(Context mContext, String id, String operateType) {
        // Fire-and-forget: the call is enqueued asynchronously and both callbacks are empty, so
        // failures and responses are dropped. The arguments are passed positionally to
        // getStoryInfos after the fixed "appfocus" and "faxianClick" values.
        Retrofithttp.getRetrofit(mContext).create(ResponseService.class).getStoryInfos("appfocus", "faxianClick", id, operateType).enqueue(new Callback<MyHttpInfo>() {
            @Override
            public void onResponse(Call<MyHttpInfo> call, Response<MyHttpInfo> response) {
            }

            @Override
            public void onFailure(Call<MyHttpInfo> call, Throwable t) {
            }
        });
    }

    /**
     * 公共请求参数
     */
    public static HashMap<String, String> getPublic(Context mContext) {
        // Builds a new map on each call, so callers can add their own keys. The token is an empty
        // string when none is stored, and "client" is fixed at "1".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("channel", MyApplication.CHANNELID);
        params.put("deviceid", NetUtils.getDeviceId(mContext));
        params.put("client", "1");
        params.put("v", AppUtils.getVersionName(mContext));
        params.put("token", (String) SpUtils.get(mContext, "token", "", "token"));
        return params;
    }


    public static void GoFirstPageMoreRedirect(Context context, FirstPageBean firstPageBean) {
        HomeLocation location = new HomeLocation();
        location.setV3_2_label(firstPageBean.getV3_2_label());
        location.setMore_url(firstPageBean.getMore_url());
        // The module type id is converted with Integer.valueOf. No focus type or location id is
        // set, so moreRedirect does not report this click.
        location.setModule_type_id(Integer.valueOf(firstPageBean.getModule_type_id()));
        moreRedirect(context, location);
    }

    /**
     * 首页是否有更多字样
     *
     * @param homeLocation
     * @return
     */
    public static boolean hasMore(HomeLocation homeLocation) {
        // Follows the same branch order as moreRedirect. It starts at true and becomes false only
        // when the chosen label has no custom list and no filter and the chosen more URL is empty.
        // Example: module 15 with a null label and an empty more_url returns false.
        boolean has = true;
        FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label = homeLocation.getV3_2_label();

        int module_type_id = homeLocation.getModule_type_id();
        // Modules 3, 26 and 28 have fixed actions in moreRedirect, so they always report a "more"
        // entry.
        if (module_type_id == 3 || module_type_id == 26 || module_type_id == 28) {
            has = true;
        } else if (module_type_id == 29) {
            //最新解读
            if (MyApplication.NEWS_AGE_CLICK_INDEX == 0) {
                if (v3_2_label != null && v3_2_label.getCustomlist() != null)
                    has = true;
                else if (!(v3_2_label != null && v3_2_label.getFiltrate() != null)) {
                    has = !TextUtils.isEmpty(homeLocation.getMore_url());
                }
            } else {
                FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label_475 = homeLocation.getV3_2_label_475();

                if (v3_2_label_475 != null && v3_2_label_475.getCustomlist() != null)
                    has = true;
                else if (!(v3_2_label_475 != null && v3_2_label_475.getFiltrate() != null)) {
                    has = !TextUtils.isEmpty(homeLocation.getMore_url_475());
                }
            }
        } else {
            if (v3_2_label != null && v3_2_label.getCustomlist() != null)
                has = true;
            else if (!(v3_2_label != null && v3_2_label.getFiltrate() != null)) {
                has = !TextUtils.isEmpty(homeLocation.getMore_url());
            }
        }
        return has;
    }

    public static void moreRedirect(Context context, HomeLocation homeLocation) {
        // The module type id is turned into a string so it can be compared with the literals
        // below. The location id read here is what gets reported at the end.
        FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label = homeLocation.getV3_2_label();

        String more_url = homeLocation.getMore_url();
        String type = homeLocation.getModule_type_id() + "";
        String focus_type = homeLocation.getFocus_type();
        String location_id = homeLocation.getLocation();
        // Module "3" casts the context to Activity, and goDailySiftActivity applies the login
        // gate.
        if (type.equals("3")) {
            //每日精选
            goDailySiftActivity((Activity) context, homeLocation);
        } else if (type.equals("26")) {
            // 我的购买
            GoPurchaseActivity(context);

        } else if (type.equals("28")) {
            XLog.d("点击换一换");
            // Posts an empty payload under the tag "update_new_find". Any subscriber for that tag
            // does the actual refresh.
            EventBus.getDefault().post("", "update_new_find");
        } else if (type.equals("29")) {
            //最新解读
            if (MyApplication.NEWS_AGE_CLICK_INDEX == 0) {
                if (v3_2_label != null && v3_2_label.getCustomlist() != null)
                    gotoMyCustomActivity(context, v3_2_label.getCustomlist().getId());
                else if (v3_2_label != null && v3_2_label.getFiltrate() != null) {
                    // The whole label is serialized with fastjson and sent as v3Type, so the
                    // classify screen receives the filter data itself rather than an id.
                    gotoNewClassifyActivity2(context, JSON.toJSONString(v3_2_label), "更多");
                } else
                    gotoOpenWebActivity(context, more_url);
            } else {
                FirstPagerModuleBean.Location2Bean.V32LabelBean v3_2_label_475 = homeLocation.getV3_2_label_475();
                String more_url_475 = homeLocation.getMore_url_475();
                if (v3_2_label_475 != null && v3_2_label_475.getCustomlist() != null)
                    gotoMyCustomActivity(context, v3_2_label_475.getCustomlist().getId());
                else if (v3_2_label_475 != null && v3_2_label_475.getFiltrate() != null) {
                    gotoNewClassifyActivity2(context, JSON.toJSONString(v3_2_label_475), "更多");
                } else
                    gotoOpenWebActivity(context, more_url_475);
            }
        } else {
            if (v3_2_label != null && v3_2_label.getCustomlist() != null) {
                String id = v3_2_label.getCustomlist().getId();
                // Module "21" sends its custom list to the book list screen, which needs an
                // Activity context. Other modules open the custom list screen.
                if (type.equals("21"))
                    goBookListActivity((Activity) context, id, homeLocation);
                else
                    gotoMyCustomActivity(context, id);
            } else if (v3_2_label != null && v3_2_label.getFiltrate() != null) {
                gotoNewClassifyActivity2(context, JSON.toJSONString(v3_2_label), "更多");
            } else if (!TextUtils.isEmpty(more_url)) {
                gotoOpenWebActivity(context, more_url);
            }
        }

        // Reports only when both the focus type and the location id are non-empty.
        if (!TextUtils.isEmpty(focus_type) && !TextUtils.isEmpty(location_id))
            postOnclick(context, location_id, focus_type);
    }


    /*goto dlna list*/
    public static void GoDlnaDeviceListActivity(Activity mContext) {
        // Request code 10086 is fixed, so the caller's onActivityResult must check that value.
        Intent intent = new Intent(mContext, DlnaDeviceList2Activity.class);
        mContext.startActivityForResult(intent, 10086);
    }

    /*跳转到直播间或者回放 新的task*/
    public static void GoVideoActivityNewTask(Context mContext, String lessonid) {
        // Adds NEW_TASK and no isLive extra. Redirect type "5" uses this variant.
        Intent intent = null;
        intent = new Intent(mContext, VideoActivity2.class);
        intent.putExtra("lessonid", lessonid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /*goto videoactivity*/
    public static void GoVideoActivity(Context mContext, String lessonid) {
        // Defaults to isLive false and, through the next overload, code 0.
        GoVideoActivity(mContext, lessonid, false);
    }

    public static void GoVideoActivity(Context mContext, String lessonid, boolean isLive) {
        GoVideoActivity(mContext, lessonid, isLive, 0);
    }

    /*goto videoactivity*/
    public static void GoVideoActivity(Context mContext, String lessonid, boolean isLive, int code) {
        Intent intent = new Intent(mContext, VideoActivity2.class);
        intent.putExtra("lessonid", lessonid);
        intent.putExtra("isLive", isLive);
        // A code of 0 means no code, so the extra is left out and the screen falls back to its own
        // default.
        if (code != 0) {
            intent.putExtra("code", code);
        }
        mContext.startActivity(intent);
    }

    /*goto giveing friends*/
    public static void GoGivingFriendsActivity(Context mContext, String specialId) {
        Intent intent = new Intent(mContext, GivingFriendsActivity.class);
        intent.putExtra("id", specialId);
        mContext.startActivity(intent);
    }

    /*goto recharge activity*/
    public static void GoRechargeActivity(Context mContext) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        mContext.startActivity(intent);
    }

    /*goto recharge list activity*/
    public static void GoRechargeListActivity(Context mContext) {
        Intent intent = new Intent(mContext, RechargeListActivity.class);
        mContext.startActivity(intent);
    }


    public static void GoHistoryPlayerActivity(Context mContext) {
        Intent intent = new Intent(mContext, HistoryPlayerActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到登录（闪验）
     */
    public static void GoLoginActivity(Context mContext) {
        // Despite the overload name, this opens the one-key login flow, not RegistActivity
        // directly.
        GoShanyanLogin(mContext);
    }

    /**
     * 跳转到登录页
     */
    public static void GoLoginActivity(Context mContext, String from) {
        GoLoginActivity(mContext, from, false);
    }

    /**
     * An empty or null from is left out. newTask adds NEW_TASK for callers such as case "106" in
     * skipByRedirectType.
     */
    public static void GoLoginActivity(Context mContext, String from, boolean newTask) {
        Intent intent = new Intent(mContext, RegistActivity.class);
        if (!TextUtils.isEmpty(from))
            intent.putExtra("from", from);
        if (newTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);

    }

    /**
     * 跳转到登录页并等待结果
     */
    public static void GoLoginActivityForResult(Activity mContext, String from, int requestcode) {
        // Sends from even when it is empty, unlike GoLoginActivity, and returns the result under
        // the caller's request code.
        Intent intent = new Intent(mContext, RegistActivity.class);
        intent.putExtra("from", from);
        mContext.startActivityForResult(intent, requestcode);
    }

    /**
     * 判断 是否已经登录了
     */
    public static boolean isLogin(Context mContext) {
        // Login is judged only by a non-empty token in the "token" preference file, with no check
        // that it is still valid. When it is empty, the login flow is opened and false is
        // returned, so callers simply skip their navigation.
        boolean result = false;
        String token = (String) SpUtils.get(mContext, "token", "", "token");
        if (!TextUtils.isEmpty(token)) {
            result = true;
        } else {
            //跳闪验登录
            GoShanyanLogin(mContext);
        }
        return result;
    }

    /*跳闪验登录*/
    private static void GoShanyanLogin(Context context) {
        // The same config is built twice and passed as both arguments of setAuthThemeConfig.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanyanConfigUtils.getCJSConfig(context), ShanyanConfigUtils.getCJSConfig(context));
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                LogUtils.e("getOpenLoginAuthStatus code " + code + " result " + result);
                // Status 1000 and 1011 only log or do nothing. Any other status opens
                // RegistActivity with no "from" extra and no NEW_TASK, so the captured context
                // must be able to start an activity.
                if (code == 1000) {
                    //授权页拉起成功
                    LogUtils.e("getOpenLoginAuthStatus " + result);
                } else if (code == 1011) {
                    //1011 不做处理
                } else {
                    //发生错误直接进入登录页
                    GoUtils.GoLoginActivity(context, "", false);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                LogUtils.e("getOneKeyLoginStatus code " + code);
                if (code == 1000) {
                    //闪验成功后取出token，走服务端的闪验登录
                    String token;
                    // The SDK result is parsed with fastjson, and token is null if the "token" key
                    // is missing. The token is passed on without a check.
                    JSONObject resultJson = JSONObject.parseObject(result);
                    token = resultJson.getString("token");
                    NetUtils.flashLogin(context,token);
                } else {
                    if (code == 1011) {
                        //1011 不做处理
                    } else {
                        // Every login status other than 1000 and 1011 falls back to the regular
                        // login page.
                        GoUtils.GoLoginActivity(context, "", false);
                    }

                }
            }
        });
    }


    /**
     * 跳转到 每日精选页面
     *
     * @param mContext
     * @param locationObj
     */
    public static void goDailySiftActivity(Activity mContext, HomeLocation locationObj) {
        // The daily-pick screen opens only when already logged in. Otherwise isLogin has opened
        // login and nothing else happens.
        boolean isLogin = isLogin(mContext);
        if (isLogin) {
            Intent intent = new Intent(mContext, DailySiftActivity.class);
            // The HomeLocation must be Serializable or Parcelable for this putExtra to accept it.
            intent.putExtra("location", locationObj);
            mContext.startActivity(intent);
        }
    }

    /**
     * 首页banner跳转, 上报时带上banner所在模块的focus_type
     */
    public static void bannerRedirect(BaseActivity activity, BannerItemEntity itemEntity) {
        HomeLocation location = new HomeLocation();
        // Only the focus type is set on a fresh location, so the desId reported after the redirect
        // is whatever a new HomeLocation holds.
        location.setFocus_type(itemEntity.getFocus_type());
        skipActivity2(activity, itemEntity.getRedirect_type(), itemEntity.getRedirect_content(), location);
    }

    public static void bannerRedirect(BaseActivity activity, BannerSingleEntity singleEntity) {
        // Writes the banner id into the entity's own location before redirecting, so the report at
        // the end of skipByRedirectType carries this id. getHomeLocation must not be null.
        singleEntity.getHomeLocation().setDesId(singleEntity.getId());
        skipActivity2(activity, singleEntity.getRedirect_type(), singleEntity.getRedirect_content(), singleEntity.getHomeLocation());
    }

    /**
     * 绘本二级页面
     *
     * @param mContext
     * @param albumId
     * @param locationObj
     */
    public static void goBookListActivity(Activity mContext, String albumId, HomeLocation locationObj) {
        // Takes an Activity and sends the location object alongside the id.
        Intent intent = new Intent(mContext, BookListActivity.class);
        intent.putExtra("id", albumId);
        intent.putExtra("location", locationObj);
        mContext.startActivity(intent);
    }


    private static void gotoDumActivity(Context mContext) {
        Intent intent = new Intent(mContext, DumActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到我的购买页面
     */
    public static void GoPurchaseActivity(Context mContext) {
        Intent intent = new Intent(mContext, BoughtActivity.class);
        mContext.startActivity(intent);
    }

    /*for subscribe*/
    public static void gotoNewSubActivity(Context mContext, ArrayList<SubscribInfo> newSubs) {
        // Starts NewSubActivity in a new task and logs the passed list.
        Intent intent = new Intent(mContext, NewSubActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        com.lidroid.xutils.util.LogUtils.e("gotoSub" + newSubs);
    }

    /*go to downloading page*/
    public static void gotoDownloadingView(Context mContext) {
        // NEW_TASK lets redirect type "103" open downloads from any context.
        Intent intent = new Intent(mContext, DownloadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /*english activity*/
    public static void gotoEnglish(Context mContext, String id) {
        // The id is sent under "album_id" to the audio evaluation screen in a new task.
        Intent intent = new Intent(mContext, AudioEvaluationActivity.class);
        intent.putExtra("album_id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
