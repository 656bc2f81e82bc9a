package cn.alrano.m;

import android.content.Intent;

import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.utils.SpUtils;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Temporary probe of issue 16's screens (removed before the end). */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LegacyProbe16Test {
    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        host = new AppHost();
        SpUtils.put(AppHost.app(), "secrecy_agree", "1", "user");
        java.lang.reflect.Field f = Retrofithttp.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        f.set(null, null);
        SpUtils.put(AppHost.app(), "token", server.loginAs("13800000003"), "token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void probe(String cls, Intent extras) {
        Intent i = new Intent().setClassName(AppHost.app(), "cn.alrano.m.activity." + cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) i.putExtras(extras);
        System.out.println("######## " + cls);
        try {
            AppHost.app().startActivity(i);
            host.settle(8000);
            for (String l : host.screen()) System.out.println(l);
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        } catch (Throwable t) {
            System.out.println("######## FAILED " + cls);
            t.printStackTrace(System.out);
        }
    }

    private static Intent x(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    @Test public void albumDetail() { probe("AlbumDetailActivity", x("alid", "101")); }
    @Test public void special() { probe("SpecialActivity", x("id", "102", "type", "1", "content_id", "102")); }
    @Test public void allAudio() { probe("AllAudioActivity", x("subid", "102")); }
    @Test public void allVedio() { probe("AllVedioActivity", x("subid", "106")); }
    @Test public void allTlak() { probe("AllTlakCommentActivity", x("id", "101")); }
    @Test public void allPlayTlak() { probe("AllPlayTlakCommentActivity", x("id", "10101")); }
    @Test public void video() { probe("VideoActivity", x("lessonid", "10601")); }
    @Test public void newFullVideo() { probe("NewFullVideoActivity", x("url", "https://media.storyapp.example/video/10601.mp4")); }
    @Test public void leaveWord() { probe("LeaveWordActivity", x("alid", "101", "read_id", "10101")); }
    @Test public void baijiayun() { probe("BaiJiaYunActivity", null); }
    @Test public void purchase() { probe("PurchaseActivity", null); }
    @Test public void moreNews() { probe("MoreNewsActivity", null); }
    @Test public void shaonian() { probe("ShaonianshuoListActivity", x("id", "1")); }
    @Test public void purchaseLesson() { probe("PurchaseLessonActivity", x("alid", "106")); }
    @Test public void videoLesson() { probe("VideoLessonActivity", x("lesson_id", "105", "title", "视频课")); }
    @Test public void lessonDetail() { probe("LessonDetailActivity", x("id", "106")); }
    @Test public void age() { probe("AgeActivity", null); }
}
