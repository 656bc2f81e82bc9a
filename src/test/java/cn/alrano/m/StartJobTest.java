/*
 * Drives the launch path from the splash screen through the consent dialog and launch promo to the
 * main screen, against a backend server started fresh for each test. setUp makes a new server and
 * AppHost before every test, and tearDown stops the server. Consent is read back from shared
 * preferences, and the expected home feed is derived from the server's seed modules and albums
 * rather than written out. Feed text is gathered by scrolling the main screen's RecyclerView from
 * the top.
 */
package cn.alrano.m;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.utils.SpUtils;

import backend.BackendServer;
import backend.JsonMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.security.Permission;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The start. A fresh install asks for consent; declining ends the app; agreeing stores the
 * consent, shows the launch promo (whose button opens its course) and leads to the main screen with the home feed
 * the server computed; the next launch asks no more.
 */
@RunWith(AppHost.Runner.class)
public class StartJobTest {
    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Reads the consent flag from the "user" preferences with an empty default, so "" means no
     * choice was stored and "1" means the user agreed.
     */
    private String consent() {
        return (String) SpUtils.get(AppHost.app(), "secrecy_agree", "", "user");
    }

    @Test
    public void freshInstall_showsTheConsentDialog() {
        host.launch(AppHost.SPLASH);
        host.run(300);

        List<String> texts = host.texts();
        assertTrue(texts.contains("同意"));
        assertTrue(texts.contains("不同意"));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("欢迎使用") && t.contains("《隐私政策》")));
        // Two windows are expected here: the splash screen's own and the consent dialog above it.
        // The next-launch test checks the opposite case.
        assertEquals(2, AppHost.windows().size());
    }

    @Test
    public void declining_endsTheApp() {
        Activity splash = host.launch(AppHost.SPLASH);
        host.run(300);

        // Declining ends the app through System.exit, which would otherwise stop the test JVM. The
        // trap turns the exit into a SecurityException so its status can be checked, and the
        // finally block puts the previous manager back.
        SecurityManager before = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            host.tap("不同意");
            // Reached only if the tap returns without an exit being attempted.
            fail("the app did not end");
        } catch (SecurityException expected) {
            assertEquals(Integer.valueOf(0), trap.status);
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(splash.isFinishing());
        assertEquals("", consent());
    }

    @Test
    public void agreeing_storesTheConsent_showsThePromo_andThenTheHomeFeed() {
        host.launch(AppHost.SPLASH);
        host.run(300);

        assertTrue(host.tap("同意"));
        assertEquals("1", consent());
        // the launch promo counts down, then leads to the main screen
        assertTrue("promo", host.waitFor(() -> host.texts().contains("立即查看"), 10000));
        assertTrue("main screen", host.waitFor(() -> host.onTop(AppHost.MAIN), 20000));

        // the list module of the home page, as the server stand-in computes it from its seed
        JsonMap module = null;
        // Keeps the last module on page "1" with type id 4. That module's name and its albums'
        // titles form the expected feed.
        for (JsonMap m : server.store().seed.l("modules")) {
            if (m.s("page").equals("1") && m.i("module_type_id") == 4) {
                module = m;
            }
        }
        List<String> expected = new ArrayList<>();
        expected.add(module.s("module_name"));
        for (String id : module.strs("items")) {
            expected.add(server.store().album(id).s("title"));
        }
        // The set is shared across waitFor polls, so texts seen at earlier scroll positions or on
        // earlier attempts still count toward containsAll.
        Set<String> feed = new LinkedHashSet<>();
        assertTrue("home feed " + feed, host.waitFor(() -> feedTexts(feed).containsAll(expected), 20000));
        assertTrue(server.calls().contains("faxian/getModuleNew"));
        assertTrue(server.calls().contains("faxian/getModuleListData"));
    }

    @Test
    public void thePromosButton_opensItsCourse_andReportsTheClick() {
        JsonMap promo = server.store().seed.m("popups").m("splash");
        host.launch(AppHost.SPLASH);
        host.run(300);
        host.tap("同意");

        assertTrue("promo", host.waitFor(() -> host.texts().contains("立即查看"), 10000));
        assertTrue(host.tap("立即查看"));
        assertTrue("its course", host.waitFor(() -> host.onTop("cn.alrano.m.v42.XhhAlbumActivity"), 10000));
        assertEquals(promo.s("target_content"), host.top().getIntent().getStringExtra("content_id"));
        // The counter keyed "popup:" plus the promo id must equal exactly 1, so a missing report
        // fails and so does a repeated one.
        assertTrue("click reported", host.waitFor(() -> server.store().stats.getOrDefault("popup:" + promo.s("id"), 0) == 1, 5000));
    }

    @Test
    public void nextLaunch_asksNoMore() {
        host.launch(AppHost.SPLASH);
        host.run(300);
        host.tap("同意");
        host.waitFor(() -> host.onTop(AppHost.MAIN), 20000);

        Activity splash = host.launch(AppHost.SPLASH);
        host.run(300);

        List<View> windows = AppHost.windows();
        // The topmost window must be the splash screen's own decor view, which means no consent
        // dialog opened above it.
        assertSame(splash.getWindow().getDecorView(), windows.get(windows.size() - 1));
        assertFalse(host.texts().contains("不同意"));
    }

    /** Everything the home feed shows, scrolled through from the top. */
    private Set<String> feedTexts(Set<String> into) {
        Activity main = host.top();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // With fewer than two items, the feed is treated as not yet loaded. The method returns
        // what it has so far, and waitFor polls again.
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2) {
            return into;
        }
        list.scrollToPosition(0);
        host.run(40);
        // Scrolls half the list height per step, for example 400px on an 800px list, so each row
        // is on screen at some step. The loop stops once the list can't scroll further down, and
        // the pass after it collects the rows left showing at the bottom.
        do {
            for (int i = 0; i < list.getChildCount(); i++) {
                collect(list.getChildAt(i), into);
            }
            list.scrollBy(0, list.getHeight() / 2);
            host.run(40);
        } while (list.canScrollVertically(1));
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), into);
        }
        return into;
    }

    /**
     * Skips hidden views and their whole subtree. Children add straight into the set through
     * recursion, while this view's own text goes through the local list.
     */
    private static void collect(View v, Set<String> into) {
        List<String> texts = new ArrayList<>();
        if (v.isShown()) {
            if (v instanceof android.widget.TextView) {
                texts.add(((android.widget.TextView) v).getText().toString());
            }
            if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    collect(g.getChildAt(i), into);
                }
            }
        }
        into.addAll(texts);
    }

    /** Stops System.exit and remembers its status. */
    private static class ExitTrap extends SecurityManager {
        /**
         * Stays null until checkExit runs.
         */
        Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        /**
         * The empty override lets every other permission check pass, so installing and later
         * replacing this manager isn't blocked.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
