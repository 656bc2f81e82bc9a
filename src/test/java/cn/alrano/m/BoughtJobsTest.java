package cn.alrano.m;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;

import backend.BackendServer;
import backend.M;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 22 and 23: what I bought (labels, filter, pin, search in bought) and what I collected; each
 * starts from the Mine menu's redirects.
 */
@RunWith(AppHost.Runner.class)
public class BoughtJobsTest {
    /** A fresh user who owns nothing. */
    private static final String NEW_USER = "13900000019";
    /** Owns the audio course 103 (唐诗三百首). */
    private static final String OWNER = "13800000002";
    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new AppHost();
        SpUtils.put(AppHost.app(), "secrecy_agree", "1", "user");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    // ---- job 22: what I bought ----

    @Test
    public void job22_bought_freshUserSeesTheEmptyState_ownerSeesWhatTheyBought() {
        loggedInAs(NEW_USER);
        openBought();
        assertTrue(host.texts().contains("音频课"));
        assertTrue(host.waitFor(() -> host.texts().contains("暂无已购内容"), 10000));
        host.top().finish();

        loggedInAs(OWNER);
        openBought();
        assertTrue(host.waitFor(() -> host.texts().contains("唐诗三百首"), 10000));
        assertFalse(host.texts().contains("暂无已购内容"));
    }

    @Test
    public void bought_filterByLabel_andPinToTopAndBack() {
        String uid = loggedInAs(OWNER).s("uid");
        openBought();
        assertTrue(host.waitFor(() -> host.texts().contains("唐诗三百首"), 10000));

        host.tap("全部");
        assertTrue(host.waitFor(() -> host.texts().contains("已学完"), 5000));
        host.tap("已学完");
        assertTrue(host.waitFor(() -> host.texts().contains("暂无已购内容"), 10000));
        host.tap("已学完");
        host.waitFor(() -> host.texts().contains("全部") && host.texts().contains("未学完"), 5000);
        host.tap("全部");
        assertTrue(host.waitFor(() -> host.texts().contains("唐诗三百首"), 10000));

        host.tap("···");
        assertTrue(host.waitFor(() -> host.texts().contains("置顶"), 5000));
        host.tap("置顶");
        assertTrue(host.waitFor(() -> pinned("103", uid), 10000));
        host.tap("···");
        assertTrue(host.waitFor(() -> host.texts().contains("取消置顶"), 5000));
        host.tap("取消置顶");
        assertTrue(host.waitFor(() -> !pinned("103", uid), 10000));
    }

    @Test
    public void job22_searchInBought_findsByWord() {
        loggedInAs(OWNER);
        openBought();
        host.top().findViewById(R.id.rl_right).performClick();
        assertTrue(host.waitFor(() -> onTop("XhhBuySearchActivity"), 5000));
        EditText search = host.top().findViewById(R.id.et_search);
        search.setText("唐诗");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.waitFor(() -> host.texts().contains("唐诗三百首"), 10000));

        search.setText("恐龙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.waitFor(() -> host.texts().contains("没有在已购中找到相关的内容"), 10000));
    }

    // ---- job 23: what I collected ----

    @Test
    public void job23_collection_listsTheAlbumCollectedOnItsPage_andUncollectingRemovesIt() {
        String token = server.loginAs(NEW_USER);
        SpUtils.put(AppHost.app(), "token", token, "token");
        host.launch(AppHost.MAIN);
        host.settle(5000);
        GoUtils.gotoAlbumActivity(host.top(), "104", "", "1");
        assertTrue(host.waitFor(() -> onTop("XhhAlbumActivity") && host.texts().contains("英语儿歌"), 10000));
        host.settle(3000);
        host.top().findViewById(R.id.ll_collect).performClick();
        assertTrue(host.waitFor(() -> server.collections(token).size() == 1, 10000));

        GoUtils.skipActivity(host.top(), "102", "");
        assertTrue(host.waitFor(() -> onTop("NewSubActivity"), 5000));
        assertTrue(host.waitFor(() -> host.texts().contains("英语儿歌"), 10000));

        host.tap("英语儿歌");
        assertTrue(host.waitFor(() -> onTop("XhhAlbumActivity") && "104".equals(host.top().getIntent().getStringExtra("id")), 5000));
        host.settle(3000);
        host.top().findViewById(R.id.ll_collect).performClick();
        assertTrue(host.waitFor(() -> server.collections(token).isEmpty(), 10000));
    }

    // ---- helpers ----

    private M loggedInAs(String mobile) {
        SpUtils.put(AppHost.app(), "token", server.loginAs(mobile), "token");
        return server.userByMobile(mobile);
    }

    /** From the main screen, opens "my purchases" the way the Mine menu's redirect 117 does. */
    private void openBought() {
        if (host.top() == null) {
            host.launch(AppHost.MAIN);
            host.settle(5000);
        }
        GoUtils.skipActivity(host.top(), "117", "");
        assertTrue(host.waitFor(() -> onTop("BoughtActivity"), 5000));
        host.settle(3000);
    }

    private boolean pinned(String id, String uid) {
        M pin = server.store().pins.get(id + "|" + uid);
        return pin != null && pin.b("is_top");
    }

    private boolean onTop(String simpleName) {
        Activity a = host.top();
        return a != null && a.getClass().getSimpleName().equals(simpleName);
    }
}
