/*
 * Drives the account screens through the inherited host and checks two sides after each step: what
 * the screens show, and what the server records (calls made, codes sent, user records, sessions by
 * token). The stored login is a single "token" preference read through SpUtils. A test either
 * writes a server-issued token there directly (loggedInAs) or reaches it through the login
 * screens. The helpers tap by visible text and let a frame pass after each tap. They fill fields
 * by view id, turn picker wheels, and read the Mine tab's nickname slot. That slot reads null
 * whenever it is not shown, so waits can tell a loaded tab from any other screen.
 */
package cn.alrano.m;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.alrano.m.fragment.main.MineFragment;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.view.VerificationCodeView;

import backend.JsonMap;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in or register, account and security, the child's profile and the Mine tab,
 * customer service and feedback. Each starts from the Mine tab of the main screen.
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AccountJobsTest extends JobTest {
    /**
     * Used for code login, as the number a phone is rebound to, and for setting a first password;
     * the empty-phone test expects no code to be recorded for it.
     */
    private static final String NEW_USER = "13900000009";
    /**
     * Logged in by token; its account screen masks it as 138****0002, which is the first three
     * digits, four stars and the last four.
     */
    private static final String PASSWORD_USER = "13800000002";

    // ---- log in or register ----

    @Test
    public void codeLogin_fromMine_showsTheUser() {
        // While logged out, the nickname slot holds the placeholder text, and that text is also
        // the tap target that opens the login screen.
        openMine();
        assertEquals("点击头像登录", nickname());
        tap("点击头像登录");
        assertTrue("login screen", host.waitFor(() -> onTop("RegistActivity"), 10000));

        // requestCode ticks the consent box first, so this request actually goes out.
        requestCode(NEW_USER);
        assertTrue("code screen", host.waitFor(() -> onTop("RegistCodeActivity2"), 10000));
        // The code comes from what the server recorded for the number, so no message has to be
        // received.
        enterCode(server.lastCode(NEW_USER));
        tap("完成");

        assertTrue("back on Mine", host.waitFor(() -> onTop("MainActivity"), 10000));
        JsonMap user = server.userByMobile(NEW_USER);
        // After login, the preference holds exactly the token the server issued for this user.
        assertEquals(user.s("token"), token());
        // The nickname is waited for rather than read at once, because the Mine tab may fill it
        // only on a later frame.
        assertTrue("Mine shows " + user.s("nickname"), host.waitFor(() -> user.s("nickname").equals(nickname()), 10000));
    }

    @Test
    public void codeLogin_wrongCode_isRefusedWithTheServersMessage() {
        openLogin();
        requestCode(NEW_USER);
        host.waitFor(() -> onTop("RegistCodeActivity2"), 10000);
        String code = server.lastCode(NEW_USER);
        // Picks a code certain to differ from the real one: "000000", unless that happens to be
        // the real code, in which case "111111".
        enterCode(code.equals("000000") ? "111111" : "000000");
        tap("完成");
        // Settling lets the refused request return and its toast show before the checks.
        host.settle(5000);

        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertTrue(onTop("RegistCodeActivity2"));
        // A refused code stores no token; token() reads the empty default when none is stored.
        assertEquals("", token());
    }

    @Test
    public void codeLogin_emptyPhone_orNoConsent_sendsNothing() {
        openLogin();
        // Consent is ticked but the phone field is empty, so the refusal here is about the number.
        tap("我已阅读并同意");
        tap("获取验证码");
        host.settle(2000);
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));

        // A second tap unticks the box again; with a valid number now typed, the refusal is about
        // the agreement.
        tap("我已阅读并同意");
        setText(R.id.regist_phone, NEW_USER);
        tap("获取验证码");
        host.settle(2000);
        // This refusal is read as on-screen text, not as a toast.
        assertTrue(host.texts().contains("请阅读并同意《用户服务协议》、《隐私政策》和《儿童隐私政策》"));

        // Neither refusal reached the code endpoint, and the server holds no code for the number.
        assertFalse(server.calls().contains("login/sendVerificationCode2"));
        assertNull(server.lastCode(NEW_USER));
    }

    @Test
    public void wechatSignIn_asksForTheAgreementFirst_andFailsHere() {
        openLogin();
        // Third-party sign-in first shows an agreement screen.
        tap("微信登录");
        assertTrue(host.waitFor(() -> onTop("ThirdPartyLoginAgreementCheckActivity"), 10000));
        tap("不同意");
        // Declining ends the flow there, so authorisation never starts.
        assertFalse(ShadowToast.showedToast("授权开始"));

        tap("微信登录");
        assertTrue(host.waitFor(() -> onTop("ThirdPartyLoginAgreementCheckActivity"), 10000));
        tap("同意并登录");
        // Agreeing goes on to authorisation, which fails under this host and leaves the login
        // screen on top with no token stored.
        assertTrue(host.waitFor(() -> ShadowToast.showedToast("Authorize fail"), 10000));
        assertTrue(onTop("RegistActivity"));
        assertEquals("", token());
    }

    @Test
    @Config(qualifiers = "h900dp") // a tall phone: the country list's first screen reaches 日本
    public void countryCode_pickedFromTheList_isSentWithTheCode() {
        openLogin();
        // A reference to the login screen is kept because the country code is read from it after
        // the country list has closed.
        Activity login = host.top();
        tap("+86");
        assertTrue(host.waitFor(() -> onTop("CountryActivity"), 10000));
        // Checks both the hot section and the lettered sections on the list's first screen.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("热门", "美国", "+1", "J", "日本")));
        steps.tapListItem("中国香港");
        // Lets the picked code travel back to the login screen.
        host.run(100);
        assertEquals("+852", ((TextView) login.findViewById(R.id.txt_country_code)).getText().toString());

        requestCode("61234567");
        assertTrue(host.waitFor(() -> server.lastCode("61234567") != null, 10000));
        assertTrue(host.waitFor(() -> onTop("RegistCodeActivity2"), 10000));
        // Worked mask: the local number 61234567 shows as 612****4567, with the first three
        // digits, four stars and the last four after the chosen prefix.
        assertTrue(shows("+852  612****4567"));
    }

    // ---- account and security ----

    @Test
    public void setPassword_thenPasswordLogin_wrongOneRefused() {
        // Skips the login screens: the token is written straight into the preference.
        loggedInAs(NEW_USER);
        openAccountSettings();
        tap("设置密码");
        // Opening set-password sends a code on its own, so the wait covers both the screen and the
        // recorded code.
        assertTrue(host.waitFor(() -> onTop("ReGetPSWActivity") && server.lastCode(NEW_USER) != null, 10000));
        enterCode(server.lastCode(NEW_USER));
        tap("下一步");
        assertTrue(host.waitFor(() -> onTop("ConfirmPSWActivity"), 10000));
        // The same new password goes into both fields of the confirm screen.
        setText(R.id.login_pwd_phone, "story2024");
        setText(R.id.login_pwd_password, "story2024");
        tap("完成");
        assertTrue(host.waitFor(() -> onTop("RegistActivity"), 10000));
        // The server's user record holds the typed value.
        assertEquals("story2024", server.userByMobile(NEW_USER).s("password"));

        // Only the local token is cleared; the login screen is on top, so the test can go on to
        // password login from there.
        SpUtils.put(AppHost.app(), "token", "", "token");
        tap("密码登录");
        assertTrue(host.waitFor(() -> onTop("PwsLoginActivity"), 10000));
        tap("我已阅读并同意");
        setText(R.id.regist_phone, NEW_USER);
        setText(R.id.pws, "wrong-one");
        tap("登录");
        // Settling lets the refused response arrive before its toast is checked.
        host.settle(5000);
        assertTrue(ShadowToast.showedToast("手机号或密码错误"));
        assertEquals("", token());

        setText(R.id.pws, "story2024");
        tap("登录");
        // Waits for any token to be stored, then checks that it is the one the server issued.
        assertTrue(host.waitFor(() -> !token().isEmpty(), 10000));
        assertEquals(server.userByMobile(NEW_USER).s("token"), token());
    }

    @Test
    public void bindingANewPhone_changesIt() {
        loggedInAs(PASSWORD_USER);
        String token = token();
        openAccountSettings();
        // The account screen shows the current number masked before anything is changed.
        assertTrue(host.waitFor(() -> shows("138****0002"), 10000));

        tap("已绑定");
        // Tapping the bound row first sends a code to the current number, so both the screen and
        // that code are waited for.
        assertTrue(host.waitFor(() -> onTop("ChangePhoneActivity") && server.lastCode(PASSWORD_USER) != null, 10000));
        enterCode(server.lastCode(PASSWORD_USER));
        tap("下一步");
        // Once the old number is verified, the new number goes through the same code screen used
        // for login.
        assertTrue(host.waitFor(() -> onTop("FristBingPhoneActivity"), 10000));
        setText(R.id.regist_phone, NEW_USER);
        tap("获取验证码");
        assertTrue(host.waitFor(() -> onTop("RegistCodeActivity2"), 10000));
        enterCode(server.lastCode(NEW_USER));
        tap("完成");

        assertTrue(host.waitFor(() -> onTop("BindAccountActivity"), 10000));
        assertTrue(host.waitFor(() -> shows("139****0009"), 10000));
        // The token taken before the change now resolves to a user with the new mobile, so the
        // account is kept and only its number changes.
        assertEquals(NEW_USER, server.store().userByToken(token).s("mobile"));
        assertEquals(token, token());
    }

    @Test
    public void logout_clearsTheToken_andMineShowsLoggedOut() {
        loggedInAs(PASSWORD_USER);
        String token = token();
        openAccountSettings();
        tap("退出登录");
        // Waits for the logout call, then settles so its response is handled before the checks.
        assertTrue(host.waitFor(() -> server.calls().contains("login/logout"), 10000));
        host.settle(5000);

        assertEquals("", token());
        // The server no longer knows the old token.
        assertNull(server.store().userByToken(token));
        assertTrue(host.waitFor(() -> onTop("MainActivity"), 10000));
        // Back on the main screen, the Mine tab is selected again before its nickname slot is
        // read.
        tap("我的");
        assertTrue(host.waitFor(() -> "点击头像登录".equals(nickname()), 10000));
    }

    // ---- the child's profile and the Mine tab ----

    @Test
    public void editNicknameAndGrade_showOnMineAndInTheServer() {
        loggedInAs(PASSWORD_USER);
        openMine();
        // The wait's result is not asserted; a timeout simply falls through to tapping whatever
        // nickname() returns.
        host.waitFor(() -> !"点击头像登录".equals(nickname()) && nickname() != null, 10000);
        tap(nickname());
        assertTrue(host.waitFor(() -> onTop("MyDataActivity"), 10000));

        Activity page = host.top();
        // The name field is clicked first, as a user would, before its text is replaced.
        page.findViewById(R.id.tv_name).performClick();
        setText(R.id.tv_name, "小明");
        tap("学段");
        // Tapping the grade row is enough to send the edited name; the wait checks the server
        // record, not the screen.
        assertTrue(host.waitFor(() -> "小明".equals(server.userByMobile(PASSWORD_USER).s("nickname")), 10000));
        NumberPicker grades = null;
        for (View w : AppHost.windows()) {
            // Keeps the first NumberPicker found, scanning windows bottom first; if no window has
            // one, setValue below throws.
            grades = grades != null ? grades : find(w, NumberPicker.class);
        }
        // setValue alone fires no change listener (pick fires it by hand); this single wheel needs
        // no follow-up.
        grades.setValue(2);
        tap("确定");
        assertTrue(host.waitFor(() -> "二年级".equals(server.userByMobile(PASSWORD_USER).m("level").s("name")), 10000));
        // The profile page shows the chosen grade as well as sending it.
        assertEquals("二年级", ((TextView) page.findViewById(R.id.xueduan)).getText().toString());

        page.onBackPressed();
        // Going back must land on the main screen with the Mine tab showing the new name.
        assertTrue(host.waitFor(() -> onTop("MainActivity") && "小明".equals(nickname()), 10000));
    }

    @Test
    public void gradeRow_beforeTheGradesCome_asksToWait() {
        loggedInAs(PASSWORD_USER);
        openMine();
        host.waitFor(() -> !"点击头像登录".equals(nickname()) && nickname() != null, 10000);
        // as on a first start whose region fetch has not come back: no cached tree, and the server
        // is held busy, so the tree with its grades does not come yet
        AppHost.app().deleteFile("region.json");
        // The assertions sit inside the lock because leaving the block lets the server answer and
        // the grades arrive.
        synchronized (server.store()) {
            tap(nickname());
            assertTrue(host.waitFor(() -> onTop("MyDataActivity"), 10000));
            tap("学段");
            tap("确定");
            assertTrue(ShadowToast.showedToast("正在加载稍后再试"));
            assertTrue(onTop("MyDataActivity"));
        }
    }

    @Test
    public void cityWithoutZones_isSavedWithoutAZone() {
        // 东莞市 has no districts: the region tree gives it no zone list
        JsonMap guangdong = server.store().seed.l("regions").get(2);
        List<JsonMap> cities = guangdong.l("sub");
        // The added city has no sub list at all, which is the case under test.
        cities.add(JsonMap.of("id", "441900", "name", "东莞市"));
        guangdong.put("sub", cities);
        loggedInAs(PASSWORD_USER);
        openMine();
        host.waitFor(() -> !"点击头像登录".equals(nickname()) && nickname() != null, 10000);
        tap(nickname());
        // The profile page fetches the region tree itself; waiting for that call and then settling
        // lets the wheels fill before use.
        assertTrue(host.waitFor(() -> onTop("MyDataActivity") && server.calls().contains("common/getAllCityRelation"), 10000));
        host.settle(3000);

        Activity page = host.top();
        tap("地区");
        NumberPicker provinces = null;
        for (View w : AppHost.windows()) {
            provinces = provinces != null ? provinces : find(w, NumberPicker.class);
        }
        // The wheels share one parent, in order: province, city, then zone.
        ViewGroup wheels = (ViewGroup) provinces.getParent();
        // Row 2 of the province wheel is expected to be the edited province, seeded at index 2;
        // row 2 of the city wheel must be the appended city for the asserts to hold.
        pick((NumberPicker) wheels.getChildAt(0), 2);
        pick((NumberPicker) wheels.getChildAt(1), 2);
        tap("确定");

        assertTrue(host.waitFor(() -> "东莞市".equals(server.userByMobile(PASSWORD_USER).m("city").s("name")), 10000));
        assertEquals("广东省", server.userByMobile(PASSWORD_USER).m("province").s("name"));
        // A city without zones is saved with an empty zone name rather than a stale one.
        assertEquals("", server.userByMobile(PASSWORD_USER).m("zone").s("name"));
        // Worked text: the province, a space, the city, a space, then the empty zone, which leaves
        // a trailing space.
        assertEquals("广东省 东莞市 ", ((TextView) page.findViewById(R.id.city)).getText().toString());
    }

    @Test
    public void mineTab_withItsViewGone_takesAProfileEvent() {
        loggedInAs(PASSWORD_USER);
        Fragment mine = mineWithItsViewGone();
        // The server's profile is parsed into the app's User type and posted under the "user" tag
        // while the fragment has no view.
        EventBus.getDefault().post(JSON.parseObject(server.userByMobile(PASSWORD_USER).json(), User.class), "user");
        EventBus.getDefault().post("", "user1");
        // Reattaching recreates the view, which must then show the account's seeded nickname.
        mine.getParentFragmentManager().beginTransaction().attach(mine).commitNow();
        assertTrue(host.waitFor(() -> "小明妈妈".equals(nickname()), 10000));
    }

    @Test
    public void mineTab_withItsViewGone_takesAMenuRefresh() {
        loggedInAs(PASSWORD_USER);
        Fragment mine = mineWithItsViewGone();
        // Earlier profile fetches are counted first, so only a fetch triggered by the event passes
        // the wait.
        int loads = Collections.frequency(server.calls(), "my/detailInfo");
        EventBus.getDefault().post("", "mineRefresh");
        assertTrue(host.waitFor(() -> Collections.frequency(server.calls(), "my/detailInfo") > loads, 10000));
        // The response lands while the fragment is still detached; only afterwards is the view
        // recreated.
        host.settle(3000);
        mine.getParentFragmentManager().beginTransaction().attach(mine).commitNow();
        assertTrue(host.waitFor(() -> "小明妈妈".equals(nickname()), 10000));
    }

    // ---- customer service and feedback ----

    @Test
    public void feedback_reachesTheServer_emptyIsRefused() {
        loggedInAs(PASSWORD_USER);
        openMine();
        // tapOnMine returns false until the row can be tapped, so the wait retries the scroll and
        // tap.
        assertTrue(host.waitFor(() -> tapOnMine("意见建议"), 10000));
        assertTrue(host.waitFor(() -> onTop("FeedbackActivity"), 10000));

        tap("发送");
        host.settle(2000);
        assertTrue(ShadowToast.showedToast("请输入反馈内容！"));
        // An empty send is refused in the app, and the feedback endpoint is never called.
        assertFalse(server.calls().contains("user/addfeedback"));

        setText(R.id.et_feedback, "希望多一些恐龙的故事");
        tap("发送");
        assertTrue(host.waitFor(() -> !server.feedback().isEmpty(), 10000));
        JsonMap fb = server.feedback().get(0);
        assertEquals("希望多一些恐龙的故事", fb.s("content"));
        // The feedback record carries the sender's uid from the server's user record.
        assertEquals(server.userByMobile(PASSWORD_USER).s("uid"), fb.s("uid"));
    }

    @Test
    public void onlineService_opensTheUnavailableChat() {
        loggedInAs(PASSWORD_USER);
        openMine();
        assertTrue(host.waitFor(() -> tapOnMine("在线客服"), 10000));
        assertTrue(host.waitFor(() -> host.texts().contains("在线客服暂不可用"), 10000));
    }

    // ---- helpers ----

    private void loggedInAs(String mobile) {
        // The server issues a session for the number, and the token goes where the app reads it.
        SpUtils.put(AppHost.app(), "token", server.loginAs(mobile), "token");
    }

    private static String token() {
        // Uses the empty string as the default for a missing token.
        return (String) SpUtils.get(AppHost.app(), "token", "", "token");
    }

    private void openMine() {
        host.launch(AppHost.MAIN);
        // Settling lets the main screen finish loading before the Mine tab is tapped; the nickname
        // slot then holds either the placeholder or a name.
        host.settle(5000);
        tap("我的");
        assertTrue("Mine tab", host.waitFor(() -> nickname() != null && !nickname().isEmpty(), 10000));
    }

    /** The Mine tab detached: the fragment stays (and stays registered for events), its view is destroyed. */
    private Fragment mineWithItsViewGone() {
        openMine();
        FragmentManager fm = ((FragmentActivity) host.top()).getSupportFragmentManager();
        Fragment mine = null;
        for (Fragment f : fm.getFragments()) {
            // If several MineFragments exist, the last one in the manager's list is kept.
            mine = f instanceof MineFragment ? f : mine;
        }
        // commitNow applies the detach at once, so the view is gone on the next line.
        fm.beginTransaction().detach(mine).commitNow();
        assertNull(mine.getView());
        return mine;
    }

    private void openLogin() {
        openMine();
        tap("点击头像登录");
        assertTrue("login screen", host.waitFor(() -> onTop("RegistActivity"), 10000));
    }

    private void openAccountSettings() {
        openMine();
        assertTrue(host.waitFor(() -> tapOnMine("帐号设置"), 10000));
        assertTrue(host.waitFor(() -> onTop("BindAccountActivity"), 10000));
        host.settle(3000);
    }

    /** Scrolls the Mine tab down to its menu rows and taps one. */
    private boolean tapOnMine(String text) {
        ScrollView page = host.top().findViewById(R.id.scorll);
        // host.tap only finds visible views, so the page is scrolled to the bottom, where the menu
        // rows are, before tapping.
        page.fullScroll(View.FOCUS_DOWN);
        host.run(100);
        // Returns false when no visible view shows the text, which lets callers retry inside
        // waitFor.
        return tap(text);
    }

    /** Taps like a user: then lets a frame pass (ButterKnife ignores a second click before it). */
    private boolean tap(String text) {
        boolean hit = host.tap(text);
        host.run(100);
        return hit;
    }

    /** On the login screen: agree, type the number, ask for a code. */
    private void requestCode(String mobile) {
        tap("我已阅读并同意");
        setText(R.id.regist_phone, mobile);
        tap("获取验证码");
    }

    private boolean shows(String part) {
        // Matches part of a text, unlike host.texts().contains, which needs the whole text.
        return host.texts().stream().anyMatch(t -> t.contains(part));
    }

    private String nickname() {
        Activity a = host.top();
        TextView v = a == null ? null : a.findViewById(R.id.tv_nickname);
        // Returns null when no screen is on top, the top screen has no nickname view, or that view
        // is hidden.
        return v == null || !v.isShown() ? null : v.getText().toString();
    }

    private void setText(int id, String text) {
        ((EditText) host.top().findViewById(id)).setText(text);
        // Lets a frame pass so text watchers and their posts run before the next step.
        host.run(100);
    }

    private void enterCode(String code) {
        VerificationCodeView view = host.top().findViewById(R.id.verificationcodeview);
        // The code view holds its EditText inside; the first one found receives the whole code.
        find(view, EditText.class).setText(code);
        host.run(100);
    }

    /** Turns a wheel of a picker to this row, as a finger does (the wheels below follow). */
    private void pick(NumberPicker wheel, int row) {
        int old = wheel.getValue();
        wheel.setValue(row);
        // Calls the wheel's listener with the old and new rows, as a finger would, so the wheels
        // below reload for the new row.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, row);
        host.run(100);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Returns the first view of the type in layout order; a miss comes back as null, since
        // casting null succeeds.
        return type.cast(AppHost.first(v, type::isInstance));
    }
}
