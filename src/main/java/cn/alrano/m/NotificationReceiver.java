/*
 * Routes notification-bar broadcasts to the StarrySky player and to the app's UI. onReceive
 * matches the action string and calls one handler. Most handlers act on the player, post a tagged
 * EventBus event, refresh MainActivity through the static MyApplication.mainActivity on its UI
 * thread, and finally call reportNotificationAction. Every handler except play-or-pause resolves
 * the song first from the intent's "songInfo" extra and otherwise from the player's now-playing
 * song, so a broadcast without extras still acts on the current track. The close-notification
 * action skips the handlers and stops both foreground services directly.
 */
package cn.alrano.m;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.alrano.m.service.PlayerService2;
import cn.alrano.m.service.TimerService;

import com.elvishew.xlog.XLog;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;

import java.io.Serializable;

import org.simple.eventbus.EventBus;

/**
 * 通知栏动作广播接收器
 * <p>
 * 处理所有通知栏控制按钮的点击事件：
 * - play/pause/play_or_pause: 播放控制
 * - next/prev: 上下曲切换
 * - stop: 停止播放
 * - close: 关闭通知栏
 * - favorite: 收藏功能
 * - lyrics: 歌词显示
 * - download: 下载功能
 * - notification_click: 通知栏点击
 * - cn.alrano.m.CLOSE_NOTIFICATION: 前台服务通知的"关闭通知"，停掉发出它的服务
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * onReceive compares the incoming action with these exact strings, so a broadcast whose action
     * differs in any character is logged and then ignored.
     */
    public static final String ACTION_PLAY = "com.lzx.starrysky.play";
    public static final String ACTION_PAUSE = "com.lzx.starrysky.pause";
    public static final String ACTION_STOP = "com.lzx.starrysky.stop";
    public static final String ACTION_NEXT = "com.lzx.starrysky.next";
    public static final String ACTION_PREV = "com.lzx.starrysky.prev";
    public static final String ACTION_INTENT_CLICK = "com.lzx.starrysky.EXTRY_NOTIFICATION_TO_MAINACTIVITY";
    public static final String ACTION_PLAY_OR_PAUSE = "com.lzx.starrysky.play_or_pause";
    public static final String ACTION_CLOSE = "com.lzx.starrysky.close";
    public static final String ACTION_FAVORITE = "com.lzx.starrysky.favorite";
    public static final String ACTION_LYRICS = "com.lzx.starrysky.lyrics";
    public static final String ACTION_DOWNLOAD = "com.lzx.starrysky.download";
    /**
     * Unlike the other actions this one uses the app's own package prefix, and it is handled
     * inline in onReceive rather than by a handler method.
     */
    public static final String ACTION_CLOSE_NOTIFICATION = "cn.alrano.m.CLOSE_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The null guard returns before anything else, so a null context or intent leaves no log
        // entry.
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        // An empty or null action would fail the switch below, so it is dropped here before
        // logging.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        XLog.d("NotificationReceiver 收到广播：" + action);

        // There is no default case, so an unknown action is logged above and then does nothing.
        switch (action) {
            case ACTION_PLAY:
                handlePlayAction(context, intent);
                break;

            case ACTION_PAUSE:
                handlePauseAction(context, intent);
                break;

            case ACTION_STOP:
                handleStopAction(context, intent);
                break;

            case ACTION_NEXT:
                handleNextAction(context, intent);
                break;

            case ACTION_PREV:
                handlePreviousAction(context, intent);
                break;

            case ACTION_PLAY_OR_PAUSE:
                handlePlayOrPauseAction(context, intent);
                break;

            case ACTION_CLOSE:
                handleCloseAction(context, intent);
                break;

            case ACTION_FAVORITE:
                handleFavoriteAction(context, intent);
                break;

            case ACTION_LYRICS:
                handleLyricsAction(context, intent);
                break;

            case ACTION_DOWNLOAD:
                handleDownloadAction(context, intent);
                break;

            case ACTION_INTENT_CLICK:
                handleNotificationClick(context, intent);
                break;

            case ACTION_CLOSE_NOTIFICATION:
                // Stopping the foreground services removes their notifications.
                context.stopService(new Intent(context, PlayerService2.class));
                // Both services are stopped whichever one posted the notification; stopping a
                // service that is not running is harmless on Android.
                context.stopService(new Intent(context, TimerService.class));
                break;
        }
    }

    /**
     * 处理播放动作
     */
    private void handlePlayAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理播放事件");

        // 恢复播放
        StarrySky.with().restoreMusic();
        // The song is resolved after restoreMusic, so without an intent extra it is whatever the
        // player reports once playback is restored.
        SongInfo songInfo = getCurrentSongInfo(intent);

        // The event is delivered to EventBus subscribers registered under the tag "start", before
        // the UI state is refreshed.
        EventBus.getDefault().post("start", "start");

        // 更新应用状态
        updateAppPlayState(true);

        reportNotificationAction(context, "play", songInfo);
    }

    /**
     * 处理暂停动作
     */
    private void handlePauseAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理暂停事件");

        // 调用播放器暂停

        StarrySky.with().pauseMusic();
        // Progress is saved right after the pause, while the player still holds the same song.
        MyApplication.getInstance().saveCompletePlayProgress();


        SongInfo songInfo = getCurrentSongInfo(intent);
        // The "pause" tag mirrors the "start" and "stop" tags used by the other handlers.
        EventBus.getDefault().post("pause", "pause");

        // 更新应用状态
        updateAppPlayState(false);

        reportNotificationAction(context, "pause", songInfo);
    }

    /**
     * 处理播放/暂停切换动作
     */
    private void handlePlayOrPauseAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理播放/暂停切换事件");

        // 调用播放器切换播放状态

        if (StarrySky.with().isPlaying()) {
            handlePauseAction(context, intent);
        } else {
            handlePlayAction(context, intent);
        }
    }

    /**
     * 处理下一首动作
     */
    private void handleNextAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理下一首事件");

        // The song is read before skipToNext, so without an extra the logged and reported song is
        // the one being left.
        SongInfo currentSong = getCurrentSongInfo(intent);

        if (currentSong != null) {
            XLog.d("NotificationReceiver songInfo    : " + currentSong.getSongName());
            XLog.d("NotificationReceiver application : " + (MyApplication.storyInfo != null ? MyApplication.storyInfo.getTitle() : null));
        }

        // 调用播放器切换下一首
        MyApplication.getInstance().saveCompletePlayProgress();
        StarrySky.with().skipToNext();

        // 更新应用状态
        updateAppMusicSwitch();

        reportNotificationAction(context, "next", currentSong);
    }

    /**
     * 处理上一首动作
     */
    private void handlePreviousAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理上一首事件");

        //调用播放器切换上一首
        MyApplication.getInstance().saveCompletePlayProgress();
        // Progress is saved before skipping back, as in the next-track handler.
        StarrySky.with().skipToPrevious();
        // Unlike the next-track handler, the song is read after the skip. Without an extra it is
        // therefore the song the player moved to.
        SongInfo currentSong = getCurrentSongInfo(intent);

        // 更新应用状态
        updateAppMusicSwitch();

        reportNotificationAction(context, "previous", currentSong);
    }

    /**
     * 处理停止动作
     */
    private void handleStopAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理停止事件");

        //调用播放器停止播放
        StarrySky.with().stopMusic();

        // The stop goes to the player first. Then the "stop" event is posted and the play state is
        // set to false.
        SongInfo songInfo = getCurrentSongInfo(intent);
        // 更新应用状态
        EventBus.getDefault().post("stop", "stop");
        updateAppPlayState(false);

        reportNotificationAction(context, "stop", songInfo);
    }

    /**
     * 处理关闭通知栏动作
     */
    private void handleCloseAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理关闭通知栏事件");

        // 停止播放

        StarrySky.with().stopMusic();

        // Close stops playback like the stop action. It then hides the play bar instead of only
        // changing the play icon.
        SongInfo songInfo = getCurrentSongInfo(intent);
        // 隐藏应用播放栏
        EventBus.getDefault().post("stop", "stop");
        hideAppPlayBar();

        reportNotificationAction(context, "close", songInfo);
    }

    /**
     * 处理收藏动作
     */
    private void handleFavoriteAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理收藏事件");

        SongInfo songInfo = getCurrentSongInfo(intent);
        // The favorite toggle needs a song id, so it is skipped when no song can be resolved, but
        // the action is still reported with a null song.
        if (songInfo != null) {
            // 切换收藏状态
            toggleFavoriteStatus(context, songInfo.getSongId());
        }

        reportNotificationAction(context, "favorite", songInfo);
    }

    /**
     * 处理歌词动作
     */
    private void handleLyricsAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理歌词事件");

        // No null check is needed here because openLyricsPage ignores a null song.
        SongInfo songInfo = getCurrentSongInfo(intent);
        // 打开歌词页面
        openLyricsPage(context, songInfo);

        reportNotificationAction(context, "lyrics", songInfo);
    }

    /**
     * 处理下载动作
     */
    private void handleDownloadAction(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理下载事件");

        SongInfo songInfo = getCurrentSongInfo(intent);
        // startDownload reads the song name without checking for null, so the check must stay
        // here.
        if (songInfo != null) {
            // 开始下载
            startDownload(context, songInfo);
        }

        reportNotificationAction(context, "download", songInfo);
    }

    /**
     * 处理通知栏点击
     */
    private void handleNotificationClick(Context context, Intent intent) {
        XLog.d("NotificationReceiver 处理通知栏点击事件");

        // An optional "bundleInfo" bundle from the broadcast is passed on so that its extras reach
        // the player page.
        SongInfo songInfo = getCurrentSongInfo(intent);
        // 打开播放页面
        openPlayerActivity(context, songInfo, intent.getBundleExtra("bundleInfo"));

        reportNotificationAction(context, "notification_click", songInfo);
    }

    /**
     * 获取当前歌曲信息
     */
    private SongInfo getCurrentSongInfo(Intent intent) {
        // The extra is tried first so that the sender can name the song. The player's now-playing
        // song is the fallback when the extra is missing.
        try {
            SongInfo songInfo = intent.getParcelableExtra("songInfo");
            if (songInfo != null) {
                return songInfo;
            }

            // 从播放器获取当前播放的歌曲信息

            return StarrySky.with().getNowPlayingSongInfo();

        } catch (Exception e) {
            XLog.e("NotificationReceiver 获取歌曲信息失败：" + e.getMessage());
            // If reading the extra throws, the error is logged and the player's current song is
            // used instead. This can still return null when nothing is loaded.
            return StarrySky.with().getNowPlayingSongInfo();
        }
    }

    /**
     * 更新应用播放状态
     */
    private void updateAppPlayState(boolean isPlaying) {
        MyApplication application = MyApplication.getInstance();
        // Nothing happens when MainActivity is not registered, for example when only the service
        // is alive. The player state still changes elsewhere.
        if (application != null && MyApplication.mainActivity != null) {
            // 更新应用播放状态
            MyApplication.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag and the two helpers are updated together on the UI thread. Each
                    // helper is optional and skipped when null.
                    MyApplication.mainActivity.isPlaying = isPlaying;
                    if (MyApplication.mainActivity.playBarHelper != null) {
                        MyApplication.mainActivity.playBarHelper.setPlayIcon();
                    }
                    if (MyApplication.mainActivity.playTabHelper != null) {
                        MyApplication.mainActivity.playTabHelper.updateUI();
                    }
                }
            });
        }
    }

    /**
     * After a track switch, refreshes the play bar with setPlayStopIcon and updates the play tab.
     * It leaves MainActivity.isPlaying unchanged and uses the same UI-thread and null guards as
     * updateAppPlayState.
     */
    private void updateAppMusicSwitch() {
        MyApplication application = MyApplication.getInstance();
        if (application != null && MyApplication.mainActivity != null) {
            // 更新应用播放状态
            MyApplication.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MyApplication.mainActivity.playBarHelper != null) {
                        MyApplication.mainActivity.playBarHelper.setPlayStopIcon();
                    }
                    if (MyApplication.mainActivity.playTabHelper != null) {
                        MyApplication.mainActivity.playTabHelper.updateUI();
                    }

                }
            });
        }
    }

    /**
     * 隐藏应用播放栏
     */
    private void hideAppPlayBar() {
        // Only the play bar is hidden; isPlaying and the play tab are not touched here.
        MyApplication application = MyApplication.getInstance();
        if (application != null && MyApplication.mainActivity != null) {
            MyApplication.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MyApplication.mainActivity.playBarHelper != null) {
                        MyApplication.mainActivity.playBarHelper.showPlayView(false);
                    }
                }
            });
        }
    }

    /**
     * 切换收藏状态
     */
    private void toggleFavoriteStatus(Context context, String songId) {
        // The toggle runs in whichever component subscribes to the "toggle_favorite" tag; this
        // method only sends the song id.
        XLog.d("NotificationReceiver 切换收藏状态：" + songId);
        // 通过EventBus通知应用层切换收藏
        EventBus.getDefault().post(songId, "toggle_favorite");
    }

    /**
     * 打开歌词页面
     */
    private void openLyricsPage(Context context, SongInfo songInfo) {
        // With a null song no page is opened and nothing is logged.
        if (songInfo != null) {
            Intent intent = new Intent();
            // The activity is named by a class-name string, so if that class is missing the
            // failure surfaces in startActivity and is caught below.
            intent.setComponent(new ComponentName(context, "cn.alrano.m.activity.LyricsActivity"));
            // NEW_TASK is required because the receiver's context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("song_id", songInfo.getSongId());
            intent.putExtra("song_name", songInfo.getSongName());
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                XLog.e("NotificationReceiver 打开歌词页面失败：" + e.getMessage());
            }
        }
    }

    /**
     * 开始下载
     */
    private void startDownload(Context context, SongInfo songInfo) {
        XLog.d("NotificationReceiver 开始下载：" + songInfo.getSongName());
        // 通过EventBus通知应用层开始下载

        EventBus.getDefault().post(songInfo, "start_download");
    }

    /**
     * 打开播放页面
     */
    private void openPlayerActivity(Context context, SongInfo songInfo, Bundle bundleInfo) {

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, "cn.alrano.m.activity.PlayerActivity"));
        // SINGLE_TOP reuses the player page when it is already on top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (songInfo != null) {
            intent.putExtra("songInfo", songInfo);
            intent.putExtra("song_id", songInfo.getSongId());
            intent.putExtra("song_name", songInfo.getSongName());
        }
        // Story extras are added only when the app holds a current story. isPlaying is read from
        // the player at the moment of the click.
        if (MyApplication.storyInfo != null) {
            intent.putExtra("storyId", String.valueOf(MyApplication.storyInfo.getId()));
            // The cast selects the Serializable overload of putExtra for the story object.
            intent.putExtra("storyInfo", (Serializable) MyApplication.storyInfo);
            intent.putExtra("playerbar", true);
            intent.putExtra("isPlaying", StarrySky.with().isPlaying());
        }

        if (bundleInfo != null) {
            // The bundle is merged last, so its keys override the extras set above, e.g. a
            // "song_id" in bundleInfo replaces the one taken from songInfo.
            intent.putExtras(bundleInfo);
        }
        // A failed launch is logged and swallowed, so the broadcast completes either way.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            XLog.e("NotificationReceiver 打开播放器页面失败：" + e.getMessage());
        }
    }

    /**
     * 通知动作统计，目前不做任何处理
     */
    private void reportNotificationAction(Context context, String action, SongInfo songInfo) {
    }
}
