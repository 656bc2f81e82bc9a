package cn.alrano.m;

import android.Manifest;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.WebView;

import backend.JsonMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lesson quiz of a bought album (the server grades the answers, the score page
 * shows the result; it stays locked to those who have not bought the album), and speaking practice
 * (the cloud scoring service can't be reached here, and the page says so).
 */
@RunWith(AppHost.Runner.class)
public class QuizSpeakingJobsTest extends JobTest {
    private static final String BUYER = "13800000002";

    // ---- the lesson quiz ----

    @Test
    public void quiz_answersAreGradedByTheServer_andTheScoreShows() throws Exception {
        steps.logIn(BUYER);
        buyAlbum102();
        openQuiz();
        steps.await("the quiz list", () -> host.texts().contains("守株待兔小测验"), 15000);
        host.tap("GO");
        steps.await("the first question", () -> steps.onTop("AnswerPagerActivity") && host.texts().contains("1/3"), 15000);

        answer("等兔子", false);
        answer("要勤劳", false);
        answer("韩非子", true);

        steps.await("the score page", () -> steps.onTop("AnswerFinsihActivity"), 15000);
        assertTrue(host.texts().toString(), host.texts().contains("答对2/3题"));
        assertTrue(host.texts().contains("不错哦，继续加油！"));
        JsonMap result = server.store().quizResults.get(server.store().quizResults.size() - 1);
        assertEquals(2, result.i("star_num"));
        assertEquals("2", result.m("answers").s("1"));
        assertEquals("3", result.m("answers").s("3"));
    }

    @Test
    public void quiz_staysLockedWithoutTheAlbum() {
        steps.logIn("13800000003");
        openQuiz();
        steps.await("the quiz list", () -> host.texts().contains("守株待兔小测验"), 15000);
        host.tap("守株待兔小测验");
        host.run(500);

        assertEquals("购买课程后才能答题哦", ShadowToast.getTextOfLatestToast());
        assertTrue(steps.onTop("AnswerListActivity"));
        assertTrue(server.store().quizResults.isEmpty());
    }

    @Test
    public void quiz_noAnswerChosen_isNotCommitted_andTheQuestionStaysOpen() throws Exception {
        steps.logIn(BUYER);
        buyAlbum102();
        openQuiz();
        steps.await("the quiz list", () -> host.texts().contains("守株待兔小测验"), 15000);
        host.tap("GO");
        steps.await("the first question", () -> steps.onTop("AnswerPagerActivity") && host.texts().contains("1/3"), 15000);

        host.tap("提交");
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("提交"));
        assertFalse(host.texts().contains("下一题"));
        // the question can still be answered
        host.run(100);
        answer("等兔子", false);
        assertTrue(host.texts().contains("2/3"));
    }

    // ---- speaking practice ----

    @Test
    public void speaking_opensFromTheBridge_andShowsTheEnginesAnswer() {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        steps.openLink("boya://activity?type=98&id=101");
        steps.await("the practice page", () -> steps.onTop("AudioEvaluationActivity") && host.texts().contains("小熊找朋友"), 15000);
        assertTrue(host.texts().contains("/4"));

        host.top().findViewById(R.id.fl_play).performClick();
        host.run(500);
        host.top().findViewById(R.id.fl_play).performClick();
        host.run(500);

        TextView result = host.top().findViewById(R.id.tv_result);
        assertTrue(result.isShown());
        assertEquals("评分服务暂不可用(70001)", result.getText().toString());
        host.tap("提交");
        assertEquals("请先完成跟读评分", ShadowToast.getTextOfLatestToast());

        // the web route: a page the 好课 tab opens (its bridge 50) records through bridge 96/97 and gets the engine's answer
        GoUtils.gotoOpenWebActivity(AppHost.app(), "https://m.storyapp.example/?_c=h5&_a=news&client=1", 0);
        steps.await("the web page", () -> steps.onTop("PubWebViewActivity"), 15000);
        host.run(500);
        WebView web = host.top().findViewById(R.id.wb_open);
        web.getWebViewClient().shouldOverrideUrlLoading(web, "boya://activity?type=96&words=hello");
        web.getWebViewClient().shouldOverrideUrlLoading(web, "boya://activity?type=97");
        host.run(500);
        assertEquals("javascript:evaluatingWord('0')", shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }

    // ---- helpers ----

    /** Where the album page's quiz block leads. */
    private void openQuiz() {
        GoUtils.gotoAnswerListActivity(AppHost.app(), "701", "102");
    }

    /** Buys album 102 the way the pay screen does (an order at the server), and the payment platform reports it paid. */
    private void buyAlbum102() throws Exception {
        String token = UserUtil.getToken(AppHost.app());
        JSONObject reply = post("_c=order&_a=orderPay&id=102&channel_id=alipay&token=" + token);
        assertTrue(reply.toJSONString(), reply.getBooleanValue("status"));
        assertTrue(server.markOrderPaid(reply.getJSONObject("data").getString("order_no")));
    }

    private JSONObject post(String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/?" + query).openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Picks an option, commits it, then goes on (or finishes on the last question). */
    private void answer(String option, boolean last) {
        host.tap(option);
        host.run(200);
        host.tap("提交");
        host.run(300);
        steps.await("the next button", () -> host.texts().contains(last ? "完成" : "下一题"), 5000);
        host.tap(last ? "完成" : "下一题");
        host.run(500);
        if (!last) {
            // the pager slides to the next question as the next frame is drawn
            ((ViewPager) host.top().findViewById(R.id.vp_page)).computeScroll();
        }
    }
}
