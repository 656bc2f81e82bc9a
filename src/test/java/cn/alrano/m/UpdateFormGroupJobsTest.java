/*
 * Drives the main screen, the welcome questionnaire and a bought course's album page through the
 * host, the steps helper and the fake server, then checks the texts shown, the toasts, the
 * clipboard and what the server stored. The update tests set up Wi-Fi and storage access through
 * onWifiWithStorage before they open the main screen. The questionnaire and group tests log in the
 * test account first. The grade answer is entered by setting the text of the field found by id in
 * every open window, not by tapping.
 */
package cn.alrano.m;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import cn.alrano.m.utils.GoUtils;

import backend.JsonMap;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update prompt when the server offers a newer version, the welcome questionnaire,
 * and the page of a study group on WeChat.
 */
@RunWith(AppHost.Runner.class)
public class UpdateFormGroupJobsTest extends JobTest {
    /**
     * Test account for the questionnaire and group tests; the update tests never log in with it.
     */
    private static final String USER = "13800000002";

    // ---- updates ----

    @Test
    public void aNewerVersion_showsTheUpdatePrompt() {
        // Network and storage state are set only through shadows, so they have to be in place
        // before the main screen starts.
        onWifiWithStorage();
        // This is the only difference from theSameVersion_showsNoPrompt, so the prompt is expected
        // because the server now reports 9.9 as the latest version.
        server.setLatestVersion("9.9");
        GoUtils.GoMainActivity(AppHost.app(), 0);
        // The condition needs the main screen on top and the prompt's heading both, so a heading
        // seen on another screen does not count; 20000 ms covers the screen's start and its
        // request.
        steps.await("the update prompt", () -> steps.onTop("MainActivity") && host.texts().contains("发现新版本"), 20000);

        // The prompt must offer both of its choices, not only its heading.
        assertTrue(host.texts().contains("立即升级"));
        assertTrue(host.texts().contains("以后再说"));
    }

    @Test
    public void theSameVersion_showsNoPrompt() {
        onWifiWithStorage();
        GoUtils.GoMainActivity(AppHost.app(), 0);
        steps.await("the main screen", () -> steps.onTop("MainActivity"), 20000);
        // The extra 6000 ms gives a prompt that would follow the server's reply time to show
        // before the negative check is made.
        host.settle(6000);

        assertFalse(host.texts().contains("发现新版本"));
    }

    // ---- the welcome questionnaire ----

    @Test
    public void theQuestionnaire_reachesTheServer_onlyWhenTheRequiredAnswerIsGiven() {
        steps.logIn(USER);
        GoUtils.GoMainActivity(AppHost.app(), 0);
        // The questionnaire heading and its two questions are checked before any answer is given.
        steps.await("the questionnaire", () -> host.texts().contains("完善孩子信息"), 20000);
        assertTrue(host.texts().contains("孩子年级"));
        assertTrue(host.texts().contains("感兴趣的内容"));

        // the interest chosen, the grade (required) left empty
        assertTrue(host.tap("故事"));
        host.run(200);
        host.tap("提交");
        // A refused submit shows the completion toast, keeps the questionnaire open and sends
        // nothing, so formAnswers stays empty.
        assertEquals("请完成以上信息", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("完善孩子信息"));
        assertTrue(server.store().formAnswers.isEmpty());

        // Every window from AppHost.windows() is searched rather than only the top activity, and
        // each matching field gets the grade.
        for (View w : AppHost.windows()) {
            EditText grade = w.findViewById(R.id.v_f_p_i_content_et);
            if (grade != null) {
                grade.setText("一年级");
            }
        }
        host.tap("提交");
        // The test waits up to 10000 ms for the server to record the answers, then settles so that
        // the success toast and the closing have already happened.
        steps.await("the answers sent", () -> !server.store().formAnswers.isEmpty(), 10000);
        host.settle(2000);

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(host.texts().contains("完善孩子信息"));
        // The first recorded submission keeps the answers in order: question f1 with the grade
        // text first, then the interest.
        List<JsonMap> answers = server.store().formAnswers.get(0).l("answers");
        assertEquals("f1", answers.get(0).s("id"));
        assertEquals("一年级", answers.get(0).s("option"));
        assertEquals("故事", answers.get(1).s("option"));
    }

    // ---- a study group on WeChat ----

    @Test
    // a phone screen tall enough for the album header with its tabs and list below it
    @Config(qualifiers = "w360dp-h760dp")
    public void theGroupRowOfABoughtCourse_opensTheGroupPage_andTheMiniProgramEntry_answerWithoutWeChat() {
        // the course services of a bought course list a "专属微信群" row without a group picture
        steps.logIn(USER);
        // Opens album 103 directly with type 1 and an empty content_id; 30000 ms allows for the
        // album page's requests.
        steps.open("cn.alrano.m.v42.XhhAlbumActivity", JobSteps.extras("id", "103", "content_id", "", "type", "1"), 30000);
        steps.await("the album page", () -> steps.onScreen("课程服务"), 30000);
        ((AppBarLayout) host.top().findViewById(R.id.appbar_layout)).setExpanded(false, false);
        // The header was collapsed without animation just before this tap, which keeps the
        // services tab on screen for it.
        host.tap("课程服务");
        steps.await("the course services", () -> steps.onScreen("专属微信群"), 10000);
        host.tap("专属微信群");
        // The group page must be LocalStudyActivity showing its assistant heading, with course
        // 103's title on it.
        steps.await("the group page", () -> steps.onTop("LocalStudyActivity") && host.texts().contains("添加助教老师微信"), 15000);
        assertTrue(host.texts().contains("加入学习群，和同学一起打卡"));
        assertTrue(host.texts().contains("唐诗三百首"));

        // Copying puts the assistant's account id on the system clipboard, which is read back
        // through ClipboardManager, and shows a copied toast.
        host.tap("复制微信号");
        host.run(100);
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("study_helper", clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // WeChat is not installed here
        shadowOf(AppHost.app()).checkActivities(true);
        // With checkActivities on, the shadow refuses an intent that no installed activity
        // resolves, so this tap ends in the not-installed toast.
        host.tap("打开微信");
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());

        // the home feed's mini-program entry (redirect 112) says so too
        host.launch(AppHost.MAIN);
        // The home feed opens with a popup over its entries, and the popup has to be closed before
        // the entry can be tapped.
        steps.await("home popup", () -> host.texts().contains("关闭"), 10000);
        host.tap("关闭");
        // The tap itself is the condition and is retried until the entry is on screen; this entry
        // shows its own not-installed toast.
        steps.await("the feed's entries", () -> host.tap("学习营"), 10000);
        assertEquals("该功能需要安装微信才能正常使用", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The device is on Wi-Fi and the app may write the download to storage. */
    private void onWifiWithStorage() {
        // The active network is set to a connected Wi-Fi network through the ConnectivityManager
        // shadow.
        ConnectivityManager cm = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Read, write and manage storage are granted, and an external directory is added so there
        // is storage to write to.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
    }
}
