/*
 * Drives the album page and the comment screens through the inherited host, and checks the results
 * both on screen and in the server's records (collections, comments and likes by key, calls made).
 * Most tests log in by writing a server-issued token into the "token" preference. openAlbum then
 * starts the album activity with a direct intent and waits until that album's own title shows.
 * showTab collapses the header before picking a tab, so the tab's list gets the screen. Outcomes
 * are read from toasts, from the top screen's text via onScreen, and from the server store. One
 * test replays touch events by hand to pull a list down.
 */
package cn.alrano.m;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrano.m.activity.AllLessonTlakCommentActivity;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.v42.XhhAlbumActivity;
import cn.alrano.m.v50.AudioPlayControl;

import backend.JsonMap;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The album page (intro, catalogue, collect, course services), comments and likes, sharing; then
 * the checks they rest on (release, lock, download, purchase before commenting, empty comment).
 */
@RunWith(AppHost.Runner.class)
// a phone screen tall enough for the album header with its tabs and list below it
@Config(qualifiers = "w360dp-h760dp")
public class AlbumJobsTest extends JobTest {
    /** Logs in with a code only and owns nothing. */
    private static final String USER = "13800000003";

    // ---- the album page ----

    @Test
    public void albumPage_showsIntroAndCatalogue_aFreeLessonOpensThePlayer_andCollectReachesTheServer() {
        // The token is kept because the server files collections under it.
        String token = loggedInAs(USER);
        openAlbum("102");
        assertTrue(onScreen("王老师"));
        assertTrue(onScreen("听故事，学成语"));

        showTab("目录");
        assertTrue(onScreen("守株待兔"));
        assertTrue(onScreen("亡羊补牢"));
        assertTrue(host.tap("守株待兔"));
        // The player may be any activity; the test only needs the album page to stop being the top
        // one.
        assertTrue("player", host.waitFor(() -> !onTop("XhhAlbumActivity"), 10000));

        // Finishing the player brings the album page back to the top, so its collect button can be
        // clicked.
        host.top().finish();
        assertTrue(host.waitFor(() -> onTop("XhhAlbumActivity"), 5000));
        host.top().findViewById(R.id.ll_collect).performClick();
        assertTrue(host.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Each toast is waited for first, so the server's collection list is checked only after
        // the request has been answered.
        assertTrue(server.collections(token).stream().anyMatch(c -> c.s("id").equals("102")));
        host.top().findViewById(R.id.ll_collect).performClick();
        assertTrue(host.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(server.collections(token).stream().anyMatch(c -> c.s("id").equals("102")));
    }

    @Test
    public void courseServices_ofABoughtCourse_listItsGroups_andTheQrRowShowsTheCode() {
        // This account owns album 103, which is what shows the course-service groups.
        loggedInAs("13800000002");
        openAlbum("103");
        showTab("课程服务");
        assertTrue(onScreen("专属微信群"));
        assertTrue(onScreen("班主任微信"));

        host.tap("班主任微信");
        // The QR code shows in a popup window, not a new screen, so it is found by its image view
        // in any window while the album page stays on top.
        assertTrue("QR popup", host.waitFor(() -> AppHost.windows().stream().anyMatch(w -> w.findViewById(R.id.iv_wx_code) != null), 5000));
        assertTrue(onTop("XhhAlbumActivity"));
    }

    @Test
    public void lessonChecks_unreleasedSaysWhen_lockedSaysWhy_downloadNeedsTheCourse_andAFreeCourseIsNoGift() {
        loggedInAs(USER);
        openAlbum("102");
        showTab("目录");
        // Checked before any tap: a course that has not been bought shows no download control.
        assertFalse("no download on a course not bought", onScreen("下载"));

        host.tap("掩耳盗铃");
        // An unreleased lesson answers with its release note as a toast.
        assertEquals("下周一更新", ShadowToast.getTextOfLatestToast());
        host.tap("亡羊补牢");
        // A locked lesson answers with the purchase prompt, which includes the course's lesson
        // count.
        assertEquals("购买后可收听全部5节课程", ShadowToast.getTextOfLatestToast());
        host.settle(2000);
        // Settling first means a screen opened late would still be caught here.
        assertTrue("nothing opened", onTop("XhhAlbumActivity"));

        host.top().finish();
        // Album 101 is the free course: it can be downloaded and cannot be given as a gift.
        openAlbum("101");
        showTab("目录");
        assertTrue("a free course can be downloaded", onScreen("下载"));
        host.top().findViewById(R.id.iv_givefriends).performClick();
        assertEquals("此专辑不支持赠送哦...", ShadowToast.getTextOfLatestToast());
    }

    // ---- comments and likes ----

    @Test
    public void freeCourse_commentAppearsAfterSending_andALikeRaisesTheCount() {
        loggedInAs(USER);
        openAlbum("101");
        showTab("评论");
        // A course with no comments shows its empty-state text.
        assertTrue(host.waitFor(() -> onScreen("暂无评论，快来抢沙发吧"), 10000));

        host.top().findViewById(R.id.comment_click_bg).performClick();
        assertTrue(host.waitFor(() -> onTop("WriteTalkActivity"), 5000));
        ((EditText) host.top().findViewById(R.id.et_feedback)).setText("晚安故事真好听");
        host.tap("发布");
        assertTrue(host.waitFor(() -> onTop("XhhAlbumActivity"), 10000));
        // Comments are filed under the key "album:" plus the album id.
        assertEquals(1, server.comments("album:101").size());

        host.top().finish();
        // Reopening the page reloads its comments from the server, so the sent comment must come
        // back from there.
        openAlbum("101");
        showTab("评论");
        assertTrue(host.waitFor(() -> onScreen("晚安故事真好听"), 10000));
        TextView count = host.top().findViewById(R.id.tv_count);
        // The count changes from 0 to 1 as soon as the heart is clicked, before any response; the
        // server's like count is waited for separately.
        assertEquals("0", count.getText().toString());
        host.top().findViewById(R.id.iv_heart).performClick();
        assertEquals("1", count.getText().toString());
        String id = server.comments("album:101").get(0).s("id");
        assertTrue(host.waitFor(() -> server.store().countLikes("comment:" + id) == 1, 10000));
    }

    @Test
    public void comment_emptyIsRefused_andAPaidCourseWantsBuyingFirst() {
        loggedInAs(USER);
        openAlbum("101");
        showTab("评论");
        host.top().findViewById(R.id.comment_click_bg).performClick();
        assertTrue(host.waitFor(() -> onTop("WriteTalkActivity"), 5000));
        host.tap("发布");
        // An empty comment is refused by a toast, and the write screen stays open.
        assertEquals("评论至少两个字哦", ShadowToast.getTextOfLatestToast());
        assertTrue(onTop("WriteTalkActivity"));
        host.top().finish();
        // Two finishes close both the write screen and the free album's page.
        host.top().finish();

        openAlbum("102");
        showTab("评论");
        assertTrue(host.waitFor(() -> onScreen("孩子很喜欢听，每天都要听两个故事。"), 10000));
        // Before buying, the comment bar is hidden, although the seeded comments are still listed.
        assertFalse("no comment bar before buying", host.top().findViewById(R.id.comment_background).isShown());
        host.top().findViewById(R.id.reply).performClick();
        assertEquals("购买以后才可以评论哦...", ShadowToast.getTextOfLatestToast());
        assertFalse(onTop("WriteTalkActivity"));
        // The refused reply leaves the two seeded comments unchanged on the server.
        assertEquals(2, server.comments("album:102").size());
    }

    @Test
    public void comments_readBeforeLoggingInOnThePage_showAgainAfterTheLogin() {
        // No token is stored, so the page is read while logged out.
        openAlbum("102");
        showTab("评论");
        String seeded = "孩子很喜欢听，每天都要听两个故事。";
        assertTrue(host.waitFor(() -> onScreen(seeded), 10000));

        // buying asks a logged-out reader to log in first
        host.tap("¥19.90 立即购买");
        assertTrue(host.waitFor(() -> onTop("RegistActivity"), 5000));
        host.tap("密码登录");
        assertTrue(host.waitFor(() -> onTop("PwsLoginActivity"), 5000));
        host.tap("我已阅读并同意");
        ((EditText) host.top().findViewById(R.id.regist_phone)).setText("13800000002");
        ((EditText) host.top().findViewById(R.id.pws)).setText("123456");
        // Lets a frame pass so the typed number and password apply before the login tap.
        host.run(100);
        host.tap("登录");
        // After login, the flow returns to the album page, which is then settled before the
        // comments are read again.
        assertTrue(host.waitFor(() -> onTop("XhhAlbumActivity"), 10000));
        host.settle(3000);

        showTab("评论");
        // On failure, the message carries a dump of the screen.
        assertTrue(host.screen().toString(), host.waitFor(() -> onScreen(seeded), 10000));
    }

    @Test
    public void newPlayer_openedFromTheAlbum_listsThatAlbumsComments() {
        openAlbum("102");
        // what a catalogue tap on a free lesson calls when the new player is in use
        AudioPlayControl.getControl().startControlForAlbumList(host.top(), "10201");
        // The new player is a separate screen, and it must list the album's seeded comment.
        assertTrue(host.waitFor(() -> onTop("AudioPlayActivity"), 10000));
        String seeded = "孩子很喜欢听，每天都要听两个故事。";
        assertTrue(host.screen().toString(), host.waitFor(() -> onScreen(seeded), 10000));
    }

    @Test
    public void lessonComments_listTheSeed_anEmptyReplyIsRefused_aLikeAndAWrittenCommentReachTheServer() {
        loggedInAs(USER);
        AppHost.app().startActivity(new Intent(AppHost.app(), AllLessonTlakCommentActivity.class).putExtra("id", "801")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // A longer timeout covers the first load of the screen and its comments.
        assertTrue(host.waitFor(() -> onTop("AllLessonTlakCommentActivity") && onScreen("老师讲得清楚，实验很有趣。"), 30000));
        String seeded = server.comments("lesson:801").get(0).s("id");
        host.top().findViewById(R.id.iv_zan).performClick();
        // A single tap must bring the server's like count for the seeded comment to 2.
        assertTrue(host.waitFor(() -> server.store().countLikes("comment:" + seeded) == 2, 10000));

        host.top().findViewById(R.id.reply).performClick();
        assertTrue(host.waitFor(() -> host.texts().contains("发送"), 5000));
        host.tap("发送");
        // An empty reply is refused by a toast.
        assertEquals("请输入回复的内容", ShadowToast.getTextOfLatestToast());
        host.tap("取消");
        // Cancelling closes the reply box; the pause lets it go before the next tap.
        host.run(300);

        host.tap("写评论");
        assertTrue(host.waitFor(() -> onTop("CommentActivity"), 5000));
        ((EditText) host.top().findViewById(R.id.et_feedback)).setText("实验在家也能做");
        host.tap("发布");
        // The new comment is accepted with a toast, which says it becomes visible to everyone once
        // it is selected.
        assertTrue(host.waitFor(() -> "已提交 被精选后所有人可见".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The store now holds two comments: the seeded one and the new one.
        assertEquals(2, server.comments("lesson:801").size());
    }

    // ---- share ----

    @Test
    public void share_opensThePanel_andThePlatformAnswersUnavailable() {
        openAlbum("102");
        host.top().findViewById(R.id.rl_right).performClick();
        assertTrue(host.waitFor(() -> host.texts().contains("微信朋友圈"), 10000));
        // Opening the share panel fetches the share description from the server.
        assertTrue(server.calls().contains("share/shareDesc"));
        host.tap("微信");
        // String.valueOf makes a missing toast read as "null", so the prefix test fails instead of
        // throwing.
        assertTrue(host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享失败"), 5000));
    }

    // ---- helpers ----

    private String loggedInAs(String mobile) {
        // The server issues the session, and the preference receives its token where the app reads
        // it.
        String token = server.loginAs(mobile);
        SpUtils.put(AppHost.app(), "token", token, "token");
        return token;
    }

    /** Opens an audio album with the intent the feed and search send, and waits for its page. */
    private void openAlbum(String id) {
        AppHost.app().startActivity(new Intent(AppHost.app(), XhhAlbumActivity.class).putExtra("id", id)
                .putExtra("content_id", "").putExtra("type", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        JsonMap album = server.store().album(id);
        // The intent id check keeps an earlier album page from passing for this one; the title
        // check waits for the album's data to load.
        assertTrue(host.waitFor(() -> onTop("XhhAlbumActivity") && id.equals(host.top().getIntent().getStringExtra("id"))
                && onScreen(album.s("title")), 30000));
        // Settling lets the rest of the page's requests finish before the test taps anything.
        host.settle(3000);
    }

    /** Picks a tab of the album page and scrolls the header away, as a reader of the list does. */
    private void showTab(String title) {
        Activity a = host.top();
        ((AppBarLayout) a.findViewById(R.id.appbar_layout)).setExpanded(false, false);
        host.run(300);
        host.tap(title);
        // Settling lets the tab's content load before it is read.
        host.settle(3000);
    }

    /** Whether the top screen shows this text (the screens below it are left out). */
    private boolean onScreen(String text) {
        return steps.onScreen(text);
    }

    @Test
    public void lessonComments_pullToRefresh_showsTheSameComments() {
        loggedInAs(USER);
        AppHost.app().startActivity(new Intent(AppHost.app(), AllLessonTlakCommentActivity.class).putExtra("id", "801")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        String seeded = "老师讲得清楚，实验很有趣。";
        assertTrue(host.waitFor(() -> onTop("AllLessonTlakCommentActivity") && onScreen(seeded), 30000));
        // Occurrences are counted before the pull, so a refresh that appends the list again
        // instead of replacing it would raise the count.
        int shown = Collections.frequency(host.texts(), seeded);
        // a finger pulls the list down from its top and lets go
        View list = host.top().findViewById(R.id.alltalk);
        long now = SystemClock.uptimeMillis();
        // Sends DOWN at y 100, then MOVE at 250, 400, 550 and 700; that is five events, all
        // stamped with the same time.
        for (int y = 100, action = MotionEvent.ACTION_DOWN; y <= 700; y += 150, action = MotionEvent.ACTION_MOVE) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
        }
        // Letting go at the lowest point releases the pull and starts the refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 700, 0));
        host.settle(3000);
        // After the refresh, the seeded comment shows as many times as before.
        assertEquals(shown, Collections.frequency(host.texts(), seeded));
    }
}
