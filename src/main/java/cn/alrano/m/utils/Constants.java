/*
 * Holds app-wide keys, view-type codes and mutable shared values, plus static checks that decide
 * whether timed popups, ads and activity banners should show. The checks compare time windows read
 * through TimeUtils with the current time, and read or write flags through SpUtils, mostly in the
 * "boya" store. isShow and isShow2 also record a last-shown time through isNewDay or isNewDay2, so
 * calling them changes what the next call returns. Both return false whenever hasShare finds a
 * stored "shared" value. updateGreenData writes PopupShow rows through the greenDAO session on
 * MyApplication, which must exist before it is called.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;

import cn.alrano.m.MyApplication;
import cn.alrano.m.greendao.gen.PopupShowDao;
import cn.alrano.m.greenentity.PopupShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量
 *
 */
public class Constants {
    public static final int COUNTRY_CRITICAL_POINT = 3222;
    public static final String PACKAGE_NAME = "cn.alrano.m";
    public static final String UMENG_CHANNEL = "UMENG_CHANNEL";

    /**
     * Unlike the final constants above, these String fields can be reassigned, and any new value
     * is seen by every class that reads them.
     */
    public static String DEVICE_TOKEN = "device_token";
    //token的key和值
    public static String TOKEN = "token";
    public static String FROM_BINDING_PHONE = "from_binding_phone";
    public static String FROM_SIMPLE_LOGIN = "from_simple_login";
    public static String PLAY_LESSON_ITEM_TYPE = "lessonitemtype";
    /**
     * One mutable list shared by the whole process; it starts empty and nothing in this class adds
     * to it.
     */
    public static List<String> APIPOSITIONS = new ArrayList<String>();
    public static String AUDIO_TYPE = "2";
public static String VIDEO_TYPE = "1";
    public static String VIDEO = "视频";
    // ------------------
    public static final int PAGE_START = 1;
    public static final int PAGE_COUNT = 10;
    public static final int VISIBLE_THRESHOLD = 2;
    /**
     * Values repeat within this block: TYPE_HORIZONTAL and TYPE_TITLE are both 0, and
     * TYPE_RECOMMEND and TYPE_WEB are both 7. Two constants with the same number cannot be told
     * apart when one field is compared against both.
     */
    public static final int TYPE_HORIZONTAL = 0;
    public static final int TYPE_THREE_HORIZONTAL = 2;
    public static final int TYPE_THREE_HORIZONTAL_CHANGE = 4;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_HTML = 2;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_NOW_TIME = 1;
    public static final int TYPE_PAY_BANNER = 3;
    public static final int TYPE_COMMENT = 4;
    public static final int TYPE_ADVERTISE = 5;
    public static final int TYPE_COURSE = 6;
    public static final int TYPE_RECOMMEND = 7;
    public static final int TYPE_WEB = 7;
    public static final int TYPE_SONGLIST = 8;
    public static final int TYPE_COUNT = 9;
    public static final int TYPE_HEADER = 5;
    public static final int TYPE_FOOTER = 6;
    // --------------------
    public static final String _A = "_a";
    public static final String _C = "_c";
    public static final String LOCATION = "location";
    public static final String PROVICE = "provice";
    public static final String CITY = "city";
    public static final String COUNTRY = "country";
    public static final String DISTRICT = "district";
    public static final String RECOMMENT = "recomment";
    public static final String TAILOR = "tailor";
    public static final String RANKING = "constants";
    public static final String PAY = "payFragment";
    public static final String SCHOOLNAME = "schoolname";
    public static final String SCHOOLID = "schoolid";
    public static final String SPLASHMP4 = "splash.mp4";
    public static final String SPLASHIMG = "splash.jpeg";
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Put PREFIX before a local path and IMAGE_SUFFIX after a file name to build a file-scheme
     * image location; IMAGE_UNSPECIFIED is a MIME wildcard that matches any image type.
     */
    public static final String PREFIX = "file://";
    public static final String IMAGE_SUFFIX = ".jpg";
    /**
     * These start empty and are plain mutable statics, so whatever one class stores here is what
     * every later reader sees.
     */
    public static String NEW_VERSION = "";
    public static String NEW_URL = "";
    public static String NEW_CONTENT = "";
    /**
     * Both stay null until something assigns them; isShow() treats either null as "do not show".
     * Both must be in a format TimeUtils.getTimeInLong can parse.
     */
    public static String BEGIN_TIME;
    public static String END_TIME;
    public static String DEVICEID = "deviceid";
    public static String ACTIVE_ID;//活动ID
    public static final int INDEX1 = 0;
    public static final int INDEX2 = 1;


    /**
     * 中间弹出屏的展示效果
     */
    public static boolean isShow() {
        if (BEGIN_TIME != null && END_TIME != null) {
            // Both ends are inclusive, so a current time equal to BEGIN_TIME or END_TIME still
            // counts as inside the window.
            if (TimeUtils.getTimeInLong(BEGIN_TIME) <= TimeUtils.getCurrentTimeInLong() && TimeUtils.getCurrentTimeInLong() <= TimeUtils.getTimeInLong(END_TIME)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true once at least 60 seconds have passed since the stored "advertisingtime",
     * counted in seconds.
     */
    public static boolean isAdvertisingShow(Context context) {
        LogUtils.e("chien:begin  进入");
        // Reads the default SpUtils store, not "boya". The default "0" means a device that never
        // stored a time passes the check at once.
        String advertisingtime= (String) SpUtils.get(context,"advertisingtime","0");
        if (!TextUtils.isEmpty(advertisingtime)) {
            // Example: stored 1000, now 1060 gives 1060 <= 1060, which is true; now 1059 is false.
            // A stored value that is not a number makes Long.parseLong throw.
            if (Long.parseLong(advertisingtime)+60 <= TimeUtils.getCurrentSecondsInLong()) {
                return true;
            }
        }
        return false;
    }
    /**
     * 中间弹出屏的展示效果
     */
    public static boolean isShow(String begin, String end, String suspend, Context context) {
        LogUtils.e("chien:begin  进入");
        boolean isNewDay = false;
        // Any non-empty "shared" value skips all the logic below, so the method returns false and
        // leaves every stored flag unchanged.
        if (!hasShare(context)) {
            if (TextUtils.isEmpty(suspend)) {
                // Coming back from suspended mode clears lastUpdateTime to 0, so the first
                // in-window check after the suspension ends passes the 6-hour gap at once.
                boolean wasSuspended = (boolean) SpUtils.get(context, "suspend", false, "boya");
                if (wasSuspended) {
                    LogUtils.e("chien:begin  从中断来");
                    SpUtils.put(context, "lastUpdateTime", Long.valueOf(0), "boya");
                    SpUtils.put(context, "suspend", false, "boya");
                }
                LogUtils.e("chien:begin" + "" + begin + ",end" + end + ",suspend" + suspend);
                // If begin or end is null, nothing is reset and the result stays false.
                if (begin != null && end != null) {
                    if (TimeUtils.getTimeInLong(begin) <= TimeUtils.getCurrentTimeInLong() && TimeUtils.getCurrentTimeInLong() <= TimeUtils.getTimeInLong(end)) {

                        LogUtils.e("chien:begin  展示 isNewDay");
                        // isNewDay returns true at most once per 6 hours because it stores the
                        // current time whenever it returns true.
                        isNewDay = isNewDay(context);
                    } else {
                        LogUtils.e("chien:begin  设置为0");
                        // Outside the window the timestamp goes back to 0, so the next time the
                        // window opens the popup shows on the first check.
                        SpUtils.put(context, "lastUpdateTime", Long.valueOf(0), "boya");
                    }
                }
            } else {
                // A non-empty suspend switches to suspended mode. The flag stays stored until a
                // later call passes an empty suspend.
                SpUtils.put(context, "suspend", true, "boya");

                LogUtils.e("chien:begin" + "" + begin + ",end" + end + ",suspend" + suspend);
                if (begin != null && end != null) {
                    // In suspended mode the window runs from begin to suspend instead of from
                    // begin to end.
                    if (TimeUtils.getTimeInLong(begin) <= TimeUtils.getCurrentTimeInLong() && TimeUtils.getCurrentTimeInLong() <= TimeUtils.getTimeInLong(suspend)) {
                        LogUtils.e("chien:begin  中断展示");
                        isNewDay = isNewDay(context);
                    } else {
                        //中断不对就设置默认值
                        LogUtils.e("chien:begin  中断不展示");
                        SpUtils.put(context, "lastUpdateTime",Long.valueOf(0), "boya");
                    }
                }
            }
        }
        return isNewDay;
    }
    /**
     * 最新弹出屏的展示效果
     */
    public static boolean isPopupShow(String begin, String end, Context context,String md5) {
        LogUtils.e("chien:begin  进入");
        // Shows only when both hold: the current second lies inside [begin, end], and the stored
        // popupMd5 differs from md5. Null begin or end gives false.
        boolean a1 = false, b1=false;
        if (begin != null && end != null) {
            // begin and end are epoch seconds given as strings; both bounds are inclusive, and a
            // non-numeric value makes Long.parseLong throw.
            if (Long.parseLong(begin) <= TimeUtils.getCurrentSecondsInLong() && TimeUtils.getCurrentSecondsInLong() <= Long.parseLong(end)) {
                a1=true;
            } else {
                a1=false;
            }
            LogUtils.e("chien:begin  begin" +  Long.parseLong(begin) + "," + TimeUtils.getCurrentSecondsInLong()+ ","+Long.parseLong(end));
        }
        String popupMd5 = (String) SpUtils.get(context, "popupMd5", "", "boya");
        // This only reads popupMd5 and never stores md5, so the result stays true while the window
        // is open until some other code saves that md5 here. A null md5 never equals the stored
        // string.
        if(!popupMd5.equals(md5))
        {
            b1=true;
        }
        else
        {
            b1=false;
        }
        LogUtils.e("chien:begin  b" +  b1+",a"+a1);
        return a1&&b1;
    }

    /**
     * 最新弹出屏的展示效果
     */
    public static boolean isLivePopupShow(String begin, String end, Context context,String md5) {
        // Same check as isPopupShow, but it compares against "livepopupMd5", so live popups and
        // ordinary popups track what was last shown separately.
        LogUtils.e("chien:begin  进入");
        boolean a1 = false, b1=false;;
        if (begin != null && end != null) {
            if (Long.parseLong(begin) <= TimeUtils.getCurrentSecondsInLong() && TimeUtils.getCurrentSecondsInLong() <= Long.parseLong(end)) {
                a1=true;
            } else {
                a1=false;
            }
            LogUtils.e("chien:begin  begin" +  Long.parseLong(begin) + "," + TimeUtils.getCurrentSecondsInLong()+ ","+Long.parseLong(end));
        }
        String popupMd5 = (String) SpUtils.get(context, "livepopupMd5", "", "boya");
        if(!popupMd5.equals(md5))
        {
            b1=true;
        }
        else
        {
            b1=false;
        }
        LogUtils.e("chien:begin  b" +  b1+",a"+a1);
        return a1&&b1;
    }

    /**
     * Returns true at once when md5 differs from the stored lastActiveMd5, whatever the time
     * window. Otherwise it needs the current second inside [begin, end] and at least 3 hours since
     * activeMd5Time.
     */
    public static boolean isActiveShow(String begin, String end, Context context,String md5) {
        LogUtils.e("chien:begin  进入");
        boolean a1 = false, b1=true,timeUp=true;
        if (begin != null && end != null) {
            if (Long.parseLong(begin) <= TimeUtils.getCurrentSecondsInLong() && TimeUtils.getCurrentSecondsInLong() <= Long.parseLong(end)) {
                a1=true;
            } else {
                a1=false;
            }
            LogUtils.e("chien:begin  begin" +  Long.parseLong(begin) + "," + TimeUtils.getCurrentSecondsInLong()+ ","+Long.parseLong(end));
        }
        // Reads through MyApplication.getInstance(), so the context argument plays no part here;
        // activeMd5 only feeds the log line.
        String activeMd5 = (String) SpUtils.get(MyApplication.getInstance(), "activeMd5", "", "boya");
        String activeMd5Time = (String) SpUtils.get(MyApplication.getInstance(), "activeMd5Time", "", "boya");
        String lastActiveMd5 = (String) SpUtils.get(MyApplication.getInstance(), "lastActiveMd5", "", "boya");
        if(lastActiveMd5!=null&&!lastActiveMd5.equals(md5))
        {
            b1=true;
        }
        else
        {
            b1=false;
        }
        LogUtils.e("chien:begin  b,a" +  a1+",ctrue,"+TextUtils.isEmpty(activeMd5Time));
        // An empty activeMd5Time leaves timeUp true. Example: stored 1000 and 3 * 60 * 60 = 10800,
        // so now 11800 passes and now 11799 does not.
        if(!TextUtils.isEmpty(activeMd5Time)){
                // 距上次展示是否已满3小时
                if (Long.parseLong(activeMd5Time) + 3 * 60 * 60 <= TimeUtils.getCurrentSecondsInLong()) {
                    timeUp = true;
                } else {
                    timeUp = false;
                }
                LogUtils.e("chien:begin ,a" + a1 + ",c" + timeUp + "," + (TimeUtils.getCurrentSecondsInLong() - Long.parseLong(activeMd5Time)) + "," + activeMd5 + "," + md5+b1);

        }
        LogUtils.e("chien:begin  b" +  (a1&&timeUp));
        if(b1)
        {
            return b1;
        }
        else
        {
            return a1&&timeUp;
        }

    }
    /**
     * A changed lastActiveMd5 returns true on its own. Otherwise it needs both the time window and
     * an md5 that differs from activeMd5, with no 3-hour gap.
     */
    public static boolean isActiveShowNotimeLimit(String begin, String end, Context context,String md5) {
        LogUtils.e("chien:begin  进入");
        boolean a1 = false;
        if (begin != null && end != null) {
            if (Long.parseLong(begin) <= TimeUtils.getCurrentSecondsInLong() && TimeUtils.getCurrentSecondsInLong() <= Long.parseLong(end)) {
                a1=true;
            } else {
                a1=false;
            }
            LogUtils.e("chien:begin  begin" +  Long.parseLong(begin) + "," + TimeUtils.getCurrentSecondsInLong()+ ","+Long.parseLong(end));
        }
        String activeMd5 = (String) SpUtils.get(context, "activeMd5", "", "boya");
        String activeMd5Time = (String) SpUtils.get(context, "activeMd5Time", "", "boya");
        String lastActiveMd5 = (String) SpUtils.get(context, "lastActiveMd5", "", "boya");
        // If nothing is stored, the default "" is compared, so any non-empty md5 counts as
        // changed.
        boolean b1 = !activeMd5.equals(md5);
        boolean lastChanged = !lastActiveMd5.equals(md5);
        if(lastChanged)
        {
            return lastChanged;
        }
        else
        {
            return a1&&b1;
        }
    }
    /**
     * Upserts a PopupShow row for id with show set to 0: it updates the row if one exists and
     * inserts one if not.
     */
    public static void updateGreenData(int id)
    {
        PopupShowDao popupShowDao= MyApplication.daoSession.getPopupShowDao();
        // The int id is widened to a Long primary key. The call depends on
        // MyApplication.daoSession being set, or it fails here.
        PopupShow popupShow= popupShowDao.load(Long.valueOf(id));
        if(popupShow!=null)
        {
            popupShow.setShow(0);
            popupShowDao.update(popupShow);
        }
        else
        {
            PopupShow show = new PopupShow(Long.valueOf(id),0);
            popupShowDao.insert(show);
        }
    }
    /**
     * Same decision as isActiveShow, but the md5 gate uses popupMd5 and the 3-hour gap reads
     * "activeMd5Time1", so it is throttled apart from isActiveShow.
     */
    public static boolean isActiveShow2(String begin, String end, Context context,String md5) {
        LogUtils.e("chien:begin  进入");
        boolean a1 = false,b1=true;
        boolean timeUp=true;
        if (begin != null && end != null) {
            if (Long.parseLong(begin) <= TimeUtils.getCurrentSecondsInLong() && TimeUtils.getCurrentSecondsInLong() <= Long.parseLong(end)) {
                a1=true;
            } else {
                a1=false;
            }
            LogUtils.e("chien:begin  begin" +  Long.parseLong(begin) + "," + TimeUtils.getCurrentSecondsInLong()+ ","+Long.parseLong(end));
        }
        String activeMd5 = (String) SpUtils.get(context, "activeMd5", "", "boya");
        String activeMd5Time = (String) SpUtils.get(context, "activeMd5Time1", "", "boya");
        String popupMd5 = (String) SpUtils.get(context, "popupMd5", "", "boya");
        if(!popupMd5.equals(md5))
        {
            b1=true;
        }
        else
        {
            b1=false;
        }
        LogUtils.e("chien:begin  btrue,a" +  a1+",ctrue,"+TextUtils.isEmpty(activeMd5Time));
        if(!TextUtils.isEmpty(activeMd5Time)){
                // 距上次展示是否已满3小时
                if (Long.parseLong(activeMd5Time) + 3 * 60 * 60 <= TimeUtils.getCurrentSecondsInLong()) {
                    timeUp = true;
                } else {
                    timeUp = false;
                }
                LogUtils.e("chien:begin  btrue,a" + a1 + ",c" + timeUp + "," + (TimeUtils.getCurrentSecondsInLong() - Long.parseLong(activeMd5Time)) + "," + activeMd5 + "," + md5+b1);

        }
        LogUtils.e("chien:begin  b" +  (a1&&timeUp));
        if(b1)
        {
            return b1;
        }
        else
        {
            return a1&&timeUp;
        }
    }
    /**
     * 渐隐弹窗的展示效果
     */
    public static boolean isShow2(String begin, String end, String suspend, Context context) {
        boolean isNewDay = false;
        // Fade-out popup counterpart of isShow. It uses suspend2 and lastUpdateTime2, so its state
        // and its 6-hour gap never touch the centre popup's.
        if (!hasShare(context)) {
            if (TextUtils.isEmpty(suspend)) {
                LogUtils.e("chien:begin" + "" + begin + ",end" + end + ",suspend" + suspend);
                // Like isShow, leaving suspended mode resets lastUpdateTime2 to 0 so the next
                // in-window check shows at once.
                boolean wasSuspended = (boolean) SpUtils.get(context, "suspend2", false, "boya");
                if (wasSuspended) {
                    SpUtils.put(context, "lastUpdateTime2", Long.valueOf(0), "boya");
                    SpUtils.put(context, "suspend2", false, "boya");
                }
                if (begin != null && end != null) {
                    if (TimeUtils.getTimeInLong(begin) <= TimeUtils.getCurrentTimeInLong() && TimeUtils.getCurrentTimeInLong() <= TimeUtils.getTimeInLong(end)) {
                        isNewDay = isNewDay2(context);
                    } else {
                        SpUtils.put(context, "lastUpdateTime2", Long.valueOf(0), "boya");
                    }
                }
            } else {
                SpUtils.put(context, "suspend2", true, "boya");
                LogUtils.e("chien:begin" + "" + begin + ",end" + end + ",suspend" + suspend);
                // The suspended window is begin to suspend, inclusive.
                if (TimeUtils.getTimeInLong(begin) <= TimeUtils.getCurrentTimeInLong() && TimeUtils.getCurrentTimeInLong() <= TimeUtils.getTimeInLong(suspend)) {
                    isNewDay = isNewDay2(context);
                } else {
                    SpUtils.put(context, "lastUpdateTime2", Long.valueOf(0), "boya");
                }
            }
        }
        return isNewDay;
    }

    /**
     * 距上次展示是否已超过6小时
     */
    private static boolean isNewDay(Context context) {
        // The 6-hour gap is 6 * 60 * 60 * 1000 = 21,600,000 ms. With the default 0, the first call
        // passes and records the current time.
        long lastUpdateTime = (long) SpUtils.get(context, "lastUpdateTime", Long.valueOf(0), "boya");
        LogUtils.e("chien:begin lastUpdateTime" + (lastUpdateTime - System.currentTimeMillis()));
        // The comparison is strict: exactly 21,600,000 ms after the last show is still false, and
        // one more millisecond is true.
        if ((lastUpdateTime + 6L * 60 * 60 * 1000) < System.currentTimeMillis()) {
            SpUtils.put(context, "lastUpdateTime", System.currentTimeMillis(), "boya");
            return true;
        }
        return false;
    }

    /**
     * 中断展示时，距上次展示是否已超过6小时
     */
    private static boolean isNewDay2(Context context) {
        // Works like isNewDay but keeps its own "lastUpdateTime2" record, so a show from one popup
        // does not delay the other.
        long lastUpdateTime = (long) SpUtils.get(context, "lastUpdateTime2", Long.valueOf(0), "boya");
        LogUtils.e("chien:begin lastUpdateTime2" + (lastUpdateTime - System.currentTimeMillis()));
        if ((lastUpdateTime + 6L * 60 * 60 * 1000) < System.currentTimeMillis()) {
            SpUtils.put(context, "lastUpdateTime2", System.currentTimeMillis(), "boya");
            return true;
        }
        return false;
    }

    /**
     * 判断手机是否分享进来
     */
    private static boolean hasShare(Context context) {
        // Any non-empty value counts as shared; the default "" means not shared.
        String shared = (String) SpUtils.get(context, "shared", "", "boya");
        return !TextUtils.isEmpty(shared);
    }
}
