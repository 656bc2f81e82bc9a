/*
 * Robolectric tests that drive the app's audio screens against a fake server and check playback,
 * the notification, listening history, the lesson script, the sleep timer and downloads. Most
 * tests log in the same code-only user, start a screen by intent, then poll with host.waitFor
 * until StarrySky's playback state, the top screen's texts, a toast, a file on disk or the
 * server's store reaches the expected value. setUp resets the process-wide downloads database and
 * gives the shadow media player a duration for every lesson's media URL. tearDown clears player
 * callbacks and releases StarrySky so no playback carries into the next test.
 */
package cn.alrano.m;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.alrano.m.activity.DownloadActivity;
import cn.alrano.m.activity.HistoryPlayerActivity;
import cn.alrano.m.activity.MultiDownloadActivity;
import cn.alrano.m.activity.NowDownActivity;
import cn.alrano.m.activity.PlayerActivity;
import cn.alrano.m.database.DatabaseManager;
import cn.alrano.m.database.DbHelper;
import cn.alrano.m.greenentity.DownAlbumDate;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.service.PlayerService2;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.PlayerCallbackManager;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimerManager;

import backend.JsonMap;

import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.lzx.starrysky.StarrySky;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player, background playback with its notification, listening history, the
 * lesson script and downloads; then the checks they rest on (paid lessons, locked next lesson,
 * downloads not allowed, an expired downloaded album).
 */
@RunWith(AppHost.Runner.class)
public class AudioJobsTest extends JobTest {
    /** Logs in with a code only and owns nothing. */
    private static final String USER = "13800000003";

    /**
     * Runs before each test: the downloads database is rebuilt first so screens opened later read
     * only this test's rows. Then every lesson of every album in the fake store gets a MediaInfo
     * of 300000 ms duration and 0 ms preparation delay under its media URL, so the shadow player
     * can prepare any lesson the player asks for.
     */
    @Before
    public void setUp() {
        resetDownloadDb();
        // The player host knows every lesson's audio (5 minutes each).
        for (JsonMap a : server.store().albums()) {
            for (JsonMap l : a.l("lessons")) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(l.s("media")), new ShadowMediaPlayer.MediaInfo(300000, 0));
            }
        }
    }

    @After
    public void tearDown() {
        // Callbacks are kept by a singleton, so leftover ones from this test would otherwise still
        // fire during the next one.
        PlayerCallbackManager.getInstance().clearAllCallbacks();
        StarrySky.release();
    }

    // ---- the full player ----

    @Test
    public void freeLessonPlays_pauseNextAndSkipWork() {
        loggedInAs(USER);
        openPlayer("10101");
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));
        assertEquals("10101", StarrySky.with().getNowPlayingSongId());
        assertTrue(host.texts().contains("小熊找朋友"));
        // Draws one frame so that code running during drawing runs at least once while the lesson
        // plays.
        draw();

        // The same control toggles pause and play; the pause is checked at once, while resuming is
        // awaited because it may take a moment.
        click(R.id.ll_player_play);
        assertFalse(StarrySky.with().isPlaying());
        click(R.id.ll_player_play);
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 5000));

        // The forward control must move the position by at least 15000 ms; with a 300000 ms lesson
        // there is room for that jump.
        long before = StarrySky.with().getPlayingPosition();
        click(R.id.player_next_15s);
        assertTrue(StarrySky.with().getPlayingPosition() >= before + 15000);

        // Next must both switch the playing id to 10102 and update the screen's title to that
        // lesson's name.
        click(R.id.player_next);
        assertTrue(host.waitFor(() -> "10102".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying(), 10000));
        assertTrue(host.waitFor(() -> host.texts().contains("月亮船"), 5000));
    }

    // ---- background playback, the notification and its controls ----

    @Test
    public void notificationControlsReachTheReceiver_andItsCloseStopsTheService() throws Exception {
        loggedInAs(USER);
        openPlayer("10101");
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));

        // Each button is found by its title on the posted notifications, and send() fires its
        // PendingIntent just as a tap on the notification would.
        notificationAction("暂停").send();
        assertTrue(host.waitFor(() -> !StarrySky.with().isPlaying(), 5000));
        notificationAction("播放").send();
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 5000));
        notificationAction("下一首").send();
        assertTrue(host.waitFor(() -> "10102".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying(), 10000));

        // The app keeps a foreground service for playback; its "关闭通知" stops it.
        Intent started = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals(PlayerService2.class.getName(), started.getComponent().getClassName());
        // Builds the service from the very intent the app started it with, then creates it and
        // delivers one start command (flags 0, start id 1).
        ServiceController<PlayerService2> service = Robolectric.buildService(PlayerService2.class, started).create().startCommand(0, 1);
        // Scans every posted notification; if several carry the close button, the last one found
        // is used.
        PendingIntent close = null;
        for (Notification n : notifications()) {
            for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
                if ("关闭通知".contentEquals(a.title)) close = a.actionIntent;
            }
        }
        close.send();
        // Gives the main looper 300 ms to handle the close action before reading which service was
        // stopped.
        host.run(300);
        Intent stopped = shadowOf(AppHost.app()).getNextStoppedService();
        assertEquals(PlayerService2.class.getName(), stopped.getComponent().getClassName());
        // Destroys the service built here so it does not outlive the test.
        service.destroy();
    }

    // ---- listening history ----

    @Test
    public void playedLessonShowsInHistory_resumesWhereItStopped_andDeletingClearsTheServer() {
        loggedInAs(USER);
        // The server already holds a lesson this user heard yesterday on another device.
        JsonMap user = server.userByMobile(USER);
        // The update stamp is exactly 86400000 ms (24 hours) earlier, matching the yesterday()
        // text, so the history screen files this entry under 昨天 rather than 今天.
        JsonMap old = JsonMap.of("item_id", "10401", "content_id", "104", "listen_time", "150", "play_time", "30", "item_name", "Twinkle Twinkle Little Star",
                "content_name", "英语儿歌", "logo", "", "update_time", yesterday(), "update_time_stamp", System.currentTimeMillis() - 86400000L, "sort", "1");
        // Creates this user's history map if the store has none yet, keyed by lesson id.
        server.store().history.computeIfAbsent(user.s("uid"), k -> new LinkedHashMap<>()).put("10401", old);

        openPlayer("10101");
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));
        // 40% of the 300000 ms lesson is 120000 ms, which is why the next check requires a
        // position of at least 120000.
        dragSeekBarTo(40);
        long stoppedAt = StarrySky.with().getPlayingPosition();
        assertTrue(stoppedAt >= 120000);
        // Closing the player is what lets the app record the stopped position before the history
        // screen is opened.
        host.top().finish();
        host.settle(2000);

        openHistory();
        // The history must show today's lesson with 已学40% and the seeded one under 昨天.
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("今天", "小熊找朋友", "已学40%", "昨天", "Twinkle Twinkle Little Star")), 10000));
        assertTrue(host.tap("小熊找朋友"));
        assertTrue(host.waitFor(() -> onTop("PlayerActivity"), 5000));
        // Resuming from history must restart near the stored position; 3000 ms below stoppedAt is
        // allowed for rounding of the saved value.
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying() && StarrySky.with().getPlayingPosition() >= stoppedAt - 3000, 15000));

        host.top().finish();
        host.settle(2000);
        assertTrue(onTop("HistoryPlayerActivity"));
        // The control with id paixu on the history screen clears it; the test then waits for the
        // server's map for this user to become empty.
        click(R.id.paixu);
        assertTrue(host.waitFor(() -> server.store().history.get(user.s("uid")).isEmpty(), 5000));
        // The finished player's window stays until the host starts another screen: read the history screen only.
        assertTrue(host.waitFor(() -> !topTexts().contains("小熊找朋友"), 5000));
    }

    // ---- the lesson script ----

    @Test
    public void lessonScriptOpensFromThePlayer() {
        loggedInAs(USER);
        openPlayer("10101");
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));
        // The 文稿 control opens the lesson script screen, which must load and show the lesson's
        // text plus its 查看文稿 label.
        assertTrue(host.tap("文稿"));
        assertTrue(host.waitFor(() -> onTop("LessonItemActivity"), 5000));
        assertTrue(host.waitFor(() -> host.texts().contains("小熊在森林里遇见了小兔，它们一起去采蘑菇。"), 10000));
        assertTrue(host.texts().contains("查看文稿"));
    }

    @Test
    public void sleepTimer_countsTheTimeAwayOnce_whenThePlayerComesBack() {
        loggedInAs(USER);
        openPlayer("10101");
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));
        click(R.id.ll_timeout);
        assertTrue(host.waitFor(() -> host.texts().contains("10分钟后关闭"), 5000));
        // The set time is taken just before choosing the option, so passed can only be equal to or
        // larger than the true time since the timer started.
        long set = System.currentTimeMillis();
        assertTrue(host.tap("10分钟后关闭"));
        assertTrue(host.tap("文稿"));
        assertTrue(host.waitFor(() -> onTop("LessonItemActivity"), 5000));
        // Spends 10000 ms of looper time on the script screen while the player sits in the back
        // stack.
        host.run(10000);
        host.top().finish();
        assertTrue(host.waitFor(() -> onTop("PlayerActivity"), 5000));
        host.run(500);
        // The timer label reads minutes:seconds, split on the colon.
        String[] left = ((TextView) host.top().findViewById(R.id.tv_timeout)).getText().toString().split(":");
        long passed = (System.currentTimeMillis() - set) / 1000;
        // Example: if 11 s passed, the remaining time must be at least 600 − 11 − 3 = 586 s, i.e.
        // 9:46 or more; a value near 9:35 would mean the 11 s away was subtracted twice.
        assertTrue("10 minutes less the time passed", Integer.parseInt(left[0]) * 60 + Integer.parseInt(left[1]) >= 600 - passed - 3);
        // the timer manager is kept for the process: leave no timer to the next test
        TimerManager.getInstance(AppHost.app()).cancelTimer();
    }

    // ---- downloads ----

    @Test
    public void freeLessonDownloadsToAFile_andPlaysFromTheDownloadsScreen() {
        loggedInAs(USER);
        onWifi();
        // The download picker is given its extras as strings: a total of 4 and album 101.
        Intent pick = new Intent(AppHost.app(), MultiDownloadActivity.class).putExtra("total", "4").putExtra("admid", "101")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHost.app().startActivity(pick);
        assertTrue(host.waitFor(() -> onTop("MultiDownloadActivity") && host.texts().contains("小熊找朋友"), 10000));
        assertTrue(host.tap("小熊找朋友"));
        host.run(300);
        assertTrue(host.tap("下载"));
        // The toast is read right after the tap, so the queueing must have happened within the
        // tap's handling.
        assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());

        // Downloads are written under the app's external files dir, in a folder named download, as
        // the lesson id plus .mp3.
        File file = new File(AppHost.app().getExternalFilesDir("download"), "10101.mp3");
        // Both the file must have bytes and the app must report lesson 10101 as downloaded.
        assertTrue(host.waitFor(() -> file.length() > 0 && CommonUtils.isDownload2(10101), 15000));
        // The local file needs its own MediaInfo, since only the lessons' URLs were registered in
        // setUp.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(300000, 0));

        AppHost.app().startActivity(new Intent(AppHost.app(), DownloadActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(host.waitFor(() -> onTop("DownloadActivity") && host.texts().contains("小熊晚安故事"), 10000));
        assertTrue(host.texts().contains("1个音频已下载"));
        assertTrue(host.tap("小熊晚安故事"));
        assertTrue(host.waitFor(() -> onTop("MultiDownloadActivity2") && host.texts().contains("小熊找朋友"), 5000));
        // With no network, the lesson can only play from the file, which the song URL check then
        // confirms.
        offline();
        assertTrue(host.tap("小熊找朋友"));
        assertTrue(host.waitFor(() -> onTop("PlayerActivity"), 5000));
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));
        assertEquals(file.getPath(), StarrySky.with().getNowPlayingSongInfo().getSongUrl());

        // the player's own 下载, online again, writes its lesson's file and then says 已下载
        onWifi();
        openPlayer("10104");
        assertTrue(host.tap("下载"));
        File lesson = new File(AppHost.app().getExternalFilesDir("download"), "10104.mp3");
        // The player's download label must read 已下载 once the file for 10104 has bytes.
        assertTrue(host.waitFor(() -> lesson.length() > 0 && "已下载".equals(((TextView) host.top().findViewById(R.id.tv_down)).getText().toString()), 15000));
    }

    // ---- the checks the jobs rest on ----

    @Test
    public void lessonWithoutMedia_showsThePaidContentDialog_andPlaysNothing() {
        loggedInAs(USER);
        openPlayer("10203");
        assertTrue(host.waitFor(() -> host.texts().contains("付费内容，请先购买"), 10000));
        // Waits 2 s so any playback that would wrongly start has time to do so before it is
        // checked.
        host.settle(2000);
        assertFalse(StarrySky.with().isPlaying());
    }

    @Test
    public void nextAndPrevious_refuseALessonThatCannotBeListenedTo() {
        loggedInAs(USER);
        // A course whose third lesson is locked between free trial lessons.
        server.store().lesson("10204").put("trial", true);
        openPlayer("10202");
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));
        click(R.id.player_next);
        // Next must refuse with a toast and leave 10202 playing, checked again after 1 s.
        assertEquals("下一曲不可试听", ShadowToast.getTextOfLatestToast());
        host.settle(1000);
        assertEquals("10202", StarrySky.with().getNowPlayingSongId());

        host.top().finish();
        host.settle(1000);
        openPlayer("10204");
        assertTrue(host.waitFor(() -> "10204".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying(), 10000));
        // Previous from 10204 would land on the locked 10203, so it must refuse in the same way.
        click(R.id.player_pre);
        assertEquals("上一曲不可试听", ShadowToast.getTextOfLatestToast());
        host.settle(1000);
        assertEquals("10204", StarrySky.with().getNowPlayingSongId());
    }

    @Test
    public void downloads_refusedForLockedLessons_andOnMobileDataUnlessAllowed() {
        loggedInAs(USER);
        openPlayer("10202");
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));
        // No Wi-Fi has been set yet in this test, so the player's download is refused with the
        // no-mobile-data toast.
        click(R.id.ll_down);
        assertEquals("您已设置禁止用流量下载", ShadowToast.getTextOfLatestToast());
        host.top().finish();
        host.settle(1000);

        onWifi();
        AppHost.app().startActivity(new Intent(AppHost.app(), MultiDownloadActivity.class).putExtra("total", "5").putExtra("admid", "102")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(host.waitFor(() -> onTop("MultiDownloadActivity") && host.texts().contains("亡羊补牢"), 10000));
        // A locked lesson in the picker is labelled 不可下载.
        assertTrue(host.texts().contains("不可下载"));
        // After selecting all and downloading, the free lesson 10201 must be finished or still
        // queued, while the locked 10203 must be neither written nor queued.
        assertTrue(host.tap("全选"));
        host.run(300);
        assertTrue(host.tap("下载"));
        assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());
        host.settle(3000);
        assertTrue(CommonUtils.isDownload2(10201) || DownUtils.arrayList.stream().anyMatch(s -> s.getId() == 10201));
        assertFalse(new File(AppHost.app().getExternalFilesDir("download"), "10203.mp3").exists());
        assertTrue(DownUtils.arrayList.stream().noneMatch(s -> s.getId() == 10203));
    }

    @Test
    public void downloadedAlbum_showsExpiredWhenNoLongerAllowed() {
        loggedInAs(USER);
        // Album 103 was downloaded earlier; this user does not own it.
        DownAlbumDate album = new DownAlbumDate();
        // The story list holds lesson ids each followed by a comma, here just 10301.
        album.setId(103L);
        album.setTitle("唐诗三百首");
        album.setStorylist("10301,");
        album.setIsListen(false);
        // Inserted straight into the app's DAO so the downloads screen finds a downloaded album
        // the user does not own.
        MyApplication.getDaoInstant().getDownAlbumDateDao().insert(album);

        AppHost.app().startActivity(new Intent(AppHost.app(), DownloadActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(host.waitFor(() -> onTop("DownloadActivity") && host.texts().contains("已到期"), 10000));
        assertTrue(host.tap("唐诗三百首"));
        // Tapping an expired album only shows 已到期 and must not leave the downloads screen.
        assertEquals("已到期", ShadowToast.getTextOfLatestToast());
        assertTrue(onTop("DownloadActivity"));
    }

    // ---- helpers ----

    /** The downloads' database helper is kept for the process too: give it this test's app (else an earlier test's downloads show). */
    private static void resetDownloadDb() {
        // Clearing the static instance field by reflection lets initializeInstance take a helper
        // built on this test's app; any reflection failure becomes an AssertionError so the test
        // fails.
        try {
            Field f = DatabaseManager.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        DatabaseManager.initializeInstance(new DbHelper(AppHost.app()));
    }

    private String loggedInAs(String mobile) {
        // Logs in on the fake server and saves the returned token through SpUtils before any
        // screen is started.
        String token = server.loginAs(mobile);
        SpUtils.put(AppHost.app(), "token", token, "token");
        return token;
    }

    /** Opens the player on a lesson the way an album's catalogue does, and waits for its page. */
    private void openPlayer(String lessonId) {
        // The storylist extra is empty; FLAG_ACTIVITY_NEW_TASK is needed because the activity is
        // started from the application context.
        Intent intent = new Intent(AppHost.app(), PlayerActivity.class)
                .putExtra("storyId", lessonId).putExtra("storylist", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHost.app().startActivity(intent);
        assertTrue(host.waitFor(() -> onTop("PlayerActivity"), 5000));
        // Settles 3 s so the player's page has loaded before the caller acts on it.
        host.settle(3000);
    }

    private static String yesterday() {
        // Formats the moment 24 hours ago in the default time zone, in the same pattern the
        // history entries use.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 86400000L));
    }

    /** Draws the top screen once, as the phone does for each frame. */
    private void draw() {
        View screen = host.top().getWindow().getDecorView();
        // Renders the decor view into an ARGB_8888 bitmap of its own size.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Drags the player's seek bar to percent, as a finger does. */
    private void dragSeekBarTo(int percent) {
        SeekBar bar = host.top().findViewById(R.id.seekBar);
        // Calls the bar's listener in the order a finger drag produces: start tracking, a progress
        // change marked as from the user, then stop tracking; the bar's own progress is set too so
        // it matches.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(percent);
        l.onProgressChanged(bar, percent, true);
        l.onStopTrackingTouch(bar);
        // Lets the seek take effect before the caller reads the position.
        host.run(300);
    }

    /** The texts of the top screen's own window. */
    private List<String> topTexts() {
        // Walks the top window's views breadth-first; a view that is not VISIBLE is skipped
        // together with its whole subtree, since its children are never queued.
        List<String> out = new ArrayList<>();
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(host.top().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return out;
    }

    private void openHistory() {
        AppHost.app().startActivity(new Intent(AppHost.app(), HistoryPlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(host.waitFor(() -> onTop("HistoryPlayerActivity"), 5000));
    }

    /**
     * Returns every notification the shadow notification manager holds, in all states.
     */
    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** The player notification's button with this title. */
    private static PendingIntent notificationAction(String title) {
        // Returns the first button whose title matches; contentEquals is used because a title is a
        // CharSequence, and no match fails the test.
        for (Notification n : notifications()) {
            for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
                if (title.contentEquals(a.title)) return a.actionIntent;
            }
        }
        throw new AssertionError("no notification button " + title);
    }

    private static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a connected, available Wi-Fi network (subtype 0) as the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private void click(int id) {
        // Clicks the view with that id on the top screen, then runs 300 ms of looper time so the
        // click's work is handled.
        host.top().findViewById(id).performClick();
        host.run(300);
    }

    @Test
    public void downloadsInProgress_deletingTheStartedOne_removesThatOne() {
        List<StoryInfo> queued = new ArrayList<>();
        // Takes the first two lessons of album 101 from the fake store and builds each StoryInfo
        // from its JSON, with no login needed.
        for (JsonMap l : server.store().album("101").l("lessons").subList(0, 2)) {
            StoryInfo story = new StoryInfo();
            story.fillThis(JSON.parseObject(l.json()));
            queued.add(story);
        }
        // the second one has started, so the screen lists it first
        queued.get(1).setDownloadProgress(40);
        queued.get(1).setProgress(40);
        // The queue is a static list shared by the process; the finally block clears it so no
        // later test sees these entries.
        DownUtils.arrayList.addAll(queued);
        try {
            AppHost.app().startActivity(new Intent(AppHost.app(), NowDownActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            assertTrue(host.waitFor(() -> onTop("NowDownActivity") && host.texts().contains(queued.get(1).getTitle()), 5000));
            RecyclerView rows = host.top().findViewById(R.id.rc_down_now);
            assertEquals(queued.get(1).getTitle(), ((TextView) rows.getChildAt(0).findViewById(R.id.titele)).getText().toString());

            // Deleting the first row must remove only that lesson from both the queue and the
            // screen, leaving the other one.
            rows.getChildAt(0).findViewById(R.id.delete1).performClick();
            host.run(300);
            assertEquals(1, DownUtils.arrayList.size());
            assertEquals(queued.get(0).getTitle(), DownUtils.arrayList.get(0).getTitle());
            assertFalse(host.texts().contains(queued.get(1).getTitle()));
            assertTrue(host.texts().contains(queued.get(0).getTitle()));
        } finally {
            DownUtils.arrayList.clear();
        }
    }
}
