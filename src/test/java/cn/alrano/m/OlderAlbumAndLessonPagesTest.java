package cn.alrano.m;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.service.PlayerService;
import cn.alrano.m.utils.Util;

import com.alibaba.fastjson.JSON;

import backend.JsonMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens: the old album and lesson pages show their seed content, the old album
 * page subscribes, a reading takes a message, the checked video lesson sends a user who hasn't bought
 * it to the purchase screen, the old player service plays a lesson and posts its notification, the old
 * all-comments page writes a comment.
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OlderAlbumAndLessonPagesTest extends JobTest {
    /** Logs in with a code only and owns nothing. */
    private static final String USER = "13800000003";

    /**
     * Runs after JobTest's set-up, so steps and server already exist.
     */
    @Before
    public void setUp() {
        steps.logIn(USER);
    }

    @Test
    public void oldLessonPages_showTheirSeedContent_andPlayFromTheirLists() {
        open("LessonDetailActivity", "id", "102");
        steps.await("lesson detail page", () -> steps.onTop("LessonDetailActivity") && onScreen("成语故事精讲"), 10000);
        assertTrue(onScreen("¥19.90 立即购买"));
        // 试听 plays the album's free first lesson
        assertTrue(host.tap("试听"));
        steps.await("the trial in the player", () -> steps.onTop("PlayerActivity"), 10000);
        // The trial opens the player with storyId 10201 in its intent.
        assertEquals("10201", host.top().getIntent().getStringExtra("storyId"));

        // a bought album's page lists its lessons; a row opens the lesson in the player
        JsonMap order = server.store().newOrder(server.userByMobile(USER), server.store().goods("103"), "0", null);
        assertTrue(server.markOrderPaid(order.s("order_no")));
        open("LessonDetailActivity", "id", "103");
        steps.await("bought album page", () -> steps.onTop("LessonDetailActivity") && onScreen("春晓") && onScreen("写留言"), 10000);
        assertTrue(host.tap("春晓"));
        // Checking the story id as well as the class keeps the wait from passing on the player
        // left on top by the trial.
        steps.await("the lesson in the player", () -> steps.onTop("PlayerActivity") && "10302".equals(host.top().getIntent().getStringExtra("storyId")), 10000);

        open("AllAudioActivity", "subid", "102");
        steps.await("all lessons", () -> steps.onTop("AllAudioActivity") && onScreen("亡羊补牢"), 10000);

        open("AgeActivity");
        steps.await("albums by age", () -> steps.onTop("AgeActivity") && onScreen("少儿编程入门"), 10000);
        // scrollTo returns whether the text could be brought into view.
        assertTrue(host.scrollTo("小熊晚安故事"));
    }

    @Test
    public void checkedVideoLesson_fromTheOldAlbumPage_sendsAUserWhoHasNotBoughtItToThePurchaseScreen() throws Exception {
        open("AlbumDetailActivity", "alid", "101");
        steps.await("old album page", () -> steps.onTop("AlbumDetailActivity") && onScreen("小熊找朋友"), 10000);

        gotoVideoLesson("少儿编程入门", "106");
        // Course 106 is not bought by USER, so the checked way in leads to the purchase screen
        // with its price.
        steps.await("purchase screen", () -> steps.onTop("PurchaseLessonActivity") && onScreen("少儿编程入门"), 10000);
        assertTrue(onScreen("¥99.00 立即购买"));

        // a free video course passes the check and opens the lesson page
        host.top().finish();
        gotoVideoLesson("趣味科学实验", "105");
        steps.await("video lesson page", () -> steps.onTop("VideoLessonActivity") && onScreen("开始学习"), 10000);
    }

    @Test
    public void videoLessonPage_takesTheHeightItsIntroReportsFromTheBridgeThread() throws Exception {
        open("VideoLessonActivity", "lesson_id", "105", "title", "趣味科学实验");
        steps.await("video lesson page", () -> steps.onTop("VideoLessonActivity") && onScreen("开始学习"), 10000);
        // The page's WebView registers a JavaScript interface named control; the shadow hands it
        // back so its method can be called as the page script would call it.
        Object control = shadowOf((WebView) host.top().findViewById(R.id.web_content)).getJavascriptInterface("control");
        Method getMyHeight = control.getClass().getMethod("getMyHeight", int.class);
        getMyHeight.setAccessible(true);
        // the page answers on the WebView's bridge thread, as a device's does
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                getMyHeight.invoke(control, 300);
            } catch (Exception e) {
                // An InvocationTargetException is unwrapped, so the failure names what getMyHeight
                // itself threw.
                failed[0] = e instanceof InvocationTargetException ? e.getCause() : e;
            }
        }, "JavaBridge");
        bridge.start();
        bridge.join();
        // String.valueOf turns the failure into the assertion message; it reads null when nothing
        // was thrown.
        assertNull(String.valueOf(failed[0]), failed[0]);
        host.run(300);
        // The app is run before the height is read, so any main-thread work the call queued has
        // finished; the container must then be 300 converted to pixels by Util.getPX.
        assertEquals(Util.getPX(AppHost.app(), 300), host.top().findViewById(R.id.ll_web_content).getLayoutParams().height);
    }

    @Test
    public void oldPlayerService_playsALessonAndPostsItsNotification() {
        JsonMap lesson = server.store().album("101").l("lessons").get(0);
        // The first lesson of album 101 gets 300000 ms of media info, so the shadow player can
        // prepare its media URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lesson.s("media")), new ShadowMediaPlayer.MediaInfo(300000, 0));
        StoryInfo story = new StoryInfo();
        // The StoryInfo is filled from the lesson's JSON, and the service is given it as a
        // one-item list at index 0.
        story.fillThis(JSON.parseObject(lesson.json()));
        open("AgeActivity");
        steps.await("host page", () -> steps.onTop("AgeActivity"), 10000);

        ((BaseActivity) host.top()).gotoPlayerService(host.top(), story, Collections.singletonList(story), 0);
        Intent started;
        // Services started on the way are taken off the queue and skipped until the player
        // service's intent turns up.
        do {
            started = shadowOf(AppHost.app()).getNextStartedService();
        } while (!PlayerService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not run started services by itself, so the captured intent is replayed
        // on a built service, which is created and given a start command with flags 0 and start id
        // 1.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1);
        steps.await("playing", () -> service.get().isPlay, 5000);

        NotificationManager nm = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 200 and must use player_notification_view as its
        // content view.
        Notification posted = shadowOf(nm).getNotification(200);
        assertTrue("its notification", posted != null && posted.contentView.getLayoutId() == R.layout.player_notification_view);
        service.destroy();
    }

    @Test
    public void oldAllCommentsPage_writesAComment() {
        open("AllTlakCommentActivity", "id", "101");
        steps.await("all comments", () -> steps.onTop("AllTlakCommentActivity") && onScreen("暂无评论"), 10000);
        assertTrue(host.tap("写评论"));
        steps.await("the comment box", () -> onScreen("发送"), 5000);
        List<View> windows = AppHost.windows();
        ((EditText) windows.get(windows.size() - 1).findViewById(R.id.tv_sreach)).setText("晚安故事真温馨");
        host.tap("发送");
        steps.await("sent", () -> "已提交 被精选后所有人可见".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The new comment must come first in the server's comments for album:101.
        assertEquals("晚安故事真温馨", server.comments("album:101").get(0).s("content"));
    }

    @Test
    public void oldAllCommentsPage_aLikedComment_keepsItsNewCountWhenItsRowIsDrawnAgain() {
        JsonMap writer = server.userByMobile("13800000002");
        // Twelve comments by another user give the list more than one page, with the newest,
        // 第12条评论, at the top.
        for (int i = 1; i <= 12; i++) {
            server.store().addComment("album:101", writer, "第" + i + "条评论", "0");
        }
        open("AllTlakCommentActivity", "id", "101");
        steps.await("all comments", () -> steps.onTop("AllTlakCommentActivity") && onScreen("第12条评论"), 10000);
        // the newest comment, at the top, is liked
        host.top().findViewById(R.id.iv_zan).performClick();
        steps.await("the like", () -> "1".equals(likesShownOn("第12条评论")), 10000);

        // a finger scrolls to the end, the next page comes in, and the list is scrolled back to the top
        View list = host.top().findViewById(R.id.alltalk);
        long now = SystemClock.uptimeMillis();
        // The loop sends DOWN at y 1200, then MOVE at 1100, 1000 and so on down to 0, twelve moves
        // in all. The finger drags 1200 px upward, and the UP at 0 ends the fling.
        for (int y = 1200, action = MotionEvent.ACTION_DOWN; y >= 0; y -= 100, action = MotionEvent.ACTION_MOVE) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 0, 0));
        // scrollTo on the oldest comment succeeds only once the next page has brought it in, so it
        // serves as the wait's condition.
        steps.await("the next page", () -> host.scrollTo("第1条评论"), 10000);
        assertTrue(host.scrollTo("第12条评论"));
        // After the row is drawn again, it must still show the like count of 1.
        assertEquals("1", likesShownOn("第12条评论"));
    }

    /** The like count shown on the comment row with this text. */
    private String likesShownOn(String comment) {
        // Takes the first shown TextView with exactly this text and reads img_zan from its parent;
        // it returns null when no such row is shown.
        View text = AppHost.first(host.top().getWindow().getDecorView(),
                v -> v.isShown() && v instanceof TextView && comment.equals(((TextView) v).getText().toString()));
        return text == null ? null : ((TextView) ((View) text.getParent()).findViewById(R.id.img_zan)).getText().toString();
    }

    @Test
    public void oldAlbumPage_subscribesFromTheLabelShown_andAFiveCharacterMessageIsLeft() {
        open("AlbumDetailActivity", "alid", "101");
        steps.await("old album page", () -> steps.onTop("AlbumDetailActivity") && onScreen("订阅"), 10000);
        // touch is used rather than host.tap, so the event goes through the view tree and lands on
        // whatever lies on top of the label.
        touch("订阅");
        String uid = server.userByMobile(USER).s("uid");
        steps.await("subscribed", () -> ShadowToast.showedToast("订阅成功"), 10000);
        // The store keeps subscriptions as album id and uid joined by a bar.
        assertTrue(server.store().subscribed.contains("101|" + uid));
        // a paid album not bought shows 购买, which opens the payment page for that album
        open("AlbumDetailActivity", "alid", "102");
        steps.await("paid album page", () -> steps.onTop("AlbumDetailActivity") && onScreen("购买"), 10000);
        touch("购买");
        // The price expected on the payment page is read from the store's album 102, not written
        // into the test.
        steps.await("payment page", () -> steps.onTop("PayActivity") && onScreen("¥" + server.store().album("102").s("price")), 10000);

        open("LeaveWordActivity", "read_id", "10201", "alid", "102");
        steps.await("message page", () -> steps.onTop("LeaveWordActivity") && onScreen("写留言"), 10000);
        ((EditText) host.top().findViewById(R.id.et_feedback)).setText("守株待兔好");
        assertTrue(host.tap("提交"));
        // The message counts only once an upload carries both this read_id and this exact text.
        steps.await("message left", () -> server.store().uploads.stream()
                .anyMatch(m -> m.s("read_id").equals("10201") && m.s("message").equals("守株待兔好")), 10000);
    }

    /** A finger's tap at the middle of the text on the top screen: it reaches whatever view lies on top there. */
    private void touch(String text) {
        View root = host.top().getWindow().getDecorView();
        View label = AppHost.first(root, v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // Worked example: a label at (40, 500) in its window, 80 wide and 30 high, is touched at x
        // 80, y 515.
        float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN in event time, so the two are delivered as one short press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** LogicUtil.gotoVideoLessonActivity, the checked way in (named, so this class compiles while LogicUtil is still left out). */
    private void gotoVideoLesson(String title, String lessonId) throws Exception {
        // Calls the static method by reflection with the context, title and lesson id, in that
        // order.
        Class.forName("cn.alrano.m.utils.LogicUtil").getMethod("gotoVideoLessonActivity", Context.class, String.class, String.class)
                .invoke(null, host.top(), title, lessonId);
    }

    private void open(String activity, String... extras) {
        // The screen is started without waiting for it to reach the top; each test waits itself,
        // on the class and a text together. With no extras, an empty Intent is passed and adds
        // nothing.
        steps.start("cn.alrano.m.activity." + activity, JobSteps.extras(extras));
        host.run(200);
    }

    private boolean onScreen(String text) {
        // Goes through host.texts() rather than JobSteps.onScreen, which walks only the top
        // activity's views.
        return host.texts().contains(text);
    }

    @Test
    public void videoLessonList_ofAFreeCourse_opensItsDownloadList() {
        open("AllVedioActivity", "subid", "105");
        steps.await("all video lessons", () -> steps.onTop("AllVedioActivity") && onScreen("会跳舞的盐"), 10000);
        // The download-all button on a free course's video list opens MultiDownloadActivity,
        // listing that course's lessons.
        host.top().findViewById(R.id.downall).performClick();
        steps.await("the download list", () -> steps.onTop("MultiDownloadActivity") && onScreen("自制指南针"), 10000);
    }
}
