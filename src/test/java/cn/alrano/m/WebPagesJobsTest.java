/*
 * Opens web pages inside the app and checks what their web views loaded, reading the last loaded
 * URL from the system web view wrapped inside each WebView through its Robolectric shadow. The
 * class-tab tests hand URLs straight to the tab web view's own client, as a page would trigger
 * them, and compare the loaded URL before and after. The compilation and picture-book tests open
 * screens by redirect type and check their content by scrolling and by counting the cover views
 * shown.
 */
package cn.alrano.m;

import android.view.View;
import android.view.ViewGroup;

import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.UserUtil;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages in the app (a feed link opens with the user's token, the class tab keeps to
 * the server's whitelist, boya:// links from pages open the app's screens), compilations and
 * picture-book albums.
 */
@RunWith(AppHost.Runner.class)
public class WebPagesJobsTest extends JobTest {
    private static final String USER = "13800000002";

    // ---- web pages and the bridge ----

    @Test
    public void aFeedWebLink_opensInTheAppsWebPage_withTheToken() {
        steps.logIn(USER);
        // For this link the loaded URL must be the link plus &token= and the token stored for the
        // logged-in user.
        String link = "https://m.storyapp.example/?_c=h5&_a=news&client=1";
        // a feed item of redirect type 1 (外部链接)
        GoUtils.skipActivity(JobSteps.outside(), "1", link);
        steps.await("the web page", () -> steps.onTop("PubWebViewActivity") && page() != null, 15000);

        assertEquals(link + "&token=" + UserUtil.getToken(AppHost.app()), page());
    }

    @Test
    public void classTab_keepsToTheWhitelist() {
        WebView web = openClassTab();

        // An allowed URL loads as given, while a URL off the whitelist leaves the blocked asset
        // page loaded instead.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://m.storyapp.example/?_c=h5&_a=lesson&id=7");
        assertEquals("https://m.storyapp.example/?_c=h5&_a=lesson&id=7", loaded(web));
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://evil.example/steal.html");
        assertTrue(loaded(web), loaded(web).startsWith("file:///android_asset/blocked_page.html"));
    }

    @Test
    public void classTab_aBridge50Link_opensTheWebPage_andTheTabKeepsItsOwn() {
        WebView web = openClassTab();
        // The URL is kept so the check after the type 50 link can show that the tab did not load
        // the link itself.
        String tabPage = loaded(web);

        web.getWebViewClient().shouldOverrideUrlLoading(web, "boya://activity?type=50&url=https://m.storyapp.example/lesson.html");
        steps.await("the web page", () -> steps.onTop("PubWebViewActivity"), 15000);
        assertEquals(tabPage, loaded(web));
    }

    @Test
    public void classTab_playingAndStoppingBeforeAnyRecording_keepsThePage() {
        WebView web = openClassTab();

        // the page's play-recording (95) and stop-recording (97) buttons, tapped before anything was recorded
        web.getWebViewClient().shouldOverrideUrlLoading(web, "boya://activity?type=95");
        web.getWebViewClient().shouldOverrideUrlLoading(web, "boya://activity?type=97");
        host.run(500);
        assertTrue(steps.onTop("MainActivity"));
        assertFalse(loaded(web).contains("startVoicePlay"));
    }

    @Test
    public void bridgeLinks_openTheAlbum_orGoHome() {
        steps.logIn(USER);
        // Type 10 opens album 101, and type 99 has to reach the home tab without leaving
        // ExcessivePageAcyivity on top.
        steps.openLink("boya://activity?type=10&id=101");
        steps.await("the album", () -> steps.onTop("XhhAlbumActivity") && host.texts().contains("小熊晚安故事"), 20000);

        steps.openLink("boya://activity?type=99");
        steps.await("the home tab", () -> steps.onTop("MainActivity"), 20000);
        assertFalse(steps.onTop("ExcessivePageAcyivity"));
    }

    // ---- compilations and picture books ----

    @Test
    public void aCompilation_showsItsAlbums_andTheBuyBar() {
        steps.logIn(USER);
        // redirect type 6 (合辑详情)
        GoUtils.skipActivity(JobSteps.outside(), "6", "201");
        // Compilation 201 must list three albums that can be reached by scrolling, and it must
        // show the buy bar with its price.
        steps.await("the compilation", () -> steps.onTop("CompilationsActivity") && host.scrollTo("唐诗三百首"), 15000);

        assertTrue(host.scrollTo("成语故事精讲"));
        assertTrue(host.scrollTo("数学思维训练"));
        assertTrue(host.top().findViewById(R.id.ll_buy).isShown());
        assertTrue(host.texts().toString(), host.texts().contains("¥59.00 购买合辑"));
    }

    @Test
    public void aPictureBookAlbum_showsItsBooks() {
        steps.logIn(USER);
        // redirect type 7 (绘本)
        GoUtils.skipActivity(JobSteps.outside(), "7", "301");
        // a picture book shows as its cover, one per book of album 108
        steps.await("the picture books", () -> steps.onTop("ReaderBookActivity") && covers(host.top().getWindow().getDecorView()) == 3, 15000);

        // The album's price is shown with the books.
        assertTrue(host.texts().contains("9.90"));
    }

    // ---- helpers ----

    /** The class tab of a logged-in user, once its page has loaded. */
    private WebView openClassTab() {
        // Logs in, opens main tab index 1, and waits until the tab's web view has loaded a URL
        // holding _a=news; it settles 3000 ms before returning the web view.
        steps.logIn(USER);
        GoUtils.GoMainActivity(AppHost.app(), 1);
        steps.await("the class tab's page", () -> steps.onTop("MainActivity") && classTab() != null
                && String.valueOf(loaded(classTab())).contains("_a=news"), 20000);
        host.settle(3000);
        return classTab();
    }

    /** The book covers shown. */
    private static int covers(View v) {
        // Counts the view itself when it has id iv_reader and is shown, then adds the counts of
        // all its children, depth first.
        int n = v.getId() == R.id.iv_reader && v.isShown() ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += covers(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }

    /** What the top screen's web view last loaded. */
    private String page() {
        List<WebView> webs = webViews(host.top().getWindow().getDecorView(), new ArrayList<>());
        // Returns the first web view in the top screen's tree, or null when there is none.
        return webs.isEmpty() ? null : loaded(webs.get(0));
    }

    /** The class tab's web view (its client is the tab's). */
    private WebView classTab() {
        for (WebView w : webViews(host.top().getWindow().getDecorView(), new ArrayList<>())) {
            // A web view without a client is skipped; the tab's one is found by its client's class
            // name.
            if (w.getWebViewClient() != null && w.getWebViewClient().getClass().getName().contains("NewsWebViewFragment")) {
                return w;
            }
        }
        return null;
    }

    private static String loaded(WebView web) {
        // The first system web view inside is the one whose shadow records the last loaded URL;
        // null when there is none.
        List<android.webkit.WebView> inner = new ArrayList<>();
        systemWebViews(web, inner);
        return inner.isEmpty() ? null : shadowOf(inner.get(0)).getLastLoadedUrl();
    }

    private static List<WebView> webViews(View v, List<WebView> out) {
        // Every WebView in the tree is collected, nested ones included, in depth-first order into
        // the list passed in.
        if (v instanceof WebView) {
            out.add((WebView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                webViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void systemWebViews(View v, List<android.webkit.WebView> out) {
        // The search stops at a system web view without looking at its children, and otherwise
        // descends into view groups.
        if (v instanceof android.webkit.WebView) {
            out.add((android.webkit.WebView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                systemWebViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
