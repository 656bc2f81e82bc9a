/*
 * Drives the app under Robolectric against the test server's seeded store. Each test launches a
 * screen through host, waits on visible texts or on the activity on top, and then checks both the
 * views and what the server recorded: calls, stats and the device grade. Feed checks compare the
 * feed's texts with the page-1 modules of the seed, which module() finds by module_type_id.
 * feedTexts, shown and collect turn view trees into ordered text lists, and segment with onlyOf
 * cut one module's album titles out of them so their order can be compared. Search history is read
 * straight from the app's DAO.
 */
package cn.alrano.m;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.adapter.NewFindTodayAdapter;
import cn.alrano.m.greenentity.HistoryDate;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;

import backend.JsonMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The grade-filtered home feed and its popups, the lists behind its modules and search; then the rules they
 * rest on (daily picks need a login, category filters, the empty search box, the search history).
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeFeedJobsTest extends JobTest {
    // ---- the home feed ----

    @Test
    public void feedShowsTheSeedModules_andTheGradeReordersThem() {
        openHome();
        List<String> feed = feedTexts();
        for (JsonMap m : homeModules()) {
            // module_type_id decides both which modules carry a title row and which module a later
            // lookup returns.
            int type = m.i("module_type_id");
            // banners, categories, welfare and daily updates have no title row
            if (type != 1 && type != 2 && type != 9 && type != 22 && type != 23 && type != 25) {
                // Every titled home module must have its name among the feed's texts; the message
                // prints the whole feed when one is missing.
                assertTrue(m.s("module_name") + " in " + feed, feed.contains(m.s("module_name")));
            }
        }
        // Module 4's rows lie between its own name and module 16's name, so that slice holds its
        // albums; segment fails the test if either name is missing or out of order.
        List<String> hot = segment(feed, module(4).s("module_name"), module(16).s("module_name"));
        List<String> seeded = new ArrayList<>();
        for (String id : module(4).strs("items")) {
            seeded.add(server.store().album(id).s("title"));
        }
        // onlyOf drops every text that is not a seeded title, so before any grade is picked the
        // titles must appear exactly in the seed's item order.
        assertEquals(seeded, onlyOf(hot, seeded));

        host.tap("请选择");
        // The grade choices open in a popup window above the feed.
        steps.await("wait", () -> host.texts().contains("三年级"), 5000);
        for (String grade : List.of("学前", "一年级", "二年级", "三年级", "四年级", "五六年级")) {
            // readable compares the label colour with the centre pixel of its button background.
            assertTrue(grade + " reads clearly on its button", readable(grade));
        }
        host.tap("三年级");
        host.settle(8000);
        assertTrue(host.texts().contains("三年级"));
        // the popup reloads the feed while it sends the grade: the order shows once the grade is stored and the
        // feed refreshed (a double tap on 首页)
        steps.await("grade stored", () -> "4".equals(server.store().devices.values().iterator().next().s("grade")), 10000);
        // The current count of feed loads is taken so the wait below only passes on a load made
        // after the double tap.
        int loads = Collections.frequency(server.calls(), "faxian/getModuleNew");
        host.tap("首页");
        host.tap("首页");
        steps.await("feed refreshed", () -> Collections.frequency(server.calls(), "faxian/getModuleNew") > loads, 10000);
        host.settle(8000);

        // the albums of the chosen grade now lead the module
        List<String> after = onlyOf(segment(feedTexts(), module(4).s("module_name"), module(16).s("module_name")), seeded);
        // After the reload, the two titles of the chosen grade come first in the module, ahead of
        // the seed's own order.
        assertEquals("数学思维训练", after.get(0));
        assertEquals("少儿编程入门", after.get(1));
    }

    @Test
    public void aBannerWithoutAColour_stillShowsTheFeed() {
        // Strips background_color from the first banner item; the feed must still render, and 故事
        // shows that it did.
        module(1).l("items").get(0).remove("background_color");
        openHome();
        assertTrue(host.texts().contains("故事"));
    }

    @Test
    public void todaysFind_onItsNextPage_opensTheTappedCourse() {
        // eight courses make two pages of four: 101-104, then 105-108
        module(28).put("items", new ArrayList<>(List.of("101", "102", "103", "104", "105", "106", "107", "108")));
        openHome();
        // scrollTo brings the row with 换一换 on screen, and the half-screen scroll below moves the
        // course grid further up.
        assertTrue(host.scrollTo("换一换"));
        RecyclerView feed = host.top().findViewById(R.id.recyclerView);
        feed.scrollBy(0, feed.getHeight() / 2);
        host.settle(3000);
        // Taps 换一换 up to three times until 数学思维训练 shows on the visible page, so the test does not
        // depend on which page is shown first.
        for (int k = 0; k < 3 && todayFindCell("数学思维训练") == null; k++) {
            host.tap("换一换");
            host.settle(3000);
        }
        AppHost.click(todayFindCell("数学思维训练"));
        steps.await("its course", () -> onTop("XhhAlbumActivity"), 10000);
        // The opened course must carry the tapped cell's id, 107, which is third on the second
        // page.
        assertEquals("107", host.top().getIntent().getStringExtra("content_id"));
    }

    @Test
    public void aCourseCardOfTypeOne_opensItsAlbum() {
        // A card built by hand with type "1" and an album id is routed by GoUtils.skipByType
        // without any screen around it, since it is started from outside.
        FirstPagerModuleBean.Location4Bean card = new FirstPagerModuleBean.Location4Bean();
        card.setType("1");
        card.setAlbum_id("102");
        GoUtils.skipByType(JobSteps.outside(), card);
        steps.await("its album", () -> onTop("XhhAlbumActivity"), 10000);
        assertEquals("102", host.top().getIntent().getStringExtra("content_id"));
    }

    @Test
    public void homePopup_opensItsCourse_andOnceSeen_theNewestCouponShowsInstead() {
        steps.logIn("13800000003");
        openHome();
        // The first home popup of the seed supplies the course id and the stats key that are
        // checked below.
        JsonMap popup = server.store().seed.m("popups").l("home").get(0);
        steps.await("home popup", () -> popupImage() != null, 10000);
        popupImage().performClick();
        steps.await("its course", () -> onTop("XhhAlbumActivity"), 10000);
        assertEquals(popup.s("target_content"), host.top().getIntent().getStringExtra("content_id"));
        // The server counts clicks under popup:<id>, and a single tap must leave that count at
        // exactly 1.
        steps.await("click counted", () -> server.store().stats.getOrDefault("popup:" + popup.s("id"), 0) == 1, 5000);

        // the next start shows no popup seen before, but the user's newest coupon
        host.top().finish();
        // On the next launch, the user's coupon (满10元可用, ¥5) must appear and the popup already
        // seen must not.
        host.launch(AppHost.MAIN);
        steps.await("coupon popup", () -> host.texts().contains("满10元可用"), 15000);
        assertTrue(host.texts().contains("¥5"));
        assertNull(popupImage());
    }

    // ---- the list behind a module ----

    @Test
    public void moreOnThePictureBooks_opensTheirList_andTheGradeFilterChangesIt() {
        openHome();
        // tapMoreOf scrolls the feed until module 21's title row shows its 更多.
        tapMoreOf(module(21).s("module_name"));
        steps.await("book list", () -> onTop("BookListActivity") && host.texts().contains("绘本故事精选"), 10000);
        host.settle(3000);
        assertTrue(host.texts().contains("绘本馆"));
        assertTrue(host.texts().contains("小熊晚安故事"));

        host.tap("一年级");
        host.settle(5000);
        // shown() reads only the top screen, so texts of the home feed still drawn underneath do
        // not count.
        assertFalse(shown().contains("绘本故事精选"));
        // The books are listed under 学前 only, so 一年级 leaves the empty notice and 学前 brings them
        // back.
        assertTrue(shown().contains("暂无内容"));

        host.tap("学前");
        host.settle(5000);
        assertTrue(shown().contains("绘本故事精选"));
    }

    @Test
    public void dailyPicks_needALogin_thenListTheDaysLessons() {
        openHome();
        host.tap("更多免费听");
        // Without a login, either the register screen or the login screen is accepted, and the
        // daily picks must not open.
        steps.await("login first", () -> onTop("RegistActivity") || onTop("LoginActivity"), 10000);
        assertFalse(onTop("DailySiftActivity"));

        // The login screen is closed before logging in through steps, so the second tap starts
        // from the main screen.
        host.top().finish();
        steps.logIn("13800000003");
        host.waitFor(() -> onTop("MainActivity"), 5000);
        host.tap("更多免费听");
        steps.await("daily picks", () -> onTop("DailySiftActivity"), 10000);
        host.settle(5000);
        // Every lesson listed under daily in the seed must be reachable by scrolling the daily
        // picks screen.
        for (String lesson : server.store().seed.m("daily").strs("lessons")) {
            String title = server.store().lesson(lesson).s("title");
            assertTrue(title + " in " + host.texts(), host.scrollTo(title));
        }
    }

    @Test
    public void aCategory_opensItsCourses_andTheTagFilterNarrowsThem() {
        openHome();
        host.tap("国学");
        steps.await("category list", () -> onTop("ClassifyActivity") && host.texts().contains("唐诗三百首"), 10000);
        assertTrue(shown().contains("成语故事精讲"));
        assertFalse(shown().contains("英语儿歌"));

        host.tap("筛选");
        // the filter rows show each tag with a space after it
        steps.await("tags", () -> host.texts().contains("唐诗 "), 5000);
        // The tag is tapped with its trailing space, because that is how the filter row spells it.
        host.tap("唐诗 ");
        host.tap("确定");
        host.settle(5000);
        assertTrue(shown().contains("唐诗三百首"));
        assertFalse(shown().contains("成语故事精讲"));
    }

    // ---- search ----

    @Test
    public void searchAWord_showsMatches_keepsItInHistory_andAResultOpensTheAlbum() {
        openSearchFromHome();
        assertEquals("搜索课程、故事、老师", searchBox().getHint().toString());

        search("唐诗");
        steps.await("results", () -> host.texts().contains("唐诗三百首"), 10000);
        assertFalse(host.texts().contains("成语故事精讲"));
        // history() returns the newest word first.
        assertEquals("唐诗", history().get(0).getSreachHis());

        host.tap("唐诗三百首");
        steps.await("album page", () -> onTop("XhhAlbumActivity"), 10000);
        // Search results open the album with the extra "id", while feed cards use "content_id".
        assertEquals("103", host.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void anEmptySearchBox_withoutAHint_asksForAWord_andSearchesNothing() {
        openHome();
        host.tap("国学");
        host.waitFor(() -> onTop("ClassifyActivity"), 10000);
        host.settle(3000);
        // The search button of the category screen opens the search screen with no hint in the
        // box.
        host.top().findViewById(R.id.sreach).performClick();
        steps.await("wait", () -> onTop("SearchActivity"), 5000);
        host.settle(3000);

        searchKey();
        host.settle(2000);
        // An empty box without a hint only shows the toast: no search request is sent and no
        // history is written.
        assertTrue(ShadowToast.showedToast("请输入搜索的字"));
        assertFalse(server.calls().contains("search/searchV3"));
        assertTrue(history().isEmpty());
    }

    @Test
    public void anEmptySearchBox_searchesTheHint_withoutKeepingIt() {
        openSearchFromHome();
        // From the home screen the box has a hint, so the search key sends a request for it even
        // though nothing was typed, yet history stays empty.
        searchKey();
        host.settle(5000);
        assertTrue(server.calls().contains("search/searchV3"));
        assertTrue(host.texts().contains("没有找到相关专辑"));
        assertTrue(history().isEmpty());
    }

    @Test
    public void theHistory_keepsTheLastFiveWords_newestFirst_withoutRepeats() {
        openSearchFromHome();
        // 成语 is searched twice. The expected list assumes the repeat adds no new entry, leaving
        // six distinct words in first-search order, so keeping the newest five drops 成语: 晚安, 编程,
        // 科学, 英语, 唐诗.
        for (String word : new String[]{"成语", "唐诗", "英语", "成语", "科学", "编程", "晚安"}) {
            search(word);
            host.settle(3000);
        }
        List<String> words = new ArrayList<>();
        for (HistoryDate h : history()) {
            words.add(h.getSreachHis());
        }
        assertEquals(5, words.size());
        assertEquals("晚安", words.get(0));
        assertFalse(words.contains("成语"));

        // clearing the box shows the history; a word there searches again
        host.top().findViewById(R.id.clear).performClick();
        host.run(200);
        assertTrue(host.texts().contains("编程"));
        host.tap("编程");
        steps.await("wait", () -> host.texts().contains("少儿编程入门"), 10000);
    }

    // ---- helpers ----

    private void openHome() {
        host.launch(AppHost.MAIN);
        // The title of module 3 appearing is taken as the sign that the feed has loaded.
        steps.await("home feed", () -> host.texts().contains(module(3).s("module_name")), 15000);
        host.settle(3000);
    }

    /** Whether the label in the top window stands out from its button as body text must (a contrast ratio of 4.5 at least). */
    private static boolean readable(String text) {
        List<View> windows = AppHost.windows();
        ArrayList<View> found = new ArrayList<>();
        // The last window is the topmost one, here the grade popup.
        windows.get(windows.size() - 1).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        TextView label = (TextView) found.get(0);
        Bitmap button = ((BitmapDrawable) label.getBackground()).getBitmap();
        // The colour at the centre of the background bitmap stands in for the button's colour.
        double a = luminance(label.getCurrentTextColor()), b = luminance(button.getPixel(button.getWidth() / 2, button.getHeight() / 2));
        // Ratio of the lighter to the darker luminance, each plus 0.05: white on black gives 1.05
        // / 0.05 = 21, and two equal colours give 1.
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 4.5;
    }

    private static double luminance(int color) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double c = channels[i] / 255.0;
            // Each sRGB channel is linearised, by a straight division at or below 0.03928 and the
            // 2.4 power above it, before it is weighted.
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    private void openSearchFromHome() {
        openHome();
        host.tap("搜索课程、故事、老师");
        steps.await("wait", () -> onTop("SearchActivity"), 5000);
        host.settle(3000);
    }

    private EditText searchBox() {
        return host.top().findViewById(R.id.tv_sreach);
    }

    /** Types the word into the box and taps 搜索. */
    private void search(String word) {
        searchBox().setText(word);
        host.tap("搜索");
    }

    /** The keyboard's search key on the box. */
    private void searchKey() {
        searchBox().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private List<HistoryDate> history() {
        // Entries come back from the DAO in query order, and the list is reversed so index 0 is
        // read as the newest word.
        List<HistoryDate> list = MyApplication.getDaoInstant().getHistoryDateDao().queryBuilder().list();
        java.util.Collections.reverse(list);
        return list;
    }

    private List<JsonMap> homeModules() {
        List<JsonMap> out = new ArrayList<>();
        for (JsonMap m : server.store().seed.l("modules")) {
            // Only modules whose page is "1" belong to the home feed.
            if (m.s("page").equals("1")) {
                out.add(m);
            }
        }
        return out;
    }

    private JsonMap module(int type) {
        for (JsonMap m : homeModules()) {
            if (m.i("module_type_id") == type) {
                return m;
            }
        }
        // Asking for a type that the home modules lack fails the test at once.
        throw new AssertionError("no module of type " + type);
    }

    /** The image of the home popup (a dialog over the screen), or null while none shows. */
    private static View popupImage() {
        for (View w : AppHost.windows()) {
            // Windows of the base application type are activity windows and are skipped, so only
            // dialogs and popups are searched.
            if (((WindowManager.LayoutParams) w.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                ViewPager pager = pager(w);
                // The popup's image is the pager's first child, and a pager with no children
                // counts as no popup.
                if (pager != null && pager.getChildCount() > 0) {
                    return pager.getChildAt(0);
                }
            }
        }
        return null;
    }

    private static ViewPager pager(View v) {
        // Depth-first search that returns the first ViewPager found, or null.
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The cell of 今日发现 that shows this title on the page shown, or null. */
    private View todayFindCell(String title) {
        // The grid is recognised by its NewFindTodayAdapter and by being shown, and the cell is a
        // shown text equal to the title.
        View grid = AppHost.first(host.top().getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown()
                && ((RecyclerView) v).getAdapter() instanceof NewFindTodayAdapter);
        return grid == null ? null : AppHost.first(grid, v -> v instanceof TextView && v.isShown() && title.equals(((TextView) v).getText().toString()));
    }

    /** Taps the "更多" on the title row of that module. */
    private void tapMoreOf(String moduleName) {
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        // Up to 40 half-screen scrolls; a row matches only when its title equals the name and its
        // 更多 is shown.
        for (int k = 0; k < 40; k++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView title = row.findViewById(R.id.tv_title);
                View more = row.findViewById(R.id.ll_more);
                if (title != null && more != null && moduleName.equals(title.getText().toString()) && more.isShown()) {
                    more.performClick();
                    return;
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            host.run(40);
        }
        throw new AssertionError("no 更多 on " + moduleName);
    }

    /** Every text the home feed shows, in order, scrolled through from the top. */
    private List<String> feedTexts() {
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        // Reading starts from the top, whatever the list's current scroll.
        list.scrollToPosition(0);
        host.run(40);
        for (int k = 0; k < 60; k++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                int pos = list.getChildAdapterPosition(row);
                // Each row is read once, keyed by adapter position, and only when its bottom is
                // inside the list, so a row cut off at the bottom is read on a later pass.
                if (pos >= 0 && !seen.contains(pos) && row.getBottom() <= list.getHeight()) {
                    seen.add(pos);
                    collect(row, out);
                }
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            // Scrolling by a third of the height lets each pass overlap the previous one, so no
            // row skips past unread.
            list.scrollBy(0, list.getHeight() / 3);
            host.run(40);
        }
        // At the end of the list, rows still cut at the bottom edge cannot scroll further, so any
        // row not yet read is taken here.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!seen.contains(list.getChildAdapterPosition(row))) {
                collect(row, out);
            }
        }
        return out;
    }

    /** The texts of the top screen only (the screens below stay drawn). */
    private List<String> shown() {
        List<String> out = new ArrayList<>();
        collect(host.top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> into) {
        // A view that is not shown is skipped along with its whole subtree.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** The texts after the first one equal to from, up to the next one equal to to. */
    private static List<String> segment(List<String> texts, String from, String to) {
        int a = texts.indexOf(from);
        int b = texts.indexOf(to);
        assertTrue(from + " before " + to + " in " + texts, a >= 0 && b > a);
        return texts.subList(a + 1, b);
    }

    private static List<String> onlyOf(List<String> texts, List<String> keep) {
        List<String> out = new ArrayList<>();
        for (String t : texts) {
            if (keep.contains(t)) {
                out.add(t);
            }
        }
        return out;
    }

    @Test
    public void theCourseList_firstShowsTheGradeTheUserKept() {
        steps.logIn("13800000003");
        // The server's grade_like for the user and the local "grade" flag are both set before the
        // screen opens.
        server.userByMobile("13800000003").put("grade_like", "4");
        SpUtils.put(AppHost.app(), "grade", true);
        // The course list is opened by class name with an empty id and type 3651.
        steps.open("cn.alrano.m.activity.GoogLessonActivity", JobSteps.extras("id", "", "type", "3651"), 10000);
        steps.await("the courses", () -> shown().contains("少儿编程入门") && shown().contains("三年级"), 10000);
        // 少儿编程入门 and 数学思维训练 are the paid courses of that grade; the others are of other grades
        assertFalse(shown().contains("绘本故事精选"));
        assertFalse(shown().contains("成语故事精讲"));
        assertTrue(host.scrollTo("数学思维训练"));
    }
}
