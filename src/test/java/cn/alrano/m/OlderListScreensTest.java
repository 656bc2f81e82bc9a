package cn.alrano.m;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.fragment.ClassifyFragment;
import cn.alrano.m.fragment.HotFragment;
import cn.alrano.m.fragment.NewFindFragment;
import cn.alrano.m.fragment.NewSubFragment;
import cn.alrano.m.fragment.SubFragment;
import cn.alrano.m.fragment.TodayFragment;
import cn.alrano.m.views.PageListView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older list screens: each activity, started by its host, and each old tab, hosted in a
 * bare screen, shows the seed data its actions return, and a tap on a row (or the old feed's card) opens the
 * screen its code names.
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OlderListScreensTest extends JobTest {
    private static final String MOBILE = "13800000002";

    @Before
    public void setUp() {
        steps.logIn(MOBILE);
    }

    /** The today lists: ranking (lessons, open the player), recommended and the paid albums (open the album). */
    @Test
    public void todayListsOpenPlayerOrAlbum() {
        open("RankingActivity");
        shows("排行榜", "小熊找朋友", "月亮船");
        opens(tapRow("月亮船"), "PlayerActivity", "storyId", "10102");

        open("RecommentActivity");
        shows("推荐", "小熊晚安故事");
        opens(tapRow("小熊晚安故事"), "AlbumDetailActivity", "alid", "101");

        open("PayAlbumActivity");
        shows("精品", "成语故事精讲", "唐诗三百首");
        opens(tapRow("唐诗三百首"), "AlbumDetailActivity", "alid", "103");
    }

    /** The discover bar: rankings by tab, new albums, poems, a custom list, a category's lessons. */
    @Test
    public void discoverListsOpenTheirScreens() {
        open("NewRankingActivity", "title", "排行");
        shows("免费榜", "付费榜", "英语儿歌");
        opens(tapRow("英语儿歌"), "AlbumDetailActivity", "alid", "104");

        open("NewLineActivity", "title", "新上线");
        shows("新上线", "新专辑", "新节目", "绘本故事精选");
        opens(tapRow("绘本故事精选"), "AlbumDetailActivity", "alid", "108");

        open("NewTongshiActivity", "title", "童诗榜");
        shows("童诗榜", "唐诗三百首");
        opens(tapRow("唐诗三百首"), "AlbumDetailActivity", "alid", "103");

        // category 11: a free album opens its lesson page, one still to buy the purchase page
        open("ClassifyListActivity", "id", "0", "typeId", "11", "title", "故事");
        shows("故事", "小熊晚安故事", "绘本故事精选");
        opens(tapRow("小熊晚安故事"), "LessonDetailActivity", "id", "101");
        opens(tapRow("绘本故事精选"), "PurchaseLessonActivity", "alid", "108");

        open("MyCustomActivity", "cuid", "14", "from", "1", "type", "1", "title", "科学定制");
        shows("科学定制", "趣味科学实验", "少儿编程入门");
        // a video lesson is opened after the server's authority check
        opens(tapRow("趣味科学实验"), "VideoLessonActivity", "lesson_id", "105");
    }

    /** An FM channel lists its category's albums; a tap opens the album. */
    @Test
    public void channelListOpensAlbum() {
        open("FrequencyListActivity", "cid", "12", "title", "国学频道");
        shows("国学频道", "成语故事精讲", "唐诗三百首");
        opens(tapRow("成语故事精讲"), "AlbumDetailActivity", "alid", "102");
    }

    /** Song lists open their detail, whose albums open; the collections list what the user collected. */
    @Test
    public void songListsAndCollections() {
        open("SongListActivity");
        shows("歌单", "国学启蒙合辑");
        Intent detail = tapRow("国学启蒙合辑");
        opens(detail, "SongListDetailActivity", "bodan_id", "201");

        open("SongListDetailActivity", "bodan_id", "201", "bodan_type", detail.getStringExtra("bodan_type"));
        shows("国学启蒙合辑", "成语故事精讲", "唐诗三百首", "数学思维训练");
        opens(tapRow("数学思维训练"), "AlbumDetailActivity", "alid", "107");

        server.store().collectsOf(server.userByMobile(MOBILE)).add("2:10301");
        server.store().collectsOf(server.userByMobile(MOBILE)).add("2:10101");
        server.store().collectsOf(server.userByMobile(MOBILE)).add("bodan:201");
        // the old list (rd=130) and the new one: a tap on the second row opens the second item
        open("CollectActivity");
        shows("我的收藏", "静夜思", "小熊找朋友");
        opens(tapRow("小熊找朋友"), "PlayerActivity", "storyId", "10101");

        open("NewCollectActivity");
        shows("节目", "播单", "静夜思", "小熊找朋友");
        opens(tapRow("小熊找朋友"), "PlayerActivity", "storyId", "10101");
        host.tap("播单");
        host.run(500);
        shows("国学启蒙合辑");
        opens(tapRow("国学启蒙合辑"), "SongListDetailActivity", "bodan_id", "201");
    }

    /**
     * The old tabs, each hosted in a bare screen: today's lessons by day, the category sections and their
     * cells, the hot tiles, and the subscriptions with their menu.
     */
    @Test
    public void oldTabsListTheSeedAndOpenTheirScreens() {
        Activity today = hostTab(new TodayFragment());
        shows(today, "2024-07-01", "小蜗牛去旅行", "下雨天的小蚂蚁");

        // the old home feed: the 福卡 card it hands out opens its page, a section's album opens the album
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.storyapp.example/audio/fuka.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity feed = hostTab(new NewFindFragment());
        shows(feed, "热门好课", "数学思维训练");
        View card = shownInAWindow(R.id.rl_fuka_bg);
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        Intent page = started("the card");
        assertEquals("cn.alrano.m.activity.PubWebViewActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("_a=fuka"));
        opens(tapRow(feed, "数学思维训练"), "AlbumDetailActivity", "alid", "107");

        Activity classify = hostTab(new ClassifyFragment());
        shows(classify, "故事", "国学", "小熊晚安故事", "数学思维训练");
        host.tap("数学思维训练");
        opens(started("数学思维训练"), "ClassifyListActivity", "id", "107");

        // the old Mine tab shares mine_layout with the new one; its rows stay hidden, it must only open
        hostTab(new cn.alrano.m.fragment.MineFragment());

        Activity hot = hostTab(new HotFragment());
        GridView tiles = hot.findViewById(R.id.hot_gridview);
        steps.await("hot tiles", () -> tiles.getChildCount() > 0 && tiles.getChildAt(0).getWidth() > 0, 5000);
        // a tile shows no text; two columns of the 8 topics, each opens the album of its id (subject/index)
        assertEquals(8, tiles.getChildCount());
        assertEquals(tiles.getChildAt(0).getTop(), tiles.getChildAt(1).getTop());
        tiles.performItemClick(tiles.getChildAt(1), 1, 1);
        opens(started("the second tile"), "AlbumDetailActivity", "alid", "102");
        tiles.performItemClick(tiles.getChildAt(7), 7, 7);
        Intent album = started("the last tile");
        opens(album, "AlbumDetailActivity", "alid", "108");
        open("AlbumDetailActivity", "alid", album.getStringExtra("alid"));
        shows("绘本故事精选", "小蜗牛去旅行");

        String uid = server.userByMobile(MOBILE).s("uid");
        server.store().subscribed.add("101|" + uid);
        server.store().subscribed.add("103|" + uid);
        Activity subs = hostTab(new NewSubFragment());
        shows(subs, "小熊晚安故事", "唐诗三百首", "王老师");
        opens(tapRow(subs, "唐诗三百首"), "AlbumDetailActivity", "alid", "103");
        View row = find(subs.getWindow().getDecorView(), "唐诗三百首");
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ll_sub_more).performClick();
        host.run(300);
        steps.tapListItem("取消订阅");
        steps.await("unsubscribed", () -> !server.store().subscribed.contains("103|" + uid), 5000);
        steps.await("list reloaded", () -> !texts(subs.getWindow().getDecorView(), new ArrayList<>()).contains("唐诗三百首"), 5000);

        // the older subscriptions tab lists the one left
        Activity oldSubs = hostTab(new SubFragment());
        shows(oldSubs, "小熊晚安故事");
        opens(tapRow(oldSubs, "小熊晚安故事"), "AlbumDetailActivity", "alid", "101");
    }

    // ---- steps ----

    /** Starts an activity of the app as its host does, with string extras, and lets it load. */
    private void open(String simpleName, String... extras) {
        steps.open("cn.alrano.m.activity." + simpleName, JobSteps.extras(extras), 5000);
        host.settle(5000);
    }

    /** The view with this id once it shows in some window (a dialog's). */
    private View shownInAWindow(int id) {
        View[] found = new View[1];
        steps.await("view " + id + " in a window", () -> {
            for (View w : AppHost.windows()) {
                found[0] = w.findViewById(id);
                if (found[0] != null && found[0].isShown()) {
                    return true;
                }
            }
            return false;
        }, 5000);
        return found[0];
    }

    /** The top screen shows each text. */
    private void shows(String... texts) {
        shows(host.top(), texts);
    }

    private void shows(Activity screen, String... texts) {
        for (String text : texts) {
            steps.await("\"" + text + "\" on " + screen.getClass().getSimpleName(),
                    () -> texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains(text), 5000);
        }
    }

    /** Hosts an old tab in a bare screen of the app, as the legacy screens host their pages, and lets it load. */
    private Activity hostTab(Fragment tab) {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        host.settle(5000);
        return screen;
    }

    /**
     * Taps the list row of the top screen that shows this text (the row's own click or the list's item
     * click) and returns the activity the app then asks to start, without starting it.
     */
    private Intent tapRow(String text) {
        return tapRow(host.top(), text);
    }

    private Intent tapRow(Activity screen, String text) {
        View label = find(screen.getWindow().getDecorView(), text);
        if (label == null) {
            throw new AssertionError("no row " + text + " in " + host.screen());
        }
        AppHost.click(label);
        return started(text);
    }

    /** The activity the app asked to start after a tap on this, without starting it. */
    private Intent started(String text) {
        // the main looper runs (requests answered, e.g. an authority check) but nothing is started
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(AppHost.app()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull("a tap on " + text + " starts nothing", started);
        return started;
    }

    private static void opens(Intent started, String simpleName, String extra, String value) {
        assertEquals("cn.alrano.m.activity." + simpleName, started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(extra));
    }

    private static List<String> texts(View v, List<String> out) {
        if (v.isShown() && v.getWidth() > 0 && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup && v.isShown()) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static View find(View v, String text) {
        if (!v.isShown() || v.getWidth() == 0) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getParent() != null) {
            View up = v;
            while (up.getParent() instanceof View && !(up.getParent() instanceof AdapterView)) {
                up = (View) up.getParent();
            }
            if (up.getParent() instanceof AdapterView) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** A pull-up at the end of the new albums asks for the next page, so no album is listed twice. */
    @Test
    public void newAlbums_pullUpAtTheEnd_listsNoAlbumTwice() {
        open("NewLineActivity", "title", "新上线");
        shows("新专辑", "绘本故事精选");
        PageListView2 list = host.top().findViewById(R.id.page_list);
        int rows = list.getCount() - list.getFooterViewsCount();
        list.setSelection(list.getCount() - 1);
        host.run(300);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        host.settle(5000);
        assertEquals(rows, list.getCount() - list.getFooterViewsCount());
    }

    /** The old subscriptions tab: a tap on a row's hint, then on 确定取消, ends that subscription. */
    @Test
    public void oldSubscriptionsTab_cancelsASubscriptionFromItsRow() {
        String uid = server.userByMobile(MOBILE).s("uid");
        server.store().subscribed.add("101|" + uid);
        Activity oldSubs = hostTab(new SubFragment());
        shows(oldSubs, "小熊晚安故事");
        View row = find(oldSubs.getWindow().getDecorView(), "小熊晚安故事");
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AppHost.click(row.findViewById(R.id.tv_cancel));
        host.run(300);
        steps.tapListItem("确定取消");
        steps.await("unsubscribed", () -> !server.store().subscribed.contains("101|" + uid), 5000);
    }
}
