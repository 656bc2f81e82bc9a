/*
 * Exercises video lessons, casting to a renderer, questions inside a video, the audio live room,
 * live booking and the timetable. Screens are launched through GoUtils and LogicUtil, and the
 * host's screen and the fake server's store are then polled through see. loggedInAs writes a
 * server-issued token straight into SpUtils. buy goes through the app's own Retrofit service, so
 * the order exists on the server before it is marked paid. setUp clears the cast device list and
 * the in-video question flag, both held by singletons, before every test. When see fails, its
 * message is the whole screen.
 */
package cn.alrano.m;

import android.Manifest;
import android.os.SystemClock;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.dlna.entity.ClingDeviceList;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.v41.XhhStreamInfoActivity;
import cn.alrano.m.v50.VideoCheckControl;
import cn.alrano.m.viewutil.NEVideoView;

import backend.JsonMap;

import com.google.gson.JsonObject;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video lesson, casting it, questions inside it, the audio live room, booking live
 * lessons and the timetable with its calendar reminder; then the checks they rest on.
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoLiveJobsTest extends JobTest {
    /** Logs in with a code only and owns nothing. */
    private static final String USER = "13800000003";
    /** Owns the audio course 103, whose live room 804 is on today. */
    private static final String OWNER = "13800000002";
    /** The live schedule (redirect 121). */
    private static final String LIVE_LIST = "cn.alrano.m.v41.XhhStreamListActivity";

    /**
     * Both singletons outlive an activity; if they were not reset, a renderer or a question from
     * an earlier test would carry into the next one.
     */
    @Before
    public void setUp() {
        // A fresh process: no renderer known, no question in progress.
        ClingDeviceList.getInstance().destroy();
        VideoCheckControl.getControl().setInChecking(false);
    }

    // ---- a video lesson ----

    @Test
    public void videoLesson_playsWithItsLessonTab_andItsProgressReachesTheServer() {
        // The uid from the server's user record is used later to find this user's progress
        // history.
        String uid = loggedInAs(USER).s("uid");
        openVideo("10502");
        // Playback, the lesson tab's titles and the empty-comments text together show that the
        // player, the lesson list and the comments all loaded.
        see(() -> video().isPlaying(), 10000);
        see(() -> host.texts().contains("彩虹牛奶") && host.texts().contains("趣味科学实验"), 10000);
        assertTrue(host.texts().contains("暂无留言"));

        // After two seconds of playback, back is pressed and another lesson is opened; only then
        // is the progress of 10502 expected in the server history under this uid.
        host.run(2000);
        host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        openVideo("10503");
        // getOrDefault keeps the poll from failing while the uid has no history entry yet.
        see(() -> server.store().history.getOrDefault(uid, new HashMap<>()).containsKey("10502"), 10000);
    }

    @Test
    public void todaysLiveRowsOfTheHomeFeed_showTheirState_andOnlyTheLiveOneOpens() {
        host.launch(AppHost.MAIN);
        // homeRow scrolls to the row. The feed is then scrolled to its end and back, so the rows
        // checked next are bound again in reused holders, and any state left over from another row
        // would show.
        homeRow("古诗词直播课");
        // the user scrolls the feed down and back: the rows come back in reused holders
        RecyclerView feed = host.top().findViewById(R.id.recyclerView);
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        host.run(300);
        View soon = homeRow("古诗词直播课");
        // A lesson not yet on air shows the start label and the add-to-calendar action; tapping it
        // only gives the not-started toast.
        assertEquals("开播", text(soon, R.id.tv_time2));
        assertEquals("添加日历", text(soon, R.id.tv_statue));
        soon.performClick();
        assertEquals("未到上课时间", ShadowToast.getTextOfLatestToast());

        // The lesson on air shows the live label and the watch action, and tapping it opens
        // VideoActivity2 with lessonid 801.
        View live = homeRow("周末科学直播课");
        assertEquals("直播中", text(live, R.id.tv_time2));
        assertEquals("立即观看", text(live, R.id.tv_statue));
        assertTrue(host.tap("立即观看"));
        see(() -> onTop("VideoActivity2") && "801".equals(host.top().getIntent().getStringExtra("lessonid")), 10000);
    }

    @Test
    public void channelStatus_notStartedAndEnded_showTheirMessage_andNothingPlays() {
        // Channel 802 has not started and 803 has ended; each shows its own message, and the
        // player never starts.
        openVideo("802");
        see(() -> host.texts().stream().anyMatch(t -> t.startsWith("直播未开始，开播时间")), 10000);
        assertFalse(video().isPlaying());

        openVideo("803");
        see(() -> host.texts().contains("直播已结束"), 10000);
        assertFalse(video().isPlaying());
    }

    @Test
    public void lockedVideoLesson_isRefused_whileTheTrialLessonPlays() {
        // For a user who owns nothing, locked lesson 10602 stays stopped after 5000 ms and its
        // title never shows, while trial lesson 10601 plays.
        loggedInAs(USER);
        openVideo("10602");
        host.settle(5000);
        assertFalse(video().isPlaying());
        assertFalse(host.texts().contains("让角色动起来"));

        openVideo("10601");
        see(() -> video().isPlaying(), 10000);
        assertTrue(host.texts().contains("认识编程积木"));
    }

    // ---- casting ----

    @Test
    public void cast_listsTheRenderer_andReportsItsState() {
        openVideo("10502");
        see(() -> video().isPlaying(), 10000);
        Service transport = new Service("AVTransport");
        // The renderer is added only after playback has started, with an AVTransport service whose
        // state the test reads back later.
        host.upnp.getRegistry().addDevice(new Device("客厅电视", transport));

        tapOverVideo("投屏");
        see(() -> onTop("DlnaDeviceList2Activity"), 5000);
        assertTrue(host.texts().contains("客厅电视"));
        assertTrue(host.tap("客厅电视"));
        host.run(300);

        // Once casting, the page shows the casting state and the local player stops.
        see(() -> host.texts().contains("正在投放"), 5000);
        see(() -> !video().isPlaying(), 5000);
        assertTrue(host.texts().contains("客厅电视"));
        // The renderer must be playing, and its URI must equal the media URL stored on the server
        // for lesson 10502.
        assertEquals(TransportState.PLAYING, transport.getTransportState());
        assertEquals(videoUrl(), transport.getUri());

        // A pause made on the renderer side has to be reported back to the page as paused casting.
        transport.pause();
        see(() -> host.texts().contains("暂停投放"), 5000);

        // Leaving the cast stops the renderer, and local playback resumes with the cast bar gone.
        assertTrue(host.tap("退出投屏"));
        host.run(500);
        assertEquals(TransportState.STOPPED, transport.getTransportState());
        see(() -> video().isPlaying() && !host.texts().contains("退出投屏"), 5000);
    }

    @Test
    public void cast_withNoRendererOnTheNetwork_listsNone() {
        openVideo("10502");
        see(() -> video().isPlaying(), 10000);
        tapOverVideo("投屏");
        see(() -> onTop("DlnaDeviceList2Activity"), 5000);
        // With an empty registry the list shows the none-found text, and going back leaves no cast
        // bar over the video.
        assertTrue(host.texts().contains("未发现可投屏的设备，请确认电视与手机连接同一WiFi"));

        host.top().onBackPressed();
        host.run(500);
        assertFalse(host.texts().contains("退出投屏"));
    }

    // ---- a question inside the video ----

    @Test
    public void questionPopsUp_andTheAnswerReachesTheServer() {
        String uid = loggedInAs(USER).s("uid");
        // Lesson 10501 carries a question: the guide screen comes on top and the video behind it
        // is paused.
        openVideo("10501");
        // The video screen is kept now because host.top() returns the guide once it opens.
        Activity videoScreen = host.top();
        see(() -> onTop("VideoCheckGuideFullScreenActivity"), 15000);
        assertFalse(((NEVideoView) videoScreen.findViewById(R.id.video_view)).isPlaying());
        assertTrue(host.tap("全屏答题"));

        see(() -> onTop("VideoCheckQuestionActivity"), 5000);
        // All three options are shown; the first one is tapped and judged right.
        assertTrue(host.texts().containsAll(List.of("声音让盐粒振动", "风把盐吹起来", "盐粒自己会跳")));
        assertTrue(host.tap("声音让盐粒振动"));
        see(() -> host.texts().contains("恭喜你，答对啦！"), 5000);
        // The answer is recorded with the uid, question 9001 and right set to true.
        see(() -> !server.store().quizResults.isEmpty(), 5000);
        JsonMap answer = server.store().quizResults.get(0);
        assertEquals(uid, answer.s("uid"));
        assertEquals("9001", answer.s("question_id"));
        assertTrue(answer.b("right"));

        // the result closes itself, then the question, and the video goes on
        see(() -> onTop("VideoActivity2") && video().isPlaying(), 5000);
    }

    @Test
    public void question_declined_closesTheGuide_andSendsNoAnswer() {
        // Declining returns to the video, then three more seconds pass so that a reopened question
        // or a sent answer would show.
        loggedInAs(USER);
        openVideo("10501");
        see(() -> onTop("VideoCheckGuideFullScreenActivity"), 15000);
        assertTrue(host.tap("暂不答题"));
        see(() -> onTop("VideoActivity2"), 5000);
        host.run(3000);
        assertFalse(onTop("VideoCheckQuestionActivity"));
        assertTrue(server.store().quizResults.isEmpty());
    }

    @Test
    public void question_skipped_andAnotherLessonOpenedAtOnce_playsThatLesson() {
        // Another lesson is opened straight after the skip; one more second passes so that a late
        // effect of the skip would show before the final check.
        loggedInAs(USER);
        openVideo("10501");
        see(() -> onTop("VideoCheckGuideFullScreenActivity"), 15000);
        assertTrue(host.tap("全屏答题"));
        see(() -> onTop("VideoCheckQuestionActivity"), 5000);
        assertTrue(host.tap("跳过"));

        // the next lesson opens while the skipped question is still being handed back
        openVideo("10502");
        see(() -> video().isPlaying(), 10000);
        host.run(1000);
        assertTrue(onTop("VideoActivity2") && video().isPlaying());
    }

    // ---- the audio live room ----

    @Test
    public void todaysAudioLiveLesson_opensTheLiveRoom() {
        // Redirect 106 opens the timetable, where the owner of course 103 sees today's room 804;
        // the room's background web view loads the head-image URL of channel 804.
        loggedInAs(OWNER);
        GoUtils.skipActivity(AppHost.app(), "106", "");
        see(() -> host.texts().contains("睡前故事直播间"), 10000);
        assertTrue(host.tap("睡前故事直播间"));
        see(() -> onTop("LiveActivity"), 5000);
        see(() -> host.texts().containsAll(List.of("课程", "互动", "小熊的新朋友")), 10000);
        WebView room = host.top().findViewById(R.id.img_live_bg);
        assertTrue(shadowOf(room).getLastLoadedUrl().contains("_a=headImg&channel_id=804"));
    }

    @Test
    public void audioLiveLesson_onTheVoiceClient_opensTheLiveRoom_fromTodayAndFromHistory() {
        loggedInAs(OWNER);
        // The timetable screen is kept as the launcher for both gotoLiveActivity calls, since
        // host.top() becomes LiveActivity after the first one.
        GoUtils.skipActivity(AppHost.app(), "106", "");
        see(() -> onTop("MyLiveActivity"), 10000);
        Activity timetable = host.top();
        // Lesson type 2 with client select 1 is passed once as a today item and once as a history
        // item, with the other item arguments null.
        LiveInfo today = new LiveInfo();
        today.setLesson_id("804");
        today.setLesson_type("2");
        today.setLive_client_select("1");
        GoUtils.gotoLiveActivity(timetable, "live_today", today, null, null);
        see(() -> onTop("LiveActivity") && host.texts().containsAll(List.of("课程", "互动", "小熊的新朋友")), 15000);
        assertEquals("804", host.top().getIntent().getStringExtra("lessonid"));

        // The first room is finished, so the second check meets a new LiveActivity carrying
        // from=live_history.
        host.top().finish();
        LiveItemInfo history = new LiveItemInfo();
        history.setLesson_id("804");
        history.setLesson_type("2");
        history.setLive_client_select("1");
        GoUtils.gotoLiveActivity(timetable, "live_history", null, history, null);
        see(() -> onTop("LiveActivity") && "live_history".equals(host.top().getIntent().getStringExtra("from")), 15000);
    }

    @Test
    public void push_ofTodaysAudioLiveLesson_opensItsRoom() {
        loggedInAs(OWNER);
        // the push starts the main screen with the lesson's channel
        LogicUtil.gotoMainActivity(JobSteps.outside(), 0, "804");
        see(() -> onTop("LiveActivity") && host.texts().containsAll(List.of("课程", "互动", "小熊的新朋友")), 15000);
        WebView room = host.top().findViewById(R.id.img_live_bg);
        assertTrue(shadowOf(room).getLastLoadedUrl().contains("_a=headImg&channel_id=804"));
    }

    @Test
    public void timetable_lessonNotStarted_staysClosed() {
        loggedInAs(OWNER);
        GoUtils.skipActivity(AppHost.app(), "106", "");
        // tapTab steps the pager to the coming tab; tapping the lesson there gives the not-started
        // toast, and the timetable stays on top.
        see(() -> host.texts().contains("即将开课"), 10000);
        tapTab("即将开课");
        see(() -> host.texts().contains("古诗词直播课"), 10000);
        host.tap("古诗词直播课");
        host.run(500);
        assertEquals("未到上课时间", ShadowToast.getTextOfLatestToast());
        assertTrue(onTop("MyLiveActivity"));
    }

    @Test
    public void timetable_serverUnreachable_closesItsLoadingDialog() {
        // Login comes before the server stops, since loggedInAs asks the server for a token.
        loggedInAs(OWNER);
        // the server goes away: each request fails to connect
        server.stop();
        server.pointJvmAtMe();
        GoUtils.skipActivity(AppHost.app(), "106", "");
        see(() -> onTop("MyLiveActivity"), 10000);
        host.settle(3000);
        // After 3000 ms no dialog that was shown is still showing, and the reload text is offered.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(host.texts().contains("重新加载"));
    }

    // ---- booking live lessons ----

    @Test
    public void liveList_booksALesson_andTheBookingShows() {
        String uid = loggedInAs(USER).s("uid");
        // from the home feed's 直播 entry, once the home popup is closed
        host.launch(AppHost.MAIN);
        see(() -> host.texts().contains("关闭"), 10000);
        host.tap("关闭");
        // The tap is the condition and is retried until the entry appears.
        see(() -> host.tap("直播"), 10000);
        see(() -> onTop("XhhStreamListActivity") && host.texts().contains("即将开播"), 10000);
        assertTrue(host.tap("即将开播"));
        see(() -> host.texts().contains("古诗词直播课"), 5000);
        assertTrue(host.tap("预约"));
        // A booking is confirmed by the toast, by the row's booked label, and by exactly one
        // server booking for this uid.
        see(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(host.texts().contains("已预约"));
        // Bookings are strings ending in "|" and the uid, so this counts this user's bookings; one
        // tap must make exactly one.
        assertEquals(1, server.store().bookings.stream().filter(b -> b.endsWith("|" + uid)).count());

        // The list is started afresh, so the booked state has to come from the server; the booked
        // row opens an info page showing a count of one.
        host.top().finish();
        host.launch(LIVE_LIST);
        see(() -> host.texts().contains("即将开播"), 10000);
        host.tap("即将开播");
        see(() -> host.texts().contains("已预约"), 5000);
        assertTrue(host.tap("已预约"));
        see(() -> onTop("XhhStreamInfoActivity") && host.texts().containsAll(List.of("古诗词直播课", "1人已预约", "已预约")), 10000);
    }

    @Test
    public void liveList_aBookedLesson_staysBookedAfterAnotherDayWasShown() {
        loggedInAs(USER);
        host.launch(LIVE_LIST);
        see(() -> host.texts().contains("即将开播"), 10000);
        host.tap("即将开播");
        see(() -> host.texts().contains("古诗词直播课"), 5000);
        assertTrue(host.tap("预约"));
        see(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // today's lessons, then back to the coming ones: their rows are bound again
        assertTrue(host.tap("今日直播"));
        see(() -> !host.texts().contains("古诗词直播课"), 5000);
        assertTrue(host.tap("即将开播"));
        see(() -> host.texts().contains("古诗词直播课"), 5000);
        assertTrue(host.texts().contains("已预约"));
    }

    @Test
    public void liveList_aLessonOnAir_opensItsRoom() {
        host.launch(LIVE_LIST);
        see(() -> host.texts().contains("李老师"), 10000);
        // the row of 周末科学直播课, on air: its teacher's line is inside the row's click area
        assertTrue(host.tap("李老师"));
        see(() -> onTop("VideoActivity2") && "801".equals(host.top().getIntent().getStringExtra("lessonid")) && video().isPlaying(), 10000);
    }

    @Test
    public void liveInfo_ofAChannelAlreadyLive_opensTheRoom() {
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        Intent info = new Intent(AppHost.app(), XhhStreamInfoActivity.class).putExtra("lessionId", "801")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHost.app().startActivity(info);
        see(() -> onTop("VideoActivity2") && "801".equals(host.top().getIntent().getStringExtra("lessonid")), 10000);
    }

    @Test
    public void booking_loggedOut_asksForLogin_andBooksNothing() {
        // With no loggedInAs here, booking leads to RegistActivity and the store stays empty.
        host.launch(LIVE_LIST);
        see(() -> host.texts().contains("即将开播"), 10000);
        host.tap("即将开播");
        see(() -> host.texts().contains("预约"), 5000);
        host.tap("预约");
        see(() -> onTop("RegistActivity"), 5000);
        assertTrue(server.store().bookings.isEmpty());
    }

    // ---- my timetable ----

    @Test
    public void timetable_listsTheBoughtVideoCourse_andAddsACalendarReminder() {
        buy(USER, "106");
        // Calendar read and write are granted, and the resolver shadow returns one calendar row
        // with _ID 1, so the app has an account to write to.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // the phone has a calendar account
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(List.of(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{1L}});
        shadowOf(AppHost.app().getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        GoUtils.skipActivity(AppHost.app(), "106", "");
        see(() -> host.texts().contains("全部课程"), 10000);
        tapTab("全部课程");
        see(() -> host.texts().contains("少儿编程入门"), 10000);
        assertTrue(host.tap("···"));
        see(() -> host.tap("同步到日历"), 5000);
        assertEquals("同步完成", ShadowToast.getTextOfLatestToast());

        ShadowContentResolver resolver = shadowOf(AppHost.app().getContentResolver());
        // The resolver shadow's insert statements are polled for an event whose title holds the
        // live lesson's name, then checked for a reminder insert.
        assertTrue("event written", host.waitFor(() -> resolver.getInsertStatements().stream()
                .anyMatch(s -> s.getUri().equals(CalendarContract.Events.CONTENT_URI)
                        && String.valueOf(s.getContentValues().get(CalendarContract.Events.TITLE)).contains("少儿编程直播课")), 10000));
        assertTrue(resolver.getInsertStatements().stream().anyMatch(s -> s.getUri().equals(CalendarContract.Reminders.CONTENT_URI)));
    }

    // ---- helpers ----

    /** Waits until the condition holds; fails with what the screen shows. */
    private void see(BooleanSupplier condition, long timeoutMs) {
        // host.screen() lines are joined into the failure message so that a timeout shows what was
        // on screen.
        if (!host.waitFor(condition, timeoutMs)) {
            fail(String.join("\n", host.screen()));
        }
    }

    private JsonMap loggedInAs(String mobile) {
        // The server-issued token is written under the key token as the app's login state, and the
        // server's user record is returned; no login screen is used.
        SpUtils.put(AppHost.app(), "token", server.loginAs(mobile), "token");
        return server.userByMobile(mobile);
    }

    /** Logs in and buys the course the way the pay screen asks the server, then the payment comes back paid. */
    private void buy(String mobile, String goodsId) {
        // The order is created through the app's own service with order and orderPay; an
        // IOException fails the test as an AssertionError.
        loggedInAs(mobile);
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "order");
        map.put("_a", "orderPay");
        map.put("id", goodsId);
        map.put("channel_id", "alipay");
        try {
            JsonObject body = Retrofithttp.getRetrofit(AppHost.app()).create(ResponseService.class).publicPostCall(map).execute().body();
            // The order_no from the reply's data must be found and marked paid by the server.
            assertTrue(server.markOrderPaid(body.getAsJsonObject("data").get("order_no").getAsString()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of the home feed that shows this title, scrolled into view. */
    private View homeRow(String title) {
        // host.scrollTo is retried until the title is reached; only the children attached to the
        // RecyclerView are searched, so the row has to be on screen.
        see(() -> host.scrollTo(title), 15000);
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens a lesson or channel the way redirect 5 does. */
    private void openVideo(String id) {
        GoUtils.skipActivity(AppHost.app(), "5", id);
        // The wait needs VideoActivity2 with this exact lessonid, so an earlier video screen with
        // another id does not count.
        see(() -> onTop("VideoActivity2") && id.equals(host.top().getIntent().getStringExtra("lessonid")), 5000);
    }

    /**
     * Taps a tab of the timetable. The pager scrolls to the page in the draw passes of the screen, which the host
     * does not run: the scroll is stepped here.
     */
    private void tapTab(String title) {
        assertTrue(host.tap(title));
        ViewPager pager = host.top().findViewById(R.id.myvp);
        // The pager is scrolled by hand with computeScroll on each poll until 700 ms after the tap
        // have passed, which see then takes as success.
        long settled = SystemClock.uptimeMillis() + 700;
        see(() -> {
            pager.computeScroll();
            return SystemClock.uptimeMillis() > settled;
        }, 5000);
    }

    /** Taps a button of the overlay on the video, first tapping the video to show the overlay when it is hidden. */
    private void tapOverVideo(String text) {
        // Each try first taps the button; if it is not found, the video is tapped to toggle the
        // overlay and 100 ms are run before the next try, for up to 5000 ms.
        assertTrue(text, host.waitFor(() -> {
            if (host.tap(text)) {
                return true;
            }
            video().performClick();
            host.run(100);
            return false;
        }, 5000));
    }

    private NEVideoView video() {
        // The player of whichever screen is on top; the lookup is by id only.
        return host.top().findViewById(R.id.video_view);
    }

    private String videoUrl() {
        // The media URL stored for lesson 10502, compared with the URI the renderer was given.
        JsonMap lesson = server.store().lesson("10502");
        return lesson.s("media");
    }

    @Test
    public void lockedVideoLesson_opened_endsItsLoadingAndOffersBackAndRetry() {
        loggedInAs(USER);
        openVideo("10602");
        // The test waits until live/liveConfig reaches the server, then 3000 ms more; the loading
        // dialog must be closed and an error view shown in some window.
        see(() -> server.calls().contains("live/liveConfig"), 5000);
        host.settle(3000);
        assertFalse("loading", ((BaseActivity) host.top()).loadDialog.isShowing());
        assertTrue(AppHost.windows().stream().anyMatch(w -> w.findViewById(R.id.tv_error) != null && w.findViewById(R.id.tv_error).isShown()));
    }
}
