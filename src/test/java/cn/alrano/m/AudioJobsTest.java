package cn.alrano.m;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.alrano.m.activity.PlayerActivity;
import cn.alrano.m.utils.SpUtils;

import backend.BackendServer;
import backend.M;

import com.lzx.starrysky.StarrySky;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 10–13 and 15: the player, background playback with its notification, listening history, the
 * lesson script and downloads; then the checks they rest on (paid lessons, locked next lesson,
 * downloads not allowed, an expired downloaded album).
 */
@RunWith(AppHost.Runner.class)
public class AudioJobsTest {
    /** Logs in with a code only and owns nothing. */
    private static final String USER = "13800000003";
    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new AppHost();
        SpUtils.put(AppHost.app(), "secrecy_agree", "1", "user");
        // The player host knows every lesson's audio (5 minutes each).
        for (M a : server.store().albums()) {
            for (M l : a.l("lessons")) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(l.s("media")), new ShadowMediaPlayer.MediaInfo(300000, 0));
            }
        }
    }

    @After
    public void tearDown() {
        StarrySky.release();
        if (server != null) {
            server.stop();
        }
    }

    // ---- job 10: the full player ----

    @Test
    public void job10_freeLessonPlays_pauseNextAndSkipWork() {
        loggedInAs(USER);
        openPlayer("10101");
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 10000));
        assertEquals("10101", StarrySky.with().getNowPlayingSongId());
        assertTrue(host.texts().contains("小熊找朋友"));

        click(R.id.ll_player_play);
        assertFalse(StarrySky.with().isPlaying());
        click(R.id.ll_player_play);
        assertTrue(host.waitFor(() -> StarrySky.with().isPlaying(), 5000));

        long before = StarrySky.with().getPlayingPosition();
        click(R.id.player_next_15s);
        assertTrue(StarrySky.with().getPlayingPosition() >= before + 15000);

        click(R.id.player_next);
        assertTrue(host.waitFor(() -> "10102".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying(), 10000));
        assertTrue(host.waitFor(() -> host.texts().contains("月亮船"), 5000));
    }

    // ---- helpers ----

    private String loggedInAs(String mobile) {
        String token = server.loginAs(mobile);
        SpUtils.put(AppHost.app(), "token", token, "token");
        return token;
    }

    /** Opens the player on a lesson the way an album's catalogue does, and waits for its page. */
    private void openPlayer(String lessonId) {
        Intent intent = new Intent(AppHost.app(), PlayerActivity.class)
                .putExtra("storyId", lessonId).putExtra("storylist", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHost.app().startActivity(intent);
        assertTrue(host.waitFor(() -> onTop("PlayerActivity"), 5000));
        host.settle(3000);
    }

    private void click(int id) {
        host.top().findViewById(id).performClick();
        host.run(300);
    }

    private boolean onTop(String simpleName) {
        Activity a = host.top();
        return a != null && a.getClass().getSimpleName().equals(simpleName);
    }
}
