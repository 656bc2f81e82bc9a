package cn.alrano.m;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.v42.XhhAlbumActivity;
import cn.alrano.m.v43.BoughtActivity;

import backend.JsonMap;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What I bought (labels, filter, pin, search in bought) and what I collected; each
 * starts from the Mine menu's redirects.
 */
@RunWith(AppHost.Runner.class)
public class BoughtJobsTest extends JobTest {
    /** A fresh user who owns nothing. */
    private static final String NEW_USER = "13900000019";
    /** Owns the audio course 103 (唐诗三百首). */
    private static final String OWNER = "13800000002";

    // ---- what I bought ----

    @Test
    public void bought_freshUserSeesTheEmptyState_ownerSeesWhatTheyBought() {
        loggedInAs(NEW_USER);
        openBought();
        assertTrue(onScreen("音频课"));
        assertTrue(host.waitFor(() -> onScreen("暂无已购内容"), 10000));
        // Closing this screen keeps the owner's later checks from being satisfied by the empty
        // state still showing on the first user's screen.
        host.top().finish();

        loggedInAs(OWNER);
        openBought();
        assertTrue(host.waitFor(() -> onScreen("唐诗三百首"), 10000));
        assertFalse(onScreen("暂无已购内容"));
    }

    @Test
    public void bought_filterByLabel_andPinToTopAndBack() {
        String uid = loggedInAs(OWNER).s("uid");
        openBought();
        assertTrue(host.waitFor(() -> onScreen("唐诗三百首"), 10000));

        host.tap("全部");
        // Tapping the current label opens the label menu, so its options appear only after this
        // tap.
        assertTrue(host.waitFor(() -> host.texts().contains("已学完"), 5000));
        host.tap("已学完");
        // The owner's course is not finished, so the 已学完 filter yields the empty state.
        assertTrue(host.waitFor(() -> onScreen("暂无已购内容"), 10000));
        // The label button now reads 已学完; tapping it reopens the menu that offers 全部 again.
        host.tap("已学完");
        host.waitFor(() -> host.texts().contains("全部") && host.texts().contains("未学完"), 5000);
        host.tap("全部");
        assertTrue(host.waitFor(() -> onScreen("唐诗三百首"), 10000));

        host.tap("···");
        assertTrue(host.waitFor(() -> host.texts().contains("置顶"), 5000));
        host.tap("置顶");
        // The pin is checked on the server rather than on screen, by the key "103|uid" built in
        // pinned.
        assertTrue(host.waitFor(() -> pinned("103", uid), 10000));
        host.tap("···");
        assertTrue(host.waitFor(() -> host.texts().contains("取消置顶"), 5000));
        host.tap("取消置顶");
        assertTrue(host.waitFor(() -> !pinned("103", uid), 10000));
    }

    @Test
    public void searchInBought_findsByWord() {
        loggedInAs(OWNER);
        openBought();
        host.top().findViewById(R.id.rl_right).performClick();
        assertTrue(host.waitFor(() -> onTop("XhhBuySearchActivity"), 5000));
        EditText search = host.top().findViewById(R.id.et_search);
        search.requestFocus();
        // the host's window keeps no focus of its own: the activity is told which view the tap focused
        shadowOf(host.top()).setCurrentFocus(search);
        search.setText("唐诗");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.waitFor(() -> onScreen("唐诗三百首"), 10000));

        search.setText("恐龙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.waitFor(() -> onScreen("没有在已购中找到相关的内容"), 10000));
        assertFalse(onScreen("唐诗三百首"));
    }

    // ---- what I collected ----

    @Test
    public void collection_listsTheAlbumCollectedOnItsPage_andUncollectingRemovesIt() {
        // The token is kept here because server.collections needs it later.
        String token = server.loginAs(NEW_USER);
        SpUtils.put(AppHost.app(), "token", token, "token");
        AppHost.app().startActivity(new Intent(AppHost.app(), XhhAlbumActivity.class).putExtra("id", "104")
                .putExtra("content_id", "").putExtra("type", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(host.waitFor(() -> onTop("XhhAlbumActivity") && onScreen("英语儿歌"), 30000));
        host.settle(3000);
        host.top().findViewById(R.id.ll_collect).performClick();
        // A count of exactly one shows that the single click reached the server as one collection.
        assertTrue(host.waitFor(() -> server.collections(token).size() == 1, 10000));

        // The test expects redirect 102 to open NewSubActivity, where the collected album is
        // listed.
        GoUtils.skipActivity(AppHost.app(), "102", "");
        assertTrue(host.waitFor(() -> onTop("NewSubActivity"), 5000));
        assertTrue(host.waitFor(() -> onScreen("英语儿歌"), 10000));

        host.tap("英语儿歌");
        // Checking the id extra proves the tap reopened album 104 and not some other album page.
        assertTrue(host.waitFor(() -> onTop("XhhAlbumActivity") && "104".equals(host.top().getIntent().getStringExtra("id")), 5000));
        host.settle(3000);
        host.top().findViewById(R.id.ll_collect).performClick();
        // A second click on the same button toggles the collection off, so the server's list
        // becomes empty.
        assertTrue(host.waitFor(() -> server.collections(token).isEmpty(), 10000));
    }

    // ---- helpers ----

    private JsonMap loggedInAs(String mobile) {
        // The user record is returned so a test can read fields such as uid.
        SpUtils.put(AppHost.app(), "token", server.loginAs(mobile), "token");
        return server.userByMobile(mobile);
    }

    /** Opens "my purchases" with the intent the Mine menu's redirect 117 sends. */
    private void openBought() {
        AppHost.app().startActivity(new Intent(AppHost.app(), BoughtActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(host.waitFor(() -> onTop("BoughtActivity"), 30000));
        host.settle(3000);
        // the first visits show a guide to the search over the page; a tap closes it
        host.tap("点这里可以搜索已购内容哦");
    }

    private boolean pinned(String id, String uid) {
        // A pin that was never set is absent. Unpinning is detected through is_top being false, so
        // the entry may remain in the store.
        JsonMap pin = server.store().pins.get(id + "|" + uid);
        return pin != null && pin.b("is_top");
    }

    /** Whether the top screen shows this text (the screens below it are left out). */
    private boolean onScreen(String text) {
        return steps.onScreen(text);
    }
}
